/*
 * Connects YWZNFragment's RecyclerView field to its view by id and clears it again. The
 * constructor fills the field from the inflated root, and unbind nulls it and throws if called a
 * second time.
 */
package com.melriza.lib_new.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melriza.lib_new.R;

public class YWZNFragment_ViewBinding implements Unbinder {
  private YWZNFragment target;

  @UiThread
  public YWZNFragment_ViewBinding(YWZNFragment target, View source) {
    this.target = target;

    target.ywznRc = Utils.findRequiredViewAsType(source, R.id.ywzn_rc, "field 'ywznRc'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YWZNFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ywznRc = null;
  }
}
