/*
 * Interface with one no-argument loadFeeds() method returning nothing.
 */
package com.ralratec.messmanager.app.views.fragments;

public interface FeedsFragmentEntryPoint {
    void loadFeeds();
}
