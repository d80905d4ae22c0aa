/*
 * Binds the ReAccountActivity views to the activity's fields and sends clicks on the SMS-send view
 * and the submit view to its onViewClicked, which tells them apart by id. The constructor finds
 * each view by id and checks its type. It attaches a debouncing click listener to each of the two
 * clickable views and keeps them. unbind clears the fields, detaches both listeners, and throws if
 * it is called a second time.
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

public class ReAccountActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here means the bindings were already cleared.
   */
  private ReAccountActivity target;

  /**
   * Kept only so unbind can detach its click listener.
   */
  private View sendSmsView;

  private View submitView;

  @UiThread
  public ReAccountActivity_ViewBinding(final ReAccountActivity target, View source) {
    this.target = target;

    View view;
    target.tvReAccA = Utils.findRequiredViewAsType(source, R.id.tv_reAcc_a, "field 'tvReAccA'", TextView.class);
    target.tvReAccB = Utils.findRequiredViewAsType(source, R.id.tv_reAcc_b, "field 'tvReAccB'", TextView.class);
    target.tvReAccC = Utils.findRequiredViewAsType(source, R.id.tv_reAcc_c, "field 'tvReAccC'", TextView.class);
    target.tvReAccD = Utils.findRequiredViewAsType(source, R.id.tv_reAcc_d, "field 'tvReAccD'", TextView.class);
    target.etReAccE = Utils.findRequiredViewAsType(source, R.id.et_reAcc_e, "field 'etReAccE'", EditText.class);
    target.etReAccF = Utils.findRequiredViewAsType(source, R.id.et_reAcc_f, "field 'etReAccF'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_reAcc_f, "field 'tvReAccF' and method 'onViewClicked'");
    target.tvReAccF = Utils.castView(view, R.id.tv_reAcc_f, "field 'tvReAccF'", TextView.class);
    sendSmsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The submit view fills no field on the activity; it is kept here only so its listener can be
    // attached and later removed.
    view = Utils.findRequiredView(source, R.id.tv_reAcc_submit, "method 'onViewClicked'");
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
    // A local copy is taken before the field is cleared so the rest of unbind can still null out
    // the activity's fields.
    ReAccountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvReAccA = null;
    target.tvReAccB = null;
    target.tvReAccC = null;
    target.tvReAccD = null;
    target.etReAccE = null;
    target.etReAccF = null;
    target.tvReAccF = null;

    // Detaching the listeners drops their references to the activity.
    sendSmsView.setOnClickListener(null);
    sendSmsView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
