/*
 * Provides a vertical or horizontal list layout whose programmatic smooth scrolls run at a fixed
 * time per inch. smoothScrollToPosition builds a new scroller on each call, sets its target and
 * hands it to the layout manager to run.
 */
package com.ralratec.messmanager.app.Helper;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class SpeedyLinearLayoutManager extends LinearLayoutManager {

    /**
     * Time in milliseconds to scroll one inch of screen; dividing it by the screen density turns
     * it into time per pixel.
     */
    private static final float MILLISECONDS_PER_INCH = 60f; // bigger = slower

    /**
     * Constructor
     *
     * @param context - context
     * @param orientation - vertical/horizontal
     * @param reverseLayout - reverse by position
     */
    public SpeedyLinearLayoutManager(final Context context, final int orientation, final boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    /**
     * Alternate constructor
     *
     * @param context - context
     * @param attrs - attributes
     * @param defStyleAttr - attributes for default style
     * @param defStyleRes - default style res
     */
    public SpeedyLinearLayoutManager(final Context context, final AttributeSet attrs, final int defStyleAttr, final int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Overloaded constructor
     *
     * @param context - context
     */
    public SpeedyLinearLayoutManager(final Context context) {
        super(context);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        final RecyclerView.SmoothScroller smoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {

            @Override
            public PointF computeScrollVectorForPosition(int targetPosition) {
                // Passes the call unchanged to the superclass, which gets the scroll direction
                // from this layout manager.
                return super.computeScrollVectorForPosition(targetPosition);
            }

            @Override
            public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // On a 480 dpi screen this gives 60 / 480 = 0.125 ms per pixel, so a 2000-pixel
                // scroll takes about 250 ms.
                return MILLISECONDS_PER_INCH / displayMetrics.densityDpi;
            }

        };
        // The target has to be set before the scroll starts, because the scroller reads it when it
        // begins.
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }
}
