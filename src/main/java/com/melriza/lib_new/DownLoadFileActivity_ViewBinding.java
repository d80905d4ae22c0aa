/*
 * Connects DownLoadFileActivity's two ButterKnife fields to their views. The constructor finds
 * down_rc and down_tw in source and assigns them, and unbind sets both back to null.
 */
package com.melriza.lib_new;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melriza.lib_base.refresh.TwinklingRefreshLayout;

public class DownLoadFileActivity_ViewBinding implements Unbinder {
  private DownLoadFileActivity target;

  @UiThread
  public DownLoadFileActivity_ViewBinding(DownLoadFileActivity target, View source) {
    this.target = target;

    target.downRc = Utils.findRequiredViewAsType(source, R.id.down_rc, "field 'downRc'", RecyclerView.class);
    target.downTw = Utils.findRequiredViewAsType(source, R.id.down_tw, "field 'downTw'", TwinklingRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DownLoadFileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second call to unbind throw instead of running again.
    this.target = null;

    target.downRc = null;
    target.downTw = null;
  }
}
