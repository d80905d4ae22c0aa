/*
 * Connects UploadListActivity's layout in the way ButterKnife does it: it fills the list and
 * container fields and sends Submit clicks to the no-argument onViewClicked(). unbind() clears the
 * fields and the listener, and throws if the bindings were already cleared.
 */
package com.melriza.lib_business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melriza.lib_base.baseview.NoListview;

public class UploadListActivity_ViewBinding implements Unbinder {
  private UploadListActivity target;

  private View viewUploadSubmit;

  @UiThread
  public UploadListActivity_ViewBinding(final UploadListActivity target, View source) {
    this.target = target;

    View view;
    target.uploadLv = Utils.findRequiredViewAsType(source, R.id.upload_lv, "field 'uploadLv'", NoListview.class);
    target.uploadLlGone = Utils.findRequiredViewAsType(source, R.id.upload_ll_gone, "field 'uploadLlGone'", LinearLayout.class);
    // The submit view is only a click target and is kept here so unbind() can remove its listener.
    view = Utils.findRequiredView(source, R.id.upload_submit, "method 'onViewClicked'");
    viewUploadSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UploadListActivity target = this.target;
    // Setting target to null first means a second unbind() throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.uploadLv = null;
    target.uploadLlGone = null;

    viewUploadSubmit.setOnClickListener(null);
    viewUploadSubmit = null;
  }
}
