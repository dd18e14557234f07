/*
 * Holds the three children of a LinearLayout-rooted dialog layout: a Button, a TextView and an
 * EditText. inflate builds the view from layout_dialog_confirm_manager, and bind resolves the
 * children in the order confirmDiaBtn, forgetViewid, yourPassID. A holder is returned only when
 * all three are found.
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

public final class LayoutDialogConfirmManagerBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button confirmDiaBtn;

  @NonNull
  public final TextView forgetViewid;

  @NonNull
  public final EditText yourPassID;

  private LayoutDialogConfirmManagerBinding(@NonNull LinearLayout rootView,
      @NonNull Button confirmDiaBtn, @NonNull TextView forgetViewid,
      @NonNull EditText yourPassID) {
    this.rootView = rootView;
    this.confirmDiaBtn = confirmDiaBtn;
    this.forgetViewid = forgetViewid;
    this.yourPassID = yourPassID;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogConfirmManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogConfirmManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false so it supplies layout params, and attachment happens
    // only through addView below. A true attachToParent with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.layout_dialog_confirm_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogConfirmManagerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.confirmDiaBtn;
      Button confirmDiaBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmDiaBtn == null) {
        break missingId;
      }

      id = R.id.forgetViewid;
      TextView forgetViewid = ViewBindings.findChildViewById(rootView, id);
      if (forgetViewid == null) {
        break missingId;
      }

      id = R.id.yourPassID;
      EditText yourPassID = ViewBindings.findChildViewById(rootView, id);
      if (yourPassID == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all three lookups pass, so a root of another
      // type throws ClassCastException rather than the missing-view error.
      return new LayoutDialogConfirmManagerBinding((LinearLayout) rootView, confirmDiaBtn,
          forgetViewid, yourPassID);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
