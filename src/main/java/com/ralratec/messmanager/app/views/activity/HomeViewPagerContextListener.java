package com.ralratec.messmanager.app.views.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class HomeViewPagerContextListener implements OnContextAvailableListener {
    public final LoginMemberActivityBase base;

    public HomeViewPagerContextListener(LoginMemberActivityBase base) {
        this.base = base;
    }

    // Injects the activity once, when its context becomes available
    @Override
    public final void onContextAvailable(Context context) {
        LoginMemberActivityBase base = this.base;
        if (!base.injected) {
            // Set before the calls below, so a throwing cast or callback is not retried on a later
            // dispatch.
            base.injected = true;
            // Both casts throw ClassCastException unless generatedComponent() returns a RefreshCallback and base is
            // a HomeViewPagerActivity.
            RefreshCallback callback = (RefreshCallback) base.generatedComponent();
            HomeViewPagerActivity activity = (HomeViewPagerActivity) base;
            callback.onRefreshed();
        }

    }
}
