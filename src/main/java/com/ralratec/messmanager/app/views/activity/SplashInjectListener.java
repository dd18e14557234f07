/*
 * Runs once, when the owning activity first gets a context. It sets the owner's injected flag,
 * casts the generated component to SignUpMemberEntryPoint and calls inject on it.
 */
package com.ralratec.messmanager.app.views.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class SplashInjectListener implements OnContextAvailableListener {
    public final SplashInjectableBase owner;

    public SplashInjectListener(SplashInjectableBase owner) {
      this.owner = owner;
    }

    @Override
    public void onContextAvailable(Context context) {
      // The flag is set before inject is called, so any later context event does nothing.
      if (!this.owner.injected) {
        this.owner.injected = true;
        SignUpMemberEntryPoint entryPoint = (SignUpMemberEntryPoint)(this.owner.generatedComponent());
        // This cast throws ClassCastException before inject runs if the owner is not a
        // SplashScreenActivity.
        SplashScreenActivity activity = (SplashScreenActivity)(this.owner);
        entryPoint.inject();
      }
   }
}
