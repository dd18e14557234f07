/*
 * Declares one no-argument inject() operation for an offline-notes component type.
 */
package com.ralratec.messmanager.app.views.fragments;

public interface OfflineNotesFragmentComponent {
    void inject();
}
