/*
 * Wraps the inflated feeds layout, whose root is a SwipeRefreshLayout, in an object that holds its
 * post list, two progress bars, two images and two text views. Both inflate overloads end in bind,
 * which resolves every child by ID before the private constructor runs, so a built instance has no
 * null field. A missing child ends bind with an exception that names it. The root is exposed
 * twice, through getRoot and through the swipe field.
 */
package com.ralratec.messmanager.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ralratec.messmanager.app.R;

import androidx.viewbinding.ViewBindings;

/**
 * Holds only final view references, fixed when bind builds the instance.
 */
public final class FragmentFeedsBinding {
  /**
   * The SwipeRefreshLayout at the top of the layout; the same object as the swipe field.
   */
  private final SwipeRefreshLayout rootView;

  public final ImageView applogo;

  /**
   * One of two separate ProgressBars, each looked up by its own ID; bind leaves their visibility
   * as the layout sets it.
   */
  public final ProgressBar initLoading;

  public final ProgressBar loadNextLoading;

  public final TextView newpost;

  /**
   * bind sets no adapter or layout manager, so the caller must provide them before posts can
   * appear.
   */
  public final RecyclerView postListId;

  public final TextView seachId;

  /**
   * Filled by casting the root, not by a lookup, so it equals rootView.
   */
  public final SwipeRefreshLayout swipe;

  public final ImageView userIcon;

  /**
   * Private, so bind is the only source of instances and every argument has passed its null check
   * first.
   */
  private FragmentFeedsBinding(@NonNull SwipeRefreshLayout rootView, @NonNull ImageView applogo,
      @NonNull ProgressBar initLoading, @NonNull ProgressBar loadNextLoading,
      @NonNull TextView newpost, @NonNull RecyclerView postListId, @NonNull TextView seachId,
      @NonNull SwipeRefreshLayout swipe, @NonNull ImageView userIcon) {
    this.rootView = rootView;
    this.applogo = applogo;
    this.initLoading = initLoading;
    this.loadNextLoading = loadNextLoading;
    this.newpost = newpost;
    this.postListId = postListId;
    this.seachId = seachId;
    this.swipe = swipe;
    this.userIcon = userIcon;
  }

  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeedsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeedsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false because inflate with true would return the parent, not the
    // SwipeRefreshLayout that bind casts.
    View root = inflater.inflate(R.layout.fragment_feeds, parent, false);
    // When this is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeedsBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one aborts with its ID.
    int id;
    // Control leaves this block normally only through the return at its end, so the code after it
    // runs only after a break, with id set to the failed ID.
    missingId: {
      id = R.id.applogo;
      // A view with this ID that is not an ImageView throws ClassCastException here instead of the
      // missing-view message.
      ImageView applogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (applogo == null) {
        break missingId;
      }

      id = R.id.initLoading;
      ProgressBar initLoading = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (initLoading == null) {
        break missingId;
      }

      id = R.id.loadNextLoading;
      ProgressBar loadNextLoading = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (loadNextLoading == null) {
        break missingId;
      }

      id = R.id.newpost;
      TextView newpost = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (newpost == null) {
        break missingId;
      }

      id = R.id.post_list_id;
      RecyclerView postListId = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (postListId == null) {
        break missingId;
      }

      id = R.id.seach_id;
      TextView seachId = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (seachId == null) {
        break missingId;
      }

      // The root is taken by cast rather than looked up, so this step cannot fail, and swipe ends
      // up being the same object as rootView.
      SwipeRefreshLayout swipe = (SwipeRefreshLayout) rootView;

      id = R.id.user_icon;
      ImageView userIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (userIcon == null) {
        break missingId;
      }

      // The root is cast again here and passed alongside swipe, so the binding holds it twice.
      return new FragmentFeedsBinding((SwipeRefreshLayout) rootView, applogo, initLoading,
          loadNextLoading, newpost, postListId, seachId, swipe, userIcon);
    }
    // Example: if only user_icon is absent, every earlier lookup succeeds, id equals
    // R.id.user_icon at the break, and the message ends with a name such as package:id/user_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
