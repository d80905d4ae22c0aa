/*
 * Binds SBSelectActivity's nine annotated view fields to the layout. It routes clicks on five
 * views to onViewClicked through ButterKnife's debouncing listener: both filter texts, both date
 * rows and the search text. Each clickable view is also kept in a private field so unbind can
 * detach its listener, while tvStartSb, tvEndSb, rcSb and twinkSb get no listener. unbind then
 * releases every reference and may run only once per binding.
 */
package com.melriza.lib_business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melriza.lib_base.refresh.TwinklingRefreshLayout;

public class SBSelectActivity_ViewBinding implements Unbinder {
  private SBSelectActivity target;

  private View viewYwmcSb;

  private View viewStartSb;

  private View viewEndSb;

  private View viewSelectSb;

  private View viewSbztSb;

  /**
   * findRequiredView throws when an id is absent from source, so the layout must hold all nine
   * ids; castView checks each found view against its field's type.
   */
  @UiThread
  public SBSelectActivity_ViewBinding(final SBSelectActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_ywmc_sb, "field 'tvYwmcSb' and method 'onViewClicked'");
    target.tvYwmcSb = Utils.castView(view, R.id.tv_ywmc_sb, "field 'tvYwmcSb'", TextView.class);
    viewYwmcSb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sbzt_sb, "field 'tvSbztSb' and method 'onViewClicked'");
    target.tvSbztSb = Utils.castView(view, R.id.tv_sbzt_sb, "field 'tvSbztSb'", TextView.class);
    viewSbztSb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The start date text gets no listener; date taps are handled by the ll_start_sb row instead,
    // and the end date works the same way.
    target.tvStartSb = Utils.findRequiredViewAsType(source, R.id.tv_start_sb, "field 'tvStartSb'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_start_sb, "field 'llStartSb' and method 'onViewClicked'");
    target.llStartSb = Utils.castView(view, R.id.ll_start_sb, "field 'llStartSb'", LinearLayout.class);
    viewStartSb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvEndSb = Utils.findRequiredViewAsType(source, R.id.tv_end_sb, "field 'tvEndSb'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_end_sb, "field 'llEndSb' and method 'onViewClicked'");
    target.llEndSb = Utils.castView(view, R.id.ll_end_sb, "field 'llEndSb'", LinearLayout.class);
    viewEndSb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_sb, "field 'tvSelectSb' and method 'onViewClicked'");
    target.tvSelectSb = Utils.castView(view, R.id.tv_select_sb, "field 'tvSelectSb'", TextView.class);
    viewSelectSb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rcSb = Utils.findRequiredViewAsType(source, R.id.rc_sb, "field 'rcSb'", RecyclerView.class);
    target.twinkSb = Utils.findRequiredViewAsType(source, R.id.twink_sb, "field 'twinkSb'", TwinklingRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local and clearing this.target first makes a second call throw
    // IllegalStateException rather than write nulls into an activity that is already released.
    SBSelectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvYwmcSb = null;
    target.tvSbztSb = null;
    target.tvStartSb = null;
    target.llStartSb = null;
    target.tvEndSb = null;
    target.llEndSb = null;
    target.tvSelectSb = null;
    target.rcSb = null;
    target.twinkSb = null;

    // Listeners are removed from the kept views before the references are dropped, so those views
    // stop calling onViewClicked on the released activity.
    viewYwmcSb.setOnClickListener(null);
    viewYwmcSb = null;
    viewSbztSb.setOnClickListener(null);
    viewSbztSb = null;
    viewStartSb.setOnClickListener(null);
    viewStartSb = null;
    viewEndSb.setOnClickListener(null);
    viewEndSb = null;
    viewSelectSb.setOnClickListener(null);
    viewSelectSb = null;
  }
}
