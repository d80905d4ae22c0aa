/*
 * Binds GFTQActivity's layout views to its fields and sends clicks on three of them to its
 * onViewClicked method. The constructor looks up each view by id inside the given source view and
 * assigns it straight to the target's fields. unbind later nulls those fields and detaches the
 * listeners. A binding may be unbound only once.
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

public class GFTQActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity being bound; unbind sets it to null, which marks the binding as cleared.
   */
  private GFTQActivity target;

  /**
   * The clickable views are kept here so that unbind can remove their listeners after the target's
   * own fields have been nulled.
   */
  private View fwlxClickView;

  private View gfrqClickView;

  private View nextClickView;

  @UiThread
  public GFTQActivity_ViewBinding(final GFTQActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception if the id is missing from the inflated layout
    // or the view has a different type, so the layout must be set before binding.
    target.fgtqJbxx = Utils.findRequiredViewAsType(source, R.id.fgtq_jbxx, "field 'fgtqJbxx'", NoListview.class);
    target.fgtqFwzj = Utils.findRequiredViewAsType(source, R.id.fgtq_fwzj, "field 'fgtqFwzj'", EditText.class);
    target.fgtqFwdz = Utils.findRequiredViewAsType(source, R.id.fgtq_fwdz, "field 'fgtqFwdz'", EditText.class);
    View view;
    // findRequiredView and castView are split here because the same view serves both as a field
    // and as a click source.
    view = Utils.findRequiredView(source, R.id.fgtq_fwlx, "field 'fgtqFwlx' and method 'onViewClicked'");
    target.fgtqFwlx = Utils.castView(view, R.id.fgtq_fwlx, "field 'fgtqFwlx'", TextView.class);
    fwlxClickView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so a
    // quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fgtq_gfrq, "field 'fgtqGfrq' and method 'onViewClicked'");
    target.fgtqGfrq = Utils.castView(view, R.id.fgtq_gfrq, "field 'fgtqGfrq'", TextView.class);
    gfrqClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fgtq_next, "field 'fgtqNext' and method 'onViewClicked'");
    target.fgtqNext = Utils.castView(view, R.id.fgtq_next, "field 'fgtqNext'", TextView.class);
    nextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.fgtqGone = Utils.findRequiredViewAsType(source, R.id.fgtq_gone, "field 'fgtqGone'", LinearLayout.class);
    target.fgtqCqzh = Utils.findRequiredViewAsType(source, R.id.fgtq_cqzh, "field 'fgtqCqzh'", EditText.class);
    target.fgtqGfhth = Utils.findRequiredViewAsType(source, R.id.fgtq_gfhth, "field 'fgtqGfhth'", EditText.class);
    target.fgtqGffph = Utils.findRequiredViewAsType(source, R.id.fgtq_gffph, "field 'fgtqGffph'", EditText.class);
    target.fgtqQswszh = Utils.findRequiredViewAsType(source, R.id.fgtq_qswszh, "field 'fgtqQswszh'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GFTQActivity target = this.target;
    // A second unbind call fails here instead of dereferencing views that were already cleared.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The target is cleared before its fields, so even a later failure in this method leaves the
    // binding marked as unbound.
    this.target = null;

    target.fgtqJbxx = null;
    target.fgtqFwzj = null;
    target.fgtqFwdz = null;
    target.fgtqFwlx = null;
    target.fgtqGfrq = null;
    target.fgtqNext = null;
    target.fgtqGone = null;
    target.fgtqCqzh = null;
    target.fgtqGfhth = null;
    target.fgtqGffph = null;
    target.fgtqQswszh = null;

    // Removing the listener drops the anonymous class's reference to the old target, so the view
    // no longer keeps the activity alive.
    fwlxClickView.setOnClickListener(null);
    fwlxClickView = null;
    gfrqClickView.setOnClickListener(null);
    gfrqClickView = null;
    nextClickView.setOnClickListener(null);
    nextClickView = null;
  }
}
