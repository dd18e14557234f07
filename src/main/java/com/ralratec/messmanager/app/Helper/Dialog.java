/*
 * Builds the app's alert and progress dialogs from one shared style and shows most of them as soon
 * as they are built. Button actions are small static methods further down, and several of them
 * cast the given Context to Activity or AppCompatActivity to finish it, so callers must pass an
 * activity. The three isInternetOn overloads build their dialog first and show it only when
 * ConnectivityManager reports no active network, returning false in that case and true otherwise.
 * Other dialogs lead on to the dashboard fragment through a NavController, or to the home,
 * earn-coin or membership activities.
 */
package com.ralratec.messmanager.app.Helper;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.NavController;

import com.ralratec.messmanager.app.R;
import com.ralratec.messmanager.app.views.MyViewUtils;
import com.ralratec.messmanager.app.views.activity.EarnCoinActivity;
import com.ralratec.messmanager.app.views.activity.HomeViewPagerActivity;
import com.ralratec.messmanager.app.views.activity.MembershipActivity;

import java.util.Objects;

public class Dialog {

    //#== Dialog Types ====================================================#

    public static ProgressDialog showProgressDialog(Context context, String msg) {
        // Returns the shown dialog so the caller can dismiss it when the work ends; because it is
        // not cancelable, the back button cannot close it.
        final ProgressDialog loadDialog = new ProgressDialog(context, R.style.AlertDialogStyle);
        loadDialog.setMessage(msg);
        loadDialog.setCancelable(false);
        loadDialog.show();
        return loadDialog;
    }

    /**
     * Builds the same dialog as showProgressDialog but does not show it, so the caller decides
     * when to call show().
     */
    public static ProgressDialog getProgressDialog(Context context, String msg) {
        final ProgressDialog loadDialog = new ProgressDialog(context, R.style.AlertDialogStyle);
        loadDialog.setMessage(msg);
        loadDialog.setCancelable(false);
        return loadDialog;
    }


    //try gain or exit---
    public static boolean isInternetOn(Context context, Intent exitIntent) {

        // The dialog is built on every call, even when it will not be shown; only the network
        // check at the end decides that.
        AlertDialog.Builder builder = getBuilder(context);
        builder.setTitle("Oops! something went wrong.");
        builder.setMessage("Check your internet connection!try again");
        // "try again" relaunches exitIntent with FLAG_ACTIVITY_CLEAR_TOP. Cancel finishes the
        // calling activity, which must be an AppCompatActivity or the cast throws.
        builder.setNeutralButton("try again", (dialogInterface, i) -> Dialog.startIntentClick(exitIntent, context, dialogInterface, i));
        builder.setNegativeButton("Cancel", (dialogInterface, i) -> Dialog.finishActivityClick(context, dialogInterface, i));

        builder.setIcon(R.drawable.logo_xml);
        AlertDialog dialog = builder.create();
        ConnectivityManager conMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Only a null active network counts as offline; in that case the dialog is shown and false
        // tells the caller to stop.
        if (conMgr.getActiveNetworkInfo() == null) {
            dialog.show();
            return false;
        }

        return true;
    }

    //try gain or exit---
    public static boolean isInternetOn(Context context, Intent tryAgainAction, Intent viewDueNotice) {

        // Runs the same check as the two-argument overload and adds a positive "View Notes"
        // button, which starts viewDueNotice with FLAG_ACTIVITY_CLEAR_TOP.
        AlertDialog.Builder builder = getBuilder(context);
        builder.setTitle("Oops! something went wrong.");
        builder.setMessage("Check your internet connection!try again");
        builder.setNeutralButton("try again", (dialogInterface, i) -> Dialog.startIntentClick(tryAgainAction, context, dialogInterface, i));
        builder.setPositiveButton("View Notes", (dialogInterface, i) -> Dialog.startIntentClick(viewDueNotice, context, dialogInterface, i));

        builder.setNegativeButton("Cancel", (dialogInterface, i) -> Dialog.finishActivityClick(context, dialogInterface, i));

        builder.setIcon(R.drawable.logo_xml);
        AlertDialog dialog = builder.create();
        ConnectivityManager conMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (conMgr.getActiveNetworkInfo() == null) {
            dialog.show();
            return false;
        }

        return true;

    }

    public static boolean isInternetOn(Context context) {

        // In this variant both buttons only close the dialog, for callers that need the boolean
        // and a notice but no follow-up action.
        AlertDialog.Builder builder = getBuilder(context);
        builder.setTitle("Oops! something went wrong.");
        builder.setMessage("Check your internet connection!try again");
        builder.setNeutralButton("ok", Dialog::ignoreCancelClick);
        builder.setNegativeButton("Cancel", Dialog::ignoreCancelClick);

        builder.setIcon(R.drawable.logo_xml);
        AlertDialog dialog = builder.create();
        ConnectivityManager conMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (conMgr.getActiveNetworkInfo() == null) {
            dialog.show();
            return false;
        }

        return true;
    }

    public static void tryAgainInternet(Context context, String msg) {
        // Always shown, with no network check, and not cancelable, so the user must choose. "try
        // again" passes the activity to MyViewUtils.observeInternet. Cancel calls finishAffinity,
        // which closes this activity and the ones below it in the task that share its affinity.
        AlertDialog.Builder builder = getBuilder(context);

        builder.setTitle("Oops! something went wrong.");
        builder.setMessage(msg);

        builder.setNeutralButton("try again", (dialogInterface, i) -> reloadClick(context,dialogInterface,i));

        builder.setNegativeButton("Cancel", (dialogInterface, i) -> finishAffinityClick(context,dialogInterface,i));
        builder.setCancelable(false);

        builder.setIcon(R.drawable.logo_xml);
        AlertDialog dialog = builder.create();
        dialog.show();

    }

    //back To DashBoard
    public static void backtoDahboard(Context context, String title, String msg) {
        // Not cancelable and has a single button. The button finishes the calling activity and
        // then starts HomeViewPagerActivity from the same context.
        final AlertDialog.Builder builder = getBuilder(context);
        builder.setTitle(title);
        builder.setMessage(msg);


        builder.setPositiveButton("Go to Home", (dialog, which) -> Dialog.goHomeClick(context,dialog,which));
        builder.setCancelable(false);
        final AlertDialog dialog = builder.create();
        dialog.show();

    }

    /**
     * Same idea as the three-argument version, but the button navigates to the gotoDashFragment
     * destination instead of starting an activity.
     */
    public static void backtoDahboard(NavController navController, Context context, String msg) {
        final AlertDialog.Builder builder = getBuilder(context);
        builder.setTitle("Go to DashBoard");
        builder.setMessage(msg);

        builder.setPositiveButton("Go to DashBoard", (dialog, which) -> Dialog.navigateHomeClick(navController,dialog,which));
        builder.setCancelable(false);
        final AlertDialog dialog = builder.create();
        dialog.show();

    }

    //back To DashBoard
    public static void upgradePack(NavController navController, Context context, String msg) {
        final AlertDialog.Builder builder = getBuilder(context);
        builder.setTitle("Go to DashBoard");
        builder.setMessage(msg);


        // Upgrade starts MembershipActivity on top and leaves the current activity alive. Cancel
        // navigates to the dashboard destination.
        builder.setPositiveButton("Upgrade", (dialog, which) -> Dialog.openUpgradeClick(context,dialog,which));

        builder.setNegativeButton("Cancel", (dialog, which) -> Dialog.navigateDashboardCancelClick(navController,dialog,which));

        builder.setCancelable(false);
        final AlertDialog dialog = builder.create();
        dialog.show();

    }

    /**
     * The negative button is added only when haveNegativeBtn is true, and clicking it just closes
     * the dialog. Because the flag is a Boolean object, passing null throws when it is unboxed.
     */
    public static void backtoDahboard(NavController navController, Context context, String msg,Boolean haveNegativeBtn,String negativeBtnMsg) {
        final AlertDialog.Builder builder = getBuilder(context);
        builder.setTitle("Go to DashBoard");
        builder.setMessage(msg);

        builder.setPositiveButton("Go to DashBoard", (dialog, which) -> Dialog.navigateDashboardClick(navController,dialog,which));
        if(haveNegativeBtn){
            builder.setNegativeButton(negativeBtnMsg, Dialog::ignoreDialogClick);
        }

        builder.setCancelable(false);
        final AlertDialog dialog = builder.create();
        dialog.show();

    }



    public static void showdialogPACK(Context context, String msg,boolean cancelable) {

        // The message is toasted and also shown in the dialog. Both buttons finish the calling
        // activity before starting EarnCoinActivity or MembershipActivity.
        Helper.TOAST(context, msg);
        AlertDialog.Builder builder = getBuilder(context);

        builder.setTitle("Oops! Something went wrong.");
        builder.setMessage(msg);

        builder.setNegativeButton("Earn Free Coin", (dialog, which) -> Dialog.openEarnCoinClick(context,dialog,which));

        builder.setPositiveButton("Upgrade Package", (dialog, which) -> Dialog.openMembershipClick(context,dialog,which));

        builder.setIcon(R.drawable.logo_xml);
        AlertDialog dialog = builder.create();

        // Cancelability is set on the built dialog, so the cancelable argument decides whether
        // back presses and outside taps close it.
        dialog.setCancelable(cancelable);
        dialog.show();
    }

    public static void showdialog(Context context, String title, String msg) {

        // A non-cancelable information dialog whose only button closes it.
        AlertDialog.Builder builder = getBuilder(context);
        builder.setTitle(title);
        builder.setMessage(msg);

        builder.setNegativeButton("ok", Dialog::ignoreDialogClick);
        builder.setCancelable(false);

        builder.setIcon(R.drawable.logo_xml);
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    public static void showErrorMsgedialog(Context context, String msg) {
        Helper.TOAST(context, msg);

        // Unlike showErrorDialog, this dialog stays cancelable, and its button does nothing beyond
        // closing it.
        AlertDialog.Builder builder = getBuilder(context);
        builder.setTitle("Oops! Something went wrong.");
        builder.setMessage(msg);

        builder.setNegativeButton("ok", Dialog::ignoreErrorClick);

        builder.setIcon(R.drawable.logo_xml);
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    public static void showErrorDialog(Context context, String msg,DialogInterface.OnClickListener onClickListener) {
        Helper.TOAST(context, msg);
        AlertDialog.Builder builder = getBuilder(context);

        builder.setTitle("Oops! Something went wrong.");
        builder.setMessage(msg);

        // On "ok" the caller's listener runs and the dialog closes; it cannot be dismissed any
        // other way.
        builder.setNegativeButton("ok", onClickListener);
        builder.setCancelable(false);

        builder.setIcon(R.drawable.logo_xml);
        AlertDialog dialog = builder.create();
        dialog.show();
    }
    public static void showdialog(Context context, String msg, String positiveTxt,Intent intent) {
        Helper.TOAST(context, msg);
        AlertDialog.Builder builder = getBuilder(context);
        builder.setTitle("Oops! Something went wrong.");
        builder.setMessage(msg);

        // The single button, labelled with positiveTxt and placed in the negative slot, starts the
        // intent unchanged with no added flags, and the current activity stays open.
        builder.setNegativeButton(positiveTxt, (dialogInterface, i) -> Dialog.startIntentOnClick(context,intent,dialogInterface,i));
        builder.setCancelable(false);

        builder.setIcon(R.drawable.logo_xml);
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    public static void showAdminNoticedialog(Context context, String adminName, String msg) {
        Helper.TOAST(context, msg);

        AlertDialog.Builder builder = getBuilder(context);
        // Concatenating an empty string turns a null adminName into the title "null" instead of no
        // title.
        builder.setTitle(adminName + "");
        builder.setMessage(msg);

        builder.setNegativeButton("ok", Dialog::ignoreAdminNoticeClick);

        builder.setIcon(R.drawable.logo_xml);
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    // Non-cancelable loading dialog; its button only dismisses it
    public static AlertDialog progress_bg(Context context, String title) {
        AlertDialog.Builder builder = getBuilder(context);
        // The layout is inflated with a null parent because the dialog supplies its own container;
        // its do_bg_btn view serves as the dismiss control.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_dialog_loading, null);
        TextView backgroundButton = view.findViewById(R.id.do_bg_btn);
        builder.setView(view);
        builder.setTitle(title);
        AlertDialog dialog = builder.create();
        dialog.setCancelable(false);
        // The listener is attached after create() so the lambda can capture the built dialog. The
        // dialog is returned unshown, so the caller must call show().
        backgroundButton.setOnClickListener(v -> Dialog.dismissDialogClick(dialog, v));
        return dialog;
    }


    //#== Dialog Builder ====================================================#
    public static AlertDialog.Builder getBuilder(Context context) {
        // Every dialog in this class starts from this builder, so changing AlertDialogStyle
        // restyles all of them.
        return new AlertDialog.Builder(context, R.style.AlertDialogStyle);
    }

    public static AlertDialog getDialog(Context context, AlertDialog.Builder builder) {
        AlertDialog dialog = builder.create();
        // Creates the dialog without showing it and paints its window with grayBgColor;
        // requireNonNull throws if the dialog has no window.
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.grayBgColor)));
        return dialog;
    }



    /**
     * The ignore*Click methods are used as method references for buttons that need no action,
     * because an AlertDialog button closes its dialog on click anyway.
     */
    static void ignoreCancelClick(DialogInterface dialogInterface, int i) {
    }

    static void ignoreDialogClick(DialogInterface dialog, int which) {

    }

    static void ignoreErrorClick(DialogInterface dialog, int which) {

    }


    static void ignoreAdminNoticeClick(DialogInterface dialogInterface, int i) {
    }

    static void ignoreInternetClick(DialogInterface dialogInterface, int i) {
    }

    static void ignoreBackToHomeClick(DialogInterface dialogInterface, int i) {
    }

    static void goHomeClick(Context context, DialogInterface dialogInterface, int i) {
        ((Activity)context).finish();
        // Starting the activity after finish() still works, because finish only schedules the
        // activity's end.
        context.startActivity(new Intent(context, HomeViewPagerActivity.class));
    }

    static void openEarnCoinClick(Context context,DialogInterface dialog, int i) {
        ((Activity)context).finish();
        context.startActivity(new Intent(context,EarnCoinActivity.class));
    }
    static void openMembershipClick(Context context,DialogInterface dialog, int i) {
        ((Activity)context).finish();
        context.startActivity(new Intent(context, MembershipActivity.class));
    }
    static void navigateHomeClick(NavController navController,DialogInterface dialog, int i) {
        // Null arguments and null NavOptions open the destination with its defaults.
        navController.navigate(R.id.gotoDashFragment,null,null);
    }

    static void openUpgradeClick(Context context, DialogInterface dialogInterface, int i) {
        // Unlike openMembershipClick, this does not finish the current activity.
        context.startActivity(new Intent(context, MembershipActivity.class));
    }
    static void navigateDashboardCancelClick(NavController navController, DialogInterface dialogInterface, int i) {
        navController.navigate(R.id.gotoDashFragment, null, null);
    }
    static void navigateDashboardClick(NavController navController, DialogInterface dialogInterface, int i) {
        navController.navigate(R.id.gotoDashFragment, null, null);
    }

    static void startIntentClick(Intent intent, Context context, DialogInterface dialogInterface, int i) {
        // The flag is added to the caller's own Intent object, so it stays on that Intent for any
        // later launch.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }
    static void startIntentOnClick(Context context, Intent intent, DialogInterface dialogInterface, int i) {
        // Launches the intent with whatever flags it already carries.
        context.startActivity(intent);
    }

    /**
     * Starts intent as the root of a new task, clearing the old one.
     */
    static void startIntentNewTaskClick(Intent intent, Context context, DialogInterface dialogInterface, int i) {
        // As in startIntentClick, the flags stay on the passed Intent after this call.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    /**
     * Brings the target to the top, reusing it if it already runs there.
     */
    static void startIntentTopClick(Intent intent, Context context, DialogInterface dialogInterface, int i) {
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    static void finishActivityClick(Context context, DialogInterface dialogInterface, int i) {
        ((AppCompatActivity) context).finish();
    }
    static void finishActivityOkClick(Context context, DialogInterface dialogInterface, int i) {
        ((AppCompatActivity) context).finish();
    }
    static void finishAffinityClick(Context context, DialogInterface dialogInterface, int i) {
        ((AppCompatActivity) context).finishAffinity();
    }
    static void reloadClick(Context context, DialogInterface dialogInterface, int i) {
       // The same object is passed as both the Context and the activity, so context must be an
       // AppCompatActivity.
       MyViewUtils.observeInternet(context, (AppCompatActivity) context);
    }
    static void dismissDialogClick(AlertDialog dialog,View view) {
       // Closes the captured dialog; the clicked view is not used.
       dialog.dismiss();
    }

}
