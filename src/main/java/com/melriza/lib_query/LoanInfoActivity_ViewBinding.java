/*
 * Wires LoanInfoActivity's list, container and click handler to the inflated views by id. The
 * constructor stores the found views in the activity and gives the loanInfo_tv label a debounced
 * listener that calls onViewClicked. unbind clears those fields and the listener, and may be
 * called only once.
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

public class LoanInfoActivity_ViewBinding implements Unbinder {
    private LoanInfoActivity target;

    /**
     * Held so that unbind can remove the listener from the same view.
     */
    private View loanInfoTvView;

    @UiThread
    public LoanInfoActivity_ViewBinding(final LoanInfoActivity target, View source) {
        this.target = target;

        View view;
        target.loanInfoLv = Utils.findRequiredViewAsType(source, R.id.loanInfo_lv, "field 'loanInfoLv'", NoListview.class);
        target.loanInfo_ll = Utils.findRequiredViewAsType(source, R.id.loanInfo_ll, "field 'loanInfo_ll'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.loanInfo_tv, "method 'onViewClicked'");
        loanInfoTvView = view;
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
        LoanInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind call hit the exception above.
        this.target = null;

        target.loanInfoLv = null;
        target.loanInfo_ll = null;

        loanInfoTvView.setOnClickListener(null);
        loanInfoTvView = null;
    }
}
