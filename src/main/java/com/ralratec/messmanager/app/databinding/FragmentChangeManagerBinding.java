/*
 * Holds typed references to the change-manager layout's button, progress bar, spinner and toolbar.
 * Callers build it with inflate, which inflates the layout and defers to bind, or with bind on an
 * existing tree. bind checks all four views before the private constructor runs, so the fields are
 * never null. getRoot returns the LinearLayout root.
 */
package com.ralratec.messmanager.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralratec.messmanager.app.R;

public final class FragmentChangeManagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button changeBtn;

  /**
   * Found under prog_id, and toolbarAc under toolbar_ac; changeBtn and spiner match their ids.
   */
  @NonNull
  public final ProgressBar progId;

  @NonNull
  public final Spinner spiner;

  @NonNull
  public final Toolbar toolbarAc;

  private FragmentChangeManagerBinding(@NonNull LinearLayout rootView, @NonNull Button changeBtn,
      @NonNull ProgressBar progId, @NonNull Spinner spiner, @NonNull Toolbar toolbarAc) {
    this.rootView = rootView;
    this.changeBtn = changeBtn;
    this.progId = progId;
    this.spiner = spiner;
    this.toolbarAc = toolbarAc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangeManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangeManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the result is the layout root rather than parent; a true
    // attachToParent with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.fragment_change_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangeManagerBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing breaks out with its id.
    int id;
    // Checks go changeBtn, prog_id, spiner, toolbar_ac, and the first absent one is named; a tree
    // lacking only the spinner reports spiner.
    missingId: {
      id = R.id.changeBtn;
      Button changeBtn = ViewBindings.findChildViewById(rootView, id);
      if (changeBtn == null) {
        break missingId;
      }

      id = R.id.prog_id;
      ProgressBar progId = ViewBindings.findChildViewById(rootView, id);
      if (progId == null) {
        break missingId;
      }

      id = R.id.spiner;
      Spinner spiner = ViewBindings.findChildViewById(rootView, id);
      if (spiner == null) {
        break missingId;
      }

      id = R.id.toolbar_ac;
      Toolbar toolbarAc = ViewBindings.findChildViewById(rootView, id);
      if (toolbarAc == null) {
        break missingId;
      }

      return new FragmentChangeManagerBinding((LinearLayout) rootView, changeBtn, progId, spiner,
          toolbarAc);
    }
    // Converts the failing id to its resource name for the NullPointerException message, so
    // callers never receive a null binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
