/*
 * Binds the fragment_notifications layout to typed fields: a ProgressBar, a RecyclerView, a
 * TextView and a Toolbar under a LinearLayout root. Callers either inflate through one of the two
 * overloads or call bind on an existing tree. Bind checks the four ids in a fixed order, and the
 * constructor runs only when all were found, so every public field is non-null once an instance
 * exists.
 */
package com.ralratec.messmanager.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.ralratec.messmanager.app.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentNotificationsBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar notifLoad;

  @NonNull
  public final RecyclerView notificationListId;

  @NonNull
  public final TextView notificationTxt;

  @NonNull
  public final Toolbar toolbarAc;

  private FragmentNotificationsBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar notifLoad, @NonNull RecyclerView notificationListId,
      @NonNull TextView notificationTxt, @NonNull Toolbar toolbarAc) {
    this.rootView = rootView;
    this.notifLoad = notifLoad;
    this.notificationListId = notificationListId;
    this.notificationTxt = notificationTxt;
    this.toolbarAc = toolbarAc;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment; the caller adds getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater so the returned view is the layout root rather than the parent,
    // which is what bind expects. Attaching happens in the next step when requested.
    View root = inflater.inflate(R.layout.fragment_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The four lookups stop at the first null via break, leaving id set to that view's id for the
   * error below.
   */
  @NonNull
  public static FragmentNotificationsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.notif_load;
      ProgressBar notifLoad = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (notifLoad == null) {
        break missingId;
      }

      id = R.id.notification_list_id;
      RecyclerView notificationListId = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (notificationListId == null) {
        break missingId;
      }

      id = R.id.notification_txt;
      TextView notificationTxt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (notificationTxt == null) {
        break missingId;
      }

      // toolbar_ac also appears in other layouts; because the search is limited to this rootView,
      // the id resolves to this layout's own toolbar.
      id = R.id.toolbar_ac;
      Toolbar toolbarAc = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbarAc == null) {
        break missingId;
      }

      return new FragmentNotificationsBinding((LinearLayout) rootView, notifLoad,
          notificationListId, notificationTxt, toolbarAc);
    }
    // Resolves the numeric id to its resource name for a readable message; reached only when a
    // lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
