package com.ralratec.messmanager.app.data.api;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Annotation for code that is not used.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface NOT_USED {
}
