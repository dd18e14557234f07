/*
 * Typed holder for the three child views of the layout_spinner_list layout, which has a
 * LinearLayout root. Both inflate overloads end in bind. bind looks up each required child by id
 * once and builds the immutable holder, so callers read the views from its final fields instead of
 * searching the tree again.
 */
package com.ralratec.messmanager.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralratec.messmanager.app.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutSpinnerListBinding {
  private final LinearLayout rootView;

  public final ImageView closeDown;

  public final ImageView propic;

  public final TextView usernameid;

  private LayoutSpinnerListBinding(LinearLayout rootView, ImageView closeDown,
      ImageView propic, TextView usernameid) {
    this.rootView = rootView;
    this.closeDown = closeDown;
    this.propic = propic;
    this.usernameid = usernameid;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a container.
   */
  public static LayoutSpinnerListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because addView is then called on it;
   * parent is still used for layout params when attach is false.
   */
  public static LayoutSpinnerListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_spinner_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Children are checked in the order close_down, propic, usernameid, and the first one absent
   * ends the search with its resource name in a NullPointerException. The root is cast to
   * LinearLayout.
   */
  public static LayoutSpinnerListBinding bind(View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.close_down;
      ImageView closeDown = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeDown == null) {
        break missingId;
      }

      id = R.id.propic;
      ImageView propic = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (propic == null) {
        break missingId;
      }

      id = R.id.usernameid;
      TextView usernameid = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (usernameid == null) {
        break missingId;
      }

      return new LayoutSpinnerListBinding((LinearLayout) rootView, closeDown, propic, usernameid);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
