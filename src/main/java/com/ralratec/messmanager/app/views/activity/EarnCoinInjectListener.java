/*
 * Runs once, when the owning HomeViewPagerActivityBase first gets a context. It sets the owner's
 * injected flag, casts the generated component to EarnCoinCallback and calls onCoinEarned on it.
 */
package com.ralratec.messmanager.app.views.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class EarnCoinInjectListener implements OnContextAvailableListener {
    public final HomeViewPagerActivityBase owner;

    public EarnCoinInjectListener(HomeViewPagerActivityBase owner) {
      this.owner = owner;
    }

    @Override
    public void onContextAvailable(Context context) {
      // The flag is set before the callback, so any later context event does nothing.
      if (!this.owner.injected) {
        this.owner.injected = true;
        EarnCoinCallback callback = (EarnCoinCallback)(this.owner.generatedComponent());
        // This cast throws ClassCastException before the callback runs if the owner is not an
        // EarnCoinActivity.
        EarnCoinActivity activity = (EarnCoinActivity)(this.owner);
        callback.onCoinEarned();
      }
   }
}
