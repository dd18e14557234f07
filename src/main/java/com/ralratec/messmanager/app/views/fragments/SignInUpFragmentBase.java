/*
 * Gives the sign-in/sign-up fragment access to its Hilt component. A FragmentComponentManager is
 * built once on demand. The base context and inflater are wrapped so they resolve through it, and
 * ViewModels default to Hilt's factory. The first attach checks the host activity and builds the
 * wrapper. It then casts the component to SignInUpComponent and calls inject once. The subclass
 * must be MessSignINUPFragment, because this is cast to it.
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

public abstract class SignInUpFragmentBase extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Built once and kept; it becomes the context every getContext call returns while allowed.
     */
    public ContextWrapper contextWrapper;
    /**
     * Decides at first wrap whether getContext may return the wrapper with no base context.
     */
    public boolean isHiltContext;
    /**
     * Volatile so the double-checked read sees a completely built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * One-time guard for inject, shared by both attach overloads.
     */
    public boolean injected = false;

    public SignInUpFragmentBase(int mLayout) {
        super(mLayout);
    }

    public SignInUpFragmentBase() {
    }

    @Override
    public final Object generatedComponent() {
        // The fast path reads without locking, and the synchronized re-check keeps creation to one
        // manager.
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
        // A wrapper tied to another activity makes this throw IllegalStateException.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            SignInUpComponent component = (SignInUpComponent) this.generatedComponent();
            MessSignINUPFragment mFragment = (MessSignINUPFragment) this;
            component.inject();
        }
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Evaluated only on first wrap, so later attaches keep the first value.
            isHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Null goes out when there is no base context and the flag is false, for example before
        // the first attach.
        if (super.getContext() == null && !isHiltContext) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated with this inflater get the component-aware context.
        return inflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            SignInUpComponent component = (SignInUpComponent) this.generatedComponent();
            MessSignINUPFragment mFragment = (MessSignINUPFragment) this;
            component.inject();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory wraps the fragment's default factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
