/*
 * Declares one no-argument inject() operation for the sign-in/up fragment's component.
 */
package com.ralratec.messmanager.app.views.fragments;

public interface SignInUpComponent {
    void inject();
}
