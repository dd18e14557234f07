/*
 * Binds the activity_checkout layout, rooted in a ScrollView, to typed fields for ten required
 * views, one of them a ComposeView that hosts Jetpack Compose content. Both inflate overloads
 * inflate the layout without attaching it, optionally add it to the given parent, then call bind.
 * bind resolves the views one by one in declaration order and builds the binding only if all ten
 * are found. Otherwise it throws a NullPointerException carrying the resource name of the first ID
 * that failed.
 */
package com.ralratec.messmanager.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralratec.messmanager.app.R;

public final class ActivityCheckoutBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final EditText acNumID;

  /**
   * Found by ID like any other view; the binding gives it no content, so the ComposeView shows
   * nothing until setContent is called on it.
   */
  @NonNull
  public final ComposeView composeViewId;

  @NonNull
  public final ProgressBar orderLoad;

  @NonNull
  public final TextView ourAcNum;

  @NonNull
  public final EditText paidAmount;

  @NonNull
  public final TextView paymentHelpID;

  @NonNull
  public final Button placeOrderID;

  @NonNull
  public final TextView totalPriceID;

  @NonNull
  public final EditText trxnID;

  @NonNull
  public final TextView yourAcNum;

  /**
   * Private; bind calls it only after every one of the ten views has been found.
   */
  private ActivityCheckoutBinding(@NonNull ScrollView rootView, @NonNull EditText acNumID,
      @NonNull ComposeView composeViewId, @NonNull ProgressBar orderLoad,
      @NonNull TextView ourAcNum, @NonNull EditText paidAmount, @NonNull TextView paymentHelpID,
      @NonNull Button placeOrderID, @NonNull TextView totalPriceID, @NonNull EditText trxnID,
      @NonNull TextView yourAcNum) {
    this.rootView = rootView;
    this.acNumID = acNumID;
    this.composeViewId = composeViewId;
    this.orderLoad = orderLoad;
    this.ourAcNum = ourAcNum;
    this.paidAmount = paidAmount;
    this.paymentHelpID = paymentHelpID;
    this.placeOrderID = placeOrderID;
    this.totalPriceID = totalPriceID;
    this.trxnID = trxnID;
    this.yourAcNum = yourAcNum;
  }

  /**
   * Returns the root as a ScrollView, so callers need no cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and false, so the root stays detached and its XML layout params
   * are ignored.
   */
  @NonNull
  public static ActivityCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params; false makes the call return the layout
    // root, not the parent.
    View root = inflater.inflate(R.layout.activity_checkout, parent, false);
    // Attaching happens before bind, so the parent keeps the root even if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckoutBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Lookups follow declaration order and id is set before each one. If acNumID through
    // paidAmount resolve but payment_helpID does not, id is R.id.payment_helpID when the block
    // exits, and the four remaining lookups are skipped.
    missingId: {
      id = R.id.acNumID;
      EditText acNumID = ViewBindings.findChildViewById(rootView, id);
      if (acNumID == null) {
        break missingId;
      }

      id = R.id.composeViewId;
      ComposeView composeViewId = ViewBindings.findChildViewById(rootView, id);
      if (composeViewId == null) {
        break missingId;
      }

      id = R.id.order_load;
      ProgressBar orderLoad = ViewBindings.findChildViewById(rootView, id);
      if (orderLoad == null) {
        break missingId;
      }

      id = R.id.ourAcNum;
      TextView ourAcNum = ViewBindings.findChildViewById(rootView, id);
      if (ourAcNum == null) {
        break missingId;
      }

      id = R.id.paidAmount;
      EditText paidAmount = ViewBindings.findChildViewById(rootView, id);
      if (paidAmount == null) {
        break missingId;
      }

      id = R.id.payment_helpID;
      TextView paymentHelpID = ViewBindings.findChildViewById(rootView, id);
      if (paymentHelpID == null) {
        break missingId;
      }

      id = R.id.placeOrderID;
      Button placeOrderID = ViewBindings.findChildViewById(rootView, id);
      if (placeOrderID == null) {
        break missingId;
      }

      id = R.id.totalPriceID;
      TextView totalPriceID = ViewBindings.findChildViewById(rootView, id);
      if (totalPriceID == null) {
        break missingId;
      }

      id = R.id.trxnID;
      EditText trxnID = ViewBindings.findChildViewById(rootView, id);
      if (trxnID == null) {
        break missingId;
      }

      id = R.id.your_ac_num;
      TextView yourAcNum = ViewBindings.findChildViewById(rootView, id);
      if (yourAcNum == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; the cast throws ClassCastException unless the
      // root is a ScrollView.
      return new ActivityCheckoutBinding((ScrollView) rootView, acNumID, composeViewId, orderLoad,
          ourAcNum, paidAmount, paymentHelpID, placeOrderID, totalPriceID, trxnID, yourAcNum);
    }
    // Reached only through a break; the resource name makes the exception message point at the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
