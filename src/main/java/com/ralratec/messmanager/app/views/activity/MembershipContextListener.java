package com.ralratec.messmanager.app.views.activity;

import android.content.Context;

public final class MembershipContextListener implements b.d {
    public final MembershipActivityBase base;

    public MembershipContextListener(MembershipActivityBase base) {
        this.base = base;
    }

    // Injects the activity once, when its context becomes available
    @Override
    public final void a(Context context) {
        MembershipActivityBase base = this.base;
        if (!base.injected) {
            // Set before the calls below, so a throwing cast or callback is not retried on a later
            // dispatch.
            base.injected = true;
            // Both casts throw ClassCastException unless a() returns an ActionCallback and base is
            // a MembershipActivity.
            ActionCallback callback = (ActionCallback) base.a();
            MembershipActivity activity = (MembershipActivity) base;
            callback.onActionDone();
        }

    }
}
