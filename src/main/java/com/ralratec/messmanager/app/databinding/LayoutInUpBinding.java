/*
 * Keeps a direct reference to the one child view the layout must contain, so callers reach it
 * without repeated lookups. Both inflate overloads pass their root to bind, which finds the child
 * by id and throws at once if it is absent.
 */
package com.ralratec.messmanager.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralratec.messmanager.app.R;

/**
 * Binds layout_in_up, the layout included as layoutInUp in fragment_mess_sign_inup.
 */
public final class LayoutInUpBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View messMonthAmount;

  private LayoutInUpBinding(@NonNull View rootView, @NonNull View messMonthAmount) {
    this.rootView = rootView;
    this.messMonthAmount = messMonthAmount;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout params apply, and the root is added by hand below
    // when attachToParent is set.
    View root = inflater.inflate(R.layout.layout_in_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInUpBinding bind(@NonNull View rootView) {
    int id = R.id.mess_month_amount;
    View messMonthAmount = ViewBindings.findChildViewById(rootView, id);
    if (messMonthAmount == null) {
      // The resource name, not the numeric id, goes into the message so the error names the
      // missing view.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new LayoutInUpBinding(rootView, messMonthAmount);
  }
}
