/*
 * Shows a paged news list with an image, title and date in each row, using the same refresh and
 * load-more flow as Fragmenta. It inflates the fragmenta layout, so it relies on the same
 * frg_recycler and center_tw ids. initView starts a refresh, and both listener callbacks call
 * loadPage. loadPage's callback either rebuilds newsList, the adapter and its EmptyWrapper on
 * refresh, or appends to newsList on load-more. The shared pageNum field and the server total in
 * the news section control paging, so a load-more only works after a successful refresh.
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
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.melriza.jyfund.R;
import com.melriza.lib_base.UtilsClass.NumberUtils;
import com.melriza.lib_base.baseRecyclerAdapter.CommonAdapterRc;
import com.melriza.lib_base.baseRecyclerAdapter.base.ViewHolder;
import com.melriza.lib_base.baseRecyclerAdapter.wrapper.EmptyWrapper;
import com.melriza.lib_base.baseview.BaseToast;
import com.melriza.lib_base.classpage.DataEntity;
import com.melriza.lib_base.https.AllDetailActivity;
import com.melriza.lib_base.https.Error_Tip;
import com.melriza.lib_base.https.HttpDataRequest;
import com.melriza.lib_base.https.common.GsonUtil;
import com.melriza.lib_base.https.loader.ILoader;
import com.melriza.lib_base.https.loader.LoaderManager;
import com.melriza.lib_base.https.utils.cipher.AES;
import com.melriza.lib_base.refresh.RefreshListenerAdapter;
import com.melriza.lib_base.refresh.TwinklingRefreshLayout;
import com.melriza.lib_base.refresh.header.SinaRefreshView;

import java.util.ArrayList;
import java.util.List;

public class Fragmentb extends Fragment {
    /**
     * Cached so that repeat calls to onCreateView return the same bound view instead of inflating
     * it again.
     */
    private View rootView;
    @BindView(R.id.frg_recycler)
    RecyclerView frgRecycler;
    @BindView(R.id.center_tw)
    TwinklingRefreshLayout centerTw;
    Unbinder unbinder;
    BaseToast toast;
    EmptyWrapper emptyWrapper;
    /**
     * Created in initView and used only to encrypt the buztype value of each request.
     */
    AES aes;
    /**
     * Built again on each successful refresh and reached through emptyWrapper, which is what the
     * RecyclerView holds.
     */
    CommonAdapterRc<DataEntity.ResultBean.NewsBean.NewsListBean> adapter;
    /**
     * Replaced on refresh and extended on load-more. Its size against the news total decides
     * whether load-more stays on.
     */
    List<DataEntity.ResultBean.NewsBean.NewsListBean> newsList;
    /**
     * Zero-based page index. Refresh sets it to 0 and each load-more raises it by one before the
     * request; a failed load-more takes it back.
     */
    int pageNum=0;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The first call inflates without attaching, binds the views and sets up the list once.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragmenta, container, false);
            unbinder = ButterKnife.bind(this, rootView);
            initView();
        } else {
            // A reused view must leave its old parent before it is returned, or Android will not
            // attach it again.
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        return rootView;
    }

    /**
     * Depends on ButterKnife.bind having filled frgRecycler and centerTw.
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
                // The increment happens before the request, so the page requested is the one after
                // the last loaded page (a failed load-more takes it back).
                pageNum++;
                loadPage(false,pageNum);
            }
        });
        // Runs onRefresh through the layout, so page 0 loads when the view is first set up.
        centerTw.startRefresh();
    }

    /**
     * The pageNum parameter shadows the field, and the failure branch changes the field through
     * Fragmentb.this.
     */
    void loadPage(boolean refresh ,int pageNum){
        String[]names={"buztype","parentViewItemId","curChildViewItemId","pagenum","pagerows"};
        // Same names as Fragmenta, but with the parent id "19" and child id "1901". Only buztype
        // is encrypted, and the page size is 10.
        String[]values={aes.encrypt("5501"),"19","1901",pageNum+"","10"};

        HttpDataRequest.RequestAll_List(getContext(), "https://fund.example/miapp/app00066300.A1152/gateway",names,values, new HttpDataRequest.CallBackJson() {
            @Override
            public void CallBack(String Json) {
                // If parsing gives null, the check below fails and null msg and recode are passed
                // to SetError.
                DataEntity dataEntity= GsonUtil.gson().fromJson(Json,DataEntity.class);
                // Success needs a non-null entity, a recode equal to Error_Tip.SUCCESS, and a
                // result whose news section and news list are non-null.
                if (dataEntity!=null&&dataEntity.getRecode()!=null&&dataEntity.getRecode().equals(Error_Tip.SUCCESS)&&
                        dataEntity.getResult()!=null&&dataEntity.getResult().getNews()!=null&&dataEntity.getResult().getNews().getNewsList()!=null){
                    // Both the rows and the total are read from the news section, so the news
                    // section must be present for either to be used.
                    List<DataEntity.ResultBean.NewsBean.NewsListBean>list=dataEntity.getResult().getNews().getNewsList();
                    DataEntity.ResultBean.NewsBean newsBean=dataEntity.getResult().getNews();
                    if(refresh){//下拉刷新
                        centerTw.finishRefreshing();
                        //创建数据
                        newsList=new ArrayList<>();
                        newsList.addAll(list);
                        // Each rc_news_dy row shows a title, a date and a network image, and
                        // tapping it opens AllDetailActivity.
                        adapter = new CommonAdapterRc<DataEntity.ResultBean.NewsBean.NewsListBean>(getContext(),R.layout.rc_news_dy,newsList) {
                            @Override
                            protected void convert(ViewHolder holder, DataEntity.ResultBean.NewsBean.NewsListBean item, int itemPoiton) {
                                bindItem(holder,item,itemPoiton);
                            }
                            /**
                             * 绑定数据
                             * @param viewHoder
                             * @param bean
                             */
                            protected void bindItem(ViewHolder viewHoder, DataEntity.ResultBean.NewsBean.NewsListBean bean, int itemPoiton){
                                viewHoder.setText(R.id.dy_item_content,bean.getTitle());
                                viewHoder.setText(R.id.dy_item_date,bean.getDatecreated());
                                ImageView imageView=viewHoder.getView(R.id.dy_item_image);
                                // The image URL comes from the item, and R.mipmap.ic_banner is
                                // passed as both values of ILoader.Options.
                                LoaderManager.getLoader().loadNet(imageView,bean.getImage(),
                                        new ILoader.Options(R.mipmap.ic_banner, R.mipmap.ic_banner));
                                //itemView
                                LinearLayout itemview=viewHoder.getView(R.id.dy_item_ll);
                                itemview.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent = new Intent(getContext(), AllDetailActivity.class);
                                        // seqno becomes a string by concatenation and goes through
                                        // NumberUtils.SubZeroDou before it is sent as title_id.
                                        // TITLE is the fixed dy_title_b string, not the news
                                        // title.
                                        intent.putExtra("title_id", NumberUtils.SubZeroDou(""+bean.getSeqno()));
                                        intent.putExtra("TITLE", getString(R.string.dy_title_b));
                                        startActivity(intent);
                                    }
                                });
                            }
                        };
                        // Changes must be notified on this wrapper, which the RecyclerView holds;
                        // it shows kongview when newsList is empty.
                        emptyWrapper=new EmptyWrapper<>(adapter);
                        emptyWrapper.setEmptyView(R.layout.kongview);
                        frgRecycler.setAdapter(emptyWrapper);
                    }else {
                        // Adds into the list object the adapter already holds, so no new adapter
                        // is needed.
                        for (int i = 0; i <list.size() ; i++) {
                            newsList.add(list.get(i));
                            emptyWrapper.notifyDataSetChanged();
                        }
                        // Ends the load-more animation only after every new row has been added.
                        centerTw.finishLoadmore();
                    }
                    // Example with a total of 23: refresh brings 10 and keeps load-more on, page 1
                    // brings 20, and page 2 brings 23, where 23 >= 23 disables it. A total of 0
                    // disables it at once.
                    if (newsList.size()>=newsBean.getTotal()){
                        centerTw.setEnableLoadmore(false);
                    }else {
                        centerTw.setEnableLoadmore(true);
                    }
                }else {
                    // Every failed check goes to Error_Tip.SetError with the refresh flag, layout,
                    // wrapper, message and code; a failed load-more gives its page back.
                    if (!refresh) Fragmentb.this.pageNum--;
                    Error_Tip.SetError(getContext(),refresh,centerTw,emptyWrapper,frgRecycler,toast,dataEntity==null?null:dataEntity.getMsg(),dataEntity==null?null:dataEntity.getRecode());
                }
            };
        });
    }

}
