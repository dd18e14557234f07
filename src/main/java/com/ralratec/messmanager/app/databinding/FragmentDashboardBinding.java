/*
 * Wraps the inflated dashboard layout, rooted at a DrawerLayout, in an object with final
 * references to its toolbar, navigation view, floating action menu and buttons, two recycler
 * views, scroll and refresh containers, a progress bar, a guideline and many text views. Both
 * inflate overloads end in bind. bind looks up each child by ID in a fixed order and only then
 * calls the private constructor, so every field of a built instance is non-null. The root also
 * fills the mDrawerLayout field. One absent child makes bind throw with that child's resource
 * name.
 */
package com.ralratec.messmanager.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.google.android.material.navigation.NavigationView;
import com.ralratec.messmanager.app.R;

import androidx.viewbinding.ViewBindings;

/**
 * Holds no state beyond the view references; once bind returns, nothing here changes, and the
 * references stay valid only as long as the caller keeps the inflated hierarchy.
 */
public final class FragmentDashboardBinding {
  /**
   * The DrawerLayout at the top of the layout; getRoot returns it and it is the same object as
   * mDrawerLayout.
   */
  private final DrawerLayout rootView;

  /**
   * Set from the view with ID R.id.TcostId; like every public field here it is final and never
   * null once bind returns.
   */
  public final TextView TcostId;

  public final TextView TmealId;

  public final LinearLayout banner;

  /**
   * One of two RecyclerViews here; bind sets no adapter or layout manager on either, so the caller
   * must supply them before any items appear.
   */
  public final RecyclerView bazarDayReclerView;

  public final TextView bgdate;

  public final LinearLayout ccc;

  public final TextView circleTitileID;

  public final ConstraintLayout circleViewId;

  /**
   * These buttons and the menu come from com.github.clans.fab, not the Material library, so their
   * API is that library's.
   */
  public final FloatingActionButton contactUsFb;

  public final FloatingActionButton costf;

  public final FloatingActionButton currentMonth;

  /**
   * Looked up by its own ID like the buttons; the binding does not record which buttons sit inside
   * the menu.
   */
  public final FloatingActionMenu floatmenu;

  public final LinearLayout fragementContainerDash;

  public final Guideline guideline;

  public final RecyclerView list;

  public final ProgressBar loadMemberSum;

  /**
   * Not a separate view: bind fills it by casting the root, so it is identical to rootView.
   */
  public final DrawerLayout mDrawerLayout;

  public final NavigationView mDrawerView;

  public final Toolbar mToolbar;

  public final TextView mealRate;

  public final FloatingActionButton mealf;

  public final TextView memNumber;

  public final TextView messBalanceid;

  public final TextView messDeposit;

  public final TextView messName;

  public final FloatingActionButton moneyf;

  public final TextView otherCostPer;

  public final TextView otherCostTotal;

  public final TextView refViewDetails;

  public final NestedScrollView scrollViewid;

  /**
   * A SwipeRefreshLayout found under the root by ID; it is a different object from the
   * DrawerLayout root.
   */
  public final SwipeRefreshLayout swipeRefresh;

  public final TextView textView2;

  public final TextView textView7;

  public final TextView textView8;

  public final TextView textView9;

  public final ImageView userLogo;

  public final TextView userMealNumId;

  public final TextView userSubtitle;

  public final TextView userTitle;

  public final TextView userTotalDeposit;

  public final TextView userbalance;

  public final TextView usertotalcost;

  /**
   * Typed as plain View, so bind accepts whatever view class carries R.id.view.
   */
  public final View view;

  public final View view2;

  /**
   * Takes 45 arguments: the root followed by the 44 public views, in the order bind passes them.
   * Many share the TextView type, so a swapped position still compiles and silently binds the
   * wrong view. Adding a view means changing the field list, this signature and the bind call in
   * matching positions.
   */
  private FragmentDashboardBinding(@NonNull DrawerLayout rootView, @NonNull TextView TcostId,
      @NonNull TextView TmealId, @NonNull LinearLayout banner,
      @NonNull RecyclerView bazarDayReclerView, @NonNull TextView bgdate,
      @NonNull LinearLayout ccc, @NonNull TextView circleTitileID,
      @NonNull ConstraintLayout circleViewId, @NonNull FloatingActionButton contactUsFb,
      @NonNull FloatingActionButton costf, @NonNull FloatingActionButton currentMonth,
      @NonNull FloatingActionMenu floatmenu, @NonNull LinearLayout fragementContainerDash,
      @NonNull Guideline guideline, @NonNull RecyclerView list,
      @NonNull ProgressBar loadMemberSum, @NonNull DrawerLayout mDrawerLayout,
      @NonNull NavigationView mDrawerView, @NonNull Toolbar mToolbar, @NonNull TextView mealRate,
      @NonNull FloatingActionButton mealf, @NonNull TextView memNumber,
      @NonNull TextView messBalanceid, @NonNull TextView messDeposit, @NonNull TextView messName,
      @NonNull FloatingActionButton moneyf, @NonNull TextView otherCostPer,
      @NonNull TextView otherCostTotal, @NonNull TextView refViewDetails,
      @NonNull NestedScrollView scrollViewid, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView textView2, @NonNull TextView textView7, @NonNull TextView textView8,
      @NonNull TextView textView9, @NonNull ImageView userLogo, @NonNull TextView userMealNumId,
      @NonNull TextView userSubtitle, @NonNull TextView userTitle,
      @NonNull TextView userTotalDeposit, @NonNull TextView userbalance,
      @NonNull TextView usertotalcost, @NonNull View view, @NonNull View view2) {
    // rootView and mDrawerLayout (set below) receive the same DrawerLayout instance.
    this.rootView = rootView;
    this.TcostId = TcostId;
    this.TmealId = TmealId;
    this.banner = banner;
    this.bazarDayReclerView = bazarDayReclerView;
    this.bgdate = bgdate;
    this.ccc = ccc;
    this.circleTitileID = circleTitileID;
    this.circleViewId = circleViewId;
    this.contactUsFb = contactUsFb;
    this.costf = costf;
    this.currentMonth = currentMonth;
    this.floatmenu = floatmenu;
    this.fragementContainerDash = fragementContainerDash;
    this.guideline = guideline;
    this.list = list;
    this.loadMemberSum = loadMemberSum;
    this.mDrawerLayout = mDrawerLayout;
    this.mDrawerView = mDrawerView;
    this.mToolbar = mToolbar;
    this.mealRate = mealRate;
    this.mealf = mealf;
    this.memNumber = memNumber;
    this.messBalanceid = messBalanceid;
    this.messDeposit = messDeposit;
    this.messName = messName;
    this.moneyf = moneyf;
    this.otherCostPer = otherCostPer;
    this.otherCostTotal = otherCostTotal;
    this.refViewDetails = refViewDetails;
    this.scrollViewid = scrollViewid;
    this.swipeRefresh = swipeRefresh;
    this.textView2 = textView2;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.userLogo = userLogo;
    this.userMealNumId = userMealNumId;
    this.userSubtitle = userSubtitle;
    this.userTitle = userTitle;
    this.userTotalDeposit = userTotalDeposit;
    this.userbalance = userbalance;
    this.usertotalcost = usertotalcost;
    this.view = view;
    this.view2 = view2;
  }

  @NonNull
  public DrawerLayout getRoot() {
    // Returns the DrawerLayout root, the view a caller displays or attaches; it is identical to
    // mDrawerLayout.
    return rootView;
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because inflate with true would return the parent
    // instead of the DrawerLayout that bind casts.
    View root = inflater.inflate(R.layout.fragment_dashboard, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDashboardBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one aborts with its ID.
    int id;
    // Control leaves this block normally only through the return at its end, so the error path
    // below runs only after a break, with id holding the ID that failed.
    missingId: {
      // Lookups run in the order written, so when several views are missing only the first in this
      // sequence is reported. For example, if both TmealId and banner are absent, the message
      // names TmealId.
      id = R.id.TcostId;
      TextView TcostId = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (TcostId == null) {
        break missingId;
      }

      id = R.id.TmealId;
      TextView TmealId = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (TmealId == null) {
        break missingId;
      }

      id = R.id.banner;
      LinearLayout banner = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.bazarDayReclerView;
      // A view with this ID that is not a RecyclerView throws ClassCastException here instead of
      // the missing-view message; every cast lookup below behaves the same way.
      RecyclerView bazarDayReclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (bazarDayReclerView == null) {
        break missingId;
      }

      id = R.id.bgdate;
      TextView bgdate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bgdate == null) {
        break missingId;
      }

      id = R.id.ccc;
      LinearLayout ccc = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (ccc == null) {
        break missingId;
      }

      id = R.id.circleTitileID;
      TextView circleTitileID = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (circleTitileID == null) {
        break missingId;
      }

      id = R.id.circleViewId;
      ConstraintLayout circleViewId = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (circleViewId == null) {
        break missingId;
      }

      id = R.id.contact_us_fb;
      // Example: if contact_us_fb is the only absent view, the eight lookups before it succeed, id
      // is R.id.contact_us_fb at the break, and the exception names that ID.
      FloatingActionButton contactUsFb = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (contactUsFb == null) {
        break missingId;
      }

      id = R.id.costf;
      FloatingActionButton costf = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (costf == null) {
        break missingId;
      }

      id = R.id.currentMonth;
      FloatingActionButton currentMonth = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (currentMonth == null) {
        break missingId;
      }

      id = R.id.floatmenu;
      FloatingActionMenu floatmenu = (FloatingActionMenu) ViewBindings.findChildViewById(rootView, id);
      if (floatmenu == null) {
        break missingId;
      }

      id = R.id.fragement_container_dash;
      LinearLayout fragementContainerDash = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (fragementContainerDash == null) {
        break missingId;
      }

      id = R.id.guideline;
      // Though a Guideline only positions other views in a ConstraintLayout, it is required like
      // any other child; dropping it from the layout makes bind throw.
      Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.load_member_sum;
      ProgressBar loadMemberSum = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (loadMemberSum == null) {
        break missingId;
      }

      // No lookup and no null check: the root itself is reused, so this step can never trigger the
      // break.
      DrawerLayout mDrawerLayout = (DrawerLayout) rootView;

      id = R.id.mDrawerView;
      // Found by ID under the root; bind attaches it to nothing and sets no listeners, so wiring
      // the drawer is left to the caller.
      NavigationView mDrawerView = (NavigationView) ViewBindings.findChildViewById(rootView, id);
      if (mDrawerView == null) {
        break missingId;
      }

      id = R.id.mToolbar;
      Toolbar mToolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (mToolbar == null) {
        break missingId;
      }

      id = R.id.mealRate;
      TextView mealRate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mealRate == null) {
        break missingId;
      }

      id = R.id.mealf;
      FloatingActionButton mealf = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (mealf == null) {
        break missingId;
      }

      id = R.id.memNumber;
      TextView memNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (memNumber == null) {
        break missingId;
      }

      id = R.id.messBalanceid;
      TextView messBalanceid = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (messBalanceid == null) {
        break missingId;
      }

      id = R.id.messDeposit;
      TextView messDeposit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (messDeposit == null) {
        break missingId;
      }

      id = R.id.messName;
      TextView messName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (messName == null) {
        break missingId;
      }

      id = R.id.moneyf;
      FloatingActionButton moneyf = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (moneyf == null) {
        break missingId;
      }

      id = R.id.otherCostPer;
      TextView otherCostPer = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (otherCostPer == null) {
        break missingId;
      }

      id = R.id.otherCostTotal;
      TextView otherCostTotal = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (otherCostTotal == null) {
        break missingId;
      }

      id = R.id.ref_view_details;
      TextView refViewDetails = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (refViewDetails == null) {
        break missingId;
      }

      id = R.id.scrollViewid;
      NestedScrollView scrollViewid = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollViewid == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      // Looked up under the root like any other child; its refresh callbacks are not set by bind.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.user_logo;
      ImageView userLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (userLogo == null) {
        break missingId;
      }

      id = R.id.userMealNumId;
      TextView userMealNumId = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (userMealNumId == null) {
        break missingId;
      }

      id = R.id.user_subtitle;
      TextView userSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (userSubtitle == null) {
        break missingId;
      }

      id = R.id.user_title;
      TextView userTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (userTitle == null) {
        break missingId;
      }

      id = R.id.userTotalDeposit;
      TextView userTotalDeposit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (userTotalDeposit == null) {
        break missingId;
      }

      id = R.id.userbalance;
      TextView userbalance = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (userbalance == null) {
        break missingId;
      }

      id = R.id.usertotalcost;
      TextView usertotalcost = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (usertotalcost == null) {
        break missingId;
      }

      id = R.id.view;
      // No cast, so any view class with this ID is accepted; only absence causes a failure.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly. The root is cast to
      // DrawerLayout here and is also passed again as mDrawerLayout.
      return new FragmentDashboardBinding((DrawerLayout) rootView, TcostId, TmealId, banner,
          bazarDayReclerView, bgdate, ccc, circleTitileID, circleViewId, contactUsFb, costf,
          currentMonth, floatmenu, fragementContainerDash, guideline, list, loadMemberSum,
          mDrawerLayout, mDrawerView, mToolbar, mealRate, mealf, memNumber, messBalanceid,
          messDeposit, messName, moneyf, otherCostPer, otherCostTotal, refViewDetails,
          scrollViewid, swipeRefresh, textView2, textView7, textView8, textView9, userLogo,
          userMealNumId, userSubtitle, userTitle, userTotalDeposit, userbalance, usertotalcost, view,
          view2);
    }
    // Gives the full resource name, for example package:id/view2 when view2 is the one absent,
    // which becomes the end of the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown so that no caller receives a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
