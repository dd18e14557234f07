/*
 * Binds the single-post card layout to nine required child views under a CardView root. The
 * inflate overloads create the view tree and pass it to bind, and bind may also be called on a
 * view inflated elsewhere. bind checks the ids one at a time in a fixed order, builds the object
 * only if every view exists, and otherwise throws naming the first missing id. The ids time_id,
 * user_icon and user_name_id also appear in LayoutSingleCommentBinding, but each lookup searches
 * only under the root passed in, so the two layouts do not affect each other.
 */
package com.ralratec.messmanager.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralratec.messmanager.app.R;

/**
 * The private constructor means that every instance has passed all nine null checks in bind.
 */
public final class LayoutSinglePostBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView postCmnt;

  @NonNull
  public final TextView postContentSeeMore;

  @NonNull
  public final TextView postContentTxt;

  @NonNull
  public final ImageView postImg;

  @NonNull
  public final TextView postLike;

  @NonNull
  public final TextView threeDotID;

  @NonNull
  public final TextView timeId;

  @NonNull
  public final ImageView userIcon;

  @NonNull
  public final TextView userNameId;

  private LayoutSinglePostBinding(@NonNull CardView rootView, @NonNull TextView postCmnt,
      @NonNull TextView postContentSeeMore, @NonNull TextView postContentTxt,
      @NonNull ImageView postImg, @NonNull TextView postLike, @NonNull TextView threeDotID,
      @NonNull TextView timeId, @NonNull ImageView userIcon, @NonNull TextView userNameId) {
    this.rootView = rootView;
    this.postCmnt = postCmnt;
    this.postContentSeeMore = postContentSeeMore;
    this.postContentTxt = postContentTxt;
    this.postImg = postImg;
    this.postLike = postLike;
    this.threeDotID = threeDotID;
    this.timeId = timeId;
    this.userIcon = userIcon;
    this.userNameId = userNameId;
  }

  /**
   * Returns the root given to bind, so callers can use CardView methods on it without casting.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSinglePostBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the full form with a null parent and no attach, so the root gets no layout params from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSinglePostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached with parent's layout params and added only in the next step
    // when the caller asks for it; a true attachToParent therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_single_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSinglePostBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so that the break reports the right view; for example, if
    // three_dotID is missing, the five lookups before it succeed, id is R.id.three_dotID at the
    // break, and the last three lookups do not run.
    missingId: {
      id = R.id.post_cmnt;
      TextView postCmnt = ViewBindings.findChildViewById(rootView, id);
      if (postCmnt == null) {
        break missingId;
      }

      id = R.id.post_content_see_more;
      TextView postContentSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (postContentSeeMore == null) {
        break missingId;
      }

      id = R.id.post_content_txt;
      TextView postContentTxt = ViewBindings.findChildViewById(rootView, id);
      if (postContentTxt == null) {
        break missingId;
      }

      id = R.id.post_img;
      ImageView postImg = ViewBindings.findChildViewById(rootView, id);
      if (postImg == null) {
        break missingId;
      }

      id = R.id.post_like;
      TextView postLike = ViewBindings.findChildViewById(rootView, id);
      if (postLike == null) {
        break missingId;
      }

      id = R.id.three_dotID;
      TextView threeDotID = ViewBindings.findChildViewById(rootView, id);
      if (threeDotID == null) {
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

      // The root view must be a CardView; a different root type throws ClassCastException at this
      // cast.
      return new LayoutSinglePostBinding((CardView) rootView, postCmnt, postContentSeeMore,
          postContentTxt, postImg, postLike, threeDotID, timeId, userIcon, userNameId);
    }
    // Only a break gets here, and getResourceName turns the stored id into a readable name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
