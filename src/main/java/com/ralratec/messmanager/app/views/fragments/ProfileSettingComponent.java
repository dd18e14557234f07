/*
 * Declares one no-argument inject() operation for the profile-setting fragment's component.
 */
package com.ralratec.messmanager.app.views.fragments;

public interface ProfileSettingComponent {
    void inject();
}
