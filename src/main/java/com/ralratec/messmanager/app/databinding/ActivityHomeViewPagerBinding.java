/*
 * Binds the activity_home_view_pager layout, rooted in a ConstraintLayout, to its
 * BottomNavigationView and FragmentContainerView. inflate builds the tree and delegates to bind.
 * bind finds both views by ID in order and throws a NullPointerException naming the first missing
 * one, so the binding exists only when both were found.
 */
package com.ralratec.messmanager.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ralratec.messmanager.app.R;

public final class ActivityHomeViewPagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavId;

  /**
   * Holds the container view only; fragments placed inside it cannot be reached through this
   * class.
   */
  @NonNull
  public final FragmentContainerView navHostFragment;

  private ActivityHomeViewPagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomNavigationView bottomNavId, @NonNull FragmentContainerView navHostFragment) {
    this.rootView = rootView;
    this.bottomNavId = bottomNavId;
    this.navHostFragment = navHostFragment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout root; attaching, if requested, happens through
    // addView before bind.
    View root = inflater.inflate(R.layout.activity_home_view_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeViewPagerBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // id is set before each lookup. If bottom_nav_id is missing, the message names it and
    // nav_host_fragment is not searched.
    missingId: {
      id = R.id.bottom_nav_id;
      BottomNavigationView bottomNavId = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavId == null) {
        break missingId;
      }

      id = R.id.nav_host_fragment;
      FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragment == null) {
        break missingId;
      }

      // Reached only when both views exist; the root must be a ConstraintLayout or this cast
      // throws ClassCastException.
      return new ActivityHomeViewPagerBinding((ConstraintLayout) rootView, bottomNavId,
          navHostFragment);
    }
    // Converts the failed numeric ID into its resource name so the message says which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
