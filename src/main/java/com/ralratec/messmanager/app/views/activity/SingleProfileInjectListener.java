/*
 * Runs once, when the owning activity first gets a context. It sets the owner's injected flag,
 * casts the owner's generated component to MembershipEntryPoint and calls load on it.
 */
package com.ralratec.messmanager.app.views.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class SingleProfileInjectListener implements OnContextAvailableListener {
  public final SingleProfileInjectableBase owner;

  public SingleProfileInjectListener(SingleProfileInjectableBase owner) {
    this.owner = owner;
  }

  @Override
  public void onContextAvailable(Context context) {
    // The flag is set before load is called, so any later context event does nothing.
    if (!owner.injected) {
      owner.injected = true;
      MembershipEntryPoint entryPoint = (MembershipEntryPoint) owner.generatedComponent();
      // This cast throws ClassCastException before load runs if the owner is not a
      // SingleProfileActivity.
      SingleProfileActivity activity = (SingleProfileActivity) owner;
      entryPoint.load();
    }
  }
}
