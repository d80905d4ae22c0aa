/*
 * Copies the activity's two views from the inflated layout into its fields and clears them on
 * unbind. Because unbind nulls the activity reference, a second call throws.
 */
package com.melriza.lib_business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class UploadeImageActivity_ViewBinding implements Unbinder {
private UploadeImageActivity activity;

@UiThread
public UploadeImageActivity_ViewBinding(UploadeImageActivity target, View source) {
this.activity = target;
// The lookup fails at once if the id is absent or the view is not of the given type.
target.upimageTip = Utils.findRequiredViewAsType(source, R.id.upimage_tip, "field 'upimageTip'", TextView.class);
target.upimageGv = Utils.findRequiredViewAsType(source, R.id.upimage_gv, "field 'upimageGv'", GridView.class);
}

@Override
@CallSuper
public void unbind() {
UploadeImageActivity target = this.activity;
if (target == null) {
throw new IllegalStateException("Bindings already cleared.");
}
// Nulling this first makes any later unbind hit the check above.
this.activity = null;

target.upimageTip = null;
target.upimageGv = null;
}
}
