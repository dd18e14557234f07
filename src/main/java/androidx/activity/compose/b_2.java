/*
 * Back-press callback that, on each dispatched back press, reads the current function from a
 * Compose State and runs it, so the latest handler is always used.
 */
package androidx.activity.compose;

import androidx.activity.OnBackPressedCallback;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class b_2 extends OnBackPressedCallback {
    public final State<Function0<Unit>> c;

    public b_2(State<? extends Function0<Unit>> onBackState, boolean isEnabled) {
        super(isEnabled);
        this.c = (State<Function0<Unit>>) (State) onBackState;
    }

    @Override
    public final void handleOnBackPressed() {
        this.c.getValue().invoke();
    }
}
