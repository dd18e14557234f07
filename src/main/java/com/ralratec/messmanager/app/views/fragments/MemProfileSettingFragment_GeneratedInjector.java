package com.ralratec.messmanager.app.views.fragments;

/**
 * MemProfileSettingFragmentBase casts its fragment component to this and calls it once, on first attach.
 */
public interface MemProfileSettingFragment_GeneratedInjector {
    void injectMemProfileSettingFragment();
}
