/*
 * Connects LogoutActivity's phone label, code input and send view to views under the source view,
 * and sends clicks on send and submit to onViewClicked. The constructor looks up the views and
 * attaches debounced listeners. unbind clears the fields and listeners once and throws if called a
 * second time.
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

public class LogoutActivity_ViewBinding implements Unbinder {
  private LogoutActivity target;

  /**
   * Kept only so unbind can remove the listeners later.
   */
  private View viewSend;

  private View viewSubmit;

  @UiThread
  public LogoutActivity_ViewBinding(final LogoutActivity target, View source) {
    this.target = target;

    View view;
    target.logoutTvPhone = Utils.findRequiredViewAsType(source, R.id.logout_tv_phone, "field 'logoutTvPhone'", TextView.class);
    target.logoutEtCheckcode = Utils.findRequiredViewAsType(source, R.id.logout_et_checkcode, "field 'logoutEtCheckcode'", EditText.class);
    // The send view is both a field and a click target, so the raw view is found once and then
    // cast for the field.
    view = Utils.findRequiredView(source, R.id.logout_tv_send, "field 'logoutTvSend' and method 'onViewClicked'");
    target.logoutTvSend = Utils.castView(view, R.id.logout_tv_send, "field 'logoutTvSend'", TextView.class);
    viewSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The submit view exists only as a click target and has no field.
    view = Utils.findRequiredView(source, R.id.logout_tv_submit, "method 'onViewClicked'");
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
    LogoutActivity target = this.target;
    // Because target is nulled just below, a second call ends up here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logoutTvPhone = null;
    target.logoutEtCheckcode = null;
    target.logoutTvSend = null;

    viewSend.setOnClickListener(null);
    viewSend = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
