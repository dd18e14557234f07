/*
 * Maps the fragment_present_month_view_pager layout onto typed fields: a ViewPager2, a
 * ProgressBar, a TabLayout and a Toolbar inside a LinearLayout root. The inflate overloads build
 * the tree and call bind. Bind checks each id in order and either returns a complete binding or
 * throws for the first missing one. The binding only holds references; it does not connect the
 * tabs to the pager.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.ralratec.messmanager.app.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentPresentMonthViewPagerBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager2 activePagerId;

  @NonNull
  public final ProgressBar progId;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbarAc;

  private FragmentPresentMonthViewPagerBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager2 activePagerId, @NonNull ProgressBar progId, @NonNull TabLayout tabLayout,
      @NonNull Toolbar toolbarAc) {
    this.rootView = rootView;
    this.activePagerId = activePagerId;
    this.progId = progId;
    this.tabLayout = tabLayout;
    this.toolbarAc = toolbarAc;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPresentMonthViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is inflated with no container layout params and
    // is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPresentMonthViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the LinearLayout itself. When
    // requested, addView attaches it afterwards, which fails if parent is null.
    View root = inflater.inflate(R.layout.fragment_present_month_view_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run active_pager_id, prog_id, tab_layout, then toolbar_ac; the first null breaks out
   * of the block with id pointing at that view.
   */
  @NonNull
  public static FragmentPresentMonthViewPagerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.active_pager_id;
      ViewPager2 activePagerId = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (activePagerId == null) {
        break missingId;
      }

      // prog_id appears in other layouts too; searching only below this rootView keeps it bound to
      // this layout's progress bar.
      id = R.id.prog_id;
      ProgressBar progId = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progId == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar_ac;
      Toolbar toolbarAc = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbarAc == null) {
        break missingId;
      }

      // Reached only when all four lookups returned views; the root cast fails with
      // ClassCastException if the layout root is not a LinearLayout.
      return new FragmentPresentMonthViewPagerBinding((LinearLayout) rootView, activePagerId,
          progId, tabLayout, toolbarAc);
    }
    // Converts the failing id into its resource name so the NullPointerException says which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
