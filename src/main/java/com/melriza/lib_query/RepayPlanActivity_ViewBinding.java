/*
 * Connects RepayPlanActivity's two view fields to the views with ids repayPlan_rc and repayPlan_tv
 * in the given root; findRequiredViewAsType throws if either view is missing or of the wrong type.
 * unbind nulls both fields and the target, so a second unbind throws IllegalStateException.
 */
package com.melriza.lib_query;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class RepayPlanActivity_ViewBinding implements Unbinder {
  private RepayPlanActivity target;

  @UiThread
  public RepayPlanActivity_ViewBinding(RepayPlanActivity target, View source) {
    this.target = target;

    target.repayPlanRc = Utils.findRequiredViewAsType(source, R.id.repayPlan_rc, "field 'repayPlanRc'", RecyclerView.class);
    target.repayPlanTv = Utils.findRequiredViewAsType(source, R.id.repayPlan_tv, "field 'repayPlanTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RepayPlanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.repayPlanRc = null;
    target.repayPlanTv = null;
  }
}
