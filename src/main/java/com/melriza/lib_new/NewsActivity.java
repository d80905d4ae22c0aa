/*
 * Shows a paged news list for the parent and child item ids passed in the launching Intent, with
 * pull-down refresh and pull-up load more. onCreate reads the extras, sets up the list and refresh
 * layout, then starts a refresh whose listener calls RequestData for page 0. Each load more raises
 * pageNum and calls RequestData for the next page. RequestData posts the page to the gateway and,
 * on a good reply, either rebuilds the adapter around a new data_Bean list (refresh) or appends to
 * the current one (load more). The pageNum, data_Bean and emptyWrapper fields join the two paths,
 * so a load more relies on an earlier successful refresh having created the list and wrapper.
 */
package com.melriza.lib_new;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melriza.lib_base.BASEActivity;
import com.melriza.lib_base.UtilsClass.NumberUtils;
import com.melriza.lib_base.baseRecyclerAdapter.CommonAdapterRc;
import com.melriza.lib_base.baseRecyclerAdapter.base.ViewHolder;
import com.melriza.lib_base.baseRecyclerAdapter.wrapper.EmptyWrapper;
import com.melriza.lib_base.baseRecyclerAdapter.wrapper.HeaderAndFooterWrapper;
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

public class NewsActivity extends BASEActivity {
    @BindView(com.melriza.jyfund.R.id.news_rc)
    RecyclerView newsRc;
    @BindView(com.melriza.jyfund.R.id.news_tw)
    TwinklingRefreshLayout newsTw;

    /**
     * Page index sent as pagenum, starting at 0; reset on refresh, raised before each load more
     * and stepped back when that load fails.
     */
    private int pageNum = 0;
    /**
     * Rows per page, sent as pagerows.
     */
    private int pageSize = 10;
    Intent intent;
    /**
     * title comes from the TITLE extra and is passed on to the detail screen; the two ids are sent
     * unchanged with every page request.
     */
    String title, parentViewItemId, curChildViewItemId;
    AES aes;
    CommonAdapterRc<DataEntity.ResultBean.NewsBean.NewsListBean> adapterRc;
    /**
     * Backing list shared with adapterRc: replaced on each successful refresh and appended to on
     * load more. Its size is compared with the reply's total to decide whether more pages remain.
     */
    List<DataEntity.ResultBean.NewsBean.NewsListBean> data_Bean;
    /**
     * Wraps adapterRc so the kongview layout shows when the list is empty; notified after appends
     * and handed to Error_Tip on failure.
     */
    EmptyWrapper emptyWrapper;
    HeaderAndFooterWrapper headerAndFooterWrapper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseSetContentView(R.layout.activity_news, 1);
        // Binding must follow the content view setup, because newsRc and newsTw are used straight
        // after.
        ButterKnife.bind(this);
        aes = new AES();
        intent = this.getIntent();
        if (intent != null) {
            title = intent.getStringExtra("TITLE");
        }
        parentViewItemId = intent.getStringExtra("parentViewItemId");
        curChildViewItemId = intent.getStringExtra("curChildViewItemId");
        SetTitle(title);

        newsRc.setLayoutManager(new LinearLayoutManager(this));
        newsRc.setItemAnimator(new DefaultItemAnimator());
        newsRc.setItemAnimator(new DefaultItemAnimator());

        newsTw.setHeaderView(new SinaRefreshView(this));
        newsTw.setEnableOverScroll(false);
        // Both callbacks share pageNum, so a refresh always restarts at page 0 and each load more
        // asks for the page after the last one requested.
        newsTw.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                pageNum = 0;//下拉刷新时置为第一页
                RequestData(true, pageNum);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                pageNum++;//上拉加载的时候+1
                RequestData(false, pageNum);
            }
        });
        // Fires the first onRefresh, so the initial load goes through the same path as a
        // pull-down.
        newsTw.startRefresh();
    }

    /**
     * isRefresh picks between replacing and appending the list; pn is sent as pagenum. The result
     * is handled only in the callback, so the refresh layout stays busy until it arrives.
     */
    void RequestData(boolean isRefresh, int pn) {
        // Keys and values pair up by position; only buztype is encrypted with aes, the rest go as
        // plain strings.
        HttpDataRequest.RequestAll_List(this, "https://fund-gateway.example/miapp/app00066300.A1152/gateway", new String[]{"buztype", "parentViewItemId",
                        "curChildViewItemId", "pagenum", "pagerows"},
                new String[]{aes.encrypt("5501"), parentViewItemId, curChildViewItemId, String.valueOf(pn), pageSize + ""},
                new HttpDataRequest.CallBackJson() {
                    @Override
                    public void CallBack(String result) {
                        DataEntity dataEntity = GsonUtil.gson().fromJson(result, DataEntity.class);
                        // Every link from the reply down to the news list is checked before use,
                        // so a missing part falls to the error branch instead of throwing.
                        if (dataEntity != null && dataEntity.getRecode() != null && dataEntity.getRecode().equals(Error_Tip.SUCCESS) && dataEntity.getResult() != null && dataEntity.getResult().getNews() != null && dataEntity.getResult().getNews().getNewsList() != null) {
                            final List<DataEntity.ResultBean.NewsBean.NewsListBean> listBeans = dataEntity.getResult().getNews().getNewsList();
                            final DataEntity.ResultBean.NewsBean bean = dataEntity.getResult().getNews();
                            // Refresh path: stop the header animation, copy the page into a new
                            // list and build a new adapter, so rows from earlier pages are
                            // dropped.
                            if (isRefresh) {
                                newsTw.finishRefreshing();
                                data_Bean = new ArrayList<>();
                                data_Bean.addAll(listBeans);
                                // Each row inflates rc_news_dy and is filled by bindItem.
                                adapterRc = new CommonAdapterRc<DataEntity.ResultBean.NewsBean.NewsListBean>(NewsActivity.this, R.layout.rc_news_dy, data_Bean) {
                                    @Override
                                    protected void convert(ViewHolder viewHolder, DataEntity.ResultBean.NewsBean.NewsListBean newsListBean, int position) {
                                        bindItem(viewHolder, newsListBean, position);
                                    }

                                    protected void bindItem(ViewHolder holder, final DataEntity.ResultBean.NewsBean.NewsListBean item, int position) {
                                        holder.setText(R.id.dy_item_content, item.getTitle());
                                        holder.setText(R.id.dy_item_date, item.getDatecreated());
                                        ImageView iv = holder.getView(R.id.dy_item_image);
                                        // 加载网络图片
                                        LoaderManager.getLoader().loadNet(iv, item.getImage(), new ILoader.Options(R.mipmap.ic_banner, R.mipmap.ic_banner));
                                        LinearLayout mLayout = holder.getView(R.id.dy_item_ll);
                                        mLayout.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                Intent intent = new Intent(NewsActivity.this, AllDetailActivity.class);
                                                // The item's seqno goes through
                                                // NumberUtils.SubZeroDou and is sent as title_id,
                                                // together with this screen's title.
                                                intent.putExtra("title_id", NumberUtils.SubZeroDou(item.getSeqno() + ""));
                                                intent.putExtra("TITLE", title);
                                                startActivity(intent);
                                            }
                                        });
                                    }
                                };
                                // The adapter is wrapped again on each refresh, so the field
                                // always points at the wrapper of the current list.
                                emptyWrapper = new EmptyWrapper<>(adapterRc);
                                emptyWrapper.setEmptyView(R.layout.kongview);
                                newsRc.setAdapter(emptyWrapper);
                            } else {
                                // Load more path: append the new rows to the existing list, then
                                // stop the footer animation.
                                for (int i = 0; i < listBeans.size(); i++) {
                                    data_Bean.add(listBeans.get(i));
                                    emptyWrapper.notifyDataSetChanged();
                                }
                                newsTw.finishLoadmore();
                            }
                            // Example with total 23 and pageSize 10: after refresh 10 < 23 keeps
                            // load more on, after page 1 20 < 23 keeps it on, after page 2 23 >=
                            // 23 turns it off.
                            if (data_Bean.size() >= bean.getTotal()) {//如果前面数据长度已经大于或者等于总数，
                                newsTw.setEnableLoadmore(false);//禁用加载更多
                            } else {
                                newsTw.setEnableLoadmore(true);
                            }

                        } else {
                            // Stepping back means the next pull-up asks for the same page again;
                            // after a failed refresh the list may not exist, so load more stays
                            // off.
                            if (!isRefresh) pageNum--;//上拉加载失败时退回该页
                            else newsTw.setEnableLoadmore(false);//刷新失败后只能再刷新
                            // msg and recode are passed as null when the reply could not be parsed
                            // at all.
                            Error_Tip.SetError(NewsActivity.this, isRefresh, newsTw, emptyWrapper, newsRc, toast, dataEntity == null ? null : dataEntity.getMsg(), dataEntity == null ? null : dataEntity.getRecode());
                        }
                    }
                });
    }
}
