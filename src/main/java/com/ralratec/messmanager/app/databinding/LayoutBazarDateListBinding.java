/*
 * Holds the single TextView, date_title, from a LinearLayout-rooted layout. Both inflate overloads
 * end in bind, which looks that child up once and exposes it through dateTitle, with the root
 * available from getRoot.
 */
package com.ralratec.messmanager.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralratec.messmanager.app.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutBazarDateListBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dateTitle;

  private LayoutBazarDateListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dateTitle) {
    this.rootView = rootView;
    this.dateTitle = dateTitle;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBazarDateListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBazarDateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false, so it supplies layout params while attachment stays
    // under this method's control. A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.layout_bazar_date_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBazarDateListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.date_title;
      TextView dateTitle = ViewBindings.findChildViewById(rootView, id);
      if (dateTitle == null) {
        break missingId;
      }

      return new LayoutBazarDateListBinding((LinearLayout) rootView, dateTitle);
    }
    // Reached only when the lookup fails. id still holds R.id.date_title, so the exception carries
    // that id's full "package:type/entry" resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
