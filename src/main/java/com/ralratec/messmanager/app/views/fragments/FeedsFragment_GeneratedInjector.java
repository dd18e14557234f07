package com.ralratec.messmanager.app.views.fragments;

/**
 * FeedsFragmentBase casts its fragment component to this and calls it once, on first attach.
 */
public interface FeedsFragment_GeneratedInjector {
    void injectFeedsFragment();
}
