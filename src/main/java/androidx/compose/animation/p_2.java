/*
 * Interface pairing a boolean flag with a factory that builds an IntSize spec from two packed
 * sizes.
 */
package androidx.compose.animation;

import androidx.compose.animation.core.FiniteAnimationSpec;
import androidx.compose.ui.unit.IntSize;

public interface p_2 {

    boolean a();

    FiniteAnimationSpec<IntSize> b(long start, long end);

}
