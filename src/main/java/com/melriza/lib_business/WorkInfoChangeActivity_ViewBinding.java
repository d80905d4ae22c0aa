/*
 * Connects the views of a WorkInfoChangeActivity layout to the activity's fields and sends clicks
 * on nine of them to its onViewClicked, then undoes all of it on unbind. The constructor looks up
 * each id under source, casts it to the expected widget class and stores it in the matching
 * activity field. Clickable views are also kept in private fields here, so unbind can detach their
 * listeners after the activity fields are cleared. The binding is single-use: a second unbind
 * throws IllegalStateException.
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

public class WorkInfoChangeActivity_ViewBinding implements Unbinder {
	/**
	 * The activity whose fields this binding fills. unbind sets it to null, and that null also
	 * marks the binding as already unbound.
	 */
	private WorkInfoChangeActivity target;

	/**
	 * These nine views get click listeners. They are held here so unbind can still reach them
	 * after it has nulled the activity's own fields.
	 */
	private View viewWkCjgzsj;
	private View viewWkCsny;
	private View viewWkHyzk;
	private View viewWkXb;
	private View viewWkZy;
	private View viewWkZc;
	private View viewWkZw;
	private View viewWkXl;
	private View viewWkSubmit;

	@UiThread
	public WorkInfoChangeActivity_ViewBinding(final WorkInfoChangeActivity target, View source) {
		this.target = target;

		View view;
		// findRequiredViewAsType finds the id under source and casts it. The quoted text names the
		// field in the exception ButterKnife throws when the view is missing or has the wrong
		// type.
		target.wkJtzz = Utils.findRequiredViewAsType(source, R.id.wk_jtzz, "field 'wkJtzz'", EditText.class);
		// A clickable view is looked up once as a plain View and then cast for the field. The same
		// instance therefore gets both the field and the listener.
		view = Utils.findRequiredView(source, R.id.wk_cjgzsj, "field 'wkCjgzsj' and method 'onViewClicked'");
		target.wkCjgzsj = Utils.castView(view, R.id.wk_cjgzsj, "field 'wkCjgzsj'", TextView.class);
		viewWkCjgzsj = view;
		// ButterKnife's debouncing listener ignores repeat clicks that come in quick succession.
		// All nine listeners call the same target.onViewClicked, so the activity must tell them
		// apart by the clicked view's id.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		target.wkGddhhm = Utils.findRequiredViewAsType(source, R.id.wk_gddhhm, "field 'wkGddhhm'", EditText.class);
		target.wkYzbm = Utils.findRequiredViewAsType(source, R.id.wk_yzbm, "field 'wkYzbm'", EditText.class);
		view = Utils.findRequiredView(source, R.id.wk_csny, "field 'wkCsny' and method 'onViewClicked'");
		target.wkCsny = Utils.castView(view, R.id.wk_csny, "field 'wkCsny'", TextView.class);
		viewWkCsny = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.wk_hyzk, "field 'wkHyzk' and method 'onViewClicked'");
		target.wkHyzk = Utils.castView(view, R.id.wk_hyzk, "field 'wkHyzk'", TextView.class);
		viewWkHyzk = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.wk_xb, "field 'wkXb' and method 'onViewClicked'");
		target.wkXb = Utils.castView(view, R.id.wk_xb, "field 'wkXb'", TextView.class);
		viewWkXb = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.wk_zy, "field 'wkZy' and method 'onViewClicked'");
		target.wkZy = Utils.castView(view, R.id.wk_zy, "field 'wkZy'", TextView.class);
		viewWkZy = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.wk_zc, "field 'wkZc' and method 'onViewClicked'");
		target.wkZc = Utils.castView(view, R.id.wk_zc, "field 'wkZc'", TextView.class);
		viewWkZc = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.wk_zw, "field 'wkZw' and method 'onViewClicked'");
		target.wkZw = Utils.castView(view, R.id.wk_zw, "field 'wkZw'", TextView.class);
		viewWkZw = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.wk_xl, "field 'wkXl' and method 'onViewClicked'");
		target.wkXl = Utils.castView(view, R.id.wk_xl, "field 'wkXl'", TextView.class);
		viewWkXl = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		target.wkJtysr = Utils.findRequiredViewAsType(source, R.id.wk_jtysr, "field 'wkJtysr'", EditText.class);
		// The submit view uses the same onViewClicked handler as the eight selector views above.
		view = Utils.findRequiredView(source, R.id.wk_submit, "field 'wkSubmit' and method 'onViewClicked'");
		target.wkSubmit = Utils.castView(view, R.id.wk_submit, "field 'wkSubmit'", TextView.class);
		viewWkSubmit = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		// The last two views are bound without listeners, so unbind has only their fields to
		// clear.
		target.wiLl = Utils.findRequiredViewAsType(source, R.id.wi_ll, "field 'wiLl'", LinearLayout.class);
		target.lvWrokInfoInfo = Utils.findRequiredViewAsType(source, R.id.lv_wrokInfo_info, "field 'lvWrokInfoInfo'", NoListview.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		// The target is copied to a local and this.target is cleared before any other work. This
		// makes a repeated call fail fast rather than null the fields a second time.
		WorkInfoChangeActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Nulling every bound field releases the activity's references to the views once the
		// binding is torn down.
		target.wkJtzz = null;
		target.wkCjgzsj = null;
		target.wkGddhhm = null;
		target.wkYzbm = null;
		target.wkCsny = null;
		target.wkHyzk = null;
		target.wkXb = null;
		target.wkZy = null;
		target.wkZc = null;
		target.wkZw = null;
		target.wkXl = null;
		target.wkJtysr = null;
		target.wkSubmit = null;
		target.wiLl = null;
		target.lvWrokInfoInfo = null;

		// The anonymous listeners capture target. Removing them from the saved views means the
		// views no longer reach the activity through this binding.
		viewWkCjgzsj.setOnClickListener(null);
		viewWkCjgzsj = null;
		viewWkCsny.setOnClickListener(null);
		viewWkCsny = null;
		viewWkHyzk.setOnClickListener(null);
		viewWkHyzk = null;
		viewWkXb.setOnClickListener(null);
		viewWkXb = null;
		viewWkZy.setOnClickListener(null);
		viewWkZy = null;
		viewWkZc.setOnClickListener(null);
		viewWkZc = null;
		viewWkZw.setOnClickListener(null);
		viewWkZw = null;
		viewWkXl.setOnClickListener(null);
		viewWkXl = null;
		viewWkSubmit.setOnClickListener(null);
		viewWkSubmit = null;
	}
}
