package com.ralratec.messmanager.app.views.fragments.delete_month;

/**
 * BaseFragment casts its fragment component to this and calls it once, on first attach.
 */
public interface DeleteMonthFragment_GeneratedInjector {
    void injectDeleteMonthFragment();
}
