/*
 * Wraps the fragment_remove_member layout, a LinearLayout holding a TextView, a ProgressBar, a
 * Button, a Spinner and a Toolbar, in typed public fields. Views come either from inflate or from
 * an existing tree passed to bind. Bind resolves the five ids in a fixed order and constructs the
 * binding only when all are present; otherwise it throws naming the first missing id.
 */
package com.ralratec.messmanager.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.ralratec.messmanager.app.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentRemoveMemberBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView faq;

  @NonNull
  public final ProgressBar progId;

  @NonNull
  public final Button removeMem;

  @NonNull
  public final Spinner spiner;

  @NonNull
  public final Toolbar toolbarAc;

  private FragmentRemoveMemberBinding(@NonNull LinearLayout rootView, @NonNull TextView faq,
      @NonNull ProgressBar progId, @NonNull Button removeMem, @NonNull Spinner spiner,
      @NonNull Toolbar toolbarAc) {
    this.rootView = rootView;
    this.faq = faq;
    this.progId = progId;
    this.removeMem = removeMem;
    this.spiner = spiner;
    this.toolbarAc = toolbarAc;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRemoveMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; the caller is responsible for attaching getRoot() to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRemoveMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand after inflation, so the returned view is always the layout root
    // that bind treats as the LinearLayout. Setting attachToParent to true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_remove_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks run in the order faq, prog_id, removeMem, spiner, toolbar_ac. A view found with the
   * right id but a different class fails its cast with ClassCastException instead.
   */
  @NonNull
  public static FragmentRemoveMemberBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.faq;
      TextView faq = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (faq == null) {
        break missingId;
      }

      id = R.id.prog_id;
      ProgressBar progId = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progId == null) {
        break missingId;
      }

      id = R.id.removeMem;
      Button removeMem = (Button) ViewBindings.findChildViewById(rootView, id);
      if (removeMem == null) {
        break missingId;
      }

      // This id must match the layout's spiner entry exactly; if the id is renamed in the layout,
      // this lookup returns null and bind throws.
      id = R.id.spiner;
      Spinner spiner = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (spiner == null) {
        break missingId;
      }

      id = R.id.toolbar_ac;
      Toolbar toolbarAc = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbarAc == null) {
        break missingId;
      }

      // Only reached with all five views non-null, so every public field of the result is set.
      return new FragmentRemoveMemberBinding((LinearLayout) rootView, faq, progId, removeMem, spiner,
          toolbarAc);
    }
    // If removeMem is absent, faq and prog_id have already passed and the message carries
    // removeMem's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
