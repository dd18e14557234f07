/*
 * Holds typed references to the six views of the add-single-meal layout, among them a date button,
 * an amount field, a spinner and a submit button. Instances come only from bind, reached directly
 * or through inflate. bind finds each view under the root, throws naming the first absent id, and
 * only then runs the private constructor, so no field is ever null. getRoot returns the
 * LinearLayout at the top.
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

import com.google.android.material.textfield.TextInputEditText;
import com.ralratec.messmanager.app.R;

public final class FragmentAddSingleMealBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btndate;

  /**
   * Bound from the id meal_amount; submitSingleMeal likewise comes from submit_single_meal and
   * progId from prog_id.
   */
  @NonNull
  public final TextInputEditText mealAmount;

  @NonNull
  public final ProgressBar progId;

  @NonNull
  public final Spinner spiner;

  @NonNull
  public final Button submitSingleMeal;

  @NonNull
  public final Toolbar toolbarAc;

  private FragmentAddSingleMealBinding(@NonNull LinearLayout rootView, @NonNull Button btndate,
      @NonNull TextInputEditText mealAmount, @NonNull ProgressBar progId, @NonNull Spinner spiner,
      @NonNull Button submitSingleMeal, @NonNull Toolbar toolbarAc) {
    this.rootView = rootView;
    this.btndate = btndate;
    this.mealAmount = mealAmount;
    this.progId = progId;
    this.spiner = spiner;
    this.submitSingleMeal = submitSingleMeal;
    this.toolbarAc = toolbarAc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root's XML layout attributes are not turned into layout parameters
   * until the caller adds the view to a container.
   */
  @NonNull
  public static FragmentAddSingleMealBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddSingleMealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, because with attachToRoot true it would return parent
    // instead of the layout root that bind expects; attaching, if asked, is done by hand below and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_add_single_meal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddSingleMealBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing breaks out with its id.
    int id;
    // Lookup order fixes the reported id: if spiner and toolbar_ac are both absent, spiner is
    // reached first and named.
    missingId: {
      id = R.id.btndate;
      Button btndate = ViewBindings.findChildViewById(rootView, id);
      if (btndate == null) {
        break missingId;
      }

      id = R.id.meal_amount;
      TextInputEditText mealAmount = ViewBindings.findChildViewById(rootView, id);
      if (mealAmount == null) {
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

      id = R.id.submit_single_meal;
      Button submitSingleMeal = ViewBindings.findChildViewById(rootView, id);
      if (submitSingleMeal == null) {
        break missingId;
      }

      id = R.id.toolbar_ac;
      Toolbar toolbarAc = ViewBindings.findChildViewById(rootView, id);
      if (toolbarAc == null) {
        break missingId;
      }

      // The cast is deferred until every lookup has succeeded, so a non-LinearLayout root that has
      // all the ids still fails here with a ClassCastException.
      return new FragmentAddSingleMealBinding((LinearLayout) rootView, btndate, mealAmount, progId,
          spiner, submitSingleMeal, toolbarAc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
