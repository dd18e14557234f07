// Stand-in for com.google.firebase:firebase-storage (com.google.firebase.storage.FirebaseStorage), which no
// registry here serves. Objects are files under <app files dir>/firebase-storage/, the files dir being the running
// process's Application's; in a process without one, under java.io.tmpdir/firebase-storage/.
package com.google.firebase.storage;

import android.content.Context;

import java.io.File;

public class FirebaseStorage {
    private static FirebaseStorage instance;

    private FirebaseStorage() {}

    public static synchronized FirebaseStorage getInstance() {
        if (instance == null) instance = new FirebaseStorage();
        return instance;
    }

    public StorageReference getReference() {
        return new StorageReference(this, "");
    }

    File root() {
        Context context = null;
        try {
            // The same Application FirebaseApp would hold, without needing FirebaseApp to be initialized.
            context = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException ignored) {
            // no Application in this process
        }
        File base = context != null ? context.getFilesDir() : new File(System.getProperty("java.io.tmpdir"));
        return new File(base, "firebase-storage");
    }
}
