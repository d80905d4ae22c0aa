/*
 * Connects BaseInfoDetailActivity to its layout. The constructor looks up the activity's three
 * view fields by id and wires three clickable views to onViewClicked through debouncing listeners,
 * and unbind undoes both. unbind clears the stored target first, so a second call throws
 * IllegalStateException.
 */
package com.melriza.lib_query;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BaseInfoDetailActivity_ViewBinding implements Unbinder {
  private BaseInfoDetailActivity target;

  private View biLlStart;

  private View biLlEnd;

  private View biTvSure;

  @UiThread
  public BaseInfoDetailActivity_ViewBinding(final BaseInfoDetailActivity target, View source) {
    this.target = target;

    View view;
    // A missing view or a view of another type makes the lookup fail, with the quoted field name
    // in the message.
    target.biTvStartTime = Utils.findRequiredViewAsType(source, R.id.bi_Tv_startTime, "field 'biTvStartTime'", TextView.class);
    target.biTvEndTime = Utils.findRequiredViewAsType(source, R.id.bi_Tv_endTime, "field 'biTvEndTime'", TextView.class);
    target.biEpList = Utils.findRequiredViewAsType(source, R.id.bi_epList, "field 'biEpList'", ExpandableListView.class);
    view = Utils.findRequiredView(source, R.id.bi_ll_start, "method 'onViewClicked'");
    // The clickable views are kept so that unbind can remove their listeners.
    biLlStart = view;
    // The debouncing listener drops clicks that arrive before its posted reset has run, so a fast
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bi_ll_end, "method 'onViewClicked'");
    biLlEnd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bi_tv_sure, "method 'onViewClicked'");
    biTvSure = view;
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
    BaseInfoDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields and removing the listeners drops the references between
    // the views and the activity.
    target.biTvStartTime = null;
    target.biTvEndTime = null;
    target.biEpList = null;

    biLlStart.setOnClickListener(null);
    biLlStart = null;
    biLlEnd.setOnClickListener(null);
    biLlEnd = null;
    biTvSure.setOnClickListener(null);
    biTvSure = null;
  }
}
