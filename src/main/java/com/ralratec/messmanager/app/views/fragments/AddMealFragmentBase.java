package com.ralratec.messmanager.app.views.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import contexts.HiltContexts;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;
import viewmodels.FragmentViewModelFactories;

/**
 * Hilt base for AddMealFragment; the casts in onAttach require that subclass and an
 * AddMealComponent.
 */
public abstract class AddMealFragmentBase extends Fragment implements components.ComponentProvider {
    public ViewComponentManager$FragmentContextWrapper contextWrapper;
    public boolean isHiltContext;
    /**
     * Volatile so the first unlocked null check sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public AddMealFragmentBase(int mLayout) {
        super(mLayout);
    }

    public AddMealFragmentBase() {
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking keeps one manager per fragment under concurrent calls.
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
        ViewComponentManager$FragmentContextWrapper wrapper = contextWrapper;
        // The condition holds only on a first attach or a re-attach to the same activity.
        kotlinx.coroutines.b0_2.z(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // onAttach(Context) and onAttach(Activity) may both run; the flag keeps inject() to a
        // single call per instance.
        if (!injected) {
            injected = true;
            AddMealComponent component = (AddMealComponent) this.generatedComponent();
            AddMealFragment mFragment = (AddMealFragment) this;
            component.inject();
        }
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            // Uses super.getContext() because the overridden getContext() calls this method.
            contextWrapper = new ViewComponentManager$FragmentContextWrapper(super.getContext(), this);
            isHiltContext = HiltContexts.isHiltContext(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Detached fragments get null unless the host was recorded as a Hilt context.
        if (super.getContext() == null && !isHiltContext) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call wraps the inflater in a new wrapper tied to this fragment.
        return inflater.from(new ViewComponentManager$FragmentContextWrapper(inflater, this));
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
        return FragmentViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
