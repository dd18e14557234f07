/*
 * Holds the views of a chat list row whose root is a ConstraintLayout: a guideline, an ImageView
 * and four TextViews. inflate builds the row from layout_chat_list_item and passes it to bind,
 * which looks up each child by id in a fixed order and stops at the first one absent. The
 * rootChatLayout field and getRoot return the same object, because bind assigns the cast root to
 * that field instead of searching for a child.
 */
package com.ralratec.messmanager.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.ralratec.messmanager.app.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutChatListItemBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final TextView msgeSummry;

  @NonNull
  public final TextView msgeTime;

  @NonNull
  public final TextView onLineID;

  @NonNull
  public final ConstraintLayout rootChatLayout;

  @NonNull
  public final ImageView uProPic;

  @NonNull
  public final TextView username;

  private LayoutChatListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline3, @NonNull TextView msgeSummry, @NonNull TextView msgeTime,
      @NonNull TextView onLineID, @NonNull ConstraintLayout rootChatLayout,
      @NonNull ImageView uProPic, @NonNull TextView username) {
    this.rootView = rootView;
    this.guideline3 = guideline3;
    this.msgeSummry = msgeSummry;
    this.msgeTime = msgeTime;
    this.onLineID = onLineID;
    this.rootChatLayout = rootChatLayout;
    this.uProPic = uProPic;
    this.username = username;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChatListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChatListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attach false lets the parent supply layout params, while
    // attachment is done separately by addView. A true attachToParent with a null parent throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.layout_chat_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChatListItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id at the first missing view, and the
    // views after it are never searched. For example, if msge_time is absent, the message names
    // msge_time and u_pro_pic is not looked up.
    missingId: {
      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.msge_summry;
      TextView msgeSummry = ViewBindings.findChildViewById(rootView, id);
      if (msgeSummry == null) {
        break missingId;
      }

      id = R.id.msge_time;
      TextView msgeTime = ViewBindings.findChildViewById(rootView, id);
      if (msgeTime == null) {
        break missingId;
      }

      id = R.id.onLineID;
      TextView onLineID = ViewBindings.findChildViewById(rootView, id);
      if (onLineID == null) {
        break missingId;
      }

      // There is no lookup here: the row's root itself serves as rootChatLayout. A root of another
      // type fails here with ClassCastException instead of the missing-view error.
      ConstraintLayout rootChatLayout = (ConstraintLayout) rootView;

      id = R.id.u_pro_pic;
      ImageView uProPic = ViewBindings.findChildViewById(rootView, id);
      if (uProPic == null) {
        break missingId;
      }

      id = R.id.username;
      TextView username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      return new LayoutChatListItemBinding((ConstraintLayout) rootView, guideline3, msgeSummry,
          msgeTime, onLineID, rootChatLayout, uProPic, username);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
