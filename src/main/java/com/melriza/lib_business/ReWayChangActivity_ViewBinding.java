/*
 * Connects ReWayChangActivity's annotated fields and click handler to the inflated layout. The
 * constructor looks up each required view and casts it to its field's type. It wires tv_reway_d
 * and tv_reway_e to onViewClicked through ButterKnife's debouncing listener and keeps both views
 * so unbind can detach their listeners; unbind clears the activity's view fields and may run only
 * once.
 */
package com.melriza.lib_business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ReWayChangActivity_ViewBinding implements Unbinder {
  private ReWayChangActivity target;

  private View viewRewayD;

  private View viewRewayE;

  @UiThread
  public ReWayChangActivity_ViewBinding(final ReWayChangActivity target, View source) {
    this.target = target;

    View view;
    target.tvRewayA = Utils.findRequiredViewAsType(source, R.id.tv_reway_a, "field 'tvRewayA'", TextView.class);
    target.etRewayB = Utils.findRequiredViewAsType(source, R.id.et_reway_b, "field 'etRewayB'", EditText.class);
    target.etRewayC = Utils.findRequiredViewAsType(source, R.id.et_reway_c, "field 'etRewayC'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_reway_d, "field 'tvRewayD' and method 'onViewClicked'");
    target.tvRewayD = Utils.castView(view, R.id.tv_reway_d, "field 'tvRewayD'", TextView.class);
    viewRewayD = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_reway_e has no field on the activity, so this reference is the only handle used later to
    // remove its listener.
    view = Utils.findRequiredView(source, R.id.tv_reway_e, "method 'onViewClicked'");
    viewRewayE = view;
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
    ReWayChangActivity target = this.target;
    // Clearing this.target first makes a second unbind throw instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRewayA = null;
    target.etRewayB = null;
    target.etRewayC = null;
    target.tvRewayD = null;

    viewRewayD.setOnClickListener(null);
    viewRewayD = null;
    viewRewayE.setOnClickListener(null);
    viewRewayE = null;
  }
}
