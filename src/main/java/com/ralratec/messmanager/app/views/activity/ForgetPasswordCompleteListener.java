/*
 * Handles the result of the forgot-password email task. On success it closes the progress dialog,
 * shows a confirmation toast, clears the cached mess-month data, logs the member out, finishes the
 * screen and opens the member login screen.
 */
package com.ralratec.messmanager.app.views.activity;

import android.content.Intent;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.ralratec.messmanager.app.Helper.Cache.AuthLoginInfo;
import com.ralratec.messmanager.app.Helper.Cache.MessMonthInfo;
import com.ralratec.messmanager.app.Helper.Helper;
import com.ralratec.messmanager.app.R;

public final class ForgetPasswordCompleteListener implements OnCompleteListener {
    public final ForgetMemberPassActivityActivity activity;

    @Override
    public void onComplete(Task task) {
        ForgetMemberPassActivityActivity activity = this.activity;
        // A failed task leaves everything as it is: the dialog stays open and no message is shown.
        if (task.isSuccessful()) {
            activity.progressDialog.dismiss();
            Helper.TOAST(activity, activity.getString(R.string.forget_email_sent));
            // The cached session is cleared before the login screen starts, so that screen finds
            // no logged-in member.
            MessMonthInfo.INSTANCE.remove();
            AuthLoginInfo.INSTANCE.memLogOut();
            activity.finish();
            Intent intent = new Intent(activity, LoginMemberActivity.class);
            intent.setFlags(268468224);
            activity.startActivity(intent);
        }
    }

    public ForgetPasswordCompleteListener(ForgetMemberPassActivityActivity activity) {
        this.activity = activity;
    }
}
