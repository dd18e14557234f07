package com.ralratec.messmanager.app.views.activity;

import android.content.Context;

public final class HomeViewPagerContextListener implements b.d {
    public final LoginMemberActivityBase base;

    public HomeViewPagerContextListener(LoginMemberActivityBase base) {
        this.base = base;
    }

    // Injects the activity once, when its context becomes available
    @Override
    public final void a(Context context) {
        LoginMemberActivityBase base = this.base;
        if (!base.injected) {
            // Set before the calls below, so a throwing cast or callback is not retried on a later
            // dispatch.
            base.injected = true;
            // Both casts throw ClassCastException unless a() returns a RefreshCallback and base is
            // a HomeViewPagerActivity.
            RefreshCallback callback = (RefreshCallback) base.a();
            HomeViewPagerActivity activity = (HomeViewPagerActivity) base;
            callback.onRefreshed();
        }

    }
}
