/*
 * Connects the remove-member fragment to Hilt. It creates one FragmentComponentManager lazily and
 * wraps the context and inflater to resolve through it. It also installs Hilt's ViewModel factory
 * as the default. On the first attach it verifies the activity, builds the wrapper, casts the
 * component to RemoveMemberComponent and calls inject once. The subclass must be
 * RemoveMemberFragment.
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

public abstract class RemoveMemberFragmentBase extends Fragment implements GeneratedComponentManager<Object> {
  public ContextWrapper contextWrapper;
  /**
   * Set when the wrapper is built; lets getContext keep returning the wrapper once the base
   * context is null.
   */
  public boolean isHiltContext;
  /**
   * Volatile backs the unlocked first check in generatedComponent.
   */
  public volatile FragmentComponentManager componentManager;
  public final Object componentLock = new Object();
  /**
   * Stops inject from running again on repeated attach.
   */
  public boolean injected = false;

  public RemoveMemberFragmentBase(int mLayout) {
    super(mLayout);
  }

  public RemoveMemberFragmentBase() {
  }

  @Override
  public final Object generatedComponent() {
    // Only the first caller takes the lock, and the re-check stops racing callers from each
    // creating a manager.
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
            // If a wrapper exists for another activity, this throws IllegalStateException instead
            // of re-attaching.
            Preconditions.checkState(
                    wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                    "onAttach called multiple times with different Context! "
                            + "Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      RemoveMemberComponent component = (RemoveMemberComponent) this.generatedComponent();
      RemoveMemberFragment mFragment = (RemoveMemberFragment) this;
      component.inject();
    }
  }

  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Computed once, together with the wrapper.
      isHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // A missing base context yields null unless the flag allows the kept wrapper.
    if (super.getContext() == null && !isHiltContext) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views get a component-aware context through the new inflater.
    return inflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      RemoveMemberComponent component = (RemoveMemberComponent) this.generatedComponent();
      RemoveMemberFragment mFragment = (RemoveMemberFragment) this;
      component.inject();
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Default ViewModel creation is routed through Hilt's fragment factory.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
