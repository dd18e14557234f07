/*
 * Maps a numeric action code, fixed at construction, to a single handler when a dialog button is
 * pressed. Fourteen shared instances cover codes 0 to 13, so callers can reuse them instead of
 * creating new listeners. onClick sends codes 0 to 5 to Dialog helpers and codes 6 and 7 to
 * MyFileManger helpers, and code 11 dismisses the dialog itself.
 */
package com.ralratec.messmanager.app.Helper;

import android.content.DialogInterface;

public final class DialogActionClickListener implements DialogInterface.OnClickListener {
    /**
     * Each constant is created once, when the class loads. actionId is final and the class holds
     * no other state, so one instance can serve any number of dialogs at the same time.
     */
    public static final DialogActionClickListener ACTION_0 = new DialogActionClickListener(0);
    public static final DialogActionClickListener ACTION_1 = new DialogActionClickListener(1);
    public static final DialogActionClickListener ACTION_2 = new DialogActionClickListener(2);
    public static final DialogActionClickListener ACTION_3 = new DialogActionClickListener(3);
    public static final DialogActionClickListener ACTION_4 = new DialogActionClickListener(4);
    public static final DialogActionClickListener ACTION_5 = new DialogActionClickListener(5);
    public static final DialogActionClickListener ACTION_6 = new DialogActionClickListener(6);
    public static final DialogActionClickListener ACTION_7 = new DialogActionClickListener(7);
    public static final DialogActionClickListener ACTION_8 = new DialogActionClickListener(8);
    public static final DialogActionClickListener ACTION_9 = new DialogActionClickListener(9);
    public static final DialogActionClickListener ACTION_10 = new DialogActionClickListener(10);
    public static final DialogActionClickListener ACTION_11 = new DialogActionClickListener(11);
    public static final DialogActionClickListener ACTION_12 = new DialogActionClickListener(12);
    public static final DialogActionClickListener ACTION_13 = new DialogActionClickListener(13);
    public final int actionId;

    //ACTION:0 -> ignoreErrorClick
    //ACTION:1 -> ignoreCancelClick
    //ACTION:2 -> ignoreInternetClick
    //ACTION:3 -> ignoreDialogClick
    //ACTION:4 -> ignoreAdminNoticeClick
    public DialogActionClickListener(int actionId) {
        this.actionId = actionId;
    }


    @Override
    public final void onClick(DialogInterface di, int i) {
        // Codes with no case, which includes 10, 13 and any value outside 0 to 13, leave the
        // switch without doing anything, just as codes 8, 9 and 12 do.
        switch (actionId) {
            case 0:
                Dialog.ignoreErrorClick(di, i);
                break;
            case 1:
                Dialog.ignoreCancelClick(di, i);
                break;
            case 2:
                Dialog.ignoreInternetClick(di, i);
                break;
            case 3:
                Dialog.ignoreDialogClick(di, i);
                break;
            case 4:
                Dialog.ignoreAdminNoticeClick(di, i);
                break;
            case 5:
                Dialog.ignoreBackToHomeClick(di, i);
                break;
            case 6:
                MyFileManger.ignoreOpenFolderClick(di, i);
                break;
            case 7:
                MyFileManger.ignoreOpenFolderQClick(di, i);
                break;
            case 8:
                // nothing to do
                break;
            case 9:
                // nothing to do
                break;
            case 11:
                // Code 11 closes the dialog directly instead of handing the press to a helper;
                // standard AlertDialog buttons also dismiss the dialog once their listener
                // returns.
                di.dismiss();
                break;
            case 12:
                // nothing to do
                break;
        }
    }

}
