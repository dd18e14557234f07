/*
 * Holds typed references to the three views of the member-list layout: a progress bar, the
 * RecyclerView prolist and a toolbar. bind looks each one up under the given root, throws on the
 * first one absent, and only then builds the instance. inflate is a shortcut that inflates the
 * layout first.
 */
package com.ralratec.messmanager.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralratec.messmanager.app.R;

public final class FragmentAllMessMemListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from all_mem_loading_bar, and toolbarAc from toolbar_ac; prolist keeps its id name.
   */
  @NonNull
  public final ProgressBar allMemLoadingBar;

  @NonNull
  public final RecyclerView prolist;

  @NonNull
  public final Toolbar toolbarAc;

  private FragmentAllMessMemListBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar allMemLoadingBar, @NonNull RecyclerView prolist,
      @NonNull Toolbar toolbarAc) {
    this.rootView = rootView;
    this.allMemLoadingBar = allMemLoadingBar;
    this.prolist = prolist;
    this.toolbarAc = toolbarAc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAllMessMemListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAllMessMemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root, not parent; parent only shapes its
    // layout parameters, and the manual addView below needs it non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_all_mess_mem_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAllMessMemListBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing breaks out with its id.
    int id;
    // If the progress bar is absent, the RecyclerView and toolbar are never searched, and the
    // message names all_mem_loading_bar.
    missingId: {
      id = R.id.all_mem_loading_bar;
      ProgressBar allMemLoadingBar = ViewBindings.findChildViewById(rootView, id);
      if (allMemLoadingBar == null) {
        break missingId;
      }

      id = R.id.prolist;
      RecyclerView prolist = ViewBindings.findChildViewById(rootView, id);
      if (prolist == null) {
        break missingId;
      }

      id = R.id.toolbar_ac;
      Toolbar toolbarAc = ViewBindings.findChildViewById(rootView, id);
      if (toolbarAc == null) {
        break missingId;
      }

      // The root must be a LinearLayout; another root type passes the lookups and then throws a
      // ClassCastException here.
      return new FragmentAllMessMemListBinding((LinearLayout) rootView, allMemLoadingBar, prolist,
          toolbarAc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
