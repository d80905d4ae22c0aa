/*
 * Lists the child items under a fixed parent id, with the same refresh and load more paging as
 * NewsActivity, and opens NewsActivity for a tapped item. onCreate sets up the list and refresh
 * layout and starts a refresh; onRefresh resets page to 0 and onLoadMore raises it, both calling
 * GetData. GetData sends fixed parent and child ids with 10 rows per page and reads
 * childViewItemList, while the total used to stop paging comes from the reply's news object. A row
 * click passes its itemVal as title, parent id "6" and its itemId to NewsActivity, which sends
 * them in its own request.
 */
package com.melriza.lib_new;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melriza.lib_base.BASEActivity;
import com.melriza.lib_base.baseRecyclerAdapter.CommonAdapterRc;
import com.melriza.lib_base.baseRecyclerAdapter.base.ViewHolder;
import com.melriza.lib_base.baseRecyclerAdapter.wrapper.EmptyWrapper;
import com.melriza.lib_base.classpage.DataEntity;
import com.melriza.lib_base.https.Error_Tip;
import com.melriza.lib_base.https.HttpDataRequest;
import com.melriza.lib_base.https.common.GsonUtil;
import com.melriza.lib_base.refresh.RefreshListenerAdapter;
import com.melriza.lib_base.refresh.TwinklingRefreshLayout;
import com.melriza.lib_base.refresh.header.SinaRefreshView;

import java.util.ArrayList;
import java.util.List;

public class ZCFGActivity extends BASEActivity {
    @BindView(R.id.frg_recycler_zcfg)
    RecyclerView frgRecycler;
    @BindView(R.id.center_tw_zcfg)
    TwinklingRefreshLayout centerTw;


    /**
     * Page index sent as pagenum, starting at 0; reset on refresh, raised before each load more
     * and stepped back when that load fails.
     */
    int page = 0;
    CommonAdapterRc<DataEntity.ResultBean.ChildViewItemListBean> adapterRc;
    /**
     * Backing list shared with adapterRc: replaced on refresh, appended to on load more, and its
     * size is compared with the reply's total.
     */
    List<DataEntity.ResultBean.ChildViewItemListBean> data_Bean;
    /**
     * Shows the kongview layout when the list is empty; notified after appends and handed to
     * Error_Tip on failure.
     */
    EmptyWrapper emptyWrapper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseSetContentView(R.layout.activity_zcfg, 1);
        ButterKnife.bind(this);
        SetTitle(getString(R.string.dy_title_a));

        frgRecycler.setLayoutManager(new LinearLayoutManager(this));
        frgRecycler.setItemAnimator(new DefaultItemAnimator());
        centerTw.setHeaderView(new SinaRefreshView(this));
        centerTw.setEnableOverScroll(false);
        centerTw.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                page = 0;//下拉刷新时置为第一页
                GetData(true, page);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                page++;//上拉加载的时候+1
                GetData(false, page);
            }
        });
        // Fires the first onRefresh, so the initial load goes through the same path as a
        // pull-down.
        centerTw.startRefresh();
    }

    /**
     * isRefresh picks between replacing and appending; pn is sent as pagenum.
     */
    void GetData(boolean isRefresh, int pn) {
        HttpDataRequest.RequestAll_List(ZCFGActivity.this, "https://fund-gateway.example/miapp/app00066300.A1152/gateway", new String[]{"buztype", "parentViewItemId",
                        "curChildViewItemId", "pagenum", "pagerows"},
                new String[]{aes.encrypt("5501"), "6", "602", String.valueOf(pn), "10"},
                new HttpDataRequest.CallBackJson() {
                    @Override
                    public void CallBack(String result) {
                        DataEntity dataEntity = GsonUtil.gson().fromJson(result, DataEntity.class);
                        // news must be non-null too, because its total decides below whether load
                        // more stays on.
                        if (dataEntity != null && dataEntity.getRecode() != null && dataEntity.getRecode().equals(Error_Tip.SUCCESS) && dataEntity.getResult() != null && dataEntity.getResult().getNews() != null && dataEntity.getResult().getChildViewItemList() != null) {
                            final List<DataEntity.ResultBean.ChildViewItemListBean> listBeans = dataEntity.getResult().getChildViewItemList();
                            final DataEntity.ResultBean.NewsBean bean = dataEntity.getResult().getNews();
                            // Refresh path: stop the header animation, copy the page into a new
                            // list and build a new adapter, dropping earlier pages.
                            if (isRefresh) {
                                centerTw.finishRefreshing();
                                data_Bean = new ArrayList<>();
                                data_Bean.addAll(listBeans);
                                adapterRc = new CommonAdapterRc<DataEntity.ResultBean.ChildViewItemListBean>(ZCFGActivity.this, R.layout.item_zcfg, data_Bean) {
                                    @Override
                                    protected void convert(ViewHolder viewHolder, DataEntity.ResultBean.ChildViewItemListBean childViewItemListBean, int position) {
                                        bindItem(viewHolder, childViewItemListBean, position);
                                    }

                                    protected void bindItem(ViewHolder holder, final DataEntity.ResultBean.ChildViewItemListBean item, int position) {
                                        holder.setText(R.id.item_tv_zcfg, item.getItemVal());
                                        LinearLayout mLayout = holder.getView(R.id.name_info_ll);
                                        // The "6" sent below matches the parent id used in this
                                        // screen's own request.
                                        mLayout.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                Intent intent = new Intent(ZCFGActivity.this, NewsActivity.class);
                                                intent.putExtra("TITLE", item.getItemVal());
                                                intent.putExtra("parentViewItemId", "6");
                                                intent.putExtra("curChildViewItemId", item.getItemId());
                                                startActivity(intent);
                                            }
                                        });
                                    }
                                };
                                // The adapter is wrapped again on each refresh, so the field
                                // always points at the wrapper of the current list.
                                emptyWrapper = new EmptyWrapper<>(adapterRc);
                                emptyWrapper.setEmptyView(R.layout.kongview);
                                frgRecycler.setAdapter(emptyWrapper);
                            } else {
                                // Load more path: append the new rows, then stop the footer
                                // animation.
                                for (int i = 0; i < listBeans.size(); i++) {
                                    data_Bean.add(listBeans.get(i));
                                    emptyWrapper.notifyDataSetChanged();
                                }
                                centerTw.finishLoadmore();
                            }
                            // Example with total 15: after refresh 10 < 15 keeps load more on;
                            // after page 1 20 >= 15 turns it off.
                            if (data_Bean.size() >= bean.getTotal()) {//如果前面数据长度已经大于或者等于总数，
                                centerTw.setEnableLoadmore(false);//禁用加载更多
                            } else {
                                centerTw.setEnableLoadmore(true);
                            }

                        } else {
                            // Stepping back means the next pull-up retries the same page; after a
                            // failed refresh the list may not exist, so load more stays off.
                            if (!isRefresh) page--;//上拉加载失败时退回该页
                            else centerTw.setEnableLoadmore(false);//刷新失败后只能再刷新
                            // msg and recode are passed as null when the reply could not be
                            // parsed.
                            Error_Tip.SetError(ZCFGActivity.this, isRefresh, centerTw, emptyWrapper, frgRecycler, toast, dataEntity == null ? null : dataEntity.getMsg(), dataEntity == null ? null : dataEntity.getRecode());
                        }
                    }
                });
    }
}
