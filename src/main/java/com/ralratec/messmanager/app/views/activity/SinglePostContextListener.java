package com.ralratec.messmanager.app.views.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class SinglePostContextListener implements OnContextAvailableListener {
    public final InjectableActivityBase base;

    public SinglePostContextListener(InjectableActivityBase base) {
        this.base = base;
    }

    // Injects the activity once, when its context becomes available
    @Override
    public final void onContextAvailable(Context context) {
        InjectableActivityBase base = this.base;
        if (!base.injected) {
            // Set before the calls below, so a throwing cast or inject() is not retried on a later
            // dispatch.
            base.injected = true;
            // Both casts throw ClassCastException unless generatedComponent() returns a SinglePostEntryPoint and
            // base is a SinglePostActivity.
            SinglePostEntryPoint entryPoint = (SinglePostEntryPoint) base.generatedComponent();
            SinglePostActivity activity = (SinglePostActivity) base;
            entryPoint.inject();
        }

    }
}
