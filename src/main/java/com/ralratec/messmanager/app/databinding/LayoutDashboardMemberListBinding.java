/*
 * Holds the views of one dashboard member row: a ConstraintLayout root with five TextViews, an
 * ImageView and a guideline. Both inflate overloads build the row from
 * layout_dashboard_member_list and hand it to bind. bind resolves the seven children in field
 * order and either returns a holder with every field set or throws.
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

public final class LayoutDashboardMemberListBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView balanceid;

  @NonNull
  public final TextView depositid;

  @NonNull
  public final ImageView editIndoID;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final TextView mealnumid;

  @NonNull
  public final TextView totalcostid;

  @NonNull
  public final TextView usernameid;

  private LayoutDashboardMemberListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView balanceid, @NonNull TextView depositid, @NonNull ImageView editIndoID,
      @NonNull Guideline guideline2, @NonNull TextView mealnumid, @NonNull TextView totalcostid,
      @NonNull TextView usernameid) {
    this.rootView = rootView;
    this.balanceid = balanceid;
    this.depositid = depositid;
    this.editIndoID = editIndoID;
    this.guideline2 = guideline2;
    this.mealnumid = mealnumid;
    this.totalcostid = totalcostid;
    this.usernameid = usernameid;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDashboardMemberListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDashboardMemberListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false so it can supply layout params for the row, and
    // addView attaches it only on request. attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.layout_dashboard_member_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDashboardMemberListBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives all seven checks one exit. Each check breaks with id still set to
    // the view just searched. For example, if balanceid and depositid exist but editIndo_ID does
    // not, id equals R.id.editIndo_ID, the message names that id, and later views are not
    // searched.
    missingId: {
      id = R.id.balanceid;
      TextView balanceid = ViewBindings.findChildViewById(rootView, id);
      if (balanceid == null) {
        break missingId;
      }

      id = R.id.depositid;
      TextView depositid = ViewBindings.findChildViewById(rootView, id);
      if (depositid == null) {
        break missingId;
      }

      id = R.id.editIndo_ID;
      ImageView editIndoID = ViewBindings.findChildViewById(rootView, id);
      if (editIndoID == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.mealnumid;
      TextView mealnumid = ViewBindings.findChildViewById(rootView, id);
      if (mealnumid == null) {
        break missingId;
      }

      id = R.id.totalcostid;
      TextView totalcostid = ViewBindings.findChildViewById(rootView, id);
      if (totalcostid == null) {
        break missingId;
      }

      id = R.id.usernameid;
      TextView usernameid = ViewBindings.findChildViewById(rootView, id);
      if (usernameid == null) {
        break missingId;
      }

      return new LayoutDashboardMemberListBinding((ConstraintLayout) rootView, balanceid, depositid,
          editIndoID, guideline2, mealnumid, totalcostid, usernameid);
    }
    // getResourceName turns the int id into its "package:type/entry" name for the message. This
    // line is reached only after a failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
