/*
 * Holds typed references to the root LinearLayout of the layout_note_create resource, an EditText
 * and a Button. The inflate overloads inflate the layout and end in bind, which finds both
 * children and builds the instance only if both exist.
 */
package com.ralratec.messmanager.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralratec.messmanager.app.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutNoteCreateBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText NotecontentID;

  @NonNull
  public final Button save;

  private LayoutNoteCreateBinding(@NonNull LinearLayout rootView,
      @NonNull EditText NotecontentID, @NonNull Button save) {
    this.rootView = rootView;
    this.NotecontentID = NotecontentID;
    this.save = save;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoteCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoteCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; with attachToParent true the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.layout_note_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoteCreateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.NotecontentID;
      EditText NotecontentID = ViewBindings.findChildViewById(rootView, id);
      if (NotecontentID == null) {
        break missingId;
      }

      // Reached only when NotecontentID was found; if save is then absent, id now holds R.id.save
      // and the error names it.
      id = R.id.save;
      Button save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after both lookups.
      return new LayoutNoteCreateBinding((LinearLayout) rootView, NotecontentID, save);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
