/*
 * Gives typed access to the six required child views of the notification-list row layout, so
 * callers find them once instead of on every use. Both inflate overloads end in bind, and bind can
 * also be handed a view inflated elsewhere. bind looks up each child by id in a fixed order and
 * builds the object only when all six are found; otherwise it throws, so a constructed instance
 * never holds a null view.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralratec.messmanager.app.R;

/**
 * The constructor is private, so an instance comes only from bind, after every lookup has returned
 * a view.
 */
public final class LayoutNotificationListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final CardView notifLayoutId;

  @NonNull
  public final TextView notificationDate;

  @NonNull
  public final ImageView uProPic;

  @NonNull
  public final ConstraintLayout unreadID;

  @NonNull
  public final TextView username;

  private LayoutNotificationListBinding(@NonNull LinearLayout rootView,
      @NonNull Guideline guideline3, @NonNull CardView notifLayoutId,
      @NonNull TextView notificationDate, @NonNull ImageView uProPic,
      @NonNull ConstraintLayout unreadID, @NonNull TextView username) {
    this.rootView = rootView;
    this.guideline3 = guideline3;
    this.notifLayoutId = notifLayoutId;
    this.notificationDate = notificationDate;
    this.uProPic = uProPic;
    this.unreadID = unreadID;
    this.username = username;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNotificationListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attach, so the root gets no layout
    // params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNotificationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater give the root layout params
    // built by parent without adding it; a true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.layout_notification_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNotificationListBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup so that a break leaves it naming the absent view: if
    // guideline3 and notif_layout_id are found but notification_date is not, the block exits with
    // id = R.id.notification_date and the last three lookups never run.
    missingId: {
      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.notif_layout_id;
      CardView notifLayoutId = ViewBindings.findChildViewById(rootView, id);
      if (notifLayoutId == null) {
        break missingId;
      }

      id = R.id.notification_date;
      TextView notificationDate = ViewBindings.findChildViewById(rootView, id);
      if (notificationDate == null) {
        break missingId;
      }

      id = R.id.u_pro_pic;
      ImageView uProPic = ViewBindings.findChildViewById(rootView, id);
      if (uProPic == null) {
        break missingId;
      }

      id = R.id.unreadID;
      ConstraintLayout unreadID = ViewBindings.findChildViewById(rootView, id);
      if (unreadID == null) {
        break missingId;
      }

      id = R.id.username;
      TextView username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout; any other root type fails this cast with
      // ClassCastException, even after all six children were found.
      return new LayoutNotificationListBinding((LinearLayout) rootView, guideline3, notifLayoutId,
          notificationDate, uProPic, unreadID, username);
    }
    // Reached only through a break; the resource name of the id last tried is put into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
