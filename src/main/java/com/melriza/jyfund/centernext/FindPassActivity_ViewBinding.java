/*
 * Connects FindPassActivity's six EditText fields and its send-SMS TextView to views under the
 * source view, and sends clicks on send-SMS and submit to onViewClicked. The constructor does the
 * lookups and attaches the listeners. unbind clears them once and throws if called again. Missing
 * or mistyped ids make the Utils lookups throw during construction.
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

public class FindPassActivity_ViewBinding implements Unbinder {
  private FindPassActivity target;

  /**
   * Stored only so unbind can detach the click listeners.
   */
  private View viewSendSms;

  private View viewSubmit;

  @UiThread
  public FindPassActivity_ViewBinding(final FindPassActivity target, View source) {
    this.target = target;

    View view;
    target.fdPass = Utils.findRequiredViewAsType(source, R.id.fd_pass, "field 'fdPass'", EditText.class);
    target.fdNewPass = Utils.findRequiredViewAsType(source, R.id.fd_newPass, "field 'fdNewPass'", EditText.class);
    target.fdTrueName = Utils.findRequiredViewAsType(source, R.id.fd_trueName, "field 'fdTrueName'", EditText.class);
    target.fdZjhm = Utils.findRequiredViewAsType(source, R.id.fd_zjhm, "field 'fdZjhm'", EditText.class);
    target.fdSjhm = Utils.findRequiredViewAsType(source, R.id.fd_sjhm, "field 'fdSjhm'", EditText.class);
    target.fdCode = Utils.findRequiredViewAsType(source, R.id.fd_code, "field 'fdCode'", EditText.class);
    // The send-SMS view serves as both a field and a click target, so it is found once, then cast
    // for the field.
    view = Utils.findRequiredView(source, R.id.fd_sendSms, "field 'fdSendSms' and method 'onViewClicked'");
    target.fdSendSms = Utils.castView(view, R.id.fd_sendSms, "field 'fdSendSms'", TextView.class);
    viewSendSms = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Submit is a click target only and has no matching field.
    view = Utils.findRequiredView(source, R.id.fd_submit, "method 'onViewClicked'");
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
    FindPassActivity target = this.target;
    // target is nulled right after this check, so a repeated unbind is detected and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fdPass = null;
    target.fdNewPass = null;
    target.fdTrueName = null;
    target.fdZjhm = null;
    target.fdSjhm = null;
    target.fdCode = null;
    target.fdSendSms = null;

    // Clearing the listeners releases the anonymous listeners that reference the activity.
    viewSendSms.setOnClickListener(null);
    viewSendSms = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
