package com.ralratec.messmanager.app.views.activity;

/**
 * Base for CheckoutActivity. It lazily builds one component manager and installs
 * CheckoutInjectListener.
 */
public abstract class CheckoutInjectableBase extends androidx.appcompat.app.e_2 implements n6.b_2 {
  // Lazily creates the component manager; synchronized so only one is made.
  public volatile dagger.hilt.android.internal.managers.a_2 componentManager;

  @Override
  public final Object a() {
    // The volatile read plus a recheck under the lock means at most one manager is created.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new dagger.hilt.android.internal.managers.a_2(this);
        }
      }
    }
    return componentManager.a();
  }

  // Object to lock on when generating the component.
  public final Object componentLock = new Object();

  // Boolean flag for checking if the injection has been called before or not
  public boolean injected = false;

  public CheckoutInjectableBase() {
    super();
    addOnContextAvailableListener(new CheckoutInjectListener(this));
  }

  // Wraps the default ViewModel factory.
  @Override
  public final androidx.lifecycle.i0_2.b_2
  getDefaultViewModelProviderFactory() {
    return l6.a_2.a(this, super.getDefaultViewModelProviderFactory());
  }
}
