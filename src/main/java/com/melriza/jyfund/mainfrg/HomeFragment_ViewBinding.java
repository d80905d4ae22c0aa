/*
 * Connects HomeFragment's annotated view fields and click handler to the views of an inflated
 * layout, and later disconnects them. The constructor looks up each id in source, assigns the
 * typed view to the fragment's field, and gives each clickable id a debouncing listener that
 * forwards to onViewClicked. unbind reverses this by clearing the fragment's fields and removing
 * every listener. The expected order is the constructor first and then unbind exactly once, since
 * the first unbind nulls target.
 */
package com.melriza.jyfund.mainfrg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.melriza.jyfund.R;
import com.melriza.lib_base.baseview.NoListview;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are already released.
   */
  private HomeFragment target;

  /**
   * Each of these keeps a clickable view so that unbind can remove its listener, including the ids
   * that have no field on the fragment.
   */
  private View homeTabAView;

  private View homeTabBView;

  private View homeTabCView;

  private View homeTabDView;

  private View homeDyMoreView;

  private View homeYwznView;

  private View homeZcfgView;

  private View homeWdcxView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // The required lookups throw if the id is missing from source or has the wrong type, and the
    // quoted text names the field or method in that error.
    target.homeBanner = Utils.findRequiredViewAsType(source, R.id.home_banner, "field 'homeBanner'", ConvenientBanner.class);
    view = Utils.findRequiredView(source, R.id.homeTab_a, "field 'homeTabA' and method 'onViewClicked'");
    target.homeTabA = Utils.castView(view, R.id.homeTab_a, "field 'homeTabA'", TextView.class);
    homeTabAView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap opens only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.homeTab_b, "field 'homeTabB' and method 'onViewClicked'");
    target.homeTabB = Utils.castView(view, R.id.homeTab_b, "field 'homeTabB'", TextView.class);
    homeTabBView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.homeTab_c, "field 'homeTabC' and method 'onViewClicked'");
    target.homeTabC = Utils.castView(view, R.id.homeTab_c, "field 'homeTabC'", TextView.class);
    homeTabCView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.homeTab_d, "field 'homeTabD' and method 'onViewClicked'");
    target.homeTabD = Utils.castView(view, R.id.homeTab_d, "field 'homeTabD'", TextView.class);
    homeTabDView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_dy_more, "field 'homeDyMore' and method 'onViewClicked'");
    target.homeDyMore = Utils.castView(view, R.id.home_dy_more, "field 'homeDyMore'", LinearLayout.class);
    homeDyMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.homeListView = Utils.findRequiredViewAsType(source, R.id.home_nolistview, "field 'homeListView'", NoListview.class);
    // These three ids have only a click handler and no field on the fragment.
    view = Utils.findRequiredView(source, R.id.home_ywzn, "method 'onViewClicked'");
    homeYwznView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_zcfg, "method 'onViewClicked'");
    homeZcfgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_wdcx, "method 'onViewClicked'");
    homeWdcxView = view;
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
    HomeFragment target = this.target;
    // A second unbind fails at once instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields means the fragment holds no references to views from the released
    // layout.
    target.homeBanner = null;
    target.homeTabA = null;
    target.homeTabB = null;
    target.homeTabC = null;
    target.homeTabD = null;
    target.homeDyMore = null;
    target.homeListView = null;

    // The listeners are removed from the stored views because each one captures target.
    homeTabAView.setOnClickListener(null);
    homeTabAView = null;
    homeTabBView.setOnClickListener(null);
    homeTabBView = null;
    homeTabCView.setOnClickListener(null);
    homeTabCView = null;
    homeTabDView.setOnClickListener(null);
    homeTabDView = null;
    homeDyMoreView.setOnClickListener(null);
    homeDyMoreView = null;
    homeYwznView.setOnClickListener(null);
    homeYwznView = null;
    homeZcfgView.setOnClickListener(null);
    homeZcfgView = null;
    homeWdcxView.setOnClickListener(null);
    homeWdcxView = null;
  }
}
