/*
 * Attaches the activity's two lists and its hidden container to its fields, and routes clicks on
 * the submit view to onViewClicked through a debouncing listener. unbind undoes all of this and
 * may run only once.
 */
package com.melriza.lib_business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melriza.lib_base.baseview.NoListview;

public class AllLoanInfoActivity_ViewBinding implements Unbinder {
    private AllLoanInfoActivity target;

    private View submitView;

    @UiThread
    public AllLoanInfoActivity_ViewBinding(final AllLoanInfoActivity target, View source) {
        this.target = target;

        View view;
        target.allLoanInfoLva = Utils.findRequiredViewAsType(source, R.id.allLoanInfo_lva, "field 'allLoanInfoLva'", NoListview.class);
        target.allLoanInfoLvb = Utils.findRequiredViewAsType(source, R.id.allLoanInfo_lvb, "field 'allLoanInfoLvb'", NoListview.class);
        target.AllLoanInfGone = Utils.findRequiredViewAsType(source, R.id.AllLoanInf_gone, "field 'AllLoanInfGone'", LinearLayout.class);
        // The view is kept in submitView so unbind can later remove its listener.
        view = Utils.findRequiredView(source, R.id.allLoanInfo_submit, "method 'onViewClicked'");
        submitView = view;
        // DebouncingOnClickListener forwards the click through doClick, which calls onViewClicked
        // on the bound activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        AllLoanInfoActivity target = this.target;
        // A null target marks an earlier unbind, so a second call fails instead of clearing fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.allLoanInfoLva = null;
        target.allLoanInfoLvb = null;
        target.AllLoanInfGone = null;

        // The listener is removed before the reference is dropped, so the view no longer calls
        // back into the activity.
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
