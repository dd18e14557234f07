/*
 * Holds the five children of layout_edit_info_bottom_sheet, a LinearLayout root with two
 * EditTexts, a TextView and two Buttons. inflate builds the view and hands it to bind, which
 * resolves details, name, newbtndate, second and update in that order. Callers get either a holder
 * with every field set or an exception naming the first id not found.
 */
package com.ralratec.messmanager.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralratec.messmanager.app.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutEditInfoBottomSheetBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText details;

  @NonNull
  public final TextView name;

  @NonNull
  public final Button newbtndate;

  @NonNull
  public final EditText second;

  @NonNull
  public final Button update;

  private LayoutEditInfoBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull EditText details, @NonNull TextView name, @NonNull Button newbtndate,
      @NonNull EditText second, @NonNull Button update) {
    this.rootView = rootView;
    this.details = details;
    this.name = name;
    this.newbtndate = newbtndate;
    this.second = second;
    this.update = update;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEditInfoBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEditInfoBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false so it supplies layout params, and addView attaches
    // the root only on request. attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.layout_edit_info_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEditInfoBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // Every check breaks with id still set to the view just searched. For example, if the first
    // four views exist but update does not, id equals R.id.update when control leaves the block,
    // and the message names update.
    missingId: {
      id = R.id.details;
      EditText details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.newbtndate;
      Button newbtndate = ViewBindings.findChildViewById(rootView, id);
      if (newbtndate == null) {
        break missingId;
      }

      id = R.id.second;
      EditText second = ViewBindings.findChildViewById(rootView, id);
      if (second == null) {
        break missingId;
      }

      id = R.id.update;
      Button update = ViewBindings.findChildViewById(rootView, id);
      if (update == null) {
        break missingId;
      }

      return new LayoutEditInfoBottomSheetBinding((LinearLayout) rootView, details, name,
          newbtndate, second, update);
    }
    // Reached only after a failed lookup. getResourceName gives the full "package:type/entry" name
    // of that id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
