/*
 * ButterKnife binding for ZFTQ_SubMitActivity. The constructor fills each bound field from the
 * inflated layout and wires the two clickable views to onViewClicked, and unbind reverses both.
 * The binding can be unbound only once; a second call throws.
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

public class ZFTQ_SubMitActivity_ViewBinding implements Unbinder {
  private ZFTQ_SubMitActivity target;

  /**
   * Kept so unbind can detach the listener, because the matching field on the activity is cleared
   * first.
   */
  private View bankNameView;

  private View submitView;

  @UiThread
  public ZFTQ_SubMitActivity_ViewBinding(final ZFTQ_SubMitActivity target, View source) {
    this.target = target;

    View view;
    target.lvZfTqSu = Utils.findRequiredViewAsType(source, R.id.lv_zfTqSu, "field 'lvZfTqSu'", NoListview.class);
    target.tvZfTqSuName = Utils.findRequiredViewAsType(source, R.id.tv_zfTqSu_name, "field 'tvZfTqSuName'", TextView.class);
    // Throws an exception naming the field and the method if the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.tv_zfTqSu_bankName, "field 'tvZfTqSuBankName' and method 'onViewClicked'");
    target.tvZfTqSuBankName = Utils.castView(view, R.id.tv_zfTqSu_bankName, "field 'tvZfTqSuBankName'", TextView.class);
    bankNameView = view;
    // The debouncing listener ignores further clicks until the main thread has handled the first,
    // so a quick double tap on the bank picker or the submit button reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.EtZfTqSuAccount = Utils.findRequiredViewAsType(source, R.id.Et_zfTqSu_Account, "field 'EtZfTqSuAccount'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_zfTqSu_Submit, "field 'tvZfTqSuSubmit' and method 'onViewClicked'");
    target.tvZfTqSuSubmit = Utils.castView(view, R.id.tv_zfTqSu_Submit, "field 'tvZfTqSuSubmit'", TextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llZfTqSu = Utils.findRequiredViewAsType(source, R.id.ll_zfTqSu, "field 'llZfTqSu'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZFTQ_SubMitActivity target = this.target;
    // Clearing target first makes a second unbind fail here instead of working on fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvZfTqSu = null;
    target.tvZfTqSuName = null;
    target.tvZfTqSuBankName = null;
    target.EtZfTqSuAccount = null;
    target.tvZfTqSuSubmit = null;
    target.llZfTqSu = null;

    bankNameView.setOnClickListener(null);
    bankNameView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
