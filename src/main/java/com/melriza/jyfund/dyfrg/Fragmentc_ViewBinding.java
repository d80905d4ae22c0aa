/*
 * Attaches Fragmentc's frgRecycler and centerTw fields to views found by id in the given root
 * view, and clears both fields when unbind is called.
 */
package com.melriza.jyfund.dyfrg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melriza.jyfund.R;
import com.melriza.lib_base.refresh.TwinklingRefreshLayout;

public class Fragmentc_ViewBinding implements Unbinder {
  private Fragmentc target;

  @UiThread
  public Fragmentc_ViewBinding(Fragmentc target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or if the view is not of
    // the requested class.
    target.frgRecycler = Utils.findRequiredViewAsType(source, R.id.frg_recycler, "field 'frgRecycler'", RecyclerView.class);
    target.centerTw = Utils.findRequiredViewAsType(source, R.id.center_tw, "field 'centerTw'", TwinklingRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Fragmentc target = this.target;
    // target is cleared first, so only the first unbind call succeeds and any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frgRecycler = null;
    target.centerTw = null;
  }
}
