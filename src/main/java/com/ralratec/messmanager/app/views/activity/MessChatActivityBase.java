/*
 * Gives an AppCompat activity a lazily built Hilt component manager and Hilt's view model factory.
 * The constructor registers a MessChatContextListener; on the first context callback it sets
 * injected and passes this activity to the component's onChatOpened, so that call runs at most
 * once per instance.
 */
package com.ralratec.messmanager.app.views.activity;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class MessChatActivityBase extends AppCompatActivity implements GeneratedComponentManager<Object> {
    /**
     * volatile is what lets the double-checked read in generatedComponent() see a fully built manager, not a partly
     * constructed one.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set by MessChatContextListener before its cast, so it stays true even if the cast throws.
     */
    public boolean injected = false;

    public MessChatActivityBase() {
        addOnContextAvailableListener(
                new MessChatContextListener(this)
        );
    }

    // Creates the component manager once, under double-checked locking
    @Override public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt wraps the default factory so view models can receive injected dependencies.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(
                this,
                super.getDefaultViewModelProviderFactory());
    }
}
