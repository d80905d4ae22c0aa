/*
 * Shows a paged list of child items in a RecyclerView inside a TwinklingRefreshLayout, with
 * pull-to-refresh and load-more. onCreateView inflates and binds the layout once, and initView
 * wires the refresh listener and starts a refresh. Both listener callbacks go through loadPage,
 * which sends the paging request and handles the JSON in a callback. A refresh rebuilds dataList,
 * the adapter and its EmptyWrapper, while a load-more appends to dataList and notifies the
 * wrapper, so a load-more only works after a successful refresh. The shared pageNum field tracks
 * the page, and the server's total decides whether load-more stays enabled.
 */
package com.melriza.jyfund.dyfrg;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.melriza.jyfund.R;
import com.melriza.lib_base.baseRecyclerAdapter.CommonAdapterRc;
import com.melriza.lib_base.baseRecyclerAdapter.base.ViewHolder;
import com.melriza.lib_base.baseRecyclerAdapter.wrapper.EmptyWrapper;
import com.melriza.lib_base.baseview.BaseToast;
import com.melriza.lib_base.classpage.DataEntity;
import com.melriza.lib_base.https.Error_Tip;
import com.melriza.lib_base.https.HttpDataRequest;
import com.melriza.lib_base.https.common.GsonUtil;
import com.melriza.lib_base.https.utils.cipher.AES;
import com.melriza.lib_base.refresh.RefreshListenerAdapter;
import com.melriza.lib_base.refresh.TwinklingRefreshLayout;
import com.melriza.lib_base.refresh.header.SinaRefreshView;
import com.melriza.lib_new.NewsActivity;

import java.util.ArrayList;
import java.util.List;

/**法律法规，政策文件
 */
public class Fragmenta extends Fragment {
    /**
     * Kept across onCreateView calls so the layout is inflated and bound only once for each
     * fragment instance.
     */
    private View rootView;
    @BindView(R.id.frg_recycler)
    RecyclerView frgRecycler;
    @BindView(R.id.center_tw)
    TwinklingRefreshLayout centerTw;
    Unbinder unbinder;
    /**
     * Created in initView and passed to Error_Tip.SetError on failure.
     */
    BaseToast toast;
    EmptyWrapper emptyWrapper;
    /**
     * Created in initView and used only to encrypt the buztype value of each request.
     */
    AES aes;
    /**
     * Built again on each successful refresh over the new dataList. The RecyclerView holds
     * emptyWrapper, which wraps this adapter.
     */
    CommonAdapterRc<DataEntity.ResultBean.ChildViewItemListBean> adapter;
    /**
     * Replaced on refresh and appended to on load-more. Its size is compared with the server total
     * to decide whether more pages remain.
     */
    List<DataEntity.ResultBean.ChildViewItemListBean> dataList;
    /**
     * Zero-based page index. Refresh resets it to 0 and each load-more raises it by one before the
     * request; a failed load-more takes it back.
     */
    int pageNum=0;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // On the first call, the layout is inflated without being attached, ButterKnife fills the
        // @BindView fields, and then the list is set up.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragmenta, container, false);
            unbinder = ButterKnife.bind(this, rootView);
            initView();
        } else {
            // On later calls the cached view is reused. Android will not add a view that still has
            // a parent, so it is removed from its old container first.
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        return rootView;
    }

    /**
     * Must run after ButterKnife.bind, because it uses frgRecycler and centerTw straight away.
     */
    void initView(){
        aes = new AES();
        toast=BaseToast.createToastConfig();
        frgRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        frgRecycler.setItemAnimator(new DefaultItemAnimator());
        centerTw.setHeaderView(new SinaRefreshView(getContext()));
        centerTw.setEnableOverScroll(false);
        centerTw.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                pageNum=0;
                loadPage(true,pageNum);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // The increment happens before the request, so the page asked for is the one after
                // the last page loaded (a failed load-more takes it back).
                pageNum++;
                loadPage(false,pageNum);
            }
        });
        // Fires onRefresh through the layout, so the first page loads as soon as the view is set
        // up.
        centerTw.startRefresh();
    }

    /**
     * The pageNum parameter shadows the field, so the failure branch uses Fragmenta.this to reach
     * the field.
     */
    void loadPage(boolean refresh ,int pageNum){
        String[]names={"buztype","parentViewItemId","curChildViewItemId","pagenum","pagerows"};
        // Parallel to names: only the buztype value is encrypted, and the view item ids, the page
        // index as text and a page size of 10 go as plain strings.
        String[]values={aes.encrypt("5501"),"6","602",pageNum+"","10"};

        HttpDataRequest.RequestAll_List(getContext(), "https://fund.example/miapp/app00066300.A1152/gateway",names,values, new HttpDataRequest.CallBackJson() {
            @Override
            public void CallBack(String Json) {
                // A null parse result fails the check below, and its msg and recode are passed on
                // as null.
                DataEntity dataEntity= GsonUtil.gson().fromJson(Json,DataEntity.class);
                // Success requires a non-null entity, a recode equal to Error_Tip.SUCCESS, and a
                // result carrying the news section (for its total) and a child item list.
                if (dataEntity!=null&&dataEntity.getRecode()!=null&&dataEntity.getRecode().equals(Error_Tip.SUCCESS)&&
                        dataEntity.getResult()!=null&&dataEntity.getResult().getNews()!=null&&dataEntity.getResult().getChildViewItemList()!=null){
                    // Rows come from childViewItemList while the total comes from the news
                    // section, which is why both must be non-null.
                    List<DataEntity.ResultBean.ChildViewItemListBean> list=dataEntity.getResult().getChildViewItemList();
                    DataEntity.ResultBean.NewsBean newsBean=dataEntity.getResult().getNews();
                    if(refresh){
                        centerTw.finishRefreshing();
                        //创建数据
                        dataList=new ArrayList<>();
                        dataList.addAll(list);
                        // Each item_zcfg row shows the item's itemVal, and tapping the row opens
                        // NewsActivity.
                        adapter = new CommonAdapterRc<DataEntity.ResultBean.ChildViewItemListBean>(getContext(),R.layout.item_zcfg,dataList) {
                            @Override
                            protected void convert(ViewHolder holder, DataEntity.ResultBean.ChildViewItemListBean item, int itemPoiton) {
                                bindItem(holder,item,itemPoiton);
                            }
                            /**
                             * 绑定数据
                             * @param viewHoder
                             * @param bean
                             */
                            protected void bindItem(ViewHolder viewHoder, DataEntity.ResultBean.ChildViewItemListBean bean, int itemPoiton){
                                viewHoder.setText(R.id.item_tv_zcfg,bean.getItemVal());
                                //itemView
                                LinearLayout itemview=viewHoder.getView(R.id.name_info_ll);
                                itemview.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent=new Intent(getContext(),NewsActivity.class);
                                        intent.putExtra("TITLE",bean.getItemVal());
                                        // The fixed parent id "6" is the same one sent in the list
                                        // request.
                                        intent.putExtra("parentViewItemId","6");
                                        intent.putExtra("curChildViewItemId",bean.getItemId());
                                        startActivity(intent);
                                    }
                                });
                            }
                        };
                        // Updates must be notified on this wrapper, not on the adapter, because
                        // the RecyclerView holds the wrapper and shows the kongview layout when
                        // dataList is empty.
                        emptyWrapper=new EmptyWrapper<>(adapter);
                        emptyWrapper.setEmptyView(R.layout.kongview);
                        frgRecycler.setAdapter(emptyWrapper);
                    }else {
                        // Appends to the same dataList object the adapter was built over, so the
                        // new rows appear once the wrapper is notified.
                        for (int i = 0; i <list.size() ; i++) {
                            dataList.add(list.get(i));
                            emptyWrapper.notifyDataSetChanged();
                        }
                        centerTw.finishLoadmore();
                    }
                    // Example with 10 rows per page and a total of 25: refresh gives 10 and keeps
                    // load-more on, page 1 brings 20, and page 2 brings 25, where 25 >= 25 turns
                    // it off. A total of 0 turns it off at once.
                    if (dataList.size()>=newsBean.getTotal()){
                        centerTw.setEnableLoadmore(false);
                    }else {
                        centerTw.setEnableLoadmore(true);
                    }
                }else {
                    // Any failed check ends here, with the refresh flag, layout, wrapper and
                    // message passed to Error_Tip.SetError; a failed load-more gives its page back.
                    if (!refresh) Fragmenta.this.pageNum--;
                    Error_Tip.SetError(getContext(),refresh,centerTw,emptyWrapper,frgRecycler,toast,dataEntity==null?null:dataEntity.getMsg(),dataEntity==null?null:dataEntity.getRecode());
                }
            };
        });
    }
}
