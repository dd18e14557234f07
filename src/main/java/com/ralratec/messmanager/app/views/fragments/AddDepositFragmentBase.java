/*
 * Sets up Hilt component access for the deposit-adding fragment. It creates a
 * FragmentComponentManager once on demand, and it wraps the context and inflater so both resolve
 * through the component. It also supplies Hilt's ViewModel factory. During the first attach it
 * checks that the host activity has not changed and prepares the wrapper. It then casts the
 * component to ProfileSettingEntryPoint and calls refresh once. The subclass must be
 * AddDepositFragment, because of the cast in attach.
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

public abstract class AddDepositFragmentBase extends Fragment implements GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;
    /**
     * Stays false until the wrapper is built; when true, getContext keeps returning the wrapper
     * after the base context turns null.
     */
    public boolean isHiltContext;
    public volatile FragmentComponentManager componentManager;
    /**
     * Monitor used only for the one-time creation of componentManager.
     */
    public final Object componentLock = new Object();
    public boolean injected = false;

    public AddDepositFragmentBase(int mLayout) {
        super(mLayout);
    }

    public AddDepositFragmentBase() {
    }

    @Override
    public final Object generatedComponent() {
        // The first null check avoids locking on later calls; the second, under the lock, keeps
        // creation to a single manager when threads race.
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
        // Passes when no wrapper exists yet or when the wrapper's activity is this activity;
        // otherwise throws IllegalStateException with the message below.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // The flag makes refresh run at most once per instance, whichever overload gets here
        // first.
        if (!injected) {
            injected = true;
            ProfileSettingEntryPoint component = (ProfileSettingEntryPoint) this.generatedComponent();
            AddDepositFragment mFragment = (AddDepositFragment) this;
            component.refresh();
        }
    }

    public final void ensureContextWrapper() {
        // Lazy and idempotent: both onAttach overloads and getContext call this, and only the
        // first call creates anything.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            isHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !isHiltContext) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Re-creates the inflater over a component-aware wrapper, so layouts inflated for this
        // fragment see the Hilt context.
        return inflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // Same one-time guard as the Activity overload, so a second attach does not repeat
        // refresh.
        if (!injected) {
            injected = true;
            ProfileSettingEntryPoint component = (ProfileSettingEntryPoint) this.generatedComponent();
            AddDepositFragment mFragment = (AddDepositFragment) this;
            component.refresh();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Uses Hilt's factory first, with the fragment's default factory kept as its delegate.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
