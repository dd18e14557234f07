/*
 * Runs once, when the owning activity first gets a context. It sets the owner's injected flag,
 * fetches the owner's generated component, casts it to AddPostCallback and calls onPostAdded on
 * it.
 */
package com.ralratec.messmanager.app.views.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class AddPostInjectListener implements OnContextAvailableListener {
    public final AddPostInjectableBase owner;

    public AddPostInjectListener(AddPostInjectableBase owner) {
      this.owner = owner;
    }

    @Override
    public void onContextAvailable(Context context) {
      // The flag is set before the callback, so any later context event does nothing.
      if (!this.owner.injected) {
        this.owner.injected = true;
        AddPostCallback callback = (AddPostCallback)(this.owner.generatedComponent());
        // This cast throws ClassCastException before the callback runs if the owner is not an
        // AddNewPostActivity.
        AddNewPostActivity activity = (AddNewPostActivity)(this.owner);
        callback.onPostAdded();
      }
   }
}
