package com.ralratec.messmanager.app.views.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class SignUpMemberContextListener implements OnContextAvailableListener {
    public final SignUpMemberActivityBase base;

    public SignUpMemberContextListener(SignUpMemberActivityBase base) {
        this.base = base;
    }

    // Injects the activity once, when its context becomes available
    @Override
    public final void onContextAvailable(Context context) {
        SignUpMemberActivityBase base = this.base;
        if (!base.injected) {
            // Set before the calls below, so a throwing cast or callback is not retried on a later
            // dispatch.
            base.injected = true;
            // Both casts throw ClassCastException unless generatedComponent() returns a RetryCallback and base is a
            // SignUpMemberActivity.
            RetryCallback callback = (RetryCallback) base.generatedComponent();
            SignUpMemberActivity activity = (SignUpMemberActivity) base;
            callback.onRetry();
        }

    }
}
