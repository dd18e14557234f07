/*
 * Holds typed references to the chat-list layout: the RecyclerView allConversation, a notice
 * TextView, the SwipeRefreshLayout mpbr, a progress bar and a toolbar. inflate inflates the layout
 * and forwards its root to bind. bind looks up all five views, throws naming the first one absent,
 * and only then calls the private constructor. getRoot returns the LinearLayout root, not mpbr.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralratec.messmanager.app.R;

public final class FragmentChatListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView allConversation;

  @NonNull
  public final TextView chatNotice;

  /**
   * mpbr is a separate view found under the root; the root itself stays the LinearLayout, so code
   * that needs the swipe container must use this field.
   */
  @NonNull
  public final SwipeRefreshLayout mpbr;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Toolbar toolbarAc;

  private FragmentChatListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView allConversation, @NonNull TextView chatNotice,
      @NonNull SwipeRefreshLayout mpbr, @NonNull ProgressBar progressBar,
      @NonNull Toolbar toolbarAc) {
    this.rootView = rootView;
    this.allConversation = allConversation;
    this.chatNotice = chatNotice;
    this.mpbr = mpbr;
    this.progressBar = progressBar;
    this.toolbarAc = toolbarAc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root instead of parent; parent,
    // when given, still shapes the root's layout parameters, and it must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_chat_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatListBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing breaks out with its id.
    int id;
    // A layout missing both chatNotice and progressBar reports chatNotice, since it is checked
    // earlier and the block is left at once.
    missingId: {
      id = R.id.allConversation;
      RecyclerView allConversation = ViewBindings.findChildViewById(rootView, id);
      if (allConversation == null) {
        break missingId;
      }

      id = R.id.chatNotice;
      TextView chatNotice = ViewBindings.findChildViewById(rootView, id);
      if (chatNotice == null) {
        break missingId;
      }

      id = R.id.mpbr;
      SwipeRefreshLayout mpbr = ViewBindings.findChildViewById(rootView, id);
      if (mpbr == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toolbar_ac;
      Toolbar toolbarAc = ViewBindings.findChildViewById(rootView, id);
      if (toolbarAc == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after all five lookups, so a root of another type
      // surfaces as a ClassCastException rather than the missing-view message.
      return new FragmentChatListBinding((LinearLayout) rootView, allConversation, chatNotice, mpbr,
          progressBar, toolbarAc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
