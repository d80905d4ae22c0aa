package com.melriza.lib_base.refresh;

import android.view.View;

/**
 * The header TwinklingRefreshLayout shows above its content while pulling and refreshing.
 */
public interface IHeaderView {
    View getView();

    /** The content is pulled down; fraction is the pull distance over the distance that refreshes. */
    void onPullingDown(float fraction);

    void onRefreshing();

    void reset();
}
