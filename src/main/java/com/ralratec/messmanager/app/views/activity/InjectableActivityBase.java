package com.ralratec.messmanager.app.views.activity;

// Base activity that creates its component manager lazily and injects once a context is available
public abstract class InjectableActivityBase extends androidx.appcompat.app.e_2 implements n6.b_2 {
  // Lazily creates the component manager; synchronized so only one is made.
  public volatile dagger.hilt.android.internal.managers.a_2 componentManager;

  @Override
  public final Object a() {
    // The volatile read skips the lock once a manager exists. The second check inside the lock
    // keeps concurrent callers from creating two managers.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new dagger.hilt.android.internal.managers.a_2(this);
        }
      }
    }
    return componentManager.a();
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
  public final androidx.lifecycle.i0_2.b_2
  getDefaultViewModelProviderFactory() {
    return l6.a_2.a(this, super.getDefaultViewModelProviderFactory());
  }
}
