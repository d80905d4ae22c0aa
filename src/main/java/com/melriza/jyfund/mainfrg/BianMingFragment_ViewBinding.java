/*
 * Connects the eight bm_ views of a BianMingFragment layout to its onViewClicked and later
 * disconnects them. The constructor looks up each view by id, keeps it in a field and installs a
 * ButterKnife DebouncingOnClickListener that forwards the clicked view to the fragment. unbind
 * removes those listeners and clears every reference. The view fields exist only so unbind can
 * reach the same views, and unbind may succeed only once per instance.
 */
package com.melriza.jyfund.mainfrg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melriza.jyfund.R;

public class BianMingFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, where setting it to null marks the bindings as
     * cleared.
     */
    private BianMingFragment target;

    /**
     * Each view field is kept so unbind can later remove the listener installed on that same view.
     */
    private View viewA;
    private View viewB;
    private View viewC;
    private View viewD;
    private View viewE;
    private View viewF;
    private View viewG;
    private View viewH;

    @UiThread
    public BianMingFragment_ViewBinding(final BianMingFragment target, View source) {
        this.target = target;

        // findRequiredView throws IllegalStateException if the layout has no view with this id, so
        // every id in the @OnClick list must exist in fragment_bian_ming.
        viewA = Utils.findRequiredView(source, R.id.bm_a, "method 'onViewClicked'");
        // DebouncingOnClickListener ignores a tap that arrives right after an accepted one, so a
        // quick double tap launches one screen rather than two.
        viewA.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        viewB = Utils.findRequiredView(source, R.id.bm_b, "method 'onViewClicked'");
        viewB.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        viewC = Utils.findRequiredView(source, R.id.bm_c, "method 'onViewClicked'");
        viewC.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        viewD = Utils.findRequiredView(source, R.id.bm_d, "method 'onViewClicked'");
        viewD.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        viewE = Utils.findRequiredView(source, R.id.bm_e, "method 'onViewClicked'");
        viewE.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        viewF = Utils.findRequiredView(source, R.id.bm_f, "method 'onViewClicked'");
        viewF.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        viewG = Utils.findRequiredView(source, R.id.bm_g, "method 'onViewClicked'");
        viewG.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        viewH = Utils.findRequiredView(source, R.id.bm_h, "method 'onViewClicked'");
        viewH.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind call fails here because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Removing each listener breaks the link from the view back to the fragment, so a
        // lingering view cannot call onViewClicked on a destroyed fragment.
        viewA.setOnClickListener(null);
        viewA = null;
        viewB.setOnClickListener(null);
        viewB = null;
        viewC.setOnClickListener(null);
        viewC = null;
        viewD.setOnClickListener(null);
        viewD = null;
        viewE.setOnClickListener(null);
        viewE = null;
        viewF.setOnClickListener(null);
        viewF = null;
        viewG.setOnClickListener(null);
        viewG = null;
        viewH.setOnClickListener(null);
        viewH = null;
    }
}
