/*
 * Holds typed references to the views of the activity_add_new_post layout, whose root is a
 * NestedScrollView, so callers reach each widget without their own ID lookups. Both inflate
 * overloads build the view tree and hand it to bind. bind looks up eighteen required child views
 * in a fixed order and calls the private constructor only after all of them are found. A missing
 * view stops bind with a NullPointerException naming its resource, so no binding object exists
 * with a null field, and the public final fields never change after construction.
 */
package com.ralratec.messmanager.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.ralratec.messmanager.app.R;

public final class ActivityAddNewPostBinding implements ViewBinding {
  /**
   * Outermost view of the layout: the same object passed to bind, stored with its concrete
   * NestedScrollView type.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final EditText addressDetails;

  @NonNull
  public final MaterialCheckBox bachelorFemale;

  @NonNull
  public final MaterialCheckBox bachelorMale;

  @NonNull
  public final EditText contactNum;

  @NonNull
  public final EditText facilities;

  @NonNull
  public final MaterialCheckBox family;

  @NonNull
  public final ProgressBar initLoad;

  @NonNull
  public final RadioGroup pTypeG;

  @NonNull
  public final Button postNow;

  @NonNull
  public final TextView postTypeID;

  @NonNull
  public final EditText rent;

  @NonNull
  public final MaterialCheckBox sublet;

  @NonNull
  public final EditText textContent;

  @NonNull
  public final RadioButton textPostID;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final Button toLetFormDate;

  @NonNull
  public final RadioButton toLetID;

  @NonNull
  public final ConstraintLayout toLetLayout;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null before calling it.
   */
  private ActivityAddNewPostBinding(@NonNull NestedScrollView rootView,
      @NonNull EditText addressDetails, @NonNull MaterialCheckBox bachelorFemale,
      @NonNull MaterialCheckBox bachelorMale, @NonNull EditText contactNum,
      @NonNull EditText facilities, @NonNull MaterialCheckBox family, @NonNull ProgressBar initLoad,
      @NonNull RadioGroup pTypeG, @NonNull Button postNow, @NonNull TextView postTypeID,
      @NonNull EditText rent, @NonNull MaterialCheckBox sublet, @NonNull EditText textContent,
      @NonNull RadioButton textPostID, @NonNull TextView textView3, @NonNull Button toLetFormDate,
      @NonNull RadioButton toLetID, @NonNull ConstraintLayout toLetLayout) {
    this.rootView = rootView;
    this.addressDetails = addressDetails;
    this.bachelorFemale = bachelorFemale;
    this.bachelorMale = bachelorMale;
    this.contactNum = contactNum;
    this.facilities = facilities;
    this.family = family;
    this.initLoad = initLoad;
    this.pTypeG = pTypeG;
    this.postNow = postNow;
    this.postTypeID = postTypeID;
    this.rent = rent;
    this.sublet = sublet;
    this.textContent = textContent;
    this.textPostID = textPostID;
    this.textView3 = textView3;
    this.toLetFormDate = toLetFormDate;
    this.toLetID = toLetID;
    this.toLetLayout = toLetLayout;
  }

  /**
   * Covariant override of ViewBinding.getRoot, so callers get the NestedScrollView without a cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attachment, so the root gets no layout params from a parent
   * and the XML layout params of the root are ignored.
   */
  @NonNull
  public static ActivityAddNewPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params for the root during inflation; attaching is left to the
   * explicit addView below.
   */
  @NonNull
  public static ActivityAddNewPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the call returns the layout root itself
    // rather than the parent, which is the view bind expects.
    View root = inflater.inflate(R.layout.activity_add_new_post, parent, false);
    // addView runs before bind, so when attachToParent is true the parent already holds the root
    // even if bind then throws for a missing view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an already inflated tree; rootView must be the NestedScrollView at the top of
   * activity_add_new_post, because the final step casts it and throws ClassCastException
   * otherwise.
   */
  @NonNull
  public static ActivityAddNewPostBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // id is overwritten before each lookup, so after a break it holds exactly the ID that failed.
    // For example, if addressDetails is found but bachelor_female is not, id equals
    // R.id.bachelor_female and the sixteen later views are never searched.
    missingId: {
      id = R.id.addressDetails;
      // A null result means no view with this ID exists under the root; a view of another type
      // with this ID throws ClassCastException at this assignment instead.
      EditText addressDetails = ViewBindings.findChildViewById(rootView, id);
      if (addressDetails == null) {
        break missingId;
      }

      id = R.id.bachelor_female;
      MaterialCheckBox bachelorFemale = ViewBindings.findChildViewById(rootView, id);
      if (bachelorFemale == null) {
        break missingId;
      }

      id = R.id.bachelor_male;
      MaterialCheckBox bachelorMale = ViewBindings.findChildViewById(rootView, id);
      if (bachelorMale == null) {
        break missingId;
      }

      id = R.id.contact_num;
      EditText contactNum = ViewBindings.findChildViewById(rootView, id);
      if (contactNum == null) {
        break missingId;
      }

      id = R.id.facilities;
      EditText facilities = ViewBindings.findChildViewById(rootView, id);
      if (facilities == null) {
        break missingId;
      }

      id = R.id.family;
      MaterialCheckBox family = ViewBindings.findChildViewById(rootView, id);
      if (family == null) {
        break missingId;
      }

      id = R.id.init_load;
      ProgressBar initLoad = ViewBindings.findChildViewById(rootView, id);
      if (initLoad == null) {
        break missingId;
      }

      id = R.id.pTypeG;
      RadioGroup pTypeG = ViewBindings.findChildViewById(rootView, id);
      if (pTypeG == null) {
        break missingId;
      }

      id = R.id.post_now;
      Button postNow = ViewBindings.findChildViewById(rootView, id);
      if (postNow == null) {
        break missingId;
      }

      id = R.id.post_typeID;
      TextView postTypeID = ViewBindings.findChildViewById(rootView, id);
      if (postTypeID == null) {
        break missingId;
      }

      id = R.id.rent;
      EditText rent = ViewBindings.findChildViewById(rootView, id);
      if (rent == null) {
        break missingId;
      }

      id = R.id.sublet;
      MaterialCheckBox sublet = ViewBindings.findChildViewById(rootView, id);
      if (sublet == null) {
        break missingId;
      }

      id = R.id.text_content;
      EditText textContent = ViewBindings.findChildViewById(rootView, id);
      if (textContent == null) {
        break missingId;
      }

      id = R.id.text_postID;
      RadioButton textPostID = ViewBindings.findChildViewById(rootView, id);
      if (textPostID == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.toLetFormDate;
      Button toLetFormDate = ViewBindings.findChildViewById(rootView, id);
      if (toLetFormDate == null) {
        break missingId;
      }

      id = R.id.to_letID;
      RadioButton toLetID = ViewBindings.findChildViewById(rootView, id);
      if (toLetID == null) {
        break missingId;
      }

      id = R.id.to_let_layout;
      ConstraintLayout toLetLayout = ViewBindings.findChildViewById(rootView, id);
      if (toLetLayout == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded; the cast matches the NestedScrollView
      // type of the rootView field.
      return new ActivityAddNewPostBinding((NestedScrollView) rootView, addressDetails,
          bachelorFemale, bachelorMale, contactNum, facilities, family, initLoad, pTypeG, postNow,
          postTypeID, rent, sublet, textContent, textPostID, textView3, toLetFormDate, toLetID,
          toLetLayout);
    }
    // Reachable only through a break; getResourceName turns the numeric ID into its full
    // package:type/name form, so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null keeps the @NonNull contract of bind and of both inflate
    // overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
