/*
 * Shows a paged list of titles fetched from a gateway endpoint and opens a detail screen for the
 * tapped title. Opening the screen starts a refresh, which requests page 0, rebuilds the backing
 * list and the adapter chain, and replaces the RecyclerView adapter. Each load-more requests the
 * next page and appends to that same list, so it relies on a successful refresh having already
 * created data_Bean and emptyWrapper. pageNo and data_Bean are shared by both paths, and a page
 * shorter than pageSize turns load-more off.
 */
package com.melriza.lib_new;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melriza.lib_base.BASEActivity;
import com.melriza.lib_base.UtilsClass.NumberUtils;
import com.melriza.lib_base.UtilsClass.SnackUtils;
import com.melriza.lib_base.baseRecyclerAdapter.CommonAdapterRc;
import com.melriza.lib_base.baseRecyclerAdapter.base.ViewHolder;
import com.melriza.lib_base.baseRecyclerAdapter.wrapper.EmptyWrapper;
import com.melriza.lib_base.baseRecyclerAdapter.wrapper.HeaderAndFooterWrapper;
import com.melriza.lib_base.https.AllDetailActivity;
import com.melriza.lib_base.https.Error_Tip;
import com.melriza.lib_base.https.HttpDataRequest;
import com.melriza.lib_base.https.common.GsonUtil;
import com.melriza.lib_base.https.utils.cipher.AES;
import com.melriza.lib_base.refresh.RefreshListenerAdapter;
import com.melriza.lib_base.refresh.TwinklingRefreshLayout;
import com.melriza.lib_base.refresh.header.SinaRefreshView;
import com.melriza.lib_new.classpage.DownLoad;

import java.util.ArrayList;
import java.util.List;

//文件下载
public class DownLoadFileActivity extends BASEActivity {

    /**
     * Encrypts the buztype value of each request; it is the only value that gets encrypted.
     */
    AES aes;

    @BindView(R.id.down_rc)
    RecyclerView downRc;
    @BindView(R.id.down_tw)
    TwinklingRefreshLayout downTw;
    /**
     * The adapter's backing list. Each successful refresh replaces it with a new list, and each
     * load-more appends to it.
     */
    List<DownLoad.ResultBean.NewsBean.NewsListBean> data_Bean;
    CommonAdapterRc<DownLoad.ResultBean.NewsBean.NewsListBean> adapterRc;
    /**
     * The wrappers nest as adapterRc inside headerAndFooterWrapper inside emptyWrapper. The
     * outermost one is set on the RecyclerView, so change notifications go to emptyWrapper.
     */
    HeaderAndFooterWrapper headerAndFooterWrapper;
    EmptyWrapper emptyWrapper;
    /**
     * Zero-based page index, sent as pagenum. Refresh resets it to 0, and load-more raises it
     * before sending and lowers it again when that load fails.
     */
    private int pageNo = 0;
    /**
     * Sets both the rows requested per page and the point at which loading stops. A page of 7 rows
     * disables load-more and a page of 10 keeps it on, so a list of exactly 20 rows needs a third
     * request, which returns 0 rows, before it stops.
     */
    private int pageSize = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseSetContentView(R.layout.activity_down_load_file, 1);
        // Runs after the layout is set so that ButterKnife can find down_rc and down_tw in it.
        ButterKnife.bind(this);
        aes=new AES();
        SetTitle(getString(R.string.tool_g));
        aes=new AES();
        downRc.setLayoutManager(new LinearLayoutManager(this));
        downRc.setItemAnimator(new DefaultItemAnimator());
        downRc.setItemAnimator(new DefaultItemAnimator());
        //下拉刷新
        downTw.setHeaderView(new SinaRefreshView(this));
        downTw.setEnableOverScroll(false);
        downTw.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                //  新数据加载
                pageNo = 0;
                requestNewsList(true, pageNo);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                //加载更多
                pageNo++;
                requestNewsList(false, pageNo);
            }
        });
        // Triggers onRefresh, so the first page loads as soon as the screen opens.
        downTw.startRefresh();
    }

    private void requestNewsList(final boolean IsRefresh, int PageNo) {
        String api= "https://gateway.example/miapp/app00066300.A1152/gateway";
        // Keys and values are matched by index, so both arrays must keep the same length and
        // order.
        String[] jsonKey = new String[]{"buztype", "parentViewItemId","curChildViewItemId","pagenum","pagerows"};
        // pagenum is the page index as decimal text; after a refresh followed by two load-mores it
        // is "2".
        String[] jsonVal = new String[]{aes.encrypt("5501"),
                "2", "0201",String.valueOf(PageNo),String.valueOf(pageSize)};
        HttpDataRequest.RequestAll_List(this, api,
                jsonKey, jsonVal, new HttpDataRequest.CallBackJson() {
                    @Override
                    public void CallBack(String result) {
                        DownLoad info = GsonUtil.gson().fromJson(result, DownLoad.class);
                        // Success needs recode to equal Error_Tip.SUCCESS and every level down to
                        // the news list to be present. An empty news list still counts as success.
                        if (info != null && info.getRecode() != null && info.getRecode().equals(Error_Tip.SUCCESS)
                                && info.getResult() != null && info.getResult().getNews() != null && info.getResult().getNews().getNewsList() != null) {
                            //刷新或加载更多数据操作
                            List<DownLoad.ResultBean.NewsBean.NewsListBean> newsList = info.getResult().getNews().getNewsList();
                            if (IsRefresh) {
                                // The refresh indicator is stopped first. A new list and a new
                                // adapter then replace the old ones, so rows from earlier pages
                                // are dropped.
                                downTw.finishRefreshing();
                                data_Bean = new ArrayList<>();
                                //先进行数据赋值在放入新添加的数据
                                data_Bean.addAll(newsList);
                                adapterRc = new CommonAdapterRc<DownLoad.ResultBean.NewsBean.NewsListBean>(DownLoadFileActivity.this, R.layout.rc_item_a, data_Bean) {
                                    @Override
                                    protected void convert(ViewHolder holder, final DownLoad.ResultBean.NewsBean.NewsListBean bean, final int position) {
                                        TextView down_item_tv = holder.getView(R.id.down_item_tv);
                                        down_item_tv.setText(bean.getTitle());
                                        down_item_tv.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                //资料下载详情页
                                                Intent intent=new Intent(DownLoadFileActivity.this,AllDetailActivity.class);
                                                // The seqno is turned into text by string
                                                // concatenation and passed through
                                                // NumberUtils.SubZeroDou before it is sent as
                                                // title_id.
                                                intent.putExtra("title_id",NumberUtils.SubZeroDou(""+bean.getSeqno()));
                                                intent.putExtra("TITLE",getString(R.string.tool_g));
                                                startActivity(intent);
                                            }
                                        });
                                    }
                                };
                                headerAndFooterWrapper = new HeaderAndFooterWrapper<>(adapterRc);
                                emptyWrapper = new EmptyWrapper<>(headerAndFooterWrapper);
                                // When there are zero rows, emptyWrapper shows the kongview layout
                                // instead of an empty list.
                                emptyWrapper.setEmptyView(R.layout.kongview);
                                downRc.setAdapter(emptyWrapper);
                            } else {
                                // Appends the new rows in response order after the existing ones.
                                // The whole list is then redrawn through emptyWrapper, rather than
                                // only the inserted range.
                                for (int i = 0; i < newsList.size(); i++) {
                                    data_Bean.add(newsList.get(i));
                                }
                                emptyWrapper.notifyDataSetChanged();
                                downTw.finishLoadmore();
                            }
                            //判断是否还有更多数据可加载
                            if (newsList.size() < pageSize) {
                                //没有更多
                                downTw.setEnableLoadmore(false);
                                // The end footer is added only when there are rows, so an empty
                                // first page shows the empty view alone.
                                if (data_Bean.size() != 0)
                                SnackUtils.AddFooter(DownLoadFileActivity.this,headerAndFooterWrapper);
                            } else {
                                //还有更多
                                downTw.setEnableLoadmore(true);
                            }
                        } else {
                            // info is null when the response did not parse, so the message and
                            // code are passed as null. A failed load-more is asked for again next time;
                            // after a failed refresh only a refresh loads again.
                            if (!IsRefresh) pageNo--;
                            else downTw.setEnableLoadmore(false);
                            Error_Tip.SetError(DownLoadFileActivity.this, IsRefresh, downTw, emptyWrapper,
                                    downRc, GetToast(), info != null ? info.getMsg() : null,
                                    info != null ? info.getRecode() : null);
                        }
                    }
                });
    }
}
