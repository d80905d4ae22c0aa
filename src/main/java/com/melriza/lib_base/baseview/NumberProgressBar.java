/*
 * Draws a thin two-colour bar with the percentage text between the two parts. The filled part
 * grows from the left padding, the text follows it after a gap, and the grey part fills what
 * remains. Sizes are converted to pixels once in the constructor.
 */
package com.melriza.lib_base.baseview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * A horizontal progress bar out of 100 with the percentage written at the end of the filled part.
 */
public class NumberProgressBar extends View {
    private static final int REACHED = 0xFF1E6FD9;
    private static final int UNREACHED = 0xFFCCCCCC;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float barHeight;
    private final float textGap;
    private int progress;

    public NumberProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Bar thickness and the gap on each side of the text, in pixels for this screen's density.
        barHeight = dp(2);
        textGap = dp(4);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                getResources().getDisplayMetrics()));
    }

    /** Sets the progress, kept between 0 and 100. */
    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height fits the taller of the bar and one line of text, plus vertical padding;
        // resolveSize lets the parent's spec cap or override it.
        int height = (int) (Math.max(barHeight, paint.descent() - paint.ascent()) + getPaddingTop() + getPaddingBottom());
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        String text = progress + "%";
        float textWidth = paint.measureText(text);
        float left = getPaddingLeft();
        // The track length leaves out the text and its two gaps, so at 100 the text ends at the
        // right padding. Example: 300px wide, no padding, 30px text and 8px gaps give 254, and 50%
        // ends the fill at 127.
        float width = getWidth() - getPaddingLeft() - getPaddingRight() - textWidth - 2 * textGap;
        float centerY = (getHeight() + getPaddingTop() - getPaddingBottom()) / 2f;
        // Clamping to 0 keeps a view too narrow for the text from drawing a reversed fill.
        float reachedEnd = left + Math.max(0, width) * progress / 100f;

        paint.setColor(REACHED);
        canvas.drawRect(left, centerY - barHeight / 2, reachedEnd, centerY + barHeight / 2, paint);
        canvas.drawText(text, reachedEnd + textGap, centerY - (paint.descent() + paint.ascent()) / 2, paint);
        paint.setColor(UNREACHED);
        float unreachedStart = reachedEnd + textWidth + 2 * textGap;
        float right = getWidth() - getPaddingRight();
        // This is false at 100, where unreachedStart lands exactly on right, so no grey part is
        // drawn.
        if (unreachedStart < right) {
            canvas.drawRect(unreachedStart, centerY - barHeight / 2, right, centerY + barHeight / 2, paint);
        }
    }
}
