/*
 * Connects the seventeen bus_ views of a BusinessHallFragment layout to its onViewClicked and
 * later disconnects them. The constructor finds each view by id, stores it in a field and installs
 * a ButterKnife DebouncingOnClickListener that passes the clicked view to the fragment.
 * onViewClicked then tells the entries apart by view id. unbind clears target first, then strips
 * each listener and nulls each field, and it may succeed only once.
 */
package com.melriza.jyfund.mainfrg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melriza.jyfund.R;

public class BusinessHallFragment_ViewBinding implements Unbinder {
    /**
     * Non-null between construction and the first unbind; a null value means the bindings are
     * already cleared.
     */
    private BusinessHallFragment target;

    /**
     * One field per bound view, kept only so unbind can remove exactly the listeners set here.
     */
    private View viewAa;
    private View viewBa;
    private View viewBb;
    private View viewBc;
    private View viewBd;
    private View viewCa;
    private View viewCb;
    private View viewCc;
    private View viewCd;
    private View viewCe;
    private View viewCf;
    private View viewDa;
    private View viewDb;
    private View viewDc;
    private View viewDd;
    private View viewDe;
    private View viewDf;

    @UiThread
    public BusinessHallFragment_ViewBinding(final BusinessHallFragment target, View source) {
        this.target = target;

        // findRequiredView throws IllegalStateException naming the method if the id is absent, so
        // every id in the fragment's @OnClick list must exist in fragment_business_hall.
        viewAa = Utils.findRequiredView(source, R.id.bus_aa, "method 'onViewClicked'");
        // DebouncingOnClickListener ignores a tap that arrives right after an accepted one, so a
        // fast double tap starts only one login check or launch.
        viewAa.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        viewBa = Utils.findRequiredView(source, R.id.bus_ba, "method 'onViewClicked'");
        viewBa.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        viewBb = Utils.findRequiredView(source, R.id.bus_bb, "method 'onViewClicked'");
        viewBb.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        viewBc = Utils.findRequiredView(source, R.id.bus_bc, "method 'onViewClicked'");
        viewBc.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        viewBd = Utils.findRequiredView(source, R.id.bus_bd, "method 'onViewClicked'");
        viewBd.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The same wiring repeats for each id; which screen opens is decided only by the view id
        // inside onViewClicked, not by anything here.
        viewCa = Utils.findRequiredView(source, R.id.bus_ca, "method 'onViewClicked'");
        viewCa.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        viewCb = Utils.findRequiredView(source, R.id.bus_cb, "method 'onViewClicked'");
        viewCb.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        viewCc = Utils.findRequiredView(source, R.id.bus_cc, "method 'onViewClicked'");
        viewCc.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        viewCd = Utils.findRequiredView(source, R.id.bus_cd, "method 'onViewClicked'");
        viewCd.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        viewCe = Utils.findRequiredView(source, R.id.bus_ce, "method 'onViewClicked'");
        viewCe.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        viewCf = Utils.findRequiredView(source, R.id.bus_cf, "method 'onViewClicked'");
        viewCf.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // bus_da to bus_df are bound the same way, and each new entry needs a field, a lookup here
        // and a matching pair of lines in unbind.
        viewDa = Utils.findRequiredView(source, R.id.bus_da, "method 'onViewClicked'");
        viewDa.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        viewDb = Utils.findRequiredView(source, R.id.bus_db, "method 'onViewClicked'");
        viewDb.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        viewDc = Utils.findRequiredView(source, R.id.bus_dc, "method 'onViewClicked'");
        viewDc.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        viewDd = Utils.findRequiredView(source, R.id.bus_dd, "method 'onViewClicked'");
        viewDd.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        viewDe = Utils.findRequiredView(source, R.id.bus_de, "method 'onViewClicked'");
        viewDe.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Last binding; adding an id to the fragment's @OnClick list without a matching block here
        // leaves that view without a listener.
        viewDf = Utils.findRequiredView(source, R.id.bus_df, "method 'onViewClicked'");
        viewDf.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind call fails here because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the views, so the instance counts as unbound even while the listeners are
        // being removed.
        target = null;

        // Each listener is removed before its field is nulled, since the field is the only path to
        // that view here.
        viewAa.setOnClickListener(null);
        viewAa = null;
        viewBa.setOnClickListener(null);
        viewBa = null;
        viewBb.setOnClickListener(null);
        viewBb = null;
        viewBc.setOnClickListener(null);
        viewBc = null;
        viewBd.setOnClickListener(null);
        viewBd = null;
        viewCa.setOnClickListener(null);
        viewCa = null;
        viewCb.setOnClickListener(null);
        viewCb = null;
        viewCc.setOnClickListener(null);
        viewCc = null;
        viewCd.setOnClickListener(null);
        viewCd = null;
        viewCe.setOnClickListener(null);
        viewCe = null;
        viewCf.setOnClickListener(null);
        viewCf = null;
        viewDa.setOnClickListener(null);
        viewDa = null;
        viewDb.setOnClickListener(null);
        viewDb = null;
        viewDc.setOnClickListener(null);
        viewDc = null;
        viewDd.setOnClickListener(null);
        viewDd = null;
        viewDe.setOnClickListener(null);
        viewDe = null;
        viewDf.setOnClickListener(null);
        // After this, no field of this instance refers to the fragment or its views.
        viewDf = null;
    }
}
