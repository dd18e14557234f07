package com.ralratec.messmanager.app.views.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class MembershipContextListener implements OnContextAvailableListener {
    public final MembershipActivityBase base;

    public MembershipContextListener(MembershipActivityBase base) {
        this.base = base;
    }

    // Injects the activity once, when its context becomes available
    @Override
    public final void onContextAvailable(Context context) {
        MembershipActivityBase base = this.base;
        if (!base.injected) {
            // Set before the calls below, so a throwing cast or callback is not retried on a later
            // dispatch.
            base.injected = true;
            // Both casts throw ClassCastException unless generatedComponent() returns an ActionCallback and base is
            // a MembershipActivity.
            ActionCallback callback = (ActionCallback) base.generatedComponent();
            MembershipActivity activity = (MembershipActivity) base;
            callback.onActionDone();
        }

    }
}
