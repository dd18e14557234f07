/*
 * Wraps a layout whose root is itself a ComposeView, so there are no children to look up, and
 * composeLayoutId and getRoot refer to the same object.
 */
package com.ralratec.messmanager.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;

import com.ralratec.messmanager.app.R;

import java.util.Objects;

public final class LayoutComposeBinding {
  @NonNull
  private final ComposeView rootView;

  @NonNull
  public final ComposeView composeLayoutId;

  private LayoutComposeBinding(@NonNull ComposeView rootView,
      @NonNull ComposeView composeLayoutId) {
    this.rootView = rootView;
    this.composeLayoutId = composeLayoutId;
  }

  @NonNull
  public ComposeView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutComposeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutComposeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_compose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutComposeBinding bind(@NonNull View rootView) {
    // A null root fails here with a NullPointerException whose message is "rootView", before any
    // cast is tried.
    Objects.requireNonNull(rootView, "rootView");

    // The cast throws ClassCastException if the inflated root is not a ComposeView.
    ComposeView composeLayoutId = (ComposeView) rootView;

    return new LayoutComposeBinding((ComposeView) rootView, composeLayoutId);
  }
}
