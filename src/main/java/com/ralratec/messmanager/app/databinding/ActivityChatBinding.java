/*
 * Gives typed access to the six required child views of the activity_chat layout, whose root is a
 * RelativeLayout. Either inflate overload builds the tree and passes it to bind. bind looks up
 * each view in turn and stops at the first absent one with a NullPointerException naming its
 * resource. Only a complete set of lookups reaches the private constructor, so every public field
 * of a returned binding is non-null and fixed.
 */
package com.ralratec.messmanager.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralratec.messmanager.app.R;

public final class ActivityChatBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView allmsge;

  @NonNull
  public final TextView chatNotice;

  @NonNull
  public final LinearLayout editMsge;

  @NonNull
  public final SwipeRefreshLayout mpbr;

  @NonNull
  public final EditText newmsge;

  @NonNull
  public final ImageView sendmsgbtn;

  /**
   * Private; bind is the only caller, and it calls this only after all six views were found.
   */
  private ActivityChatBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView allmsge,
      @NonNull TextView chatNotice, @NonNull LinearLayout editMsge,
      @NonNull SwipeRefreshLayout mpbr, @NonNull EditText newmsge,
      @NonNull ImageView sendmsgbtn) {
    this.rootView = rootView;
    this.allmsge = allmsge;
    this.chatNotice = chatNotice;
    this.editMsge = editMsge;
    this.mpbr = mpbr;
    this.newmsge = newmsge;
    this.sendmsgbtn = sendmsgbtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attachment, so the root's XML layout params are not applied.
   */
  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves attaching to the addView below, so the inflater returns the layout root
    // itself, which is the view bind casts to RelativeLayout.
    View root = inflater.inflate(R.layout.activity_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // id is reassigned before each lookup, so a break leaves it holding the failed ID. If allmsge
    // and chatNotice exist but editMsge does not, the message names editMsge and the last three
    // lookups never run.
    missingId: {
      id = R.id.allmsge;
      RecyclerView allmsge = ViewBindings.findChildViewById(rootView, id);
      if (allmsge == null) {
        break missingId;
      }

      id = R.id.chatNotice;
      TextView chatNotice = ViewBindings.findChildViewById(rootView, id);
      if (chatNotice == null) {
        break missingId;
      }

      id = R.id.editMsge;
      LinearLayout editMsge = ViewBindings.findChildViewById(rootView, id);
      if (editMsge == null) {
        break missingId;
      }

      id = R.id.mpbr;
      SwipeRefreshLayout mpbr = ViewBindings.findChildViewById(rootView, id);
      if (mpbr == null) {
        break missingId;
      }

      id = R.id.newmsge;
      EditText newmsge = ViewBindings.findChildViewById(rootView, id);
      if (newmsge == null) {
        break missingId;
      }

      id = R.id.sendmsgbtn;
      ImageView sendmsgbtn = ViewBindings.findChildViewById(rootView, id);
      if (sendmsgbtn == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the root must be a RelativeLayout or this cast
      // throws ClassCastException.
      return new ActivityChatBinding((RelativeLayout) rootView, allmsge, chatNotice, editMsge, mpbr,
          newmsge, sendmsgbtn);
    }
    // Converts the failed numeric ID into its resource name so the exception message says which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
