/*
 * Looks up seven views by id in the given root and stores them in the activity's fields. It also
 * routes clicks on the type field, the history link and the submit button to onViewClicked. Each
 * listener is a DebouncingOnClickListener, which suppresses rapid repeated clicks, so a fast
 * double tap calls onViewClicked once. The three clickable views are kept so that unbind() can
 * remove their listeners after clearing the fields.
 */
package com.melriza.lib_online;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class OnlineActivity_ViewBinding implements Unbinder {
  private OnlineActivity target;

  private View onlAView;

  private View onlHistoryView;

  private View submitView;

  @UiThread
  public OnlineActivity_ViewBinding(final OnlineActivity target, View source) {
    this.target = target;

    View view;
    // The same view both fills the onlA field and gets a click listener, so it is found once and
    // castView then checks its type.
    view = Utils.findRequiredView(source, R.id.onl_a, "field 'onlA' and method 'onViewClicked'");
    target.onlA = Utils.castView(view, R.id.onl_a, "field 'onlA'", TextView.class);
    onlAView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.onl_aaa = Utils.findRequiredViewAsType(source, R.id.onl_aaa, "field 'onl_aaa'", TextView.class);
    target.onlB = Utils.findRequiredViewAsType(source, R.id.onl_b, "field 'onlB'", EditText.class);
    target.onlD = Utils.findRequiredViewAsType(source, R.id.onl_d, "field 'onlD'", EditText.class);
    target.onl_size = Utils.findRequiredViewAsType(source, R.id.onl_size, "field 'onl_size'", TextView.class);
    target.onlE = Utils.findRequiredViewAsType(source, R.id.onl_e, "field 'onlE'", EditText.class);
    view = Utils.findRequiredView(source, R.id.onl_history, "field 'onlHistory' and method 'onViewClicked'");
    target.onlHistory = Utils.castView(view, R.id.onl_history, "field 'onlHistory'", TextView.class);
    onlHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The submit button has no field, so submitView is its only reference, kept for unbind().
    view = Utils.findRequiredView(source, R.id.onl_submit, "method 'onViewClicked'");
    submitView = view;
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
    OnlineActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.onlA = null;
    target.onl_aaa = null;
    target.onlB = null;
    target.onlD = null;
    target.onl_size = null;
    target.onlE = null;
    target.onlHistory = null;

    // Listeners are removed so the views no longer call into the released activity.
    onlAView.setOnClickListener(null);
    onlAView = null;
    onlHistoryView.setOnClickListener(null);
    onlHistoryView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
