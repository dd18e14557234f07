/*
 * Wraps the dashboard nav-host layout, whose root is a LinearLayout, and exposes only that root,
 * since this binding holds no child views. inflate builds the view and hands it to bind, which
 * checks that the view is non-null and casts it.
 */
package com.ralratec.messmanager.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralratec.messmanager.app.R;

public final class FragmentDashBoardNavHostBinding {
  private final LinearLayout rootView;

  private FragmentDashBoardNavHostBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDashBoardNavHostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDashBoardNavHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated layout, not the parent, is returned; addView
    // attaches it when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_dash_board_nav_host, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDashBoardNavHostBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout fails here with ClassCastException.
    return new FragmentDashBoardNavHostBinding((LinearLayout) rootView);
  }
}
