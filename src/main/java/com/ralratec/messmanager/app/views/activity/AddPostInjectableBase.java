package com.ralratec.messmanager.app.views.activity;

/**
 * Base for AddNewPostActivity. It lazily builds one component manager and installs
 * AddPostInjectListener.
 */
public abstract class AddPostInjectableBase extends androidx.appcompat.app.AppCompatActivity implements dagger.hilt.internal.GeneratedComponentManager<Object> {
  // Lazily creates the component manager; synchronized so only one is made.
  public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

  @Override
  public final Object generatedComponent() {
    // The recheck inside the lock keeps concurrent first calls from creating two managers.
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

  public AddPostInjectableBase() {
    super();
    addOnContextAvailableListener(new AddPostInjectListener(this));
  }

  // Wraps the default ViewModel factory.
  @Override
  public final androidx.lifecycle.ViewModelProvider.Factory
  getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
