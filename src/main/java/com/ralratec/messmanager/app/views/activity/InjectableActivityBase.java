package com.ralratec.messmanager.app.views.activity;

// Base activity that creates its component manager lazily and injects once a context is available
public abstract class InjectableActivityBase extends androidx.appcompat.app.AppCompatActivity implements dagger.hilt.internal.GeneratedComponentManager<Object> {
  // Lazily creates the component manager; synchronized so only one is made.
  public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

  @Override
  public final Object generatedComponent() {
    // The volatile read skips the lock once a manager exists. The second check inside the lock
    // keeps concurrent callers from creating two managers.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  public InjectableActivityBase() {
    super();
    // Injection is deferred until a context is available; the listener uses injected so it runs
    // only once.
    addOnContextAvailableListener(new SinglePostContextListener(this));
  }

  // Object to lock on when generating the component.
  public final Object componentLock = new Object();

  // Boolean flag for checking if the injection has been called before or not
  public boolean injected = false;

  // Wraps the default ViewModel factory.
  @Override
  public final androidx.lifecycle.ViewModelProvider.Factory
  getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
