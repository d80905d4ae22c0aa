/*
 * Binds the recycler view field of CooperDetailActivity and clears it again. The constructor fails
 * if recycler_cooper_detail is missing or of another type, and unbind nulls both the target and
 * the field.
 */
package com.melriza.lib_where;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CooperDetailActivity_ViewBinding implements Unbinder {
  private CooperDetailActivity target;

  @UiThread
  public CooperDetailActivity_ViewBinding(CooperDetailActivity target, View source) {
    this.target = target;

    target.recyclerCooper = Utils.findRequiredViewAsType(source, R.id.recycler_cooper_detail, "field 'recyclerCooper'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CooperDetailActivity target = this.target;
    // Because the target is nulled on the first unbind, a second call throws instead of clearing
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerCooper = null;
  }
}
