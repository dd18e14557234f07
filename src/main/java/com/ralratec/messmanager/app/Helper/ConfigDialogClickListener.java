/*
 * Routes a dialog button press to one of two AppConfig completion handlers, picked by the action
 * code fixed at construction, and passes along the stored flag, the context, the dialog and the
 * index of the pressed button.
 */
package com.ralratec.messmanager.app.Helper;

import android.content.Context;
import android.content.DialogInterface;

public final class ConfigDialogClickListener implements DialogInterface.OnClickListener {
    public final Context context;
    public final Boolean flag;
    public final int action;

    //ACTION:0 -> onCancelFinish, otherwise -> onOkFinish
    public ConfigDialogClickListener(Boolean flag1, Context context1, int action) {
        this.action = action;
        this.flag = flag1;
        this.context = context1;
    }


    @Override
    public final void onClick(DialogInterface di, int i) {
        // Case 1 shares the default branch, so every code except 0, negative codes included,
        // reaches onOkFinish.
        switch (action) {
            case 0:
                AppConfig.onCancelFinish(flag, context, di, i);
                break;
            case 1:
            default:
                AppConfig.onOkFinish(flag, context, di, i);
                break;
        }
    }
}
