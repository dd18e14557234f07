/*
 * Declares one no-argument inject() operation for the notifications fragment's component.
 */
package com.ralratec.messmanager.app.views.fragments;

public interface NotificationsComponent {
    void inject();
}
