/*
 * Connects EditPassActivity's annotated fields to views under the given source view and sends
 * clicks on the send-SMS and submit views to onViewClicked. The constructor does all the lookups
 * and attaches listeners. unbind undoes this once, clearing the target's fields and both
 * listeners. Lookups go through ButterKnife Utils, which throws if a required id is absent or has
 * the wrong type.
 */
package com.melriza.jyfund.centernext;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melriza.jyfund.R;

public class EditPassActivity_ViewBinding implements Unbinder {
  private EditPassActivity target;

  /**
   * The click views are kept here only so unbind can remove their listeners.
   */
  private View viewSendSms;

  private View viewSubmit;

  @UiThread
  public EditPassActivity_ViewBinding(final EditPassActivity target, View source) {
    this.target = target;

    View view;
    target.epName = Utils.findRequiredViewAsType(source, R.id.ep_name, "field 'epName'", TextView.class);
    target.epOldPass = Utils.findRequiredViewAsType(source, R.id.ep_oldPass, "field 'epOldPass'", EditText.class);
    target.epNewPass = Utils.findRequiredViewAsType(source, R.id.ep_newPass, "field 'epNewPass'", EditText.class);
    target.epNewPassNew = Utils.findRequiredViewAsType(source, R.id.ep_newPassNew, "field 'epNewPassNew'", EditText.class);
    target.epCheckcode = Utils.findRequiredViewAsType(source, R.id.ep_checkcode, "field 'epCheckcode'", EditText.class);
    // The send-SMS view is both a field and a click target, so it is looked up once, cast for the
    // field, and the raw view gets the listener.
    view = Utils.findRequiredView(source, R.id.ep_sendSms, "field 'epSendSms' and method 'onViewClicked'");
    target.epSendSms = Utils.castView(view, R.id.ep_sendSms, "field 'epSendSms'", TextView.class);
    viewSendSms = view;
    // DebouncingOnClickListener drops repeated clicks that arrive before its reset runs, which
    // keeps a fast double tap from sending two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The submit view has no field in the activity; only its click listener is attached.
    view = Utils.findRequiredView(source, R.id.ep_submit, "method 'onViewClicked'");
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditPassActivity target = this.target;
    // A second unbind call finds target already null and throws, so bindings are cleared exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.epName = null;
    target.epOldPass = null;
    target.epNewPass = null;
    target.epNewPassNew = null;
    target.epCheckcode = null;
    target.epSendSms = null;

    // Removing the listeners drops the anonymous listeners that still hold the activity through
    // the captured target.
    viewSendSms.setOnClickListener(null);
    viewSendSms = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
