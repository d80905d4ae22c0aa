/*
 * Looks up each of PersonInfoActivity's four clickable rows by id in source and forwards their
 * clicks, with the clicked view, to the shared onViewClicked handler. Each row view is kept in its
 * own field so unbind can remove its listener and drop the reference afterwards.
 */
package com.melriza.jyfund.centernext;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melriza.jyfund.R;

public class PersonInfoActivity_ViewBinding implements Unbinder {
  private PersonInfoActivity target;

  /**
   * Held only so unbind can detach the listener set in the constructor.
   */
  private View perAView;

  private View perBView;

  private View perExitView;

  private View perZxzhView;

  @UiThread
  public PersonInfoActivity_ViewBinding(final PersonInfoActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.per_a, "method 'onViewClicked'");
    perAView = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks arriving before the current
    // frame ends, so a rapid double tap triggers onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.per_b, "method 'onViewClicked'");
    perBView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.per_exit, "method 'onViewClicked'");
    perExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.per_zxzh, "method 'onViewClicked'");
    perZxzhView = view;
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
    PersonInfoActivity target = this.target;
    // Bindings can be cleared only once; target is nulled, so a second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing each listener stops clicks on views that outlive the binding from reaching the
    // activity.
    perAView.setOnClickListener(null);
    perAView = null;
    perBView.setOnClickListener(null);
    perBView = null;
    perExitView.setOnClickListener(null);
    perExitView = null;
    perZxzhView.setOnClickListener(null);
    perZxzhView = null;
  }
}
