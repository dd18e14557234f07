/*
 * Provides Hilt component plumbing for the notifications fragment. One FragmentComponentManager is
 * created lazily under a lock. The base context and inflater are wrapped so they resolve through
 * it, and default ViewModel creation uses Hilt's factory. On the first attach the host is verified
 * and the wrapper is built. The component is then cast to NotificationsComponent and inject runs
 * once. The subclass must be NotificationsFragment.
 */
package com.ralratec.messmanager.app.views.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/*This checks are needed for Hilt related*/
public abstract class NotificationsFragmentBase extends Fragment implements GeneratedComponentManager<Object> {
  public ContextWrapper contextWrapper;
  /**
   * True when the fragment-context fix is disabled; in that case getContext keeps returning the
   * wrapper after the base context goes null.
   */
  public boolean isHiltContext;
  /**
   * Volatile so the lock-free fast path of generatedComponent is correct.
   */
  public volatile FragmentComponentManager componentManager;
  public final Object componentLock = new Object();
  /**
   * Keeps inject to one run even when both attach overloads fire.
   */
  public boolean injected = false;

  public NotificationsFragmentBase(int mLayout) {
    super(mLayout);
  }

  public NotificationsFragmentBase() {
  }

  @Override
  public final Object generatedComponent() {
    // The outer null check avoids locking once set; the inner check prevents duplicate managers.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
            // Rejects attaching the same instance to a second activity by throwing
            // IllegalStateException.
            Preconditions.checkState(
                    wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                    "onAttach called multiple times with different Context! "
                            + "Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      NotificationsComponent component = (NotificationsComponent) this.generatedComponent();
      NotificationsFragment mFragment = (NotificationsFragment) this;
      component.inject();
    }
  }

  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Read once, when the wrapper is first made.
      isHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Null is returned only when the base context is missing and the wrapper may not outlive it.
    if (super.getContext() == null && !isHiltContext) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is rebuilt on a component-aware context so views inflated here can reach the
    // component.
    return inflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      NotificationsComponent component = (NotificationsComponent) this.generatedComponent();
      NotificationsFragment mFragment = (NotificationsFragment) this;
      component.inject();
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so Hilt builds ViewModels for this fragment.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
