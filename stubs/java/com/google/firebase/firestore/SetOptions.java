// Stand-in for com.google.firebase:firebase-firestore (com.google.firebase.firestore.SetOptions),
// which no registry here serves. Only merge() is used, so a set with options always merges.
package com.google.firebase.firestore;

public final class SetOptions {
    private static final SetOptions MERGE = new SetOptions();

    private SetOptions() {}

    /** Nested maps are merged into the stored document; fields the data leaves out are kept. */
    public static SetOptions merge() {
        return MERGE;
    }
}
