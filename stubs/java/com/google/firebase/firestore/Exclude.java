// Stand-in for com.google.firebase:firebase-firestore (annotation com.google.firebase.firestore.Exclude),
// which no registry here serves. A field or getter marked with it is left out of the mapping.
package com.google.firebase.firestore;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.METHOD})
public @interface Exclude {}
