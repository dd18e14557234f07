/*
 * Gives typed access to the views of the fragment_how_two_use layout, whose root is a
 * LinearLayout. Either inflate overload reads the layout and passes its root to bind. bind looks
 * up each required child by id and builds the instance through the private constructor. Callers
 * then use the public final fields and getRoot. Nothing is cached, so each inflate call produces a
 * new view tree and a new binding.
 */
package com.ralratec.messmanager.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.ralratec.messmanager.app.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import androidx.viewbinding.ViewBindings;

public final class FragmentHowTwoUseBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbarAc;

  @NonNull
  public final TextView use;

  /**
   * The player view class comes from the imported player library; bind requires one under
   * R.id.video_view_frag.
   */
  @NonNull
  public final YouTubePlayerView videoViewFrag;

  @NonNull
  public final Button viewYT2;

  private FragmentHowTwoUseBinding(@NonNull LinearLayout rootView, @NonNull ImageView logo,
      @NonNull TextView title, @NonNull Toolbar toolbarAc, @NonNull TextView use,
      @NonNull YouTubePlayerView videoViewFrag, @NonNull Button viewYT2) {
    this.rootView = rootView;
    this.logo = logo;
    this.title = title;
    this.toolbarAc = toolbarAc;
    this.use = use;
    this.videoViewFrag = videoViewFrag;
    this.viewYT2 = viewYT2;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHowTwoUseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHowTwoUseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root rather than parent; a non-null
    // parent still supplies the root's layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_how_two_use, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHowTwoUseBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // A break from this labeled block skips the return and falls through to the exception code,
    // with id still holding the id that was tried last.
    missingId: {
      // Lookups run in character order of the id names, so if both title and use were missing,
      // only title would be reported.
      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar_ac;
      Toolbar toolbarAc = ViewBindings.findChildViewById(rootView, id);
      if (toolbarAc == null) {
        break missingId;
      }

      id = R.id.use;
      TextView use = ViewBindings.findChildViewById(rootView, id);
      if (use == null) {
        break missingId;
      }

      id = R.id.video_view_frag;
      YouTubePlayerView videoViewFrag = ViewBindings.findChildViewById(rootView, id);
      if (videoViewFrag == null) {
        break missingId;
      }

      id = R.id.viewYT2;
      Button viewYT2 = ViewBindings.findChildViewById(rootView, id);
      if (viewYT2 == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout root is a LinearLayout.
      return new FragmentHowTwoUseBinding((LinearLayout) rootView, logo, title, toolbarAc, use,
          videoViewFrag, viewYT2);
    }
    // getResourceName yields the full package:type/entry name, so a missing logo gives a message
    // ending in id/logo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
