/*
 * Connects SettlmentActivity's fields to the views with ids sett_choice and sett_rc in the given
 * root, and throws if either is missing or of the wrong type. It also routes taps on sett_choice
 * through a debouncing listener to onViewClicked. unbind clears both fields and that listener, and
 * a second call throws because the target is already null.
 */
package com.melriza.lib_query;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SettlmentActivity_ViewBinding implements Unbinder {
  private SettlmentActivity target;

  /**
   * Kept so that unbind can remove the click listener from the same view it was set on.
   */
  private View settChoiceView;

  @UiThread
  public SettlmentActivity_ViewBinding(final SettlmentActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.sett_choice, "field 'settChoice' and method 'onViewClicked'");
    target.settChoice = Utils.castView(view, R.id.sett_choice, "field 'settChoice'", TextView.class);
    settChoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.settRc = Utils.findRequiredViewAsType(source, R.id.sett_rc, "field 'settRc'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettlmentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.settChoice = null;
    target.settRc = null;

    settChoiceView.setOnClickListener(null);
    settChoiceView = null;
  }
}
