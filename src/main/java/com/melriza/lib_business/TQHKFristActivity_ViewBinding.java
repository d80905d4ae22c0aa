/*
 * Connects an already-inflated layout to a TQHKFristActivity instance, in the way ButterKnife does
 * it. The constructor finds each required view and assigns it to the activity's fields, then
 * routes clicks on three views to the activity's onViewClicked(View). unbind() undoes this: it
 * clears the fields and listeners, and it may be called only once.
 */
package com.melriza.lib_business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melriza.lib_base.baseview.NoListview;

public class TQHKFristActivity_ViewBinding implements Unbinder {
  private TQHKFristActivity target;

  /**
   * Keeps a reference to each clickable view so unbind() can detach its listener afterwards; the
   * activity has no field for two of these views.
   */
  private View viewLlDksqFr;

  private View viewLlHxlxFr;

  private View viewTvNextFr;

  @UiThread
  public TQHKFristActivity_ViewBinding(final TQHKFristActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call fails with an exception naming the field if the id is
    // absent from the layout or the view has the wrong type, so binding stops at the first
    // mismatch.
    target.lvGoneFr = Utils.findRequiredViewAsType(source, R.id.lv_gone_fr, "field 'lvGoneFr'", NoListview.class);
    target.lvGoneFu = Utils.findRequiredViewAsType(source, R.id.lv_gone_fu, "field 'lvGoneFu'", NoListview.class);
    target.tvHxlxFr = Utils.findRequiredViewAsType(source, R.id.tv_hxlx_fr, "field 'tvHxlxFr'", TextView.class);
    target.llGoneFr = Utils.findRequiredViewAsType(source, R.id.ll_gone_fr, "field 'llGoneFr'", LinearLayout.class);
    target.etHxjeFr = Utils.findRequiredViewAsType(source, R.id.et_hxje_fr, "field 'etHxjeFr'", EditText.class);
    target.llHkjeFr = Utils.findRequiredViewAsType(source, R.id.ll_hkje_fr, "field 'llHkjeFr'", LinearLayout.class);
    target.tvDksqFr = Utils.findRequiredViewAsType(source, R.id.tv_dksq_fr, "field 'tvDksqFr'", TextView.class);
    // This view is both a field and a click target, so it is looked up once as a plain View and
    // then cast for the field.
    view = Utils.findRequiredView(source, R.id.ll_dksq_fr, "field 'llDksqFr' and method 'onViewClicked'");
    target.llDksqFr = Utils.castView(view, R.id.ll_dksq_fr, "field 'llDksqFr'", LinearLayout.class);
    viewLlDksqFr = view;
    // All three listeners pass the clicked view through, so onViewClicked(View) has to tell the
    // sources apart by their ids; DebouncingOnClickListener drops repeated clicks that arrive in
    // quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only a click target here, with no matching field on the activity.
    view = Utils.findRequiredView(source, R.id.ll_hxlx_fr, "method 'onViewClicked'");
    viewLlHxlxFr = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next_fr, "method 'onViewClicked'");
    viewTvNextFr = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TQHKFristActivity target = this.target;
    // Clearing target first makes a second unbind() throw instead of running against fields that
    // are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvGoneFr = null;
    target.lvGoneFu = null;
    target.tvHxlxFr = null;
    target.llGoneFr = null;
    target.etHxjeFr = null;
    target.llHkjeFr = null;
    target.tvDksqFr = null;
    target.llDksqFr = null;

    // Removing the listeners stops the anonymous classes from holding the activity after it is
    // gone.
    viewLlDksqFr.setOnClickListener(null);
    viewLlDksqFr = null;
    viewLlHxlxFr.setOnClickListener(null);
    viewLlHxlxFr = null;
    viewTvNextFr.setOnClickListener(null);
    viewTvNextFr = null;
  }
}
