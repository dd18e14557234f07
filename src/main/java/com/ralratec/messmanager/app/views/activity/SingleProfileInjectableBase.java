package com.ralratec.messmanager.app.views.activity;

/**
 * Base for SingleProfileActivity. It lazily builds one component manager and installs
 * SingleProfileInjectListener.
 */
public abstract class SingleProfileInjectableBase extends androidx.appcompat.app.AppCompatActivity implements dagger.hilt.internal.GeneratedComponentManager<Object> {
  // Lazily creates the component manager; synchronized so only one is made.
  public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

  @Override
  public final Object generatedComponent() {
    // The inner null check under the lock stops two threads from each creating a manager.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  // Object to lock on when generating the component.
  public final Object componentLock = new Object();

  // Boolean flag for checking if the injection has been called before or not
  public boolean injected = false;

  public SingleProfileInjectableBase() {
    super();
    // Injection is tied to context availability and guarded by injected.
    addOnContextAvailableListener(new SingleProfileInjectListener(this));
  }

  // Wraps the default ViewModel factory.
  @Override
  public final androidx.lifecycle.ViewModelProvider.Factory
  getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
