/*
 * Connects the add-meal fragment to its Hilt component. It builds a FragmentComponentManager once
 * and reuses it. It hands out context and inflater wrappers bound to that component, and it
 * supplies Hilt's ViewModel factory. Attach verifies the host activity and builds the wrapper. It
 * then casts the component to AddMealComponent and calls inject once. The subclass must be
 * AddMealFragment, since this is cast to it.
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

public abstract class AddMealFragmentBase extends Fragment implements GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;
    /**
     * Captured when the wrapper is first built; decides whether getContext may return the wrapper
     * while the base context is null.
     */
    public boolean isHiltContext;
    /**
     * Volatile is what makes the unsynchronized read in generatedComponent see a complete object.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Guards inject so dependencies are supplied once per fragment instance.
     */
    public boolean injected = false;

    public AddMealFragmentBase(int mLayout) {
        super(mLayout);
    }

    public AddMealFragmentBase() {
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: there is no lock cost after the first call, and racing first
        // calls still create only one manager.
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
        // Fails fast with IllegalStateException if this instance already wrapped a different
        // activity's context.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            AddMealComponent component = (AddMealComponent) this.generatedComponent();
            AddMealFragment mFragment = (AddMealFragment) this;
            component.inject();
        }
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Runs only inside the null check, so the flag is fixed at first wrap.
            isHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null before any attach, and after detach unless isHiltContext was set.
        if (super.getContext() == null && !isHiltContext) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The base inflater's context is wrapped so that inflated views resolve through the
        // fragment's component.
        return inflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            AddMealComponent component = (AddMealComponent) this.generatedComponent();
            AddMealFragment mFragment = (AddMealFragment) this;
            component.inject();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // ViewModels obtained with the no-factory ViewModelProvider path go through Hilt's
        // fragment factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
