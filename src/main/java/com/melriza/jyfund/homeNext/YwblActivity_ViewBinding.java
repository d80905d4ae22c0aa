/*
 * Attaches a debouncing click listener to each of the eleven tiles in YwblActivity's layout, all
 * forwarding to onViewClicked, and keeps each tile view in a field. unbind uses those fields to
 * remove the listeners and drop the references, and it can succeed only once per binding.
 */
package com.melriza.jyfund.homeNext;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melriza.jyfund.R;

public class YwblActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind and checked there as the marker that the bindings were already cleared.
   */
  private YwblActivity target;

  /**
   * Kept only so unbind can remove this tile's listener; the other tile fields serve the same
   * purpose.
   */
  private View busAaView;

  private View busBaView;

  private View busBbView;

  private View busBcView;

  private View busBdView;

  private View busCaView;

  private View busCbView;

  private View busCcView;

  private View busCdView;

  private View busCeView;

  private View busCfView;

  @UiThread
  public YwblActivity_ViewBinding(final YwblActivity target, View source) {
    this.target = target;

    // One local is reused for each lookup; the field assigned right after each lookup is what
    // keeps the view for unbind.
    View view;
    view = Utils.findRequiredView(source, R.id.bus_aa, "method 'onViewClicked'");
    busAaView = view;
    // DebouncingOnClickListener drops a click that arrives before the main thread re-enables its
    // shared flag, so a quick double tap runs doClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed through so onViewClicked can switch on its id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bus_ba, "method 'onViewClicked'");
    busBaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bus_bb, "method 'onViewClicked'");
    busBbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bus_bc, "method 'onViewClicked'");
    busBcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bus_bd, "method 'onViewClicked'");
    busBdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bus_ca, "method 'onViewClicked'");
    busCaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bus_cb, "method 'onViewClicked'");
    busCbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bus_cc, "method 'onViewClicked'");
    busCcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bus_cd, "method 'onViewClicked'");
    busCdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bus_ce, "method 'onViewClicked'");
    busCeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bus_cf, "method 'onViewClicked'");
    busCfView = view;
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
    // Clearing target first means a second unbind call hits the check above and throws.
    target = null;

    // Removing the listeners releases the anonymous listeners, which hold the activity through the
    // captured target.
    busAaView.setOnClickListener(null);
    busAaView = null;
    busBaView.setOnClickListener(null);
    busBaView = null;
    busBbView.setOnClickListener(null);
    busBbView = null;
    busBcView.setOnClickListener(null);
    busBcView = null;
    busBdView.setOnClickListener(null);
    busBdView = null;
    busCaView.setOnClickListener(null);
    busCaView = null;
    busCbView.setOnClickListener(null);
    busCbView = null;
    busCcView.setOnClickListener(null);
    busCcView = null;
    busCdView.setOnClickListener(null);
    busCdView = null;
    busCeView.setOnClickListener(null);
    busCeView = null;
    busCfView.setOnClickListener(null);
    busCfView = null;
  }
}
