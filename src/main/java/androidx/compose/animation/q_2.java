/*
 * Implements p_2 by storing a flag and a two-argument function. b wraps both packed longs in
 * PackedSize and lets the function build the spec.
 */
package androidx.compose.animation;

import functions.Func2;
import units.PackedSize;

public final class q_2 implements p_2 {
    
    public final boolean a;
    public final Func2<PackedSize, PackedSize, androidx.compose.animation.core.s_2<PackedSize>> b;

    public q_2(boolean enabled, Func2<? super PackedSize, ? super PackedSize, ? extends androidx.compose.animation.core.s_2<PackedSize>> specFactory) {
        this.a = enabled;
        // The unchecked cast only narrows the wildcard generics, and the same function object is
        // kept.
        this.b = (Func2<PackedSize, PackedSize, androidx.compose.animation.core.s_2<PackedSize>>) (Func2) specFactory;
    }

    @Override
    public final boolean a() { return this.a; }

    @Override
    public final androidx.compose.animation.core.s_2<PackedSize> b(long initVelo, long targetValue) {
        // The function runs on every call, and nothing is cached.
        return this.b.invoke(new PackedSize(initVelo), new PackedSize(targetValue));
    }

}
