/*
 * Gives typed access to the fourteen required child views of the single to-let card layout, under
 * a CardView root. The inflate overloads create the view tree and end in bind, and bind may also
 * be called on a view inflated elsewhere. bind checks each id in a fixed order and builds the
 * object only when every child exists; the first missing one stops the checks and is named in the
 * thrown exception. Eight ids are the same as those in LayoutSinglePostBinding (post_cmnt through
 * user_name_id), but post_img is not among them and six to-let views are added. All lookups stay
 * under the root passed in, so shared ids do not mix between the two layouts.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralratec.messmanager.app.R;

/**
 * Only bind calls the private constructor, so every one of the fourteen public fields is non-null
 * and fixed for the life of the instance.
 */
public final class LayoutSingleToletBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Filled from R.id.To_price; the resource name and the field name differ in form, so any
   * renaming must keep the two matched in bind.
   */
  @NonNull
  public final TextView ToPrice;

  @NonNull
  public final TextView postCmnt;

  @NonNull
  public final TextView postContentSeeMore;

  @NonNull
  public final TextView postContentTxt;

  @NonNull
  public final TextView postLike;

  @NonNull
  public final TextView threeDotID;

  @NonNull
  public final TextView timeId;

  @NonNull
  public final LinearLayout toLetContent;

  @NonNull
  public final TextView toletContact;

  @NonNull
  public final TextView toletFacility;

  @NonNull
  public final TextView toletFrom;

  @NonNull
  public final TextView toletFullAddress;

  @NonNull
  public final ImageView userIcon;

  @NonNull
  public final TextView userNameId;

  private LayoutSingleToletBinding(@NonNull CardView rootView, @NonNull TextView ToPrice,
      @NonNull TextView postCmnt, @NonNull TextView postContentSeeMore,
      @NonNull TextView postContentTxt, @NonNull TextView postLike, @NonNull TextView threeDotID,
      @NonNull TextView timeId, @NonNull LinearLayout toLetContent, @NonNull TextView toletContact,
      @NonNull TextView toletFacility, @NonNull TextView toletFrom,
      @NonNull TextView toletFullAddress, @NonNull ImageView userIcon,
      @NonNull TextView userNameId) {
    this.rootView = rootView;
    this.ToPrice = ToPrice;
    this.postCmnt = postCmnt;
    this.postContentSeeMore = postContentSeeMore;
    this.postContentTxt = postContentTxt;
    this.postLike = postLike;
    this.threeDotID = threeDotID;
    this.timeId = timeId;
    this.toLetContent = toLetContent;
    this.toletContact = toletContact;
    this.toletFacility = toletFacility;
    this.toletFrom = toletFrom;
    this.toletFullAddress = toletFullAddress;
    this.userIcon = userIcon;
    this.userNameId = userNameId;
  }

  /**
   * Returns the root stored by bind, already typed as CardView.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSingleToletBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the card is inflated without container layout params
    // and is not added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSingleToletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach forced to false gives the card parent's layout params
    // but adds it only in the next step; a true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.layout_single_tolet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSingleToletBinding bind(@NonNull View rootView) {
    int id;
    // Before each of the fourteen lookups, id is set to the view about to be sought, so a break
    // leaves it naming the absent one: if tolet_from is missing, the ten lookups before it
    // succeed, id is R.id.tolet_from at the break, and tolet_full_address, user_icon and
    // user_name_id are skipped.
    missingId: {
      // The first lookup is the to-let price view; if it is absent, none of the other thirteen
      // views is searched.
      id = R.id.To_price;
      TextView ToPrice = ViewBindings.findChildViewById(rootView, id);
      if (ToPrice == null) {
        break missingId;
      }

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

      id = R.id.to_let_content;
      LinearLayout toLetContent = ViewBindings.findChildViewById(rootView, id);
      if (toLetContent == null) {
        break missingId;
      }

      id = R.id.tolet_contact;
      TextView toletContact = ViewBindings.findChildViewById(rootView, id);
      if (toletContact == null) {
        break missingId;
      }

      id = R.id.tolet_facility;
      TextView toletFacility = ViewBindings.findChildViewById(rootView, id);
      if (toletFacility == null) {
        break missingId;
      }

      id = R.id.tolet_from;
      TextView toletFrom = ViewBindings.findChildViewById(rootView, id);
      if (toletFrom == null) {
        break missingId;
      }

      id = R.id.tolet_full_address;
      TextView toletFullAddress = ViewBindings.findChildViewById(rootView, id);
      if (toletFullAddress == null) {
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

      // The root must be a CardView; any other root type causes a ClassCastException here after
      // all fourteen children were found.
      return new LayoutSingleToletBinding((CardView) rootView, ToPrice, postCmnt, postContentSeeMore,
          postContentTxt, postLike, threeDotID, timeId, toLetContent, toletContact, toletFacility,
          toletFrom, toletFullAddress, userIcon, userNameId);
    }
    // Reached only through a break; the resource name of the failing id makes the message show
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
