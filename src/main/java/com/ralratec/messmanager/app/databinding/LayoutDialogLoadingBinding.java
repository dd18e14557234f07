/*
 * Holds a TextView and a ProgressBar inside the LinearLayout root of layout_dialog_loading. bind
 * requires both, checking do_bg_btn first and loading_pbar second, and every inflate call goes
 * through bind.
 */
package com.ralratec.messmanager.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralratec.messmanager.app.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutDialogLoadingBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView doBgBtn;

  @NonNull
  public final ProgressBar loadingPbar;

  private LayoutDialogLoadingBinding(@NonNull LinearLayout rootView, @NonNull TextView doBgBtn,
      @NonNull ProgressBar loadingPbar) {
    this.rootView = rootView;
    this.doBgBtn = doBgBtn;
    this.loadingPbar = loadingPbar;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload inflates with no parent, so the root gets no layout params from a container
    // and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.layout_dialog_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogLoadingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.do_bg_btn;
      TextView doBgBtn = ViewBindings.findChildViewById(rootView, id);
      if (doBgBtn == null) {
        break missingId;
      }

      id = R.id.loading_pbar;
      ProgressBar loadingPbar = ViewBindings.findChildViewById(rootView, id);
      if (loadingPbar == null) {
        break missingId;
      }

      return new LayoutDialogLoadingBinding((LinearLayout) rootView, doBgBtn, loadingPbar);
    }
    // If do_bg_btn is missing, loading_pbar is never looked up, and the message names do_bg_btn's
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
