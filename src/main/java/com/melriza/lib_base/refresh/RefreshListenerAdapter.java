package com.melriza.lib_base.refresh;

/**
 * Listener of TwinklingRefreshLayout; subclasses override what they need (the defaults do nothing).
 */
public abstract class RefreshListenerAdapter {

    public void onRefresh(TwinklingRefreshLayout refreshLayout) {
    }

    public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
    }
}
