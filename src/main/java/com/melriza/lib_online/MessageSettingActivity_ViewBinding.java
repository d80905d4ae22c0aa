/*
 * Connects the nine view fields of MessageSettingActivity to their views by id, and clears them
 * again. The constructor looks up each required view in the given root and casts it to the field's
 * type. unbind nulls the same fields and drops its target.
 */
package com.melriza.lib_online;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MessageSettingActivity_ViewBinding implements Unbinder {
  private MessageSettingActivity target;

  /**
   * findRequiredViewAsType fails if a view with the id is missing or has another type. The layout
   * must therefore contain all nine ids, each with a matching widget class.
   */
  @UiThread
  public MessageSettingActivity_ViewBinding(MessageSettingActivity target, View source) {
    this.target = target;

    target.msttApp = Utils.findRequiredViewAsType(source, R.id.mstt_app, "field 'msttApp'", SwitchCompat.class);
    target.msttWx = Utils.findRequiredViewAsType(source, R.id.mstt_wx, "field 'msttWx'", SwitchCompat.class);
    target.mstA = Utils.findRequiredViewAsType(source, R.id.mst_a, "field 'mstA'", TextView.class);
    target.mstt_all = Utils.findRequiredViewAsType(source, R.id.mstt_all, "field 'mstt_all'", LinearLayout.class);
    target.mstB = Utils.findRequiredViewAsType(source, R.id.mst_b, "field 'mstB'", TextView.class);
    target.msttLlApp = Utils.findRequiredViewAsType(source, R.id.mstt_ll_app, "field 'msttLlApp'", LinearLayout.class);
    target.msttLlWx = Utils.findRequiredViewAsType(source, R.id.mstt_ll_wx, "field 'msttLlWx'", LinearLayout.class);
    target.mstTvGrxx = Utils.findRequiredViewAsType(source, R.id.mst_tv_grxx, "field 'mstTvGrxx'", TextView.class);
    target.mstLlGrxx = Utils.findRequiredViewAsType(source, R.id.mst_ll_grxx, "field 'mstLlGrxx'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageSettingActivity target = this.target;
    // Clearing target first makes a second unbind call throw IllegalStateException rather than
    // repeat the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.msttApp = null;
    target.msttWx = null;
    target.mstA = null;
    target.mstt_all = null;
    target.mstB = null;
    target.msttLlApp = null;
    target.msttLlWx = null;
    target.mstTvGrxx = null;
    target.mstLlGrxx = null;
  }
}
