/*
 * Gives typed access to the eight required child views of the single-comment layout, whose root is
 * a ConstraintLayout. One of the inflate overloads creates the view tree, or a caller supplies an
 * existing one; either way bind checks each id in turn. If all eight are found the object is
 * built; otherwise bind throws naming the first absent id. The lookups search only beneath the
 * root, so the child ConstraintLayout stored as constraintLayout2 is always a different view from
 * the root.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralratec.messmanager.app.R;

/**
 * Created only through bind, so a reference to this binding always has all eight children present.
 */
public final class LayoutSingleComentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cmntOption;

  @NonNull
  public final TextView cmtReplyId;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final TextView postCommentTxt;

  @NonNull
  public final TextView replyNumID;

  @NonNull
  public final TextView timeId;

  @NonNull
  public final ImageView userIcon;

  @NonNull
  public final TextView userNameId;

  /**
   * Stores views that bind has already checked for null; it performs no checks of its own.
   */
  private LayoutSingleComentBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cmntOption,
      @NonNull TextView cmtReplyId, @NonNull ConstraintLayout constraintLayout2,
      @NonNull TextView postCommentTxt, @NonNull TextView replyNumID, @NonNull TextView timeId,
      @NonNull ImageView userIcon, @NonNull TextView userNameId) {
    this.rootView = rootView;
    this.cmntOption = cmntOption;
    this.cmtReplyId = cmtReplyId;
    this.constraintLayout2 = constraintLayout2;
    this.postCommentTxt = postCommentTxt;
    this.replyNumID = replyNumID;
    this.timeId = timeId;
    this.userIcon = userIcon;
    this.userNameId = userNameId;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSingleComentBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with a null parent and no attach; the root is left
    // unattached with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSingleComentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is forced to false so that adding to parent happens only in the next step, under the
    // caller's flag; a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_single_coment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSingleComentBinding bind(@NonNull View rootView) {
    int id;
    // Each id is recorded just before its lookup so that a break leaves it pointing at the absent
    // view: if reply_numID is missing, the first four lookups succeed, id holds R.id.reply_numID
    // at the break, and time_id, user_icon and user_name_id are never searched.
    missingId: {
      id = R.id.cmnt_option;
      TextView cmntOption = ViewBindings.findChildViewById(rootView, id);
      if (cmntOption == null) {
        break missingId;
      }

      id = R.id.cmt_reply_id;
      TextView cmtReplyId = ViewBindings.findChildViewById(rootView, id);
      if (cmtReplyId == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.post_comment_txt;
      TextView postCommentTxt = ViewBindings.findChildViewById(rootView, id);
      if (postCommentTxt == null) {
        break missingId;
      }

      id = R.id.reply_numID;
      TextView replyNumID = ViewBindings.findChildViewById(rootView, id);
      if (replyNumID == null) {
        break missingId;
      }

      id = R.id.time_id;
      TextView timeId = ViewBindings.findChildViewById(rootView, id);
      if (timeId == null) {
        break missingId;
      }

      id = R.id.user_icon;
      ImageView userIcon = ViewBindings.findChildViewById(rootView, id);
      if (userIcon == null) {
        break missingId;
      }

      id = R.id.user_name_id;
      TextView userNameId = ViewBindings.findChildViewById(rootView, id);
      if (userNameId == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type fails this cast with
      // ClassCastException.
      return new LayoutSingleComentBinding((ConstraintLayout) rootView, cmntOption, cmtReplyId,
          constraintLayout2, postCommentTxt, replyNumID, timeId, userIcon, userNameId);
    }
    // Reached only after a break, and the message carries the full resource name of the id that
    // was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
