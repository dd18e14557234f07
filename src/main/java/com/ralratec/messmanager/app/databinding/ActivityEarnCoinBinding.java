/*
 * Wraps the activity_earn_coin layout, rooted in a LinearLayout, in typed fields for four required
 * views, including a YouTubePlayerView from the androidyoutubeplayer library. inflate creates the
 * tree and delegates to bind. bind resolves the four IDs in order and throws a
 * NullPointerException naming the first one it cannot find, so only a full match builds the
 * binding.
 */
package com.ralratec.messmanager.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralratec.messmanager.app.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

public final class ActivityEarnCoinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final YouTubePlayerView INYTID;

  @NonNull
  public final Button earnCoinsBtn;

  @NonNull
  public final ProgressBar pbarAds;

  @NonNull
  public final Button viewYT;

  /**
   * Private; bind calls it only after all four views have been found.
   */
  private ActivityEarnCoinBinding(@NonNull LinearLayout rootView, @NonNull YouTubePlayerView INYTID,
      @NonNull Button earnCoinsBtn, @NonNull ProgressBar pbarAds, @NonNull Button viewYT) {
    this.rootView = rootView;
    this.INYTID = INYTID;
    this.earnCoinsBtn = earnCoinsBtn;
    this.pbarAds = pbarAds;
    this.viewYT = viewYT;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEarnCoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEarnCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root; attaching, if asked for, is done by
    // addView before bind runs.
    View root = inflater.inflate(R.layout.activity_earn_coin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEarnCoinBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // id is set before each lookup, so it names the failed one at the break. If IN_YT_ID exists
    // but earnCoinsBtn is absent, id equals R.id.earnCoinsBtn, and pbarAds and viewYT are never
    // looked up.
    missingId: {
      id = R.id.IN_YT_ID;
      YouTubePlayerView INYTID = ViewBindings.findChildViewById(rootView, id);
      if (INYTID == null) {
        break missingId;
      }

      id = R.id.earnCoinsBtn;
      Button earnCoinsBtn = ViewBindings.findChildViewById(rootView, id);
      if (earnCoinsBtn == null) {
        break missingId;
      }

      id = R.id.pbarAds;
      ProgressBar pbarAds = ViewBindings.findChildViewById(rootView, id);
      if (pbarAds == null) {
        break missingId;
      }

      id = R.id.viewYT;
      Button viewYT = ViewBindings.findChildViewById(rootView, id);
      if (viewYT == null) {
        break missingId;
      }

      // Reached only when all four views exist; the root must be a LinearLayout or this cast
      // throws ClassCastException.
      return new ActivityEarnCoinBinding((LinearLayout) rootView, INYTID, earnCoinsBtn, pbarAds,
          viewYT);
    }
    // Turns the failed numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
