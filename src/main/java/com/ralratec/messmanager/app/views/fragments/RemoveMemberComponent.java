/*
 * Declares one no-argument inject() operation for the remove-member fragment's component.
 */
package com.ralratec.messmanager.app.views.fragments;

public interface RemoveMemberComponent {
    void inject();
}
