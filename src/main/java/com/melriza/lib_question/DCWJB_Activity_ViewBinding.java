/*
 * Binds DCWJB_Activity's annotated views and its submit click handler to a source view, and clears
 * them again in unbind. The constructor does all the lookups at once, and unbind nulls the same
 * fields and removes the click listener it set.
 */
package com.melriza.lib_question;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melriza.lib_base.baseview.NoListview;

/**
 * Holds the activity only until unbind clears it, so the activity's views are not kept alive after
 * unbinding.
 */
public class DCWJB_Activity_ViewBinding implements Unbinder {
  private DCWJB_Activity target;

  /**
   * Kept so unbind can detach the click listener it installed.
   */
  private View sourceView;

  @UiThread
  public DCWJB_Activity_ViewBinding(final DCWJB_Activity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with a message naming the field if the id is missing from the
    // layout or has a different view type.
    target.dcwjbTitle = Utils.findRequiredViewAsType(source, R.id.dcwjb_title, "field 'dcwjbTitle'", TextView.class);
    target.dcwjbTimea = Utils.findRequiredViewAsType(source, R.id.dcwjb_timea, "field 'dcwjbTimea'", TextView.class);
    target.dcwjbTimeb = Utils.findRequiredViewAsType(source, R.id.dcwjb_timeb, "field 'dcwjbTimeb'", TextView.class);
    target.dcwjbTitleA = Utils.findRequiredViewAsType(source, R.id.dcwjb_title_a, "field 'dcwjbTitleA'", TextView.class);
    target.dcwjbListview = Utils.findRequiredViewAsType(source, R.id.dcwjb_listview, "field 'dcwjbListview'", NoListview.class);
    target.dcwjbLl = Utils.findRequiredViewAsType(source, R.id.dcwjb_ll, "field 'dcwjbLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.dcwjb_submit, "method 'onViewClicked'");
    sourceView = view;
    // The debouncing listener drops a tap that arrives right after another, so rapid taps don't
    // call onViewClicked twice.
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
    DCWJB_Activity target = this.target;
    // A second unbind throws, because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dcwjbTitle = null;
    target.dcwjbTimea = null;
    target.dcwjbTimeb = null;
    target.dcwjbTitleA = null;
    target.dcwjbListview = null;
    target.dcwjbLl = null;

    // Removing the listener drops its reference to the activity.
    sourceView.setOnClickListener(null);
    sourceView = null;
  }
}
