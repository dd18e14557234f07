package com.ralratec.messmanager.app.views.activity;

/**
 * CheckoutInjectListener calls this once on the object returned by the owner's generatedComponent().
 */
public interface CheckoutCallback {
    public void onCheckoutComplete();
}
