/*
 * Wraps the root of the fragment_mem_pro_host layout, a ConstraintLayout, and binds no child views
 * by id, so bind only checks the root and casts it.
 */
package com.ralratec.messmanager.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralratec.messmanager.app.R;

public final class FragmentMemProHostBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FragmentMemProHostBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMemProHostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMemProHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root; attaching to a non-null parent
    // happens by hand below.
    View root = inflater.inflate(R.layout.fragment_mem_pro_host, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMemProHostBinding bind(@NonNull View rootView) {
    // Without this check, a null would pass the cast unchanged and be stored as the root instead
    // of failing here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentMemProHostBinding((ConstraintLayout) rootView);
  }
}
