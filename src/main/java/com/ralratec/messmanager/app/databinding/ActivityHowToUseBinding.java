/*
 * Gives typed access to five required views of the activity_how_to_use layout, whose root is a
 * ScrollView: an ImageView, two TextViews, a YouTubePlayerView and a Button. inflate builds and
 * optionally attaches the tree, then bind resolves the IDs in order. bind throws a
 * NullPointerException with the resource name of the first missing view; otherwise it returns a
 * binding whose fields are all set.
 */
package com.ralratec.messmanager.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralratec.messmanager.app.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

public final class ActivityHowToUseBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView use;

  @NonNull
  public final YouTubePlayerView videoView;

  @NonNull
  public final Button viewYT;

  /**
   * Private; bind calls it only after all five lookups have succeeded.
   */
  private ActivityHowToUseBinding(@NonNull ScrollView rootView, @NonNull ImageView logo,
      @NonNull TextView title, @NonNull TextView use, @NonNull YouTubePlayerView videoView,
      @NonNull Button viewYT) {
    this.rootView = rootView;
    this.logo = logo;
    this.title = title;
    this.use = use;
    this.videoView = videoView;
    this.viewYT = viewYT;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHowToUseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHowToUseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout root itself; the parent, if given, only supplies layout
    // params, and addView below attaches it.
    View root = inflater.inflate(R.layout.activity_how_to_use, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHowToUseBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // id is overwritten before each lookup, so the break carries the failed ID. If logo, title and
    // use are present but video_view is absent, id holds R.id.video_view and viewYT is never
    // searched.
    missingId: {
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

      id = R.id.use;
      TextView use = ViewBindings.findChildViewById(rootView, id);
      if (use == null) {
        break missingId;
      }

      id = R.id.video_view;
      YouTubePlayerView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.viewYT;
      Button viewYT = ViewBindings.findChildViewById(rootView, id);
      if (viewYT == null) {
        break missingId;
      }

      // Reached only when all five views exist; the cast throws ClassCastException unless the root
      // is a ScrollView.
      return new ActivityHowToUseBinding((ScrollView) rootView, logo, title, use, videoView,
          viewYT);
    }
    // Reached only through a break; the resource name makes the exception message identify the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
