/*
 * Holds typed references to the root LinearLayout and four children of the layout_note_list
 * resource: two TextViews and two ImageViews. The inflate overloads inflate the layout and pass it
 * to bind, which finds each child under the root and builds an instance only when all four are
 * present.
 */
package com.ralratec.messmanager.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralratec.messmanager.app.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutNoteListBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dateview;

  @NonNull
  public final ImageView deleteNote;

  @NonNull
  public final ImageView editNote;

  @NonNull
  public final TextView noteContent;

  private LayoutNoteListBinding(@NonNull LinearLayout rootView, @NonNull TextView dateview,
      @NonNull ImageView deleteNote, @NonNull ImageView editNote, @NonNull TextView noteContent) {
    this.rootView = rootView;
    this.dateview = dateview;
    this.deleteNote = deleteNote;
    this.editNote = editNote;
    this.noteContent = noteContent;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoteListBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: no parent layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, the root is added through addView, so parent must not be null.
    View root = inflater.inflate(R.layout.layout_note_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoteListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Searches run in the order dateview, delete_note, edit_note, noteContent and stop at the
      // first that returns null.
      id = R.id.dateview;
      TextView dateview = ViewBindings.findChildViewById(rootView, id);
      if (dateview == null) {
        break missingId;
      }

      id = R.id.delete_note;
      ImageView deleteNote = ViewBindings.findChildViewById(rootView, id);
      if (deleteNote == null) {
        break missingId;
      }

      id = R.id.edit_note;
      ImageView editNote = ViewBindings.findChildViewById(rootView, id);
      if (editNote == null) {
        break missingId;
      }

      id = R.id.noteContent;
      TextView noteContent = ViewBindings.findChildViewById(rootView, id);
      if (noteContent == null) {
        break missingId;
      }

      // The root is cast, not looked up; a root that is not a LinearLayout throws
      // ClassCastException.
      return new LayoutNoteListBinding((LinearLayout) rootView, dateview, deleteNote, editNote,
          noteContent);
    }
    // Example: a tree missing only edit_note reports "Missing required view with ID:
    // <package>:id/edit_note".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
