/*
 * Shows a paged news list, fetched from a remote gateway, inside a pull-to-refresh layout.
 * onCreateView inflates and binds the layout once and reuses it afterwards. initViews sets up the
 * list and the refresh layout and starts the first refresh, and both the refresh and load-more
 * callbacks go through loadNews. On a successful response, loadNews either builds a new adapter
 * over a new newsList (refresh) or appends to the existing newsList (load-more). It then allows
 * load-more only while fewer items are held than the server's total. Failed responses go to
 * Error_Tip.SetError, and tapping a row opens AllDetailActivity for that item.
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
import com.melriza.lib_base.classpage.DataEntity.ResultBean;
import com.melriza.lib_base.classpage.DataEntity.ResultBean.NewsBean.NewsListBean;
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

public class Fragmentc extends Fragment {


    /**
     * Inflated once and kept for the fragment's lifetime, so later onCreateView calls return the
     * same view with its bindings, adapter and loaded rows intact.
     */
    private View rootView;
    @BindView(R.id.frg_recycler)
    RecyclerView frgRecycler;
    Unbinder unbinder;
    AES aes;
    BaseToast toast;
    @BindView(R.id.center_tw)
    TwinklingRefreshLayout centerTw;
    /**
     * Wraps the adapter so the kongview layout can stand in for an empty list; it is also the
     * object notified on load-more and the one handed to Error_Tip.SetError.
     */
    EmptyWrapper emptyWrapper;
    /**
     * Replaced by a new list on each successful refresh and appended to on load-more; the adapter
     * is built over this same list object, so appended items show once the wrapper is notified.
     */
    List<NewsListBean> newsList;
    CommonAdapterRc<NewsListBean> adapter;
    /**
     * Zero-based page counter. Refresh resets it to 0, and load-more advances it before sending
     * the request; a failed load-more takes it back.
     */
    int pageIndex = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {//初始化fragment并返回真实的布局
        if (rootView == null) {
            // attachToRoot is false because the fragment manager adds the returned view to the
            // container itself.
            rootView = inflater.inflate(R.layout.fragmenta, container, false);
            unbinder = ButterKnife.bind(this, rootView);
            // initViews uses the bound fields, so it must run after ButterKnife.bind.
            initViews();
        } else {
            // A reused view is detached from its previous container, because a View can have only
            // one parent and adding it again elsewhere would throw IllegalStateException.
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        return rootView;
    }

    void initViews() {
        aes = new AES();
        toast = BaseToast.createToastConfig();
        frgRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        frgRecycler.setItemAnimator(new DefaultItemAnimator());
        centerTw.setHeaderView(new SinaRefreshView(getContext()));//刷新(下拉刷新)
        centerTw.setEnableOverScroll(false);
        centerTw.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Page 0 is requested with refresh true, so the response replaces the whole list
                // instead of being appended.
                pageIndex = 0;
                loadNews(true, pageIndex);
            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // The index is advanced before the request, so the page sent is the next unseen
                // one; with pages 0 and 1 loaded, this sends 2.
                pageIndex++;
                loadNews(false, pageIndex);
            }
        });
        // Starting a refresh from code fires onRefresh, so the first page loads without the user
        // pulling down.
        centerTw.startRefresh();
    }

    /**
     * Requests one page and applies it: refresh true replaces the list, false appends to it. keys
     * and values are parallel arrays paired by index, only the buztype value is passed through
     * aes.encrypt, and pagerows asks for 12 items per page.
     */
    void loadNews(final boolean refresh, int page) {
        String[] keys = {"buztype", "parentViewItemId", "curChildViewItemId", "pagenum", "pagerows"};
        String[] values = {aes.encrypt("5501"), "19", "1902", String.valueOf(page), "12"};//buztype, parentViewItemId, curChildViewItemId,  pagenum, pagerows
        HttpDataRequest.RequestAll_List(getContext(), "https://gateway.example/miapp/app00066300.A1152/gateway", keys, values, new HttpDataRequest.CallBackJson() {
            @Override
            public void CallBack(String callJson) {
                // A null parse result fails the check below and takes the error branch, where msg
                // and recode are then passed as null.
                DataEntity dataEntity = GsonUtil.gson().fromJson(callJson, DataEntity.class);
                // Success needs recode equal to Error_Tip.SUCCESS and a non-null news section and
                // news list. Anything else goes to Error_Tip.SetError.
                if (dataEntity != null && dataEntity.getRecode() != null && dataEntity.getRecode().equals(Error_Tip.SUCCESS)
                        && dataEntity.getResult() != null && dataEntity.getResult().getNews() != null && dataEntity.getResult().getNews().getNewsList() != null) {
                    List<NewsListBean> pageItems = dataEntity.getResult().getNews().getNewsList();
                    ResultBean.NewsBean newsBean = dataEntity.getResult().getNews();
                    if (refresh) {
                        // The refresh header is stopped before the new adapter is swapped in.
                        centerTw.finishRefreshing();
                        newsList = new ArrayList<>();
                        newsList.addAll(pageItems);
                        // A fresh adapter and wrapper are built on every refresh over the new
                        // list, so rows from earlier pages are dropped.
                        adapter = new CommonAdapterRc(getContext(), R.layout.rc_news_dy, newsList) {
                            @Override
                            protected void convert(ViewHolder holder, Object bean, int position) {
                                // The raw adapter type passes each item as Object, so it is cast
                                // back to NewsListBean here.
                                bindItem(holder, (NewsListBean) bean, position);
                            }

                            protected void bindItem(ViewHolder holder, final NewsListBean bean, final int position) {
                                holder.setText(R.id.dy_item_content, bean.getTitle());
                                holder.setText(R.id.dy_item_date, bean.getDatecreated());
                                ImageView imageView = holder.getView(R.id.dy_item_image);
                                LoaderManager.getLoader().loadNet(imageView, bean.getImage(), new ILoader.Options(R.mipmap.ic_banner, R.mipmap.ic_banner));
                                LinearLayout ll = holder.getView(R.id.dy_item_ll);
                                ll.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        Intent intent = new Intent(getContext(), AllDetailActivity.class);
                                        // seqno is concatenated into a string and run through
                                        // NumberUtils.SubZeroDou before being sent as title_id;
                                        // the detail screen's title comes from dy_title_c.
                                        intent.putExtra("title_id", NumberUtils.SubZeroDou("" + bean.getSeqno()));
                                        intent.putExtra("TITLE", getString(R.string.dy_title_c));
                                        startActivity(intent);
                                    }
                                });
                            }
                        };
                        emptyWrapper = new EmptyWrapper<NewsListBean>(adapter);
                        emptyWrapper.setEmptyView(R.layout.kongview);
                        frgRecycler.setAdapter(emptyWrapper);
                    } else {
                        // Each item is appended to the list the adapter already holds, and the
                        // wrapper is notified so the new rows appear.
                        for (int i = 0; i < pageItems.size(); i++) {
                            newsList.add(pageItems.get(i));
                            emptyWrapper.notifyDataSetChanged();
                        }
                        centerTw.finishLoadmore();
                    }
                    // Load-more stays on only while fewer items are held than total. With a total
                    // of 30 and 12 per page, the counts of 12 after refresh and 24 after page 1
                    // leave it on, and 30 after page 2 turns it off.
                    if (newsList.size() >= newsBean.getTotal()) {
                        centerTw.setEnableLoadmore(false);
                    } else {
                        centerTw.setEnableLoadmore(true);
                    }
                } else {
                    // If page 2 fails, pageIndex drops back to 1, so the next load-more asks for
                    // page 2 again. A refresh needs no undo because onRefresh sets the index to 0
                    // each time.
                    if (!refresh) pageIndex--;
                    Error_Tip.SetError(getContext(), refresh, centerTw, emptyWrapper, frgRecycler, toast, dataEntity == null ? null : dataEntity.getMsg(), dataEntity == null ? null : dataEntity.getRecode());
                }
            }
        });
    }
}
