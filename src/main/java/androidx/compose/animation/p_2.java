package androidx.compose.animation;

import units.PackedSize;

public interface p_2 {

    boolean a();

    /**
     * Both sizes arrive as raw packed longs.
     */
    androidx.compose.animation.core.s_2<PackedSize> b(long start, long end);

}
