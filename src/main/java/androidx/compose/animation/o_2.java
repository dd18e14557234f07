/*
 * Animates a packed color value toward a target inside a composition and returns the animated
 * state. The color-to-vector converter depends on the target's color space, so it is cached in the
 * composer slot and rebuilt only when that color space changes. The converter, spec and flags are
 * then passed to AnimateAsStateKt.c.
 */
package androidx.compose.animation;

import androidx.compose.animation.core.AnimateAsStateKt;
import androidx.compose.animation.core.f0_2;
import androidx.compose.animation.core.i0_2;
import androidx.compose.runtime.c1_2;

import functions.Func1;
import specs.SpecFactory;

public final class o_2 {

    public static final f0_2<androidx.compose.ui.graphics.p_2> a = SpecFactory.defaultSpec(0.0F, null, 7);

    /**
     * 以动画方式过渡到目标颜色, 返回颜色的状态。
     */
    public static final c1_2 a(long targetValue, androidx.compose.animation.core.d animationSpec,
            androidx.compose.runtime.d composer, int changed) {
        composer.f(-309953786);
        androidx.compose.ui.graphics.colorspace.c_2 colorSpace = androidx.compose.ui.graphics.p_2.f(targetValue);
        composer.f(-3686930);
        // O reports whether the color space differs from the remembered one, and an empty slot
        // also forces a new converter.
        boolean trig = composer.O(colorSpace);
        Object value = composer.g();
        if (trig || value == androidx.compose.runtime.d.a_2.b) {
            androidx.compose.ui.graphics.p_2.a_2 companion = androidx.compose.ui.graphics.p_2.b;
            Func1<androidx.compose.ui.graphics.colorspace.c_2, i0_2<androidx.compose.ui.graphics.p_2, androidx.compose.animation.core.h_2>> converters = ColorVectorConverterKt.a;
            value = (i0_2<androidx.compose.ui.graphics.p_2, androidx.compose.animation.core.h_2>) ColorVectorConverterKt.a.invoke(androidx.compose.ui.graphics.p_2.f(targetValue));
            composer.H(value);
        }
        composer.L();
        i0_2 vectorConverter = (i0_2) value;
        // The flag word keeps the low four bits of changed, adds 576, and carries bits of changed
        // shifted left by six and masked with 57344.
        c1_2 b = AnimateAsStateKt.c(new androidx.compose.ui.graphics.p_2(targetValue), vectorConverter, animationSpec, null, null, composer, (changed & 14) | 576 | ((changed << 6) & 57344), 8);
        // Closes the outer group opened at the start, after the earlier L closed the group around
        // the cached converter.
        composer.L();
        return b;
    }

}
