/*
 * Reads the platform scroll friction once, when the class is first loaded.
 */
package androidx.compose.animation;

import android.view.ViewConfiguration;

public final class t_2 {

    /**
     * 系统的滚动摩擦系数。
     */
    public static final float a = ViewConfiguration.getScrollFriction();

}
