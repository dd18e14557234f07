/*
 * Gives a fragment Hilt-managed dependencies. It lazily builds one FragmentComponentManager and
 * wraps the base context and layout inflater so they resolve through that component. It also
 * routes default ViewModel creation through Hilt's fragment factory. On the first attach it checks
 * the host and builds the wrapper. It then casts the component to FeedsFragmentEntryPoint and
 * calls loadFeeds once. The concrete subclass must be AddDailyCostFragment, because this is cast
 * to it during attach.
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

public abstract class AddDailyCostFragmentBase extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Built once by ensureContextWrapper and then kept; getContext hands out this wrapper instead
     * of the base context.
     */
    public ContextWrapper contextWrapper;
    public boolean isHiltContext;
    /**
     * Volatile so the double-checked creation in generatedComponent shows other threads a fully
     * constructed manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set on the first attach so the component call runs once, even if both onAttach overloads
     * fire or the fragment is attached again.
     */
    public boolean injected = false;

    /**
     * Passes the layout resource id to Fragment, which inflates it as the default view.
     */
    public AddDailyCostFragmentBase(int mLayout) {
        super(mLayout);
    }

    public AddDailyCostFragmentBase() {
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the outer check skips the lock once the manager exists, and the
        // inner check stops two threads that both saw null from each building one.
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
        // Throws IllegalStateException when a wrapper already exists but belongs to a different
        // activity, which happens if a retained fragment is re-attached to a new host.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            FeedsFragmentEntryPoint component = (FeedsFragmentEntryPoint) this.generatedComponent();
            AddDailyCostFragment mFragment = (AddDailyCostFragment) this;
            component.loadFeeds();
        }
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Evaluated only when the wrapper is first built, so isHiltContext keeps that first
            // answer for the fragment's lifetime.
            isHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // When the base context is null and isHiltContext is false, this returns null rather than
        // a stale wrapper.
        if (super.getContext() == null && !isHiltContext) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Returns a new inflater whose context is a component-aware wrapper, so inflated views can
        // reach the fragment's component; from is the static LayoutInflater.from.
        return inflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            FeedsFragmentEntryPoint component = (FeedsFragmentEntryPoint) this.generatedComponent();
            AddDailyCostFragment mFragment = (AddDailyCostFragment) this;
            component.loadFeeds();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the fragment's own default factory with Hilt's, so ViewModels requested without an
        // explicit factory are built through this fragment's component.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
