package com.ralratec.messmanager.app.views.fragments;

/**
 * ChangeManagerFragmentBase casts its fragment component to this and calls it once, on first attach.
 */
public interface ChangeManagerFragment_GeneratedInjector {
    void injectChangeManagerFragment();
}
