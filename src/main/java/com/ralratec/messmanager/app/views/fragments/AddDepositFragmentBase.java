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
 * Hilt base for AddDepositFragment; on first attach it casts its component to
 * ProfileSettingEntryPoint and calls refresh().
 */
public abstract class AddDepositFragmentBase extends Fragment implements components.ComponentProvider {
    public ViewComponentManager$FragmentContextWrapper contextWrapper;
    public boolean isHiltContext;
    /**
     * Volatile so the unlocked null check sees a completely built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public AddDepositFragmentBase(int mLayout) {
        super(mLayout);
    }

    public AddDepositFragmentBase() {
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking ensures a single manager per fragment.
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
        // Captured before ensureContextWrapper, so a first attach always passes the check.
        ViewComponentManager$FragmentContextWrapper wrapper = contextWrapper;
        kotlinx.coroutines.b0_2.z(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // The flag is set before refresh() and never cleared here, so refresh() runs once per
        // instance even if both attach overloads fire.
        if (!injected) {
            injected = true;
            // Throws at attach unless the component implements ProfileSettingEntryPoint.
            ProfileSettingEntryPoint component = (ProfileSettingEntryPoint) this.generatedComponent();
            AddDepositFragment mFragment = (AddDepositFragment) this;
            component.refresh();
        }
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            // super.getContext() is needed; this class's getContext() calls back into this method.
            contextWrapper = new ViewComponentManager$FragmentContextWrapper(super.getContext(), this);
            isHiltContext = HiltContexts.isHiltContext(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null while detached, unless the host was recorded as a Hilt context.
        if (super.getContext() == null && !isHiltContext) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.from(new ViewComponentManager$FragmentContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ProfileSettingEntryPoint component = (ProfileSettingEntryPoint) this.generatedComponent();
            AddDepositFragment mFragment = (AddDepositFragment) this;
            component.refresh();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return FragmentViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
