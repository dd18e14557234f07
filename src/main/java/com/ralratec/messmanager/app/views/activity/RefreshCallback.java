/*
 * Callback with a single no-argument method, onRefreshed, that returns nothing.
 */
package com.ralratec.messmanager.app.views.activity;

public interface RefreshCallback {
    public void onRefreshed();
}
