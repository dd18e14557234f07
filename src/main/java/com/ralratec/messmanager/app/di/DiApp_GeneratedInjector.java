package com.ralratec.messmanager.app.di;

/**
 * BaseApplication casts the singleton component to this and calls it once, in onCreate.
 */
public interface DiApp_GeneratedInjector {
    void injectDiApp();
}
