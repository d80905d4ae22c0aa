/*
 * A centered grey TextView that serves as its own header view. It switches between two string
 * resources as the refresh layout reports pulling, refreshing and reset.
 */
package com.melriza.lib_base.refresh.header;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.melriza.lib_base.R;
import com.melriza.lib_base.refresh.IHeaderView;

/**
 * A one-line text header: "下拉刷新" while pulling, "正在刷新" while refreshing.
 */
public class SinaRefreshView extends TextView implements IHeaderView {

    public SinaRefreshView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setTextColor(Color.GRAY);
        int pad = Math.round(12 * context.getResources().getDisplayMetrics().density);
        setPadding(0, pad, 0, pad);
        // Calling reset here gives the header its pull text before any pull event arrives.
        reset();
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onPullingDown(float fraction) {
        // fraction is ignored, so the text does not change with pull distance.
        setText(R.string.lib_base_pull_refresh);
    }

    @Override
    public void onRefreshing() {
        setText(R.string.lib_base_refreshing);
    }

    @Override
    public void reset() {
        setText(R.string.lib_base_pull_refresh);
    }
}
