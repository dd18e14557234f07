/*
 * Sends a dialog button press to a file or URL helper. The target is untyped, and its real type
 * depends on the action code: a String for codes 0 and 1, and a Uri for every other code.
 */
package com.ralratec.messmanager.app.Helper;

import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;

public final class FileDialogClickListener implements DialogInterface.OnClickListener {
    /**
     * The target is cast only inside onClick, so a target of the wrong type for its action fails
     * with ClassCastException when the button is clicked, not when the listener is built.
     */
    public final Object target;
    public final Context context;
    public final int action;

    //ACTION:0 -> openUpdateUrl, ACTION:1 -> openFileClick
    public FileDialogClickListener(Context context1, Object target, int action) {
        this.action = action;
        this.context = context1;
        this.target = target;
    }

    //ACTION:1 -> openFileClick
    public FileDialogClickListener(String filePath, Context context1) {
        this.action = 1;
        this.target = filePath;
        this.context = context1;
    }


    @Override
    public final void onClick(DialogInterface di, int i) {
        switch (action) {
            case 0:
                AppConfig.openUpdateUrl(context, (String) target, di, i);
                break;
            case 1:
                MyFileManger.openFileClick((String) target, context, di, i);
                break;
            case 2:
            default:
                MyFileManger.openUriClick(context, (Uri) target, di, i);
                break;
        }
    }
}
