// Stand-in for com.google.firebase:firebase-firestore (com.google.firebase.firestore.FieldValue),
// which no registry here serves. Sentinels are resolved against the stored value when a write is applied.
package com.google.firebase.firestore;

public abstract class FieldValue {
    FieldValue() {}

    /** Adds l to the stored number; a missing or non-numeric field becomes l. */
    public static FieldValue increment(long l) {
        return new Increment(l);
    }

    /** Written for a null @ServerTimestamp property: the write's time. */
    static final FieldValue SERVER_TIMESTAMP = new FieldValue() {};

    static final class Increment extends FieldValue {
        final Number operand;

        Increment(Number operand) {
            this.operand = operand;
        }
    }
}
