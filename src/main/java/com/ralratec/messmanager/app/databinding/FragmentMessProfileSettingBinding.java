/*
 * Gives typed access to the views of the fragment_mess_profile_setting layout, whose root is a
 * ScrollView holding platform views and a ComposeView. Either inflate overload reads the layout
 * and hands its root to bind. bind looks up 13 children by id and stops at the first one missing.
 * Only when all are found does it call the private constructor. Callers use the public final
 * fields and getRoot, and each call builds a new binding over a new or given tree.
 */
package com.ralratec.messmanager.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;

import com.ralratec.messmanager.app.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentMessProfileSettingBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout bottomLinear;

  /**
   * Bound to R.id.mem_num; the underscore is dropped and the next letter upper-cased to form the
   * field name.
   */
  @NonNull
  public final TextView memNum;

  @NonNull
  public final TextView messArea;

  @NonNull
  public final TextView messFullName;

  @NonNull
  public final TextView messGender;

  @NonNull
  public final TextView messinfo;

  /**
   * A ComposeView from the Compose UI library; this binding only finds it and sets none of its
   * content.
   */
  @NonNull
  public final ComposeView mpComposeView;

  @NonNull
  public final TextView setBazarAlarm;

  @NonNull
  public final TextView setBazarDate;

  @NonNull
  public final Toolbar toolbarAc;

  @NonNull
  public final ImageView uProPic;

  /**
   * Bound to R.id.updateLoad, the only ProgressBar this binding requires.
   */
  @NonNull
  public final ProgressBar updateLoad;

  @NonNull
  public final TextView username;

  private FragmentMessProfileSettingBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout bottomLinear, @NonNull TextView memNum, @NonNull TextView messArea,
      @NonNull TextView messFullName, @NonNull TextView messGender, @NonNull TextView messinfo,
      @NonNull ComposeView mpComposeView, @NonNull TextView setBazarAlarm,
      @NonNull TextView setBazarDate, @NonNull Toolbar toolbarAc, @NonNull ImageView uProPic,
      @NonNull ProgressBar updateLoad, @NonNull TextView username) {
    this.rootView = rootView;
    this.bottomLinear = bottomLinear;
    this.memNum = memNum;
    this.messArea = messArea;
    this.messFullName = messFullName;
    this.messGender = messGender;
    this.messinfo = messinfo;
    this.mpComposeView = mpComposeView;
    this.setBazarAlarm = setBazarAlarm;
    this.setBazarDate = setBazarDate;
    this.toolbarAc = toolbarAc;
    this.uProPic = uProPic;
    this.updateLoad = updateLoad;
    this.username = username;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessProfileSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessProfileSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root; a non-null parent still supplies its
    // layout params, and attaching happens by hand below.
    View root = inflater.inflate(R.layout.fragment_mess_profile_setting, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessProfileSettingBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // A break from this block skips the constructor call and falls through to the exception code,
    // with id left at the lookup that failed.
    missingId: {
      // Ids are checked in character order, so messGender comes before messinfo because capital G
      // sorts before lowercase i; if both were missing, messGender would be reported.
      id = R.id.bottomLinear;
      LinearLayout bottomLinear = ViewBindings.findChildViewById(rootView, id);
      if (bottomLinear == null) {
        break missingId;
      }

      id = R.id.mem_num;
      TextView memNum = ViewBindings.findChildViewById(rootView, id);
      if (memNum == null) {
        break missingId;
      }

      id = R.id.messArea;
      TextView messArea = ViewBindings.findChildViewById(rootView, id);
      if (messArea == null) {
        break missingId;
      }

      id = R.id.messFullName;
      TextView messFullName = ViewBindings.findChildViewById(rootView, id);
      if (messFullName == null) {
        break missingId;
      }

      id = R.id.messGender;
      TextView messGender = ViewBindings.findChildViewById(rootView, id);
      if (messGender == null) {
        break missingId;
      }

      id = R.id.messinfo;
      TextView messinfo = ViewBindings.findChildViewById(rootView, id);
      if (messinfo == null) {
        break missingId;
      }

      id = R.id.mpComposeView;
      ComposeView mpComposeView = ViewBindings.findChildViewById(rootView, id);
      if (mpComposeView == null) {
        break missingId;
      }

      id = R.id.setBazarAlarm;
      TextView setBazarAlarm = ViewBindings.findChildViewById(rootView, id);
      if (setBazarAlarm == null) {
        break missingId;
      }

      id = R.id.setBazarDate;
      TextView setBazarDate = ViewBindings.findChildViewById(rootView, id);
      if (setBazarDate == null) {
        break missingId;
      }

      // R.id.toolbar_ac and R.id.u_pro_pic are constants shared with the member profile binding,
      // but the search stays below this root, so each binding finds its own layout's views.
      id = R.id.toolbar_ac;
      Toolbar toolbarAc = ViewBindings.findChildViewById(rootView, id);
      if (toolbarAc == null) {
        break missingId;
      }

      id = R.id.u_pro_pic;
      ImageView uProPic = ViewBindings.findChildViewById(rootView, id);
      if (uProPic == null) {
        break missingId;
      }

      id = R.id.updateLoad;
      ProgressBar updateLoad = ViewBindings.findChildViewById(rootView, id);
      if (updateLoad == null) {
        break missingId;
      }

      id = R.id.username;
      TextView username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ScrollView.
      return new FragmentMessProfileSettingBinding((ScrollView) rootView, bottomLinear, memNum,
          messArea, messFullName, messGender, messinfo, mpComposeView, setBazarAlarm, setBazarDate,
          toolbarAc, uProPic, updateLoad, username);
    }
    // getResourceName gives the package:type/entry form, so a missing username yields a message
    // ending in id/username.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
