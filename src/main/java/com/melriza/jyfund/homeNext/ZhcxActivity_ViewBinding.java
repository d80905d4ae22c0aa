/*
 * Attaches a debouncing click listener to each of the nine tiles in ZhcxActivity's layout, all
 * forwarding to onViewClicked, and keeps each tile view in a field. unbind removes every listener
 * and drops every reference, and it can succeed only once per binding.
 */
package com.melriza.jyfund.homeNext;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melriza.jyfund.R;

public class ZhcxActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind and checked there to detect a second call.
   */
  private ZhcxActivity target;

  /**
   * Held only so unbind can remove this tile's listener; the other eight tile fields work the same
   * way.
   */
  private View busDaView;

  private View busDbView;

  private View busDcView;

  private View busDdView;

  private View busDeView;

  private View busDfView;

  private View busDgView;

  private View busDhView;

  private View busDiView;

  /**
   * findRequiredView throws if an id is absent, so the layout must contain all nine tiles.
   */
  @UiThread
  public ZhcxActivity_ViewBinding(final ZhcxActivity target, View source) {
    this.target = target;

    // One local serves every lookup; the field set right after each lookup is what unbind later
    // uses.
    View view;
    view = Utils.findRequiredView(source, R.id.bus_da, "method 'onViewClicked'");
    busDaView = view;
    // The debouncing listener ignores a tap that arrives before the main thread re-enables its
    // shared flag, so a fast double tap opens only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passing the clicked view lets onViewClicked choose the destination by its id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bus_db, "method 'onViewClicked'");
    busDbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bus_dc, "method 'onViewClicked'");
    busDcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bus_dd, "method 'onViewClicked'");
    busDdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bus_de, "method 'onViewClicked'");
    busDeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bus_df, "method 'onViewClicked'");
    busDfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bus_dg, "method 'onViewClicked'");
    busDgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bus_dh, "method 'onViewClicked'");
    busDhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bus_di, "method 'onViewClicked'");
    busDiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // With target cleared first, a repeated unbind call fails the check above instead of touching
    // the already-nulled view fields.
    target = null;

    // Detaching the listeners releases the anonymous listeners that capture target, so the views
    // no longer keep the activity reachable.
    busDaView.setOnClickListener(null);
    busDaView = null;
    busDbView.setOnClickListener(null);
    busDbView = null;
    busDcView.setOnClickListener(null);
    busDcView = null;
    busDdView.setOnClickListener(null);
    busDdView = null;
    busDeView.setOnClickListener(null);
    busDeView = null;
    busDfView.setOnClickListener(null);
    busDfView = null;
    busDgView.setOnClickListener(null);
    busDgView = null;
    busDhView.setOnClickListener(null);
    busDhView = null;
    busDiView.setOnClickListener(null);
    busDiView = null;
  }
}
