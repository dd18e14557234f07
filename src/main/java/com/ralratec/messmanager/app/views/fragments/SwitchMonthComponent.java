/*
 * Declares one no-argument inject() operation for the switch-month fragment's component.
 */
package com.ralratec.messmanager.app.views.fragments;

public interface SwitchMonthComponent {
    void inject();
}
