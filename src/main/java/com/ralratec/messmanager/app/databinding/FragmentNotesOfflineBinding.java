/*
 * Wraps the fragment_notes_offline layout, whose root is a LinearLayout, in an object with typed
 * fields for its FloatingActionButton, RecyclerView and Toolbar. Inflate creates the tree and
 * delegates to bind. Bind finds the three children by id in order and throws naming the first one
 * absent, so only a complete set reaches the private constructor.
 */
package com.ralratec.messmanager.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.github.clans.fab.FloatingActionButton;
import com.ralratec.messmanager.app.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentNotesOfflineBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FloatingActionButton addnote;

  @NonNull
  public final RecyclerView noteListRV;

  @NonNull
  public final Toolbar toolbarAc;

  private FragmentNotesOfflineBinding(@NonNull LinearLayout rootView,
      @NonNull FloatingActionButton addnote, @NonNull RecyclerView noteListRV,
      @NonNull Toolbar toolbarAc) {
    this.rootView = rootView;
    this.addnote = addnote;
    this.noteListRV = noteListRV;
    this.toolbarAc = toolbarAc;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotesOfflineBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotesOfflineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given for layout params only. When attachToParent is true, the root is added
    // by hand afterwards, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_notes_offline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run addnote, noteListRV, then toolbar_ac, each searched among the root's descendants
   * only. A view with the right id but a different class fails its cast with ClassCastException
   * rather than the missing-view error.
   */
  @NonNull
  public static FragmentNotesOfflineBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.addnote;
      FloatingActionButton addnote = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (addnote == null) {
        break missingId;
      }

      id = R.id.noteListRV;
      RecyclerView noteListRV = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (noteListRV == null) {
        break missingId;
      }

      id = R.id.toolbar_ac;
      Toolbar toolbarAc = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbarAc == null) {
        break missingId;
      }

      // The root cast assumes a LinearLayout; it runs only after all three children were found.
      return new FragmentNotesOfflineBinding((LinearLayout) rootView, addnote, noteListRV,
          toolbarAc);
    }
    // id holds the lookup that failed, so if toolbar_ac is absent the message reports that id's
    // full resource name in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
