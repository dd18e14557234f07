package com.ralratec.messmanager.app.views.fragments;

/**
 * FragmentDashBoardBase casts its fragment component to this and calls it once, on first attach.
 */
public interface FragmentDashBoard_GeneratedInjector {
    void injectFragmentDashBoard();
}
