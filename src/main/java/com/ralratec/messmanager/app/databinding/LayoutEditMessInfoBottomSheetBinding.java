/*
 * Holds typed references to the root LinearLayout and eight child views of the
 * layout_edit_mess_info_bottom_sheet resource. The inflate overloads build the view tree and hand
 * it to bind. bind finds each child by id and is the only creator of instances, so a constructed
 * binding has every field set.
 */
package com.ralratec.messmanager.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralratec.messmanager.app.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutEditMessInfoBottomSheetBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cMName;

  @NonNull
  public final ImageView closeDown;

  @NonNull
  public final AutoCompleteTextView editMessAddress;

  @NonNull
  public final RadioButton female;

  @NonNull
  public final TextView kk;

  @NonNull
  public final RadioButton male;

  @NonNull
  public final RadioGroup radioGid;

  @NonNull
  public final Button updateMeminfo;

  /**
   * Only bind calls this, after all eight lookups have succeeded.
   */
  private LayoutEditMessInfoBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cMName, @NonNull ImageView closeDown,
      @NonNull AutoCompleteTextView editMessAddress, @NonNull RadioButton female,
      @NonNull TextView kk, @NonNull RadioButton male, @NonNull RadioGroup radioGid,
      @NonNull Button updateMeminfo) {
    this.rootView = rootView;
    this.cMName = cMName;
    this.closeDown = closeDown;
    this.editMessAddress = editMessAddress;
    this.female = female;
    this.kk = kk;
    this.male = male;
    this.radioGid = radioGid;
    this.updateMeminfo = updateMeminfo;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEditMessInfoBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEditMessInfoBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below rather than the inflater; with attachToParent true
    // the parent must not be null.
    View root = inflater.inflate(R.layout.layout_edit_mess_info_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEditMessInfoBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // The block is labelled so any failed lookup can jump past the return to the error path, with
    // id still holding the id it was searching for.
    missingId: {
      // cMName, close_down, female, male, radioGid and updateMeminfo are the same id names the
      // member edit binding uses. The search is limited to the given root, so each binding
      // resolves them only from its own subtree.
      id = R.id.cMName;
      TextView cMName = ViewBindings.findChildViewById(rootView, id);
      if (cMName == null) {
        break missingId;
      }

      id = R.id.close_down;
      ImageView closeDown = ViewBindings.findChildViewById(rootView, id);
      if (closeDown == null) {
        break missingId;
      }

      id = R.id.editMessAddress;
      AutoCompleteTextView editMessAddress = ViewBindings.findChildViewById(rootView, id);
      if (editMessAddress == null) {
        break missingId;
      }

      id = R.id.female;
      RadioButton female = ViewBindings.findChildViewById(rootView, id);
      if (female == null) {
        break missingId;
      }

      id = R.id.kk;
      TextView kk = ViewBindings.findChildViewById(rootView, id);
      if (kk == null) {
        break missingId;
      }

      id = R.id.male;
      RadioButton male = ViewBindings.findChildViewById(rootView, id);
      if (male == null) {
        break missingId;
      }

      id = R.id.radioGid;
      RadioGroup radioGid = ViewBindings.findChildViewById(rootView, id);
      if (radioGid == null) {
        break missingId;
      }

      id = R.id.updateMeminfo;
      Button updateMeminfo = ViewBindings.findChildViewById(rootView, id);
      if (updateMeminfo == null) {
        break missingId;
      }

      // The root is cast rather than looked up; a root that is not a LinearLayout throws
      // ClassCastException.
      return new LayoutEditMessInfoBottomSheetBinding((LinearLayout) rootView, cMName, closeDown,
          editMessAddress, female, kk, male, radioGid, updateMeminfo);
    }
    // Example: a root containing every view except kk fails at the fifth lookup and reports
    // "Missing required view with ID: <package>:id/kk".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
