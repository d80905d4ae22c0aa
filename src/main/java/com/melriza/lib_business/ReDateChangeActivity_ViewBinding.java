/*
 * Binds the ReDateChangeActivity views to the activity's fields and sends clicks on the SMS-send
 * view and the submit view to its onViewClicked. The constructor finds each view by id and checks
 * its type. It attaches a debouncing listener to each of the two clickable views and keeps them.
 * unbind clears every field, detaches both listeners, and throws if the bindings were already
 * cleared.
 */
package com.melriza.lib_business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ReDateChangeActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null here means the bindings were already cleared.
   */
  private ReDateChangeActivity target;

  /**
   * Kept only so unbind can detach its listener.
   */
  private View sendSmsView;

  private View submitView;

  @UiThread
  public ReDateChangeActivity_ViewBinding(final ReDateChangeActivity target, View source) {
    this.target = target;

    View view;
    target.tvDateA = Utils.findRequiredViewAsType(source, R.id.tv_date_a, "field 'tvDateA'", TextView.class);
    target.etDateB = Utils.findRequiredViewAsType(source, R.id.et_date_b, "field 'etDateB'", EditText.class);
    target.etDateC = Utils.findRequiredViewAsType(source, R.id.et_date_c, "field 'etDateC'", EditText.class);
    target.tvDateD = Utils.findRequiredViewAsType(source, R.id.tv_date_d, "field 'tvDateD'", TextView.class);
    target.tvDateE = Utils.findRequiredViewAsType(source, R.id.tv_date_e, "field 'tvDateE'", TextView.class);
    target.tvDateF = Utils.findRequiredViewAsType(source, R.id.tv_date_f, "field 'tvDateF'", TextView.class);
    target.etDateCheckcode = Utils.findRequiredViewAsType(source, R.id.et_date_checkcode, "field 'etDateCheckcode'", EditText.class);
    // This view both fills tvDateSend and receives clicks, so it is found once, cast, and kept.
    view = Utils.findRequiredView(source, R.id.tv_date_send, "field 'tvDateSend' and method 'onViewClicked'");
    target.tvDateSend = Utils.castView(view, R.id.tv_date_send, "field 'tvDateSend'", TextView.class);
    sendSmsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The submit view has no field on the activity; it is kept only so its listener can be removed
    // later.
    view = Utils.findRequiredView(source, R.id.tv_date_submit, "method 'onViewClicked'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy is taken before the field is nulled so the remaining lines can still clear the
    // activity's fields.
    ReDateChangeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDateA = null;
    target.etDateB = null;
    target.etDateC = null;
    target.tvDateD = null;
    target.tvDateE = null;
    target.tvDateF = null;
    target.etDateCheckcode = null;
    target.tvDateSend = null;

    // Detaching the listeners drops their references to the activity.
    sendSmsView.setOnClickListener(null);
    sendSmsView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
