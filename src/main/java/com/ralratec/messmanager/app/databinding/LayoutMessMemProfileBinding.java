/*
 * Holds typed references to the root LinearLayout and nine child views of the
 * layout_mess_mem_profile resource: six TextViews, a ChipCloud and two ImageViews. The inflate
 * overloads inflate the layout and pass it to bind. bind searches for each child in a fixed order
 * and builds the instance only when all nine are present. After that the fields never change, so
 * callers can read them without null checks.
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

import com.adroitandroid.chipcloud.ChipCloud;
import com.ralratec.messmanager.app.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutMessMemProfileBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView displayName;

  @NonNull
  public final TextView headerID;

  @NonNull
  public final TextView memBazarDay;

  @NonNull
  public final TextView memRole;

  @NonNull
  public final TextView mememail;

  @NonNull
  public final TextView memphone;

  @NonNull
  public final ChipCloud mychip;

  @NonNull
  public final ImageView profilePicID;

  @NonNull
  public final ImageView resetBazarDate;

  private LayoutMessMemProfileBinding(@NonNull LinearLayout rootView,
      @NonNull TextView displayName, @NonNull TextView headerID, @NonNull TextView memBazarDay,
      @NonNull TextView memRole, @NonNull TextView mememail, @NonNull TextView memphone,
      @NonNull ChipCloud mychip, @NonNull ImageView profilePicID,
      @NonNull ImageView resetBazarDate) {
    this.rootView = rootView;
    this.displayName = displayName;
    this.headerID = headerID;
    this.memBazarDay = memBazarDay;
    this.memRole = memRole;
    this.mememail = mememail;
    this.memphone = memphone;
    this.mychip = mychip;
    this.profilePicID = profilePicID;
    this.resetBazarDate = resetBazarDate;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMessMemProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMessMemProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_mess_mem_profile, parent, false);
    // Attaching is done here rather than by the inflater; parent must not be null when
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMessMemProfileBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Ids and fields differ in naming style: display_name gives displayName and profile_pic_ID
      // gives profilePicID. A lookup that finds nothing jumps to the error path with id still set.
      id = R.id.display_name;
      TextView displayName = ViewBindings.findChildViewById(rootView, id);
      if (displayName == null) {
        break missingId;
      }

      id = R.id.headerID;
      TextView headerID = ViewBindings.findChildViewById(rootView, id);
      if (headerID == null) {
        break missingId;
      }

      id = R.id.memBazarDay;
      TextView memBazarDay = ViewBindings.findChildViewById(rootView, id);
      if (memBazarDay == null) {
        break missingId;
      }

      id = R.id.memRole;
      TextView memRole = ViewBindings.findChildViewById(rootView, id);
      if (memRole == null) {
        break missingId;
      }

      id = R.id.mememail;
      TextView mememail = ViewBindings.findChildViewById(rootView, id);
      if (mememail == null) {
        break missingId;
      }

      id = R.id.memphone;
      TextView memphone = ViewBindings.findChildViewById(rootView, id);
      if (memphone == null) {
        break missingId;
      }

      id = R.id.mychip;
      // The lookup's result type follows the variable, so a view with this id that is not a
      // ChipCloud throws ClassCastException instead of the missing-view error.
      ChipCloud mychip = ViewBindings.findChildViewById(rootView, id);
      if (mychip == null) {
        break missingId;
      }

      id = R.id.profile_pic_ID;
      ImageView profilePicID = ViewBindings.findChildViewById(rootView, id);
      if (profilePicID == null) {
        break missingId;
      }

      id = R.id.reset_bazar_date;
      ImageView resetBazarDate = ViewBindings.findChildViewById(rootView, id);
      if (resetBazarDate == null) {
        break missingId;
      }

      return new LayoutMessMemProfileBinding((LinearLayout) rootView, displayName, headerID,
          memBazarDay, memRole, mememail, memphone, mychip, profilePicID, resetBazarDate);
    }
    // Example: a profile layout without reset_bazar_date passes eight lookups and then reports
    // "Missing required view with ID: <package>:id/reset_bazar_date".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
