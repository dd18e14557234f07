package com.ralratec.messmanager.app.views.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class LoginMemberContextListener implements OnContextAvailableListener {
    public final LoginMemberActivityBase2 base;

    public LoginMemberContextListener(LoginMemberActivityBase2 base) {
        this.base = base;
    }

    // Injects the activity once, when its context becomes available
    @Override
    public final void onContextAvailable(Context context) {
        LoginMemberActivityBase2 base = this.base;
        if (!base.injected) {
            // Set before the calls below, so a throwing cast or callback is not retried on a later
            // dispatch.
            base.injected = true;
            // Both casts throw ClassCastException unless generatedComponent() returns a SyncCallback and base is a
            // LoginMemberActivity.
            SyncCallback callback = (SyncCallback) base.generatedComponent();
            LoginMemberActivity activity = (LoginMemberActivity) base;
            callback.onSyncDone();
        }

    }
}
