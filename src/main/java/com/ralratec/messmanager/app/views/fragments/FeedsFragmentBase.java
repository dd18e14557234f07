/*
 * Gives a Fragment a Hilt component and a context wrapper tied to it, so getContext, the layout
 * inflater and the view model factory all go through Hilt. The wrapper is built once from the
 * first host context. Injection through injectFeedsFragment runs at most once on attach, and
 * attaching a kept instance to another activity fails a state check.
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

public abstract class FeedsFragmentBase extends Fragment implements GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;
    /**
     * Holds the result of isFragmentGetContextFixDisabled; when true, getContext keeps returning
     * the old wrapper after the host context is gone.
     */
    public boolean hasBaseContext;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set before the injector call, so it stays true even if a cast throws, and any later attach
     * skips injection.
     */
    public boolean injected = false;

    public FeedsFragmentBase() {
        super();
    }

    public FeedsFragmentBase(int contentLayoutId) {
        super(contentLayoutId);
    }

    public final void ensureContextWrapper() {
        // Later calls return at once, so the wrapper keeps the context from the first attach.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    // Creates the component manager once, under double-checked locking
    @Override public final Object generatedComponent() {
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
    public final Context getContext() {
        // Before the first attach hasBaseContext is still false, so this returns null instead of
        // wrapping a null context.
        if (super.getContext() == null && !hasBaseContext) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    /**
     * Not final, unlike the Activity overload: an override must call super.onAttach or the wrapper
     * setup and injection here never run.
     */
    @Override
    public void onAttach(Context context) {
        // In androidx, Fragment.onAttach(Context) calls onAttach(Activity) for an activity host,
        // so that overload usually injects first and the block below is skipped.
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            // The casts throw unless generatedComponent() returns this injector type and this is a FeedsFragment.
            FeedsFragment_GeneratedInjector injector = (FeedsFragment_GeneratedInjector) generatedComponent();
            FeedsFragment fragment = (FeedsFragment) this;
            injector.injectFeedsFragment();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        // A fragment kept across recreation and attached to a new activity still has the old
        // wrapper, so the check below throws IllegalStateException.
        super.onAttach(activity);
        // The first argument is true only when no wrapper exists yet or findActivity(contextWrapper) is
        // this same activity object.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            FeedsFragment_GeneratedInjector injector = (FeedsFragment_GeneratedInjector) generatedComponent();
            FeedsFragment fragment = (FeedsFragment) this;
            injector.injectFeedsFragment();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Builds a new wrapper on each call, so inflated views get a context that reaches this
        // fragment's component.
        return LayoutInflater.from(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this,
                super.getDefaultViewModelProviderFactory());
    }
}
