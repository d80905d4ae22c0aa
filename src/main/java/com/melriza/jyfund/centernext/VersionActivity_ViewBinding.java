/*
 * Binds VersionActivity's version text field and routes clicks on the check-for-update view to
 * onViewClicked, then undoes both in unbind.
 */
package com.melriza.jyfund.centernext;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melriza.jyfund.R;

public class VersionActivity_ViewBinding implements Unbinder {
  private VersionActivity target;

  /**
   * Kept so unbind can detach the click listener; the text view needs no such field because only
   * the activity's field is cleared.
   */
  private View jcgxView;

  @UiThread
  public VersionActivity_ViewBinding(final VersionActivity target, View source) {
    this.target = target;

    View view;
    target.versionVer = Utils.findRequiredViewAsType(source, R.id.version_ver, "field 'versionVer'", TextView.class);
    view = Utils.findRequiredView(source, R.id.version_jcgx, "method 'onViewClicked'");
    jcgxView = view;
    // Debounced, so a quick double tap starts only one update check.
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
    VersionActivity target = this.target;
    // Bindings can be cleared only once; target is nulled, so a second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.versionVer = null;

    jcgxView.setOnClickListener(null);
    jcgxView = null;
  }
}
