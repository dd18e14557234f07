/*
 * Holds two EditTexts and a Button from the LinearLayout-rooted layout_dialog_update_mem_email.
 * inflate creates the view tree, and bind resolves confpass, newMemEmail and updateMemEmail in
 * that order. A returned holder always has all three set, and the first missing id aborts with a
 * NullPointerException naming it.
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

public final class LayoutDialogUpdateMemEmailBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText confpass;

  @NonNull
  public final EditText newMemEmail;

  @NonNull
  public final Button updateMemEmail;

  private LayoutDialogUpdateMemEmailBinding(@NonNull LinearLayout rootView,
      @NonNull EditText confpass, @NonNull EditText newMemEmail,
      @NonNull Button updateMemEmail) {
    this.rootView = rootView;
    this.confpass = confpass;
    this.newMemEmail = newMemEmail;
    this.updateMemEmail = updateMemEmail;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogUpdateMemEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogUpdateMemEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false so it supplies layout params, while addView below
    // does the attaching. attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_dialog_update_mem_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogUpdateMemEmailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.confpass;
      EditText confpass = ViewBindings.findChildViewById(rootView, id);
      if (confpass == null) {
        break missingId;
      }

      id = R.id.newMemEmail;
      EditText newMemEmail = ViewBindings.findChildViewById(rootView, id);
      if (newMemEmail == null) {
        break missingId;
      }

      id = R.id.updateMemEmail;
      Button updateMemEmail = ViewBindings.findChildViewById(rootView, id);
      if (updateMemEmail == null) {
        break missingId;
      }

      // The cast to LinearLayout comes after every lookup, so a root of another type throws
      // ClassCastException instead of the missing-view error.
      return new LayoutDialogUpdateMemEmailBinding((LinearLayout) rootView, confpass, newMemEmail,
          updateMemEmail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
