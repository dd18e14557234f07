// Stand-in for com.google.firebase:firebase-auth (com.google.firebase.auth.FirebaseUser), which no registry here
// serves. The app never signs in, so FirebaseAuth.getCurrentUser() never returns one.
package com.google.firebase.auth;

public abstract class FirebaseUser {
    public abstract String getUid();
}
