/*
 * Connects MessageCenterActivity's messRc and messTw fields to views looked up by id in source,
 * and clears both fields again on unbind.
 */
package com.melriza.jyfund.centernext;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melriza.jyfund.R;
import com.melriza.lib_base.refresh.TwinklingRefreshLayout;

public class MessageCenterActivity_ViewBinding implements Unbinder {
  private MessageCenterActivity target;

  @UiThread
  public MessageCenterActivity_ViewBinding(MessageCenterActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at bind time if the id is absent from the layout or the view
    // has a different type.
    target.messRc = Utils.findRequiredViewAsType(source, R.id.mess_rc, "field 'messRc'", RecyclerView.class);
    target.messTw = Utils.findRequiredViewAsType(source, R.id.mess_tw, "field 'messTw'", TwinklingRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageCenterActivity target = this.target;
    // Bindings can be cleared only once; target is nulled, so a second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messRc = null;
    target.messTw = null;
  }
}
