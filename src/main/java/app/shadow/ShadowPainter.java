/*
 * Holds paints, a path and shared gradient arrays for drawing shadows. The constructor sets the
 * base color to opaque black through updateColors. That method derives three alpha variants of one
 * color and applies the ambient variant to ambientPaint.
 */
package app.shadow;

import android.graphics.Paint;
import android.graphics.Path;

import androidx.core.graphics.ColorUtils;

public final class ShadowPainter {
    public Paint clearPaint = new Paint();
    public final Paint fillPaint;
    public final Path shadowPath;

    public int ambientColor;
    public int spotColor;
    public int outlineColor;
    public final Paint ambientPaint = new Paint();
    public final Paint blurPaint;
    /**
     * Static, so every instance shares these color and stop buffers.
     */
    public static final int[] threeColors = new int[3];
    public static final float[] threeStops = new float[]{0.0F, 0.5F, 1.0F};
    public static final int[] fourColors = new int[4];
    public static final float[] fourStops = new float[]{0.0F, 0.0F, 0.5F, 1.0F};

    public ShadowPainter() {
        this.shadowPath = new Path();
        // Safe before fillPaint exists, because updateColors touches only ambientPaint, which is
        // set at its declaration.
        this.updateColors(-16777216);
        this.clearPaint.setColor(0);
        // Flag 4 is Paint.DITHER_FLAG, and blurPaint copies fillPaint afterwards, so it must be
        // built after setStyle.
        this.fillPaint = new Paint(4);
        this.fillPaint.setStyle(Paint.Style.FILL);
        this.blurPaint = new Paint(this.fillPaint);
    }

    public final void updateColors(int color) {
        // Alpha 68 of 255 is about 27 percent, while the spot color uses 20 and the outline color
        // 0, which is fully transparent.
        this.ambientColor = ColorUtils.setAlphaComponent(color, 68);
        this.spotColor = ColorUtils.setAlphaComponent(color, 20);
        this.outlineColor = ColorUtils.setAlphaComponent(color, 0);
        this.ambientPaint.setColor(this.ambientColor);
    }
}
