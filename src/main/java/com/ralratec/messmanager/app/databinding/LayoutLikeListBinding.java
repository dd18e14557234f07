/*
 * Holds typed references to the views of the layout_like_list resource: the root LinearLayout, two
 * ImageViews, a TextView, and layoutId. Unlike the other fields, layoutId is not searched for. It
 * is the root itself, so layoutId and getRoot give the same object.
 */
package com.ralratec.messmanager.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralratec.messmanager.app.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutLikeListBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addFollow;

  /**
   * Same object as rootView, so changes made through it apply to the whole inflated tree.
   */
  @NonNull
  public final LinearLayout layoutId;

  @NonNull
  public final ImageView propic;

  @NonNull
  public final TextView usernameid;

  private LayoutLikeListBinding(@NonNull LinearLayout rootView, @NonNull ImageView addFollow,
      @NonNull LinearLayout layoutId, @NonNull ImageView propic, @NonNull TextView usernameid) {
    this.rootView = rootView;
    this.addFollow = addFollow;
    this.layoutId = layoutId;
    this.propic = propic;
    this.usernameid = usernameid;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLikeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLikeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added to parent only when attachToParent is true, which then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_like_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLikeListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.addFollow;
      ImageView addFollow = ViewBindings.findChildViewById(rootView, id);
      if (addFollow == null) {
        break missingId;
      }

      // The root layout itself carries the layout_id
      LinearLayout layoutId = (LinearLayout) rootView;

      // layoutId takes no lookup, so id moves straight from addFollow to propic; a missing view is
      // reported by the id set just before its search.
      id = R.id.propic;
      ImageView propic = ViewBindings.findChildViewById(rootView, id);
      if (propic == null) {
        break missingId;
      }

      id = R.id.usernameid;
      TextView usernameid = ViewBindings.findChildViewById(rootView, id);
      if (usernameid == null) {
        break missingId;
      }

      // The root goes in twice, as rootView and as layoutId; a root that is not a LinearLayout has
      // already failed with ClassCastException at the layoutId cast.
      return new LayoutLikeListBinding((LinearLayout) rootView, addFollow, layoutId, propic,
          usernameid);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
