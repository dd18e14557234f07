// Stand-in for com.adroitandroid:chipcloud (com.adroitandroid.chipcloud.ChipCloud), which no registry here serves.
// A view group that shows one rounded label ("chip") per string and wraps chips onto new rows like a flow layout.
package com.adroitandroid.chipcloud;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class ChipCloud extends ViewGroup {
    private static final int CHIP_COLOR = 0xFFE1E1E1;
    private static final int TEXT_COLOR = 0xFF333333;

    public ChipCloud(Context context) {
        super(context);
    }

    /**
     * The attrs are only passed to ViewGroup; this stub reads none of its own XML attributes,
     * whereas the library's ChipCloud reads attributes such as selected and deselected colors,
     * select mode and spacing.
     */
    public ChipCloud(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Appends one chip showing label. */
    public void addChip(String label) {
        // Each chip is a plain TextView with no click or selection handling, unlike the library,
        // whose chips can be selected by tapping and report that to a listener.
        TextView chip = new TextView(getContext());
        chip.setText(label);
        chip.setTextColor(TEXT_COLOR);
        chip.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        chip.setSingleLine(true);
        int horizontal = dp(12), vertical = dp(6);
        chip.setPadding(horizontal, vertical, horizontal, vertical);
        GradientDrawable background = new GradientDrawable();
        background.setColor(CHIP_COLOR);
        background.setCornerRadius(dp(16));
        chip.setBackground(background);
        addView(chip, new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /** Appends one chip per label, in order. */
    public void addChips(String[] labels) {
        for (String label : labels) addChip(label);
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private int gap() {
        return dp(4);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int maxWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int gap = gap();
        int x = 0, rowHeight = 0, height = 0, widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            if (x > 0 && x + w > maxWidth) {
                height += rowHeight + gap;
                x = 0;
                rowHeight = 0;
            }
            x += w + gap;
            rowHeight = Math.max(rowHeight, h);
            widest = Math.max(widest, x - gap);
        }
        height += rowHeight;
        int width = widest + getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int gap = gap();
        int x = getPaddingLeft(), y = getPaddingTop(), rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            if (x > getPaddingLeft() && x + w > maxRight) {
                x = getPaddingLeft();
                y += rowHeight + gap;
                rowHeight = 0;
            }
            child.layout(x, y, x + w, y + h);
            x += w + gap;
            rowHeight = Math.max(rowHeight, h);
        }
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }
}
