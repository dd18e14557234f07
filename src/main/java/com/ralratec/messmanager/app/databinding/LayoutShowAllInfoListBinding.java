/*
 * Binds the show-all-info row layout to thirteen required child views, among them two Guideline
 * views, and keeps the LinearLayout root they belong to. Callers obtain an instance from one of
 * the inflate overloads or by passing an existing view to bind. bind fetches every child by
 * resource id, in the same order the fields are declared, and constructs the object only if none
 * is missing. If one is absent it throws a NullPointerException whose message carries that view's
 * resource name, so a layout edit that drops or renames an id shows up the first time this row is
 * bound.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralratec.messmanager.app.R;

/**
 * The constructor is private and only bind calls it, so every public field is non-null and final
 * once an instance exists.
 */
public final class LayoutShowAllInfoListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView Date;

  @NonNull
  public final TextView ItemDateID;

  @NonNull
  public final TextView amountNum;

  @NonNull
  public final TextView amountNumID;

  @NonNull
  public final ImageView deleteInfo;

  /**
   * Filled from R.id.editIndo_ID, whose resource name differs from this field name; renaming
   * either side must keep the two paired in bind.
   */
  @NonNull
  public final ImageView editIndoID;

  @NonNull
  public final TextView firstDateID;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final TextView itemDetails;

  @NonNull
  public final TextView itemDetailsID;

  @NonNull
  public final TextView uerNameID;

  @NonNull
  public final TextView userName;

  private LayoutShowAllInfoListBinding(@NonNull LinearLayout rootView, @NonNull TextView Date,
      @NonNull TextView ItemDateID, @NonNull TextView amountNum, @NonNull TextView amountNumID,
      @NonNull ImageView deleteInfo, @NonNull ImageView editIndoID, @NonNull TextView firstDateID,
      @NonNull Guideline guideline3, @NonNull Guideline guideline4, @NonNull TextView itemDetails,
      @NonNull TextView itemDetailsID, @NonNull TextView uerNameID, @NonNull TextView userName) {
    this.rootView = rootView;
    this.Date = Date;
    this.ItemDateID = ItemDateID;
    this.amountNum = amountNum;
    this.amountNumID = amountNumID;
    this.deleteInfo = deleteInfo;
    this.editIndoID = editIndoID;
    this.firstDateID = firstDateID;
    this.guideline3 = guideline3;
    this.guideline4 = guideline4;
    this.itemDetails = itemDetails;
    this.itemDetailsID = itemDetailsID;
    this.uerNameID = uerNameID;
    this.userName = userName;
  }

  /**
   * Returns the root handed to bind, typed as LinearLayout rather than plain View.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShowAllInfoListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the inflated root is free-standing and
    // carries no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShowAllInfoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using parent here while passing false lets the inflater build the root's layout params from
    // parent without attaching it; a true attachToParent then needs a non-null parent for the
    // addView call.
    View root = inflater.inflate(R.layout.layout_show_all_info_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShowAllInfoListBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each of the thirteen lookups so that any break leaves it holding the
    // view that was not found; for example, if guideline4 is missing, the eight lookups before it
    // succeed, id equals R.id.guideline4 at the break, and the last four are skipped.
    missingId: {
      id = R.id.Date;
      TextView Date = ViewBindings.findChildViewById(rootView, id);
      if (Date == null) {
        break missingId;
      }

      id = R.id.ItemDateID;
      TextView ItemDateID = ViewBindings.findChildViewById(rootView, id);
      if (ItemDateID == null) {
        break missingId;
      }

      id = R.id.amountNum;
      TextView amountNum = ViewBindings.findChildViewById(rootView, id);
      if (amountNum == null) {
        break missingId;
      }

      id = R.id.amountNumID;
      TextView amountNumID = ViewBindings.findChildViewById(rootView, id);
      if (amountNumID == null) {
        break missingId;
      }

      id = R.id.deleteInfo;
      ImageView deleteInfo = ViewBindings.findChildViewById(rootView, id);
      if (deleteInfo == null) {
        break missingId;
      }

      // This lookup uses the resource id editIndo_ID but stores the view in the field editIndoID,
      // so the field name cannot be used to find the id in the layout file.
      id = R.id.editIndo_ID;
      ImageView editIndoID = ViewBindings.findChildViewById(rootView, id);
      if (editIndoID == null) {
        break missingId;
      }

      id = R.id.firstDateID;
      TextView firstDateID = ViewBindings.findChildViewById(rootView, id);
      if (firstDateID == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.guideline4;
      Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.itemDetails;
      TextView itemDetails = ViewBindings.findChildViewById(rootView, id);
      if (itemDetails == null) {
        break missingId;
      }

      id = R.id.itemDetailsID;
      TextView itemDetailsID = ViewBindings.findChildViewById(rootView, id);
      if (itemDetailsID == null) {
        break missingId;
      }

      id = R.id.uerNameID;
      TextView uerNameID = ViewBindings.findChildViewById(rootView, id);
      if (uerNameID == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // The root must be a LinearLayout; another root type causes ClassCastException here even
      // though all children were found.
      return new LayoutShowAllInfoListBinding((LinearLayout) rootView, Date, ItemDateID, amountNum,
          amountNumID, deleteInfo, editIndoID, firstDateID, guideline3, guideline4, itemDetails,
          itemDetailsID, uerNameID, userName);
    }
    // Only a break reaches this point, and getResourceName converts the stored id into a name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
