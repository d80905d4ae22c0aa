/*
 * Gates user paging on one flag: while noScroll is true, both touch hooks return false before the
 * base class sees the event.
 */
package com.melriza.lib_base.baseview;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A ViewPager whose swiping can be turned off with setNoScroll(true); setCurrentItem still works.
 */
public class NoViewPager extends ViewPager {
    private boolean noScroll;

    public NoViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNoScroll(boolean noScroll) {
        this.noScroll = noScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false here also stops the pager from taking touches away from its child views.
        return !noScroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return !noScroll && super.onTouchEvent(ev);
    }
}
