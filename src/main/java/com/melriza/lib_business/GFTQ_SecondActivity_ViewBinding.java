/*
 * Binds GFTQ_SecondActivity's layout views to its fields and sends clicks on the bank and next
 * views to onViewClicked. The constructor assigns every field from the source view. unbind,
 * allowed only once, nulls those fields and removes both listeners.
 */
package com.melriza.lib_business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melriza.lib_base.baseview.NoListview;

public class GFTQ_SecondActivity_ViewBinding implements Unbinder {
  private GFTQ_SecondActivity target;

  /**
   * Kept only so unbind can detach the listener set on this view.
   */
  private View skyhClickView;

  private View nextClickView;

  @UiThread
  public GFTQ_SecondActivity_ViewBinding(final GFTQ_SecondActivity target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing or has the wrong type, so an out-of-date layout is
    // caught when the activity is bound.
    target.SgftqTqxx = Utils.findRequiredViewAsType(source, R.id.Sgftq_tqxx, "field 'SgftqTqxx'", NoListview.class);
    View view;
    view = Utils.findRequiredView(source, R.id.Sgftq_skyh, "field 'SgftqSkyh' and method 'onViewClicked'");
    target.SgftqSkyh = Utils.castView(view, R.id.Sgftq_skyh, "field 'SgftqSkyh'", TextView.class);
    skyhClickView = view;
    // The debouncing listener lets through only the first of several quick taps, so the picker or
    // Next does not run twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.SgftqSkzh = Utils.findRequiredViewAsType(source, R.id.Sgftq_skzh, "field 'SgftqSkzh'", EditText.class);
    target.SgftqSkhm = Utils.findRequiredViewAsType(source, R.id.Sgftq_skhm, "field 'SgftqSkhm'", TextView.class);
    view = Utils.findRequiredView(source, R.id.Sgftq_next, "field 'SgftqNext' and method 'onViewClicked'");
    target.SgftqNext = Utils.castView(view, R.id.Sgftq_next, "field 'SgftqNext'", TextView.class);
    nextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.SgftqGone = Utils.findRequiredViewAsType(source, R.id.Sgftq_gone, "field 'SgftqGone'", LinearLayout.class);
    target.SgftqBctqje = Utils.findRequiredViewAsType(source, R.id.Sgftq_bctqje, "field 'SgftqBctqje'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GFTQ_SecondActivity target = this.target;
    // Unbinding twice throws here rather than touching listeners that were already removed.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.SgftqTqxx = null;
    target.SgftqSkyh = null;
    target.SgftqSkzh = null;
    target.SgftqSkhm = null;
    target.SgftqNext = null;
    target.SgftqGone = null;
    target.SgftqBctqje = null;

    // Clearing the listeners releases the anonymous listeners' hold on the activity once the
    // binding is cleared.
    skyhClickView.setOnClickListener(null);
    skyhClickView = null;
    nextClickView.setOnClickListener(null);
    nextClickView = null;
  }
}
