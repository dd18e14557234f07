/*
 * Maps the activity_forget_member_pass_activity layout, whose root is a LinearLayout, to two typed
 * fields: a TextInputEditText and a Button. The inflate overloads build the tree and call bind.
 * bind looks up both IDs in order and throws a NullPointerException naming the first absent one,
 * so a returned binding always holds both views.
 */
package com.ralratec.messmanager.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.ralratec.messmanager.app.R;

public final class ActivityForgetMemberPassActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText manEmail;

  @NonNull
  public final Button recovermanPass;

  /**
   * Private; bind calls it only after both views were found.
   */
  private ActivityForgetMemberPassActivityBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText manEmail, @NonNull Button recovermanPass) {
    this.rootView = rootView;
    this.manEmail = manEmail;
    this.recovermanPass = recovermanPass;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgetMemberPassActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetMemberPassActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout root itself; the parent, if any, only supplies layout
    // params, and addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_forget_member_pass_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetMemberPassActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // With two lookups there are two ways out: if manEmail is missing, the message names manEmail
    // and recovermanPass is not searched; otherwise only recovermanPass can be the one named.
    missingId: {
      id = R.id.manEmail;
      TextInputEditText manEmail = ViewBindings.findChildViewById(rootView, id);
      if (manEmail == null) {
        break missingId;
      }

      id = R.id.recovermanPass;
      Button recovermanPass = ViewBindings.findChildViewById(rootView, id);
      if (recovermanPass == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the cast throws ClassCastException unless the root
      // is a LinearLayout.
      return new ActivityForgetMemberPassActivityBinding((LinearLayout) rootView, manEmail,
          recovermanPass);
    }
    // Gives the exception message the resource name of the failed ID rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
