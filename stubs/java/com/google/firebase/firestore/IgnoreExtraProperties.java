// Stand-in for com.google.firebase:firebase-firestore (annotation com.google.firebase.firestore.IgnoreExtraProperties),
// which no registry here serves. Document fields with no matching property are then skipped without a warning.
package com.google.firebase.firestore;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface IgnoreExtraProperties {}
