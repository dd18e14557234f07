/*
 * Holds typed references to the five views of the add-other-cost layout: two text fields, a
 * progress bar, a submit button and a toolbar. inflate builds the layout and passes its root to
 * bind. bind looks up each view, throws on the first one absent, and only then runs the private
 * constructor. getRoot returns the LinearLayout root.
 */
package com.ralratec.messmanager.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralratec.messmanager.app.R;

public final class FragmentAddOtherCostBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText otherCostAmount;

  @NonNull
  public final EditText otherCostDetails;

  /**
   * progId and submitOCost are found under prog_id and submit_O_cost, so these field names differ
   * from the layout ids.
   */
  @NonNull
  public final ProgressBar progId;

  @NonNull
  public final Button submitOCost;

  @NonNull
  public final Toolbar toolbarAc;

  private FragmentAddOtherCostBinding(@NonNull LinearLayout rootView,
      @NonNull EditText otherCostAmount, @NonNull EditText otherCostDetails,
      @NonNull ProgressBar progId, @NonNull Button submitOCost, @NonNull Toolbar toolbarAc) {
    this.rootView = rootView;
    this.otherCostAmount = otherCostAmount;
    this.otherCostDetails = otherCostDetails;
    this.progId = progId;
    this.submitOCost = submitOCost;
    this.toolbarAc = toolbarAc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddOtherCostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddOtherCostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value the layout's own root rather than
    // parent, while parent still supplies layout parameters; with attachToParent true, parent must
    // be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_add_other_cost, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddOtherCostBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing breaks out with its id.
    int id;
    // With otherCostAmount and prog_id both absent, the amount field is checked first, so the
    // message names otherCostAmount.
    missingId: {
      id = R.id.otherCostAmount;
      EditText otherCostAmount = ViewBindings.findChildViewById(rootView, id);
      if (otherCostAmount == null) {
        break missingId;
      }

      id = R.id.otherCostDetails;
      EditText otherCostDetails = ViewBindings.findChildViewById(rootView, id);
      if (otherCostDetails == null) {
        break missingId;
      }

      id = R.id.prog_id;
      ProgressBar progId = ViewBindings.findChildViewById(rootView, id);
      if (progId == null) {
        break missingId;
      }

      id = R.id.submit_O_cost;
      Button submitOCost = ViewBindings.findChildViewById(rootView, id);
      if (submitOCost == null) {
        break missingId;
      }

      id = R.id.toolbar_ac;
      Toolbar toolbarAc = ViewBindings.findChildViewById(rootView, id);
      if (toolbarAc == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all five lookups pass; a root of another type fails
      // here with a ClassCastException.
      return new FragmentAddOtherCostBinding((LinearLayout) rootView, otherCostAmount,
          otherCostDetails, progId, submitOCost, toolbarAc);
    }
    // The resource name, not the raw integer, goes into the message, so the absent view can be
    // identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
