/*
 * Reads the "post_id" string extra from the received broadcast and prints it to standard output
 * with a fixed message; nothing else is done with it.
 */
package com.ralratec.messmanager.app.Helper.classes.BrodCastReciver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class DeleteToLetPost extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String post_id = intent.getStringExtra("post_id");
        System.out.println(post_id + " delete this post now");

    }
}
