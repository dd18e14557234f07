package androidx.activity.compose;

import androidx.activity.g_2;
import androidx.compose.runtime.c1_2;

import functions.Func0;

import kotlin.m_2;

public final class b_2 extends g_2 {
    public final c1_2<Func0<m_2>> c;

    /**
     * The cast only drops the wildcard. The stored state is the same object.
     */
    public b_2(c1_2<? extends Func0<m_2>> onBackState, boolean isEnabled) {
        super(isEnabled);
        this.c = (c1_2<Func0<m_2>>) (c1_2) onBackState;
    }

    @Override
    public final void a() {
        // Reads the state at call time, so the latest callback runs even after the state changes.
        this.c.getValue().invoke();
    }
}
