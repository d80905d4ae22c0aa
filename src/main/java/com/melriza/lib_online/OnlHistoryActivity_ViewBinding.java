/*
 * Finds the tabLayout and viewPager views by id in the given root and stores them in the
 * activity's fields, which the activity uses to build its tab pager. unbind() sets both back to
 * null.
 */
package com.melriza.lib_online;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melriza.lib_base.baseview.NoViewPager;

public class OnlHistoryActivity_ViewBinding implements Unbinder {
  private OnlHistoryActivity target;

  @UiThread
  public OnlHistoryActivity_ViewBinding(OnlHistoryActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", NoViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnlHistoryActivity target = this.target;
    // Calling unbind() twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
