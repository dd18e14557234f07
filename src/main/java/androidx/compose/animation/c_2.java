/*
 * Holds the transition for an enter/exit animation together with a composition state holding a
 * packed size, which starts at zero.
 */
package androidx.compose.animation;

import androidx.compose.animation.core.Transition;
import androidx.compose.runtime.g0_2;

import state.StateFactory;
import units.PackedSize;

/**
 * 持有 {@link EnterExitState} 转换的状态。
 */
public final class c_2 implements b_2 {

    /**
     * Not final, so the transition can be replaced after construction.
     */
    public Transition<EnterExitState> a;
    public final g0_2 b;

    public c_2(Transition<EnterExitState> transition) {
        this.a = transition;
        this.b = (g0_2) StateFactory.newState(new PackedSize(0L));
    }

    @Override
    public final Transition<EnterExitState> a() { return this.a; }

}
