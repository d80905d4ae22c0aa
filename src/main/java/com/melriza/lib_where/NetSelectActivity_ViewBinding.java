/*
 * Connects NetSelectActivity to its layout: the constructor finds rc_net in the source view and
 * stores it in frgRecycler, failing if that view is missing, and unbind clears the field once and
 * throws if it is called a second time.
 */
package com.melriza.lib_where;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class NetSelectActivity_ViewBinding implements Unbinder {
  private NetSelectActivity target;

  @UiThread
  public NetSelectActivity_ViewBinding(NetSelectActivity target, View source) {
    this.target = target;

    target.frgRecycler = Utils.findRequiredViewAsType(source, R.id.rc_net, "field 'frgRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NetSelectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frgRecycler = null;
  }
}
