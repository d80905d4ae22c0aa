/*
 * Looks up the RecyclerView with id history_rec inside the given root view and stores it in the
 * fragment's frgRecycler field. unbind() clears that field and may run only once.
 */
package com.melriza.lib_online;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class OlnFrg_ViewBinding implements Unbinder {
  private OlnFrg target;

  @UiThread
  public OlnFrg_ViewBinding(OlnFrg target, View source) {
    this.target = target;

    target.frgRecycler = Utils.findRequiredViewAsType(source, R.id.history_rec, "field 'frgRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OlnFrg target = this.target;
    // A second unbind() finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frgRecycler = null;
  }
}
