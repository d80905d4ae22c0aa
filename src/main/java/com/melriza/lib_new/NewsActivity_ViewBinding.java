/*
 * Finds NewsActivity's list and refresh views in the given root view, stores them in its fields,
 * and clears them again on unbind.
 */
package com.melriza.lib_new;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melriza.lib_base.refresh.TwinklingRefreshLayout;

public class NewsActivity_ViewBinding implements Unbinder {
    private NewsActivity target;

    @UiThread
    public NewsActivity_ViewBinding(NewsActivity target, View source) {
        this.target = target;

        // The quoted field name is what Butter Knife reports if the view is missing or of another
        // type.
        target.newsRc = Utils.findRequiredViewAsType(source, R.id.news_rc, "field 'newsRc'", RecyclerView.class);
        target.newsTw = Utils.findRequiredViewAsType(source, R.id.news_tw, "field 'newsTw'", TwinklingRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewsActivity target = this.target;
        // target is nulled on the first call, so a second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.newsRc = null;
        target.newsTw = null;
    }
}
