// Stand-in for com.google.firebase:firebase-auth (com.google.firebase.auth.FirebaseAuth), which no registry here
// serves. Firebase Auth is a sign-in service this project cannot reach: the app keeps its accounts on its own
// REST server and never signs in here, so there is no current user, and a password-reset request is accepted
// for any well-formed address. Results are delivered on the main looper.
package com.google.firebase.auth;

import android.os.Handler;
import android.os.Looper;
import android.util.Patterns;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.FirebaseException;

public class FirebaseAuth {
    private static FirebaseAuth instance;

    private FirebaseAuth() {}

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) instance = new FirebaseAuth();
        return instance;
    }

    /** Always null: nothing signs in to Firebase Auth. */
    public FirebaseUser getCurrentUser() {
        return null;
    }

    /** Succeeds for a well-formed address; fails with "The email address is badly formatted." otherwise. */
    public Task<Void> sendPasswordResetEmail(String email) {
        if (email == null || email.isEmpty()) throw new IllegalArgumentException("Given String is empty or null");
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        boolean valid = Patterns.EMAIL_ADDRESS.matcher(email).matches();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (valid) source.setResult(null);
            else source.setException(new FirebaseException("The email address is badly formatted."));
        });
        return source.getTask();
    }
}
