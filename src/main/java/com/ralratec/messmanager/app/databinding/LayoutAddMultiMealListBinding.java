/*
 * Gives typed access to the layout_add_multi_meal_list layout: a ConstraintLayout holding text
 * views, two buttons, an EditText, a Guideline and an ImageView. Inflate creates one instance of
 * the layout and delegates to bind. Bind resolves eight child ids in a fixed order and builds the
 * binding only when all eight are present; otherwise it throws naming the first missing id. The
 * binding holds references only and sets no text, listeners or values on any view.
 */
package com.ralratec.messmanager.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.ralratec.messmanager.app.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutAddMultiMealListBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView UID;

  @NonNull
  public final TextView UToken;

  @NonNull
  public final Button decrement;

  @NonNull
  public final EditText display;

  /**
   * A Guideline is a View subclass placed in the tree, so it is looked up and null-checked like
   * every other child and a layout without it fails to bind.
   */
  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Button increment;

  @NonNull
  public final ImageView propic;

  @NonNull
  public final TextView usernameid;

  private LayoutAddMultiMealListBinding(@NonNull ConstraintLayout rootView, @NonNull TextView UID,
      @NonNull TextView UToken, @NonNull Button decrement, @NonNull EditText display,
      @NonNull Guideline guideline2, @NonNull Button increment, @NonNull ImageView propic,
      @NonNull TextView usernameid) {
    this.rootView = rootView;
    this.UID = UID;
    this.UToken = UToken;
    this.decrement = decrement;
    this.display = display;
    this.guideline2 = guideline2;
    this.increment = increment;
    this.propic = propic;
    this.usernameid = usernameid;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAddMultiMealListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attachment, so the root's layout attributes have no
    // container to resolve against until it is added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAddMultiMealListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, lets the inflater apply the root's layout attributes. Attachment
    // stays manual so bind receives the ConstraintLayout itself, and setting attachToParent to
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_add_multi_meal_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run UID, UToken, decrement, display, guideline2, increment, propic, then usernameid.
   * The first null leaves the labeled block with id identifying that view.
   */
  @NonNull
  public static LayoutAddMultiMealListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.UID;
      TextView UID = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (UID == null) {
        break missingId;
      }

      id = R.id.UToken;
      TextView UToken = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (UToken == null) {
        break missingId;
      }

      id = R.id.decrement;
      Button decrement = (Button) ViewBindings.findChildViewById(rootView, id);
      if (decrement == null) {
        break missingId;
      }

      id = R.id.display;
      EditText display = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (display == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.increment;
      Button increment = (Button) ViewBindings.findChildViewById(rootView, id);
      if (increment == null) {
        break missingId;
      }

      id = R.id.propic;
      ImageView propic = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (propic == null) {
        break missingId;
      }

      id = R.id.usernameid;
      TextView usernameid = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (usernameid == null) {
        break missingId;
      }

      // Reached only with all eight children found; the cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new LayoutAddMultiMealListBinding((ConstraintLayout) rootView, UID, UToken, decrement,
          display, guideline2, increment, propic, usernameid);
    }
    // If propic is missing, for example, the six earlier lookups passed, usernameid was never
    // tried, and the message names propic.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
