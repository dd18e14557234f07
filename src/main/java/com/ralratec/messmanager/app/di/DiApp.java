package com.ralratec.messmanager.app.di;

import io.paperdb.Paper;

import base.BaseApplication;

// this class is used to initialize paperdb for the whole application
public final class DiApp extends BaseApplication {
    @Override
    public final void onCreate() {
        super.onCreate();
        // This runs after the superclass setup and once per process, before any activity can read
        // or write Paper storage.
        Paper.init(this);
    }
    
}
