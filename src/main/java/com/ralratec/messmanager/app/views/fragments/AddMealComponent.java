/*
 * Declares one no-argument inject() operation for the add-meal fragment's component.
 */
package com.ralratec.messmanager.app.views.fragments;

public interface AddMealComponent {
    void inject();
}
