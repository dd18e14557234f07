/*
 * Constant Function0 actions for dialog buttons that need no work. Kinds 0 and 1 return null,
 * while kind 2, kind 3 and any other kind return Unit.INSTANCE. BazarDateClickListener uses the
 * two null-returning instances, NULL_RESULT and NULL_RESULT_ALT.
 */
package app.adapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EmptyResultAction implements Function0 {
    public final int kind;

    public static final EmptyResultAction NULL_RESULT = new EmptyResultAction(0);


    public static final EmptyResultAction NULL_RESULT_ALT = new EmptyResultAction(1);


    public static final EmptyResultAction UNIT_RESULT = new EmptyResultAction(2);


    public static final EmptyResultAction UNIT_RESULT_ALT = new EmptyResultAction(3);


    public EmptyResultAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        if (this.kind != 0) {
            if (this.kind != 1) {
                if (this.kind != 2) {
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            }
        }

        return null;
    }
}
