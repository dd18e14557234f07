package com.ralratec.messmanager.app.views.activity;

import android.content.Context;

public final class LoginMemberContextListener implements b.d {
    public final LoginMemberActivityBase2 base;

    public LoginMemberContextListener(LoginMemberActivityBase2 base) {
        this.base = base;
    }

    // Injects the activity once, when its context becomes available
    @Override
    public final void a(Context context) {
        LoginMemberActivityBase2 base = this.base;
        if (!base.injected) {
            // Set before the calls below, so a throwing cast or callback is not retried on a later
            // dispatch.
            base.injected = true;
            // Both casts throw ClassCastException unless a() returns a SyncCallback and base is a
            // LoginMemberActivity.
            SyncCallback callback = (SyncCallback) base.a();
            LoginMemberActivity activity = (LoginMemberActivity) base;
            callback.onSyncDone();
        }

    }
}
