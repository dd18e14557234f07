/*
 * Starts an Intent from a dialog button press through one of four Dialog helpers, chosen by an
 * action code that is stored at construction together with the intent and the context.
 */
package com.ralratec.messmanager.app.Helper;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

public final class IntentDialogClickListener implements DialogInterface.OnClickListener {
    public final Intent intent;
    public final Context context;
    public final int action;

    //ACTION:0 -> startIntentNewTaskClick
    public IntentDialogClickListener(Intent intent1, Context context1, int action) {
        this.action = action;
        this.intent = intent1;
        this.context = context1;
    }

    //ACTION:1 -> startIntentOnClick
    public IntentDialogClickListener(Context context1, Intent intent1) {
        // This constructor fixes the code at 1. The three-argument constructor takes any code, and
        // values other than 0, 1 and 2 go to startIntentClick.
        this.action = 1;
        this.context = context1;
        this.intent = intent1;
    }

    @Override
    public final void onClick(DialogInterface di, int i) {
        switch (action) {
            case 0:
                Dialog.startIntentNewTaskClick(intent, context, di, i);
                break;
            case 1:
                // Unlike the other branches, this helper takes the context before the intent.
                Dialog.startIntentOnClick(context, intent, di, i);
                break;
            case 2:
                Dialog.startIntentTopClick(intent, context, di, i);
                break;
            case 3:
            default:
                Dialog.startIntentClick(intent, context, di, i);
                break;
        }
    }
}
