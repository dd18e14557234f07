/*
 * Gives typed access to the fragment_present_month_details layout, whose root is a
 * NestedScrollView holding a RecyclerView, a Button and a ProgressBar. Either inflate overload
 * builds the tree and passes its root to bind. Bind finds the three children by id, and the
 * constructor is called only after all three are present.
 */
package com.ralratec.messmanager.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.ralratec.messmanager.app.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentPresentMonthDetailsBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView PresentMonthDetailsRV;

  @NonNull
  public final Button loadMoreMeal;

  @NonNull
  public final ProgressBar progId;

  private FragmentPresentMonthDetailsBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView PresentMonthDetailsRV, @NonNull Button loadMoreMeal,
      @NonNull ProgressBar progId) {
    this.rootView = rootView;
    this.PresentMonthDetailsRV = PresentMonthDetailsRV;
    this.loadMoreMeal = loadMoreMeal;
    this.progId = progId;
  }

  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPresentMonthDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, so the root's layout attributes get no container to
    // resolve against until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPresentMonthDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the NestedScrollView as the returned view. The
    // parent only supplies layout params and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_present_month_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks PresentMonthDetailsRV, loadMoreMeal and prog_id in that order, returning a binding only
   * when none is null.
   */
  @NonNull
  public static FragmentPresentMonthDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.PresentMonthDetailsRV;
      RecyclerView PresentMonthDetailsRV = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (PresentMonthDetailsRV == null) {
        break missingId;
      }

      id = R.id.loadMoreMeal;
      Button loadMoreMeal = (Button) ViewBindings.findChildViewById(rootView, id);
      if (loadMoreMeal == null) {
        break missingId;
      }

      id = R.id.prog_id;
      ProgressBar progId = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progId == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a NestedScrollView; any other root type throws
      // ClassCastException here, after all lookups have passed.
      return new FragmentPresentMonthDetailsBinding((NestedScrollView) rootView,
          PresentMonthDetailsRV, loadMoreMeal, progId);
    }
    // With loadMoreMeal missing, for instance, the first lookup succeeded, the second broke out,
    // and id names loadMoreMeal in the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
