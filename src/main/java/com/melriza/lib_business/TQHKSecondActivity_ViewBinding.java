/*
 * Connects TQHKSecondActivity's layout to its fields in the way ButterKnife does it, and forwards
 * clicks on the Next view to the no-argument onViewClicked(). unbind() clears the three fields,
 * removes the listener and throws if called a second time.
 */
package com.melriza.lib_business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melriza.lib_base.baseview.NoListview;

public class TQHKSecondActivity_ViewBinding implements Unbinder {
  private TQHKSecondActivity target;

  private View viewTvNextSec;

  @UiThread
  public TQHKSecondActivity_ViewBinding(final TQHKSecondActivity target, View source) {
    this.target = target;

    View view;
    target.lvGoneSec = Utils.findRequiredViewAsType(source, R.id.lv_gone_sec, "field 'lvGoneSec'", NoListview.class);
    target.etHkyySec = Utils.findRequiredViewAsType(source, R.id.et_hkyy_sec, "field 'etHkyySec'", EditText.class);
    target.llGoneSec = Utils.findRequiredViewAsType(source, R.id.ll_gone_sec, "field 'llGoneSec'", LinearLayout.class);
    // The Next view is only a click target; it is kept in viewTvNextSec so unbind() can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_next_sec, "method 'onViewClicked'");
    viewTvNextSec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no argument, so the clicked view is discarded here.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TQHKSecondActivity target = this.target;
    // Nulling target before clearing fields is what makes a repeated call detectable.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvGoneSec = null;
    target.etHkyySec = null;
    target.llGoneSec = null;

    viewTvNextSec.setOnClickListener(null);
    viewTvNextSec = null;
  }
}
