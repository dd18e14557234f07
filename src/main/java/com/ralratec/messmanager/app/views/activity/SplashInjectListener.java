package com.ralratec.messmanager.app.views.activity;

import android.content.Context;

/**
 * Injects SplashScreenActivity once, when its context becomes available; injected guards repeat
 * callbacks.
 */
public final class SplashInjectListener implements b.d {
    public final SplashInjectableBase owner;

    public SplashInjectListener(SplashInjectableBase owner) {
      this.owner = owner;
    }

    @Override
    public void a(Context context) {
      if (!this.owner.injected) {
        this.owner.injected = true;
        SignUpMemberEntryPoint entryPoint = (SignUpMemberEntryPoint)(this.owner.a());
        SplashScreenActivity activity = (SplashScreenActivity)(this.owner);
        entryPoint.inject();
      }
   }
}
