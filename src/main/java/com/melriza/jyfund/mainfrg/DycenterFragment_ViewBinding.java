/*
 * Looks up the tab layout and pager of a DycenterFragment layout, assigns them to its fields and
 * clears those fields on unbind, which may succeed only once.
 */
package com.melriza.jyfund.mainfrg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melriza.jyfund.R;
import com.melriza.lib_base.baseview.NoViewPager;

public class DycenterFragment_ViewBinding implements Unbinder {
    private DycenterFragment target;

    @UiThread
    public DycenterFragment_ViewBinding(DycenterFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the view is missing or is not of the given class.
        target.dyTabLayout = Utils.findRequiredViewAsType(source, R.id.dy_tabLayout, "field 'dyTabLayout'", TabLayout.class);
        target.dyViewPager = Utils.findRequiredViewAsType(source, R.id.dy_ViewPager, "field 'dyViewPager'", NoViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A local copy is kept so the field can be nulled first while the fragment's view fields
        // are still reachable.
        DycenterFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.dyTabLayout = null;
        target.dyViewPager = null;
    }
}
