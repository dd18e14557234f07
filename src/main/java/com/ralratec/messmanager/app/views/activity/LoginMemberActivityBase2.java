package com.ralratec.messmanager.app.views.activity;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.a_2;

/**
 * Holds a lazily created component manager and a once-only injected flag for one activity.
 */
public abstract class LoginMemberActivityBase2 extends AppCompatActivity implements n6.b_2 {
    /**
     * volatile is what lets the double-checked read in a() see a fully built manager, not a partly
     * constructed one.
     */
    public volatile a_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public LoginMemberActivityBase2() {
        // Registered in the constructor so it is in place before the context becomes available.
        addOnContextAvailableListener(
                new LoginMemberContextListener(this)
        );
    }

    // Creates the component manager once, under double-checked locking
    @Override public final Object a() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new a_2(this);
                }
            }
        }
        return componentManager.a();
    }

    /**
     * Final, so subclasses cannot replace the factory. The inherited default is passed in rather
     * than dropped.
     */
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return l6.a_2.a(
                this,
                super.getDefaultViewModelProviderFactory());
    }
}
