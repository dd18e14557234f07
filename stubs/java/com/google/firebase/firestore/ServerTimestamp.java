// Stand-in for com.google.firebase:firebase-firestore (annotation com.google.firebase.firestore.ServerTimestamp),
// which no registry here serves. A null Date/Timestamp field or getter marked with it is written as the write's time.
package com.google.firebase.firestore;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.METHOD})
public @interface ServerTimestamp {}
