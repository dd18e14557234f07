/*
 * Holds typed references to the eight required child views of the single-message layout, tied to
 * the LinearLayout root they were found under. inflate creates the view tree and passes it to
 * bind, which checks each id in turn and either returns a complete instance or throws naming the
 * first id it could not find. After that the fields are final, so a binding always points at the
 * same views for its whole life.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralratec.messmanager.app.R;

/**
 * Only bind calls the private constructor, so every public field here is non-null once an instance
 * exists.
 */
public final class LayoutOtherSingleMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView deliverID;

  @NonNull
  public final TextView msge;

  @NonNull
  public final LinearLayout msgeview;

  @NonNull
  public final LinearLayout myView;

  @NonNull
  public final ImageView propic;

  @NonNull
  public final TextView seenby;

  @NonNull
  public final TextView sender;

  @NonNull
  public final TextView time;

  private LayoutOtherSingleMessageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView deliverID, @NonNull TextView msge, @NonNull LinearLayout msgeview,
      @NonNull LinearLayout myView, @NonNull ImageView propic, @NonNull TextView seenby,
      @NonNull TextView sender, @NonNull TextView time) {
    this.rootView = rootView;
    this.deliverID = deliverID;
    this.msge = msge;
    this.msgeview = msgeview;
    this.myView = myView;
    this.propic = propic;
    this.seenby = seenby;
    this.sender = sender;
    this.time = time;
  }

  /**
   * Returns the root passed to bind, already typed as LinearLayout so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOtherSingleMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOtherSingleMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached; it is added to parent only in the next step, and only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_other_single_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOtherSingleMessageBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order listed, and the first null ends the block: if deliverID and msge
    // exist but msgeview does not, id holds R.id.msgeview at the break and myView, propic, seenby,
    // sender and time are never searched.
    missingId: {
      id = R.id.deliverID;
      ImageView deliverID = ViewBindings.findChildViewById(rootView, id);
      if (deliverID == null) {
        break missingId;
      }

      id = R.id.msge;
      TextView msge = ViewBindings.findChildViewById(rootView, id);
      if (msge == null) {
        break missingId;
      }

      id = R.id.msgeview;
      LinearLayout msgeview = ViewBindings.findChildViewById(rootView, id);
      if (msgeview == null) {
        break missingId;
      }

      id = R.id.myView;
      LinearLayout myView = ViewBindings.findChildViewById(rootView, id);
      if (myView == null) {
        break missingId;
      }

      id = R.id.propic;
      ImageView propic = ViewBindings.findChildViewById(rootView, id);
      if (propic == null) {
        break missingId;
      }

      id = R.id.seenby;
      TextView seenby = ViewBindings.findChildViewById(rootView, id);
      if (seenby == null) {
        break missingId;
      }

      id = R.id.sender;
      TextView sender = ViewBindings.findChildViewById(rootView, id);
      if (sender == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // Succeeds only when the root view is a LinearLayout; a root of another type throws
      // ClassCastException here.
      return new LayoutOtherSingleMessageBinding((LinearLayout) rootView, deliverID, msge, msgeview,
          myView, propic, seenby, sender, time);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // missing view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
