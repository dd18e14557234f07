package com.ralratec.messmanager.app.views.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.f_2;

/**
 * Wraps the fragment's context and injects the fragment exactly once.
 */
public abstract class ChangeManagerFragmentBase extends Fragment implements n6.b_2 {
    /**
     * Built from the first attached context and then reused. getContext() returns it instead of
     * the raw host context.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Only ever set together with contextWrapper, so true implies the wrapper exists.
     */
    public boolean hasBaseContext;
    public volatile f_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public ChangeManagerFragmentBase() {
        super();
    }

    /**
     * Passes the layout id to Fragment, whose default onCreateView inflates it.
     */
    public ChangeManagerFragmentBase(int contentLayoutId) {
        super(contentLayoutId);
    }

    /**
     * Only the first call has effect. Later calls keep the wrapper around the first context.
     */
    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
            hasBaseContext = i6.a_2.a(super.getContext());
        }
    }

    // Creates the component manager once, under double-checked locking
    @Override public final Object a() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new f_2(this);
                }
            }
        }
        return componentManager.a();
    }

    @Override
    public final Context getContext() {
        // Returns null before attach. When hasBaseContext is true the wrapper already exists, so
        // the call below never builds one from a null context.
        if (super.getContext() == null && !hasBaseContext) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public void onAttach(Context context) {
        // Fragment.onAttach(Context) calls onAttach(Activity) when there is a host activity, so
        // injection may already have run there. The injected flag keeps it to one call.
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            // The casts throw unless a() returns this injector type and this is a
            // ChangeManagerFragment.
            ChangeManagerFragment_GeneratedInjector injector = (ChangeManagerFragment_GeneratedInjector) a();
            ChangeManagerFragment fragment = (ChangeManagerFragment) this;
            injector.injectChangeManagerFragment();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // The first argument is true only when no wrapper exists yet or f_2.c(contextWrapper) is
        // this same activity object.
        kotlinx.coroutines.b0_2.z(
                contextWrapper == null || f_2.c(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ChangeManagerFragment_GeneratedInjector injector = (ChangeManagerFragment_GeneratedInjector) a();
            ChangeManagerFragment fragment = (ChangeManagerFragment) this;
            injector.injectChangeManagerFragment();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // A new wrapper is made on every call, so inflated views get a context tied to this
        // fragment.
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(
                new ViewComponentManager.FragmentContextWrapper(inflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Final, so subclasses cannot swap the factory. The inherited default is passed in.
        return l6.a_2.b(
                this,
                super.getDefaultViewModelProviderFactory());
    }
}
