/*
 * Wires the views of an LTXTQActivity layout into that activity's fields and sends clicks on the
 * bank-name and next views to its onViewClicked method. The constructor looks up each view by id
 * in the given source view and checks its type. It also keeps the two clickable views so their
 * listeners can be detached later. unbind reverses all of this: it clears every field it set,
 * removes both click listeners, and may run only once per binding.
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

public class LTXTQActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets this to null, which is how a second unbind
   * call is detected.
   */
  private LTXTQActivity target;

  /**
   * Kept only so unbind can remove the click listener attached to it.
   */
  private View bankNameView;

  private View nextView;

  @UiThread
  public LTXTQActivity_ViewBinding(final LTXTQActivity target, View source) {
    this.target = target;

    View view;
    target.lvLtXtqA = Utils.findRequiredViewAsType(source, R.id.lv_ltXtq_a, "field 'lvLtXtqA'", NoListview.class);
    target.lvLtXtqB = Utils.findRequiredViewAsType(source, R.id.lv_ltXtq_b, "field 'lvLtXtqB'", NoListview.class);
    // Looked up as a plain View first because the same view both fills a field and gets a click
    // listener; castView then checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.lv_ltXtq_bankName, "field 'lvLtXtqBankName' and method 'onViewClicked'");
    target.lvLtXtqBankName = Utils.castView(view, R.id.lv_ltXtq_bankName, "field 'lvLtXtqBankName'", TextView.class);
    bankNameView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.lvLtXtqAcc = Utils.findRequiredViewAsType(source, R.id.lv_ltXtq_Acc, "field 'lvLtXtqAcc'", EditText.class);
    target.lvLtXtqName = Utils.findRequiredViewAsType(source, R.id.lv_ltXtq_Name, "field 'lvLtXtqName'", TextView.class);
    target.tv_jbxx = Utils.findRequiredViewAsType(source, R.id.tv_jbxx, "field 'tv_jbxx'", TextView.class);
    target.et_je = Utils.findRequiredViewAsType(source, R.id.et_ltXtq_je, "field 'et_je'", EditText.class);
    view = Utils.findRequiredView(source, R.id.lv_ltXtq_Next, "field 'lvLtXtqNext' and method 'onViewClicked'");
    target.lvLtXtqNext = Utils.castView(view, R.id.lv_ltXtq_Next, "field 'lvLtXtqNext'", TextView.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llLtXtqGone = Utils.findRequiredViewAsType(source, R.id.ll_ltXtq_gone, "field 'llLtXtqGone'", LinearLayout.class);
    target.ll_je = Utils.findRequiredViewAsType(source, R.id.ll_je, "field 'll_je'", LinearLayout.class);
    target.et_je_a = Utils.findRequiredViewAsType(source, R.id.et_ltXtq_je_a, "field 'et_je_a'", EditText.class);
    target.ll_je_a = Utils.findRequiredViewAsType(source, R.id.ll_je_a, "field 'll_je_a'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LTXTQActivity target = this.target;
    // A second call throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvLtXtqA = null;
    target.lvLtXtqB = null;
    target.lvLtXtqBankName = null;
    target.lvLtXtqAcc = null;
    target.lvLtXtqName = null;
    target.tv_jbxx = null;
    target.et_je = null;
    target.lvLtXtqNext = null;
    target.llLtXtqGone = null;
    target.ll_je = null;
    target.et_je_a = null;
    target.ll_je_a = null;

    // Removing the listeners drops the anonymous listeners' references to target, so these views
    // no longer keep the activity reachable.
    bankNameView.setOnClickListener(null);
    bankNameView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
