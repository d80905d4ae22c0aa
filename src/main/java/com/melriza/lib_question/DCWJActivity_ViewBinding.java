/*
 * Finds DCWJActivity's RecyclerView and TwinklingRefreshLayout by id, casts them and stores them
 * into its fields. unbind nulls both fields again. A second unbind throws, because the first one
 * clears target.
 */
package com.melriza.lib_question;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melriza.lib_base.refresh.TwinklingRefreshLayout;

public class DCWJActivity_ViewBinding implements Unbinder {
  private DCWJActivity target;

  @UiThread public DCWJActivity_ViewBinding(DCWJActivity target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType reports the quoted field name if the view is missing or
    // has the wrong type.
    target.recycview = Utils.findRequiredViewAsType(source, R.id.dcwj_rc, "field 'recycview'", RecyclerView.class);
    target.twink = Utils.findRequiredViewAsType(source, R.id.dcwj_twink, "field 'twink'", TwinklingRefreshLayout.class);
  }

  @Override @CallSuper public void unbind() {
    DCWJActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycview = null;
    target.twink = null;
  }
}
