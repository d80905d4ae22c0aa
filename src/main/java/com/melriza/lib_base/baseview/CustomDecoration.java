/*
 * Separates RecyclerView items with a drawable. getItemOffsets reserves size pixels after each
 * item, below it in a vertical list and to its right in a horizontal one. onDraw paints the
 * drawable into that gap for every attached child, so both steps rely on the same size. The last
 * item gets a gap and a divider too.
 */
package com.melriza.lib_base.baseview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws a drawable between the rows (orientation 1 = vertical list) or columns (0 = horizontal list)
 * of a RecyclerView. The last argument is the divider's thickness in dp; it is used when the drawable
 * has no size of its own.
 */
public class CustomDecoration extends RecyclerView.ItemDecoration {
    private final Drawable divider;
    private final boolean vertical;
    private final int size;

    public CustomDecoration(Context context, int orientation, int drawableRes, int sizeDp) {
        divider = ContextCompat.getDrawable(context, drawableRes);
        vertical = orientation == 1;
        // The drawable's own height (vertical) or width (horizontal) is used when it has one; a
        // colour drawable reports -1, so the dp value is converted instead, e.g. 1dp on a
        // density-3 screen gives 3px.
        int own = vertical ? divider.getIntrinsicHeight() : divider.getIntrinsicWidth();
        size = own > 0 ? own : Math.round(sizeDp * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (vertical) outRect.set(0, 0, 0, size);
        else outRect.set(0, 0, size, 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Only attached children are visited, so dividers are painted for the rows on screen.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (vertical) {
                // The bottom margin and the translation are added so the divider sits below the
                // margin and follows the child while it animates.
                int top = child.getBottom() + lp.bottomMargin + Math.round(child.getTranslationY());
                // The divider spans the list's width inside its left and right padding.
                divider.setBounds(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + size);
            } else {
                // The horizontal case mirrors the vertical one: the divider starts after the right
                // margin and follows the child's horizontal translation.
                int left = child.getRight() + lp.rightMargin + Math.round(child.getTranslationX());
                divider.setBounds(left, parent.getPaddingTop(), left + size, parent.getHeight() - parent.getPaddingBottom());
            }
            divider.draw(c);
        }
    }
}
