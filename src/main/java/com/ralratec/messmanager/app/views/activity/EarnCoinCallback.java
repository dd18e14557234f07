package com.ralratec.messmanager.app.views.activity;

/**
 * EarnCoinInjectListener calls this once on the object returned by the owner's generatedComponent().
 */
public interface EarnCoinCallback {
    public void onCoinEarned();
}
