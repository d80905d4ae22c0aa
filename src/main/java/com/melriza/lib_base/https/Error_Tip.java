/*
 * Holds the result codes compared against server recode values (SUCCESS, Fail, Net_error) and
 * helpers that turn an error into a toast or an empty-state list. The SetError variants put a new
 * EmptyWrapper around an adapterRcNull onto the RecyclerView. They choose the network empty layout
 * when recode equals Net_error and the generic one otherwise. The variants that take a
 * TwinklingRefreshLayout first stop the pull-down or load-more animation, depending on refresh.
 */
package com.melriza.lib_base.https;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.melriza.lib_base.R;
import com.melriza.lib_base.baseRecyclerAdapter.adapterRcNull;
import com.melriza.lib_base.baseRecyclerAdapter.wrapper.EmptyWrapper;
import com.melriza.lib_base.baseview.BaseToast;
import com.melriza.lib_base.classpage.Error_tip;
import com.melriza.lib_base.refresh.TwinklingRefreshLayout;

public class Error_Tip {
    /**
     * Compared with equals against recode strings across the https package; Fail is also the value
     * handed to ReturnSysstate.
     */
    public static String SUCCESS = "000000";
    public static String Fail = "7777";
    public static String Net_error = "2222";

    /**
     * 接口返回错误Handler
     *
     * @param base_toast
     * @param error_tip
     */
    public static void SetErrorPT(Context context, BaseToast base_toast, Error_tip error_tip) {
        // A null error_tip gets a fixed network-error text; otherwise its msg is shown as it is.
        if (error_tip != null) {
            base_toast.ToastShow(context, error_tip.getMsg());
        } else {
            base_toast.ToastShow(context, "网路错误【7】");
        }
    }

    /**
     * 接口返回错误Handler
     */
    public static void SetError(EmptyWrapper emptyWrapperAdapter, RecyclerView recyclerView, Error_tip error_tip) {
        // Returns without touching the list when there is no message. The emptyWrapperAdapter
        // parameter is reassigned to a new instance, so the wrapper the caller passed in is not
        // the one set on recyclerView.
        if (error_tip == null || error_tip.getMsg() == null) return;
        emptyWrapperAdapter = new EmptyWrapper<String>(new adapterRcNull() {
        });
        if (error_tip.getRecode().equals(Error_Tip.Net_error)) {
            emptyWrapperAdapter.setEmptyView(R.layout.kongview_net);
            recyclerView.setAdapter(emptyWrapperAdapter);
        } else {
            emptyWrapperAdapter.setEmptyView(R.layout.kongview); //异常执行emptyView
            recyclerView.setAdapter(emptyWrapperAdapter);
        }
    }


    /**
     * Stops the layout first. With a non-empty msg it swaps in the empty view and shows msg; with
     * an empty msg it only shows a fixed text and keeps the current adapter.
     */
    public static void SetError(Context context, boolean refresh, TwinklingRefreshLayout twinklingRefreshLayout, EmptyWrapper emptyWrapperAdapter, RecyclerView recyclerView, BaseToast base_toast, String msg, String recode) {
        //判断在下拉还是在上拉
        if (refresh)
            twinklingRefreshLayout.finishRefreshing();
        else twinklingRefreshLayout.finishLoadmore();
        if (!TextUtils.isEmpty(msg)) {
            emptyWrapperAdapter = new EmptyWrapper<String>(new adapterRcNull() {
            });
            if (recode.equals(Error_Tip.Net_error)) {
                emptyWrapperAdapter.setEmptyView(R.layout.kongview_net);
                recyclerView.setAdapter(emptyWrapperAdapter);
            } else {
                emptyWrapperAdapter.setEmptyView(R.layout.kongview); //异常执行emptyView
                recyclerView.setAdapter(emptyWrapperAdapter);
            }

            base_toast.ToastShow(context, msg);
        } else base_toast.ToastShow(context, "消息为空");
    }

    //错误flag
    public static void SetErrorFlag(Context context, boolean flag, boolean refresh, TwinklingRefreshLayout twinklingRefreshLayout, EmptyWrapper emptyWrapperAdapter, RecyclerView recyclerView, BaseToast base_toast, String msg, String recode) {
        // Load-more is turned off on every call, whichever branch follows.
        twinklingRefreshLayout.setEnableLoadmore(false);
        //判断在下拉还是在上拉
        if (refresh)
            twinklingRefreshLayout.finishRefreshing();
        else twinklingRefreshLayout.finishLoadmore();
        // When flag is true, an empty view is shown with no toast; when it is false, msg is shown
        // and the current adapter is kept.
        if (flag) {
            emptyWrapperAdapter = new EmptyWrapper<String>(new adapterRcNull() {
            });
            if (recode.equals(Error_Tip.Net_error)) {
                emptyWrapperAdapter.setEmptyView(R.layout.kongview_net);
                recyclerView.setAdapter(emptyWrapperAdapter);
            } else {
                emptyWrapperAdapter.setEmptyView(R.layout.kongview); //异常执行emptyView
                recyclerView.setAdapter(emptyWrapperAdapter);
            }
        } else {
            base_toast.ToastShow(context, msg);
        }
    }
}
