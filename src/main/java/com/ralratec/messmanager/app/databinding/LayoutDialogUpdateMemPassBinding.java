/*
 * Holds four children of the LinearLayout-rooted layout_dialog_update_mem_pass: two Buttons and
 * two EditTexts. inflate builds the view and hands it to bind, which resolves iamnot, newpass,
 * oldpass and updateMemPass in that order. It returns a holder only when all four exist and
 * otherwise throws naming the first id not found.
 */
package com.ralratec.messmanager.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralratec.messmanager.app.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutDialogUpdateMemPassBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button iamnot;

  @NonNull
  public final EditText newpass;

  @NonNull
  public final EditText oldpass;

  @NonNull
  public final Button updateMemPass;

  private LayoutDialogUpdateMemPassBinding(@NonNull LinearLayout rootView,
      @NonNull Button iamnot, @NonNull EditText newpass, @NonNull EditText oldpass,
      @NonNull Button updateMemPass) {
    this.rootView = rootView;
    this.iamnot = iamnot;
    this.newpass = newpass;
    this.oldpass = oldpass;
    this.updateMemPass = updateMemPass;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogUpdateMemPassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogUpdateMemPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false so it supplies layout params, and addView attaches
    // the root only when asked. A true attachToParent with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.layout_dialog_update_mem_pass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogUpdateMemPassBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so the break keeps the failing id. For example, if iamnot and
    // newpass are found but oldpass is not, id is R.id.oldpass, the message names it, and
    // updateMemPass is never searched.
    missingId: {
      id = R.id.iamnot;
      Button iamnot = ViewBindings.findChildViewById(rootView, id);
      if (iamnot == null) {
        break missingId;
      }

      id = R.id.newpass;
      EditText newpass = ViewBindings.findChildViewById(rootView, id);
      if (newpass == null) {
        break missingId;
      }

      id = R.id.oldpass;
      EditText oldpass = ViewBindings.findChildViewById(rootView, id);
      if (oldpass == null) {
        break missingId;
      }

      id = R.id.updateMemPass;
      Button updateMemPass = ViewBindings.findChildViewById(rootView, id);
      if (updateMemPass == null) {
        break missingId;
      }

      return new LayoutDialogUpdateMemPassBinding((LinearLayout) rootView, iamnot, newpass, oldpass,
          updateMemPass);
    }
    // getResourceName expands the int id into its "package:type/entry" name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
