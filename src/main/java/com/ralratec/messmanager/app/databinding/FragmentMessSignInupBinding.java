/*
 * Turns the fragment_mess_sign_inup layout into an object that holds typed references to its
 * views, so callers read fields instead of repeating id lookups. Either inflate overload creates
 * the view tree and hands it to bind. Bind looks up every required id in a fixed order, casts each
 * result and passes them all to the private constructor. A missing view stops construction with an
 * exception naming that id. The nested included layout is wrapped in its own LayoutInUpBinding,
 * and the root SwipeRefreshLayout is exposed both through getRoot and as a public field.
 */
package com.ralratec.messmanager.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ralratec.messmanager.app.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentMessSignInupBinding {
  /**
   * Root of the inflated tree; bind casts the view it receives to SwipeRefreshLayout, so a layout
   * with a different root type fails with a ClassCastException.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final TextView fbFollow;

  @NonNull
  public final RadioButton iamManager;

  @NonNull
  public final RadioGroup iamManagerMember;

  @NonNull
  public final RadioButton iamMember;

  @NonNull
  public final Button joinView;

  /**
   * Holds the same object as rootView, because bind assigns the root itself here rather than
   * searching for a child.
   */
  @NonNull
  public final SwipeRefreshLayout messSignUpSwipe;

  @NonNull
  public final TextView messtext;

  @NonNull
  public final EditText monthTitle;

  @NonNull
  public final TextView psRate;

  @NonNull
  public final Button signUpView;

  @NonNull
  public final EditText userNameView;

  /**
   * The raw included view found by join_mess_sm_in_up; unlike layoutInUp, it is not wrapped in a
   * binding.
   */
  @NonNull
  public final View joinMessSmInUp;

  /**
   * Binding produced by LayoutInUpBinding.bind on the view with id layout_in_up, giving access to
   * the included layout's own views.
   */
  @NonNull
  public final LayoutInUpBinding layoutInUp;

  private FragmentMessSignInupBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull TextView fbFollow, @NonNull RadioButton iamManager,
      @NonNull RadioGroup iamManagerMember, @NonNull RadioButton iamMember, @NonNull Button joinView,
      @NonNull SwipeRefreshLayout messSignUpSwipe, @NonNull TextView messtext,
      @NonNull EditText monthTitle, @NonNull TextView psRate, @NonNull Button signUpView,
      @NonNull EditText userNameView, @NonNull View joinMessSmInUp, @NonNull LayoutInUpBinding layoutInUp) {
    this.rootView = rootView;
    this.joinMessSmInUp = joinMessSmInUp;
    this.layoutInUp = layoutInUp;
    this.fbFollow = fbFollow;
    this.iamManager = iamManager;
    this.iamManagerMember = iamManagerMember;
    this.iamMember = iamMember;
    this.joinView = joinView;
    this.messSignUpSwipe = messSignUpSwipe;
    this.messtext = messtext;
    this.monthTitle = monthTitle;
    this.psRate = psRate;
    this.signUpView = signUpView;
    this.userNameView = userNameView;
  }

  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessSignInupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessSignInupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attachment
    // is left to the explicit addView below, which needs a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.fragment_mess_sign_inup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * All twelve child lookups must succeed before any field is set; a partial binding is never
   * returned.
   */
  @NonNull
  public static FragmentMessSignInupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.fb_follow;
      TextView fbFollow = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fbFollow == null) {
        break missingId;
      }

      id = R.id.iam_manager;
      RadioButton iamManager = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (iamManager == null) {
        break missingId;
      }

      id = R.id.iam_manager_member;
      RadioGroup iamManagerMember = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (iamManagerMember == null) {
        break missingId;
      }

      id = R.id.iam_member;
      RadioButton iamMember = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (iamMember == null) {
        break missingId;
      }

      id = R.id.joinView;
      Button joinView = (Button) ViewBindings.findChildViewById(rootView, id);
      if (joinView == null) {
        break missingId;
      }

      // findChildViewById searches only beneath rootView, so the root's own id would never match.
      // The swipe layout is therefore taken from rootView directly and needs no null check.
      SwipeRefreshLayout messSignUpSwipe = (SwipeRefreshLayout) rootView;

      id = R.id.messtext;
      TextView messtext = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (messtext == null) {
        break missingId;
      }

      id = R.id.month_title;
      EditText monthTitle = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (monthTitle == null) {
        break missingId;
      }

      id = R.id.ps_rate;
      TextView psRate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (psRate == null) {
        break missingId;
      }

      id = R.id.signUpView;
      Button signUpView = (Button) ViewBindings.findChildViewById(rootView, id);
      if (signUpView == null) {
        break missingId;
      }

      id = R.id.userNameView;
      EditText userNameView = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (userNameView == null) {
        break missingId;
      }

      id = R.id.join_mess_sm_in_up;
      View joinMessSmInUp = ViewBindings.findChildViewById(rootView, id);
      if (joinMessSmInUp == null) {
        break missingId;
      }

      id = R.id.layout_in_up;
      View layoutInUp = ViewBindings.findChildViewById(rootView, id);
      if (layoutInUp == null) {
        break missingId;
      }
      // Bound only after its view is confirmed present, so LayoutInUpBinding.bind never receives
      // null from this method.
      LayoutInUpBinding binding_layoutInUp = LayoutInUpBinding.bind(layoutInUp);

      return new FragmentMessSignInupBinding((SwipeRefreshLayout) rootView, fbFollow, iamManager,
          iamManagerMember, iamMember, joinView, messSignUpSwipe, messtext, monthTitle, psRate,
          signUpView, userNameView, joinMessSmInUp, binding_layoutInUp);
    }
    // Reached only through a break, with id still holding the last id tried. For example, if
    // month_title is absent, the lookups from fb_follow through messtext have passed and the
    // message names month_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
