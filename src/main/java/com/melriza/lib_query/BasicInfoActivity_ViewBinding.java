/*
 * Connects BasicInfoActivity's annotated fields and click handler to the inflated views. The
 * constructor looks up the two lists and the container by id and stores them in the activity. It
 * then attaches a debounced click listener to the detail label that calls onViewClicked. unbind
 * reverses all of this and can run only once.
 */
package com.melriza.lib_query;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melriza.lib_base.baseview.NoListview;

public class BasicInfoActivity_ViewBinding implements Unbinder {
    private BasicInfoActivity target;

    /**
     * Kept so that unbind can detach the click listener registered on this view.
     */
    private View detailView;

    @UiThread
    public BasicInfoActivity_ViewBinding(final BasicInfoActivity target, View source) {
        this.target = target;

        View view;
        target.lvBaseInfoA = Utils.findRequiredViewAsType(source, R.id.lv_baseInfo_a, "field 'lvBaseInfoA'", NoListview.class);
        target.lvBaseInfoB = Utils.findRequiredViewAsType(source, R.id.lv_baseInfo_b, "field 'lvBaseInfoB'", NoListview.class);
        target.llBaseInfo = Utils.findRequiredViewAsType(source, R.id.ll_baseInfo, "field 'llBaseInfo'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_baseInfo_detail, "method 'onViewClicked'");
        detailView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BasicInfoActivity target = this.target;
        // A second unbind call fails here because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lvBaseInfoA = null;
        target.lvBaseInfoB = null;
        target.llBaseInfo = null;

        detailView.setOnClickListener(null);
        detailView = null;
    }
}
