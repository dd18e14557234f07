/*
 * Base fragment with a fixed layout that casts its injection component to
 * PresentMonthDetailsEntryPoint and calls inject() once at attach. The first attach creates
 * contextWrapper, which getContext() then returns, and the inflater and default view model factory
 * are routed through FragmentComponentManager and DefaultViewModelFactories. generatedComponent()
 * creates its manager lazily, guarded by lock.
 */
package com.ralratec.messmanager.app.views.fragments.PresentMonthDetails;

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

import com.ralratec.messmanager.app.R;

public abstract class PresentMonthDetailsFragmentBase extends Fragment implements GeneratedComponentManager<Object> {
  /**
   * Made once by initContextWrapper() and kept afterwards, also across detach.
   */
  public ContextWrapper contextWrapper;

  /**
   * When true, getContext() returns the wrapper even once the framework context is null.
   */
  public boolean hasHiltContext;

  /**
   * volatile so the unlocked null check in generatedComponent() sees a fully built instance created on another
   * thread.
   */
  public volatile FragmentComponentManager generatedComponentManager;

  public final Object lock = new Object();

  /**
   * Never cleared, so inject() runs at most once per instance however often the fragment attaches.
   */
  public boolean injected = false;

  /**
   * The only constructor, so every subclass uses fragment_present_month_details, which Fragment's
   * default onCreateView() inflates.
   */
  public PresentMonthDetailsFragmentBase() {
    super(R.layout.fragment_present_month_details);
  }

  /**
   * Acts only while contextWrapper is null, so later attaches keep the first wrapper.
   */
  public final void initContextWrapper() {
    if (contextWrapper == null) {
      Context superContext = super.getContext();
          contextWrapper = FragmentComponentManager.createContextWrapper(superContext, this);
          hasHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: the unlocked read is cheap after creation, and the locked recheck
    // stops two threads from each building a manager.
    if (generatedComponentManager == null) {
      synchronized (lock) {
        if (generatedComponentManager == null) generatedComponentManager = new FragmentComponentManager(this);
      }
    }
    return generatedComponentManager.generatedComponent();
  }

  @Override
  public final Context getContext() {
    // Before the first attach both the framework context and hasHiltContext are empty, so null is
    // returned.
    if (super.getContext() == null
        && !hasHiltContext) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // View models obtained without an explicit factory use this one, built from the framework
    // default.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);

    ContextWrapper contextWrapper = this.contextWrapper;
    // The condition holds on first attach (no wrapper yet), or when FragmentComponentManager.findActivity of the existing wrapper
    // is this same activity.
    Preconditions.checkState(
        contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not"
            + " be retained.");
    initContextWrapper();
    if (!injected) {
      injected = true;
      ((PresentMonthDetailsEntryPoint) generatedComponent()).inject();
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);

    initContextWrapper();
    // super.onAttach(context) can reach onAttach(Activity) first, which already injected and set
    // this flag.
    if (!injected) {
      injected = true;
      ((PresentMonthDetailsEntryPoint) generatedComponent()).inject();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Wraps the inflater anew on every call, tying inflated views to this fragment.
    return LayoutInflater.from(
        FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
