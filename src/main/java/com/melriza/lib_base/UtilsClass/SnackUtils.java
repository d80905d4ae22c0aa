/*
 * Appends a centred grey "no more data" text view as a footer of a HeaderAndFooterWrapper.
 */
package com.melriza.lib_base.UtilsClass;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import com.melriza.lib_base.R;
import com.melriza.lib_base.baseRecyclerAdapter.wrapper.HeaderAndFooterWrapper;

/**
 * List footers.
 */
public class SnackUtils {

    /** Adds a "没有更多数据了" footer to the wrapper and refreshes it. */
    public static void AddFooter(Activity activity, HeaderAndFooterWrapper wrapper) {
        TextView footer = new TextView(activity);
        footer.setText(R.string.lib_base_no_more);
        footer.setGravity(Gravity.CENTER);
        footer.setTextColor(Color.GRAY);
        // 12dp of vertical padding converted to pixels with the screen density: 12 x 2.0 = 24px on
        // a density-2 screen.
        int pad = Math.round(12 * activity.getResources().getDisplayMetrics().density);
        footer.setPadding(0, pad, 0, pad);
        // Each call adds one more footer; notifyDataSetChanged makes the list pick up the new last
        // item.
        wrapper.addFootView(footer);
        wrapper.notifyDataSetChanged();
    }
}
