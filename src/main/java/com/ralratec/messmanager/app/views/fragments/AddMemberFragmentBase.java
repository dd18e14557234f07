package com.ralratec.messmanager.app.views.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;

import kotlinx.coroutines.b0_2;

/**
 * Hilt base class. Both onAttach overloads lead to one injection, guarded by the injected flag.
 */
public abstract class AddMemberFragmentBase extends Fragment implements n6.b_2 {
  public ViewComponentManager$FragmentContextWrapper contextWrapper;

  public boolean hasHiltContext;

  /**
   * volatile so the unlocked null check in a() sees a fully built instance created on another
   * thread.
   */
  public volatile dagger.hilt.android.internal.managers.f_2 generatedComponentManager;

  public final Object lock = new Object();

  public boolean injected = false;

  public AddMemberFragmentBase() {
    super();
  }

  public AddMemberFragmentBase(int contentLayoutId) {
    super(contentLayoutId);
  }

  /**
   * Only the first call does anything. Later calls keep the first wrapper and hasHiltContext, even
   * if the base context has changed.
   */
  private void initContextWrapper() {
    if (contextWrapper == null) {
      Context superContext = super.getContext();
          contextWrapper = new ViewComponentManager$FragmentContextWrapper(superContext, this);
          hasHiltContext = i6.a_2.a(super.getContext());
    }
  }

  @Override
  public final Object a() {
    if (generatedComponentManager == null) {
      synchronized (lock) {
        if (generatedComponentManager == null) generatedComponentManager = new dagger.hilt.android.internal.managers.f_2(this);
      }
    }
    return generatedComponentManager.a();
  }

  @Override
  public final Context getContext() {
    // Returns null when the base context is null and hasHiltContext is false. If hasHiltContext is
    // true, the wrapper is returned even with a null base context.
    if (super.getContext() == null
        && !hasHiltContext) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return l6.a_2.b(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);

    ViewComponentManager$FragmentContextWrapper contextWrapper = this.contextWrapper;
    // The condition holds on first attach (no wrapper yet), or when f_2.c of the existing wrapper
    // is this same activity.
    b0_2.z(
        contextWrapper == null || dagger.hilt.android.internal.managers.f_2.c(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not"
            + " be retained.");
    initContextWrapper();
    if (!injected) {
      // Set before inject() so a later onAttach call, of either overload, never injects a second
      // time.
      injected = true;
      ((ReportFragmentComponent) a()).inject();
    }
  }

  /**
   * Not final, so a subclass may override it; the override must call super so the wrapper is built
   * and injection runs.
   */
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);

    initContextWrapper();
    if (!injected) {
      injected = true;
      ((ReportFragmentComponent) a()).inject();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // Builds a new wrapper around the inflater on every call, separate from the contextWrapper
    // field.
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return LayoutInflater.from(
        new ViewComponentManager$FragmentContextWrapper(inflater, this));
  }
}
