/*
 * Runs once, when the owning activity first gets a context. It sets the owner's injected flag,
 * fetches the owner's generated component, casts it to CheckoutCallback and calls
 * onCheckoutComplete on it.
 */
package com.ralratec.messmanager.app.views.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class CheckoutInjectListener implements OnContextAvailableListener {
    public final CheckoutInjectableBase owner;

    public CheckoutInjectListener(CheckoutInjectableBase owner) {
      this.owner = owner;
    }

    @Override
    public void onContextAvailable(Context context) {
      // The flag is set before the callback, so any later context event does nothing.
      if (!this.owner.injected) {
        this.owner.injected = true;
        CheckoutCallback callback = (CheckoutCallback)(this.owner.generatedComponent());
        // This cast throws ClassCastException before the callback runs if the owner is not a
        // CheckoutActivity.
        CheckoutActivity activity = (CheckoutActivity)(this.owner);
        callback.onCheckoutComplete();
      }
   }
}
