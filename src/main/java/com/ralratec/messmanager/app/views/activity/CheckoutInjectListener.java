package com.ralratec.messmanager.app.views.activity;

import android.content.Context;

/**
 * Runs once per CheckoutActivity when its context is available; injected stops repeats.
 */
public final class CheckoutInjectListener implements b.d {
    public final CheckoutInjectableBase owner;

    public CheckoutInjectListener(CheckoutInjectableBase owner) {
      this.owner = owner;
    }

    @Override
    public void a(Context context) {
      if (!this.owner.injected) {
        this.owner.injected = true;
        CheckoutCallback callback = (CheckoutCallback)(this.owner.a());
        CheckoutActivity activity = (CheckoutActivity)(this.owner);
        callback.onCheckoutComplete();
      }
   }
}
