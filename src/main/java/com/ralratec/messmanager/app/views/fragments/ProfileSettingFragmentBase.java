/*
 * Supplies Hilt component access for the mess profile settings fragment. A single
 * FragmentComponentManager is created on first demand. Context and inflater are wrapped around it,
 * and the ViewModel factory is Hilt's. During the first attach the host activity is checked and
 * the wrapper is built. The component is then cast to ProfileSettingComponent and inject is called
 * once. The subclass must be MessProfileSettingFragment, since this is cast to it.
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
public abstract class ProfileSettingFragmentBase extends Fragment implements GeneratedComponentManager<Object> {
  public ContextWrapper contextWrapper;
  /**
   * Fixed at first wrap; when true, the wrapper is still returned by getContext after detach.
   */
  public boolean isHiltContext;
  /**
   * Volatile so another thread never observes a partly built manager.
   */
  public volatile FragmentComponentManager componentManager;
  public final Object componentLock = new Object();
  /**
   * Ensures inject runs a single time per instance.
   */
  public boolean injected = false;

  public ProfileSettingFragmentBase(int mLayout) {
    super(mLayout);
  }

  public ProfileSettingFragmentBase() {
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking keeps creation to one manager without locking on every call.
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
            // Throws IllegalStateException if the existing wrapper was made for another activity.
            Preconditions.checkState(
                    wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                    "onAttach called multiple times with different Context! "
                            + "Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ProfileSettingComponent component = (ProfileSettingComponent) this.generatedComponent();
      MessProfileSettingFragment mFragment = (MessProfileSettingFragment) this;
      component.inject();
    }
  }

  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Inside the null check, so it is computed only once.
      isHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Before attach the flag is still false, so a null base context gives null here.
    if (super.getContext() == null && !isHiltContext) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The returned inflater uses a component-aware context, so inflated views can use the
    // component.
    return inflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ProfileSettingComponent component = (ProfileSettingComponent) this.generatedComponent();
      MessProfileSettingFragment mFragment = (MessProfileSettingFragment) this;
      component.inject();
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's fragment factory wraps the default one for ViewModels requested without a factory.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
