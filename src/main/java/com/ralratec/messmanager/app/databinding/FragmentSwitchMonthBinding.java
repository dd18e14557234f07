/*
 * Gives typed fields for the fragment_switch_month layout: a TextView, a ProgressBar, a Button, a
 * Spinner and a Toolbar under a LinearLayout root. Inflate builds the view tree and passes it to
 * bind, which looks up every child id in order. Bind stops at the first missing id and throws with
 * its resource name. Otherwise it hands all five views to the private constructor, and the final
 * public fields stay fixed for the binding's lifetime.
 */
package com.ralratec.messmanager.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.ralratec.messmanager.app.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentSwitchMonthBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activeMonth;

  @NonNull
  public final ProgressBar progId;

  @NonNull
  public final Button switchMonth;

  @NonNull
  public final Spinner switchMonthList;

  @NonNull
  public final Toolbar toolbarAc;

  private FragmentSwitchMonthBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activeMonth, @NonNull ProgressBar progId, @NonNull Button switchMonth,
      @NonNull Spinner switchMonthList, @NonNull Toolbar toolbarAc) {
    this.rootView = rootView;
    this.activeMonth = activeMonth;
    this.progId = progId;
    this.switchMonth = switchMonth;
    this.switchMonthList = switchMonthList;
    this.toolbarAc = toolbarAc;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSwitchMonthBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSwitchMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater's return value equal to the layout root. The parent
    // supplies only layout params, and must be non-null when attachToParent is true because
    // addView is called on it.
    View root = inflater.inflate(R.layout.fragment_switch_month, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches beneath rootView only, so the root's own id is never matched, and ids
   * shared with other layouts resolve inside this tree.
   */
  @NonNull
  public static FragmentSwitchMonthBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.active_month;
      TextView activeMonth = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (activeMonth == null) {
        break missingId;
      }

      id = R.id.prog_id;
      ProgressBar progId = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progId == null) {
        break missingId;
      }

      // switch_month must resolve to a Button and switch_month_list to a Spinner; a view of
      // another type under either id throws ClassCastException at its cast.
      id = R.id.switch_month;
      Button switchMonth = (Button) ViewBindings.findChildViewById(rootView, id);
      if (switchMonth == null) {
        break missingId;
      }

      id = R.id.switch_month_list;
      Spinner switchMonthList = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (switchMonthList == null) {
        break missingId;
      }

      id = R.id.toolbar_ac;
      Toolbar toolbarAc = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbarAc == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all children are found, so a different root
      // type fails here rather than earlier.
      return new FragmentSwitchMonthBinding((LinearLayout) rootView, activeMonth, progId,
          switchMonth, switchMonthList, toolbarAc);
    }
    // With switch_month_list absent, for instance, active_month, prog_id and switch_month have
    // passed and the message names switch_month_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
