package com.ralratec.messmanager.app.views.activity;

/**
 * AddPostInjectListener calls this once on the object returned by the owner's generatedComponent().
 */
public interface AddPostCallback {
    public void onPostAdded();
}
