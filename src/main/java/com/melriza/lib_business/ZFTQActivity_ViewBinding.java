/*
 * Connects the views of a ZFTQActivity layout to the activity's fields and routes clicks on
 * tv_zfTq_choice and tv_zfTq_jiSuAn to its onViewClicked. The constructor fills five fields and
 * attaches two debouncing listeners. The two clickable views are kept here so unbind can detach
 * their listeners. A second unbind throws IllegalStateException.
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

public class ZFTQActivity_ViewBinding implements Unbinder {
	private ZFTQActivity target;

	private View viewTvZfTqChoice;
	/**
	 * This is the only reference to the tv_zfTq_jiSuAn view, because the activity binds it for its
	 * click method alone and has no field for it.
	 */
	private View viewTvZfTqJiSuAn;

	@UiThread
	public ZFTQActivity_ViewBinding(final ZFTQActivity target, View source) {
		this.target = target;

		View view;
		target.lvZfTqA = Utils.findRequiredViewAsType(source, R.id.lv_zfTq_a, "field 'lvZfTqA'", NoListview.class);
		view = Utils.findRequiredView(source, R.id.tv_zfTq_choice, "field 'tvZfTqChoice' and method 'onViewClicked'");
		target.tvZfTqChoice = Utils.castView(view, R.id.tv_zfTq_choice, "field 'tvZfTqChoice'", TextView.class);
		viewTvZfTqChoice = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		target.tvZfTqZuJ = Utils.findRequiredViewAsType(source, R.id.tv_zfTq_zuJ, "field 'tvZfTqZuJ'", EditText.class);
		target.llZfTqGone = Utils.findRequiredViewAsType(source, R.id.ll_zfTq_gone, "field 'llZfTqGone'", LinearLayout.class);
		target.llZfTqZuJ = Utils.findRequiredViewAsType(source, R.id.ll_zfTq_zuJ, "field 'llZfTqZuJ'", LinearLayout.class);
		// There is no field to fill for this view, so it is not cast and only gets the listener.
		view = Utils.findRequiredView(source, R.id.tv_zfTq_jiSuAn, "method 'onViewClicked'");
		viewTvZfTqJiSuAn = view;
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
		// this.target is cleared before any other work, so a repeated unbind throws instead of
		// running twice.
		ZFTQActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.lvZfTqA = null;
		target.tvZfTqChoice = null;
		target.tvZfTqZuJ = null;
		target.llZfTqGone = null;
		target.llZfTqZuJ = null;

		// Removing the listeners, which capture target, means the views no longer reach the
		// activity through this binding.
		viewTvZfTqChoice.setOnClickListener(null);
		viewTvZfTqChoice = null;
		viewTvZfTqJiSuAn.setOnClickListener(null);
		viewTvZfTqJiSuAn = null;
	}
}
