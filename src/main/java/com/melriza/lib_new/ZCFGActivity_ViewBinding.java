/*
 * Finds ZCFGActivity's list and refresh views in the given root view, stores them in its fields,
 * and clears them again on unbind.
 */
package com.melriza.lib_new;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melriza.lib_base.refresh.TwinklingRefreshLayout;

public class ZCFGActivity_ViewBinding implements Unbinder {
  private ZCFGActivity target;

  @UiThread
  public ZCFGActivity_ViewBinding(ZCFGActivity target, View source) {
    this.target = target;

    // The quoted field name is what Butter Knife reports if the view is missing or of another
    // type.
    target.frgRecycler = Utils.findRequiredViewAsType(source, R.id.frg_recycler_zcfg, "field 'frgRecycler'", RecyclerView.class);
    target.centerTw = Utils.findRequiredViewAsType(source, R.id.center_tw_zcfg, "field 'centerTw'", TwinklingRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZCFGActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frgRecycler = null;
    target.centerTw = null;
  }
}
