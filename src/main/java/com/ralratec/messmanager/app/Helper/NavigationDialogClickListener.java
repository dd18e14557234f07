/*
 * Hands a dialog button press to one of three Dialog navigation helpers, each given the stored
 * NavController and the dialog; the action code decides which helper runs.
 */
package com.ralratec.messmanager.app.Helper;

import android.content.DialogInterface;

import androidx.navigation.NavController;

public final class NavigationDialogClickListener implements DialogInterface.OnClickListener {
    public final NavController controller;
    public final int action;

    //ACTION:0 -> navigateDashboardCancelClick
    public NavigationDialogClickListener(NavController controller1, int action) {
        this.action = action;
        this.controller = controller1;
    }


    @Override
    public final void onClick(DialogInterface di, int i) {
        // Code 2 shares the default branch, so any value other than 0 or 1 reaches
        // navigateDashboardClick.
        switch (action) {
            case 0:
                Dialog.navigateDashboardCancelClick(controller, di, i);
                break;
            case 1:
                Dialog.navigateHomeClick(controller, di, i);
                break;
            case 2:
            default:
                Dialog.navigateDashboardClick(controller, di, i);
                break;
        }
    }
}
