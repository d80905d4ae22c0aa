/*
 * Binds the five view fields of CooperDeveActivity from the given root view and clears them on
 * unbind. Each lookup uses findRequiredViewAsType, so a missing id or a view of another class
 * throws at bind time with the quoted field name in the message.
 */
package com.melriza.lib_where;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melriza.lib_base.refresh.TwinklingRefreshLayout;

public class CooperDeveActivity_ViewBinding implements Unbinder {
  private CooperDeveActivity target;

  @UiThread
  public CooperDeveActivity_ViewBinding(CooperDeveActivity target, View source) {
    this.target = target;

    target.cdSearch = Utils.findRequiredViewAsType(source, R.id.cd_search, "field 'cdSearch'", SearchView.class);
    target.cdHint = Utils.findRequiredViewAsType(source, R.id.cd_hint, "field 'cdHint'", TextView.class);
    target.cdLl = Utils.findRequiredViewAsType(source, R.id.cd_ll, "field 'cdLl'", LinearLayout.class);
    target.recyclerCooper = Utils.findRequiredViewAsType(source, R.id.recycler_cooper, "field 'recyclerCooper'", RecyclerView.class);
    target.twCooper = Utils.findRequiredViewAsType(source, R.id.tw_cooper, "field 'twCooper'", TwinklingRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CooperDeveActivity target = this.target;
    // Clearing target first makes unbind one-shot: a repeat call throws IllegalStateException
    // instead of nulling the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cdSearch = null;
    target.cdHint = null;
    target.cdLl = null;
    target.recyclerCooper = null;
    target.twCooper = null;
  }
}
