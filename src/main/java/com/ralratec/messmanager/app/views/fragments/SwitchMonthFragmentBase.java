/*
 * Sets up Hilt component access for the month-switching fragment. It creates a
 * FragmentComponentManager once and wraps the context and inflater around it. Default ViewModel
 * creation goes through Hilt. On the first attach the host activity is checked and the wrapper is
 * built. The component is then cast to SwitchMonthComponent and inject is called once. The
 * subclass must be SwitchMonthFragment.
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

public abstract class SwitchMonthFragmentBase extends Fragment implements GeneratedComponentManager<Object> {
  public ContextWrapper contextWrapper;
  /**
   * Set with the wrapper; when true, getContext still returns the wrapper after the base context
   * is gone.
   */
  public boolean isHiltContext;
  /**
   * Volatile so the unlocked check in generatedComponent is sound.
   */
  public volatile FragmentComponentManager componentManager;
  public final Object componentLock = new Object();
  /**
   * Makes inject a once-per-instance call.
   */
  public boolean injected = false;

  public SwitchMonthFragmentBase(int mLayout) {
    super(mLayout);
  }

  public SwitchMonthFragmentBase() {
  }

  @Override
  public final Object generatedComponent() {
    // Locks only while the manager is still null, and re-checks inside so a single manager is
    // created.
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
            // Throws IllegalStateException when re-attached to a different activity than the
            // wrapper's.
            Preconditions.checkState(
                    wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                    "onAttach called multiple times with different Context! "
                            + "Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      SwitchMonthComponent component = (SwitchMonthComponent) this.generatedComponent();
      SwitchMonthFragment mFragment = (SwitchMonthFragment) this;
      component.inject();
    }
  }

  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Read once, at first wrap.
      isHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Without a base context and with the flag false, callers get null.
    if (super.getContext() == null && !isHiltContext) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflation then uses a context that can reach the component.
    return inflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      SwitchMonthComponent component = (SwitchMonthComponent) this.generatedComponent();
      SwitchMonthFragment mFragment = (SwitchMonthFragment) this;
      component.inject();
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // ViewModels requested without an explicit factory come from Hilt's factory.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
