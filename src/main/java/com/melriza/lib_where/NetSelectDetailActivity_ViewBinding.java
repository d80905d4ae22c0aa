/*
 * Wires NetSelectDetailActivity to its layout: the constructor finds each of the seven text views
 * in the source view, failing if one is missing. It also attaches click listeners to net_detail_d
 * and net_detail_f, and both forward to target.onClick. unbind nulls the fields and detaches both
 * listeners, and it throws if called after the bindings were already cleared.
 */
package com.melriza.lib_where;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class NetSelectDetailActivity_ViewBinding implements Unbinder {
  private NetSelectDetailActivity target;

  /**
   * Kept, like netDetailFView, so that unbind can remove the listener from the same view it was
   * attached to.
   */
  private View netDetailDView;

  private View netDetailFView;

  @UiThread
  public NetSelectDetailActivity_ViewBinding(final NetSelectDetailActivity target, View source) {
    this.target = target;

    View view;
    target.netDetailA = Utils.findRequiredViewAsType(source, R.id.net_detail_a, "field 'netDetailA'", TextView.class);
    target.netDetailB = Utils.findRequiredViewAsType(source, R.id.net_detail_b, "field 'netDetailB'", TextView.class);
    target.netDetailC = Utils.findRequiredViewAsType(source, R.id.net_detail_c, "field 'netDetailC'", TextView.class);
    view = Utils.findRequiredView(source, R.id.net_detail_d, "field 'netDetailD' and method 'onClick'");
    target.netDetailD = Utils.castView(view, R.id.net_detail_d, "field 'netDetailD'", TextView.class);
    netDetailDView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so a
    // fast double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.netDetailE = Utils.findRequiredViewAsType(source, R.id.net_detail_e, "field 'netDetailE'", TextView.class);
    view = Utils.findRequiredView(source, R.id.net_detail_f, "field 'netDetailF' and method 'onClick'");
    target.netDetailF = Utils.castView(view, R.id.net_detail_f, "field 'netDetailF'", TextView.class);
    netDetailFView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.netDetailG = Utils.findRequiredViewAsType(source, R.id.net_detail_g, "field 'netDetailG'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NetSelectDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.netDetailA = null;
    target.netDetailB = null;
    target.netDetailC = null;
    target.netDetailD = null;
    target.netDetailE = null;
    target.netDetailF = null;
    target.netDetailG = null;

    // Removing the listeners drops their hold on target, which would otherwise outlive the cleared
    // fields.
    netDetailDView.setOnClickListener(null);
    netDetailDView = null;
    netDetailFView.setOnClickListener(null);
    netDetailFView = null;
  }
}
