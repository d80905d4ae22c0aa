/*
 * Binds and unbinds Fragmentb's two @BindView fields. The constructor finds frg_recycler and
 * center_tw in the inflated view and assigns them, and unbind clears them.
 */
package com.melriza.jyfund.dyfrg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melriza.jyfund.R;
import com.melriza.lib_base.refresh.TwinklingRefreshLayout;

public class Fragmentb_ViewBinding implements Unbinder {
    private Fragmentb target;

    @UiThread
    public Fragmentb_ViewBinding(Fragmentb target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an error naming the field if the view is missing or
        // has another type.
        target.frgRecycler = Utils.findRequiredViewAsType(source, R.id.frg_recycler, "field 'frgRecycler'", RecyclerView.class);
        target.centerTw = Utils.findRequiredViewAsType(source, R.id.center_tw, "field 'centerTw'", TwinklingRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Fragmentb target = this.target;
        // The target is set to null by the first unbind, so calling unbind again throws here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.frgRecycler = null;
        // Clearing both fields drops the fragment's references to the views once they are unbound.
        target.centerTw = null;
    }
}
