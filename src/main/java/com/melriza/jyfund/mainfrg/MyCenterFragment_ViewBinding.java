/*
 * Attaches MyCenterFragment's five view fields and its click handler to an inflated layout, and
 * detaches them again. The constructor assigns each typed view, then gives six clickable ids a
 * debouncing listener that calls onViewClicked. None of those six ids has a field on the fragment,
 * so each view is kept here for unbind. unbind clears the fragment's fields and the listeners and
 * may run only once, since it nulls target first and throws if target is already null.
 */
package com.melriza.jyfund.mainfrg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melriza.jyfund.R;

public class MyCenterFragment_ViewBinding implements Unbinder {
  private MyCenterFragment target;

  /**
   * Held only so unbind can remove the listener from this view.
   */
  private View llChView;

  private View tvCtXxzxView;

  private View tvCtXxqdszView;

  private View llCtQchcView;

  private View llCtBbxxView;

  private View tvCtSbxxcxView;

  @UiThread
  public MyCenterFragment_ViewBinding(final MyCenterFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or is not of the stated type, and the message names
    // the field.
    target.ivChA = Utils.findRequiredViewAsType(source, R.id.iv_ch_a, "field 'ivChA'", ImageView.class);
    target.tvChB = Utils.findRequiredViewAsType(source, R.id.tv_ch_b, "field 'tvChB'", TextView.class);
    target.tvChC = Utils.findRequiredViewAsType(source, R.id.tv_ch_c, "field 'tvChC'", TextView.class);
    target.tvCtQchc = Utils.findRequiredViewAsType(source, R.id.tv_ct_qchc, "field 'tvCtQchc'", TextView.class);
    target.tvCtBbxx = Utils.findRequiredViewAsType(source, R.id.tv_ct_bbxx, "field 'tvCtBbxx'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_ch, "method 'onViewClicked'");
    llChView = view;
    // Repeated clicks are debounced before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ct_xxzx, "method 'onViewClicked'");
    tvCtXxzxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ct_xxqdsz, "method 'onViewClicked'");
    tvCtXxqdszView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ct_qchc, "method 'onViewClicked'");
    llCtQchcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ct_bbxx, "method 'onViewClicked'");
    llCtBbxxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ct_sbxxcx, "method 'onViewClicked'");
    tvCtSbxxcxView = view;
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
    MyCenterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields are cleared, so a second call fails the check above.
    this.target = null;

    target.ivChA = null;
    target.tvChB = null;
    target.tvChC = null;
    target.tvCtQchc = null;
    target.tvCtBbxx = null;

    // Removing the listeners drops their captured reference to target.
    llChView.setOnClickListener(null);
    llChView = null;
    tvCtXxzxView.setOnClickListener(null);
    tvCtXxzxView = null;
    tvCtXxqdszView.setOnClickListener(null);
    tvCtXxqdszView = null;
    llCtQchcView.setOnClickListener(null);
    llCtQchcView = null;
    llCtBbxxView.setOnClickListener(null);
    llCtBbxxView = null;
    tvCtSbxxcxView.setOnClickListener(null);
    tvCtSbxxcxView = null;
  }
}
