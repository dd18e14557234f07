/*
 * Two post kinds, TO_LET and TEXT, whose ordinals 0 and 1 follow the order they are declared in.
 */
package com.ralratec.messmanager.app.data.models.feed;

public enum POST_TYPE {
    TO_LET,
    TEXT
}
