/*
 * Wraps the inflated contact-us layout, whose root is a LinearLayout, in an object that holds
 * direct references to its toolbar, logo image and six text views. Both inflate overloads end in
 * bind, and callers can also call bind on a view they inflated themselves. bind resolves every
 * child by ID once, so later code reads fields instead of searching the hierarchy. Only bind calls
 * the private constructor, and only after every lookup succeeds, so a built instance never holds a
 * null view.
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
import androidx.appcompat.widget.Toolbar;

import com.ralratec.messmanager.app.R;

import androidx.viewbinding.ViewBindings;

/**
 * Every public field is final and set once by the constructor; reassigning or clearing a view
 * means building a new binding through bind.
 */
public final class FragmentContactUsBinding {
  /**
   * getRoot returns this view so callers can display or attach the whole hierarchy.
   */
  private final LinearLayout rootView;

  public final TextView devpage;

  public final TextView emailus;

  public final TextView fbGrp;

  public final TextView fbPage;

  public final TextView infoid;

  public final ImageView logo;

  public final Toolbar toolbarAc;

  public final TextView website;

  /**
   * Private, so bind is the only way to get an instance and every argument has passed its null
   * check first.
   */
  private FragmentContactUsBinding(@NonNull LinearLayout rootView, @NonNull TextView devpage,
      @NonNull TextView emailus, @NonNull TextView fbGrp, @NonNull TextView fbPage,
      @NonNull TextView infoid, @NonNull ImageView logo, @NonNull Toolbar toolbarAc,
      @NonNull TextView website) {
    this.rootView = rootView;
    this.devpage = devpage;
    this.emailus = emailus;
    this.fbGrp = fbGrp;
    this.fbPage = fbPage;
    this.infoid = infoid;
    this.logo = logo;
    this.toolbarAc = toolbarAc;
    this.website = website;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, because LayoutInflater.inflate with attachToRoot true
    // returns the parent rather than the inflated view, and bind needs the layout's own root.
    View root = inflater.inflate(R.layout.fragment_contact_us, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactUsBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one aborts with its ID.
    int id;
    // Control leaves this block normally only through the return at its end, so the code after it
    // runs only after a break, with id still set to the ID that was not found.
    missingId: {
      id = R.id.devpage;
      // The cast throws ClassCastException, not the missing-view message, if a view with this ID
      // exists but is not a TextView.
      TextView devpage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (devpage == null) {
        break missingId;
      }

      id = R.id.emailus;
      TextView emailus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emailus == null) {
        break missingId;
      }

      id = R.id.fb_grp;
      TextView fbGrp = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fbGrp == null) {
        break missingId;
      }

      id = R.id.fb_page;
      TextView fbPage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fbPage == null) {
        break missingId;
      }

      id = R.id.infoid;
      TextView infoid = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (infoid == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.toolbar_ac;
      Toolbar toolbarAc = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbarAc == null) {
        break missingId;
      }

      id = R.id.website;
      TextView website = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (website == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, so a layout with a different root type fails with
      // ClassCastException even when all children are present.
      return new FragmentContactUsBinding((LinearLayout) rootView, devpage, emailus, fbGrp, fbPage,
          infoid, logo, toolbarAc, website);
    }
    // Converts the numeric ID into its resource name, for example package:id/website when the
    // website lookup is the one that fails.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means no caller ever receives a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
