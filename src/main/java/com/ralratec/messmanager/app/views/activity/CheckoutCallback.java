package com.ralratec.messmanager.app.views.activity;

/**
 * CheckoutInjectListener calls this once on the object returned by the owner's a().
 */
public interface CheckoutCallback {
    public void onCheckoutComplete();
}
