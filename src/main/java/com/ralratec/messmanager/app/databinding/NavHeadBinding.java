/*
 * Binds the nav_head layout. inflate creates the view tree and bind resolves its five child views
 * by id. The result exposes them as final fields next to the LinearLayout root. A binding never
 * changes after construction, and if any required child is missing, no binding is produced at all.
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

public final class NavHeadBinding {
  private final LinearLayout rootView;

  public final TextView NavEmailAddress;

  public final ImageView editEmail;

  public final TextView navUserName;

  public final ImageView propic;

  public final TextView viewp;

  private NavHeadBinding(LinearLayout rootView, TextView NavEmailAddress,
      ImageView editEmail, TextView navUserName, ImageView propic,
      TextView viewp) {
    this.rootView = rootView;
    this.NavEmailAddress = NavEmailAddress;
    this.editEmail = editEmail;
    this.navUserName = navUserName;
    this.propic = propic;
    this.viewp = viewp;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is supplied, so the inflated root takes no layout params from a container.
   */
  public static NavHeadBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must not be null, since addView is called on it. Passing
   * false still lets parent shape the root's layout params.
   */
  public static NavHeadBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.nav_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Ids are tried in order NavEmailAddress, editEmail, navUserName, propic, viewp. Because id
   * always holds the last one tried, after the labelled break it names the missing view. For
   * example, a layout lacking editEmail yields "Missing required view with ID: " followed by that
   * id's resource name.
   */
  public static NavHeadBinding bind(View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.NavEmailAddress;
      TextView NavEmailAddress = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (NavEmailAddress == null) {
        break missingId;
      }

      id = R.id.editEmail;
      ImageView editEmail = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (editEmail == null) {
        break missingId;
      }

      id = R.id.navUserName;
      TextView navUserName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (navUserName == null) {
        break missingId;
      }

      id = R.id.propic;
      ImageView propic = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (propic == null) {
        break missingId;
      }

      id = R.id.viewp;
      TextView viewp = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (viewp == null) {
        break missingId;
      }

      return new NavHeadBinding((LinearLayout) rootView, NavEmailAddress, editEmail, navUserName,
          propic, viewp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
