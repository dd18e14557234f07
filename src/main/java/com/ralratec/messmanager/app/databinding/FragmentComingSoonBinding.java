/*
 * Holds typed references to a layout whose root is a NestedScrollView and which contains a
 * RecyclerView faqRv, an icon, the CardView openFb and a title. bind looks up these four views,
 * throws naming the first one absent, and only then builds the instance. inflate inflates the
 * layout first and hands its root to bind.
 */
package com.ralratec.messmanager.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralratec.messmanager.app.R;

public final class FragmentComingSoonBinding implements ViewBinding {
  /**
   * This root is a NestedScrollView, and both bind's cast and getRoot's return type depend on
   * that.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Bound from faq_rv, and openFb from open_fb.
   */
  @NonNull
  public final RecyclerView faqRv;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final CardView openFb;

  @NonNull
  public final TextView title;

  private FragmentComingSoonBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView faqRv, @NonNull ImageView icon, @NonNull CardView openFb,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.faqRv = faqRv;
    this.icon = icon;
    this.openFb = openFb;
    this.title = title;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentComingSoonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentComingSoonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the NestedScrollView root rather than parent; an attachToParent of
    // true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_coming_soon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentComingSoonBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing breaks out with its id.
    int id;
    // When faq_rv is absent, the other three are never searched and faq_rv is named in the
    // message.
    missingId: {
      id = R.id.faq_rv;
      RecyclerView faqRv = ViewBindings.findChildViewById(rootView, id);
      if (faqRv == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.open_fb;
      CardView openFb = ViewBindings.findChildViewById(rootView, id);
      if (openFb == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast runs last, so a root that is not a NestedScrollView fails with a
      // ClassCastException only when all four ids are present.
      return new FragmentComingSoonBinding((NestedScrollView) rootView, faqRv, icon, openFb, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
