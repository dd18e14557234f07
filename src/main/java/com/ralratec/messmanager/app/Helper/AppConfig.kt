/*
 * Shows app-level alert dialogs for a store update and for an admin notice, and holds the static
 * click handlers that the dialog listeners call back into. download builds a non-cancelable
 * dialog: its positive button goes through DialogActionListener action 0 to openPlayStore, and its
 * neutral button hands the url to FileDialogClickListener. server_notice gives the show flag to
 * ConfigDialogClickListener for both buttons, and when show is false, closing the notice finishes
 * the host Activity.
 */
package com.ralratec.messmanager.app.Helper

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import com.ralratec.messmanager.app.R

object AppConfig {

    @JvmStatic
    fun download(context: Context, url: String) {
        Dialog.getBuilder(context)
            .setTitle("Update Available On Play Store")
            .setMessage("যদি প্লেস্টোর এ আপডেট খুঁজে না পান তাহলে প্লেস্টোর এর হিস্টোরি ক্লিয়ার করুন,যদি তবুও না খুজে পান তাহলে নিচের ধাপ ফলো করুন:\n" +
                    "\n" +
                    "1.নিচের download অপশন থেকে এপ ডাওনলোড করুন।\n" +
                    "2.পুরাতন ভার্সন uninstall করে ফেলুন ফোন থেকে\n" +
                    "3. নতুন ডাওনলোড করা এপ ইনস্টল করে ফেলুন\n" +
                    "\n" +
                    "যেকোন দরকারে আমাদেরকে ইনবক্স করুন")
            .setIcon(R.drawable.logo_xml)
            .setPositiveButton("Update Now", DialogActionListener(context,0))
            .setNeutralButton("Download", FileDialogClickListener(context, url, 0))
            .setCancelable(false)
            .show()
    }

    // Server Notice
    @JvmStatic
    fun server_notice(context: Context, message: String,show:Boolean) {
        val notice_dialog = Dialog.getBuilder(context)
        notice_dialog.setTitle("Admin Notice")
        notice_dialog.setMessage(message)
        notice_dialog.setIcon(R.drawable.logo_xml)
        notice_dialog.setPositiveButton("Ok",ConfigDialogClickListener(show, context, 0))
        notice_dialog.setNegativeButton("cancel", ConfigDialogClickListener(show, context, 1))
        notice_dialog.setCancelable(false)
        val alert = notice_dialog.create()
        alert.show();
        // This listener is attached after show() and runs on every dismissal, whichever button
        // closed the dialog. With show false, context must be an Activity or the cast throws
        // ClassCastException.
        alert.setOnDismissListener {
            if(!show)
            {
                (context as Activity).finish()
            }
        }
    }





    @JvmStatic
    fun onCancelFinish(show: Boolean, context: Context, dialog: DialogInterface, which: Int) {
        // The dialog and which arguments are ignored. Only show decides whether the Activity is
        // finished, and true leaves it open.
        if (!show) {
            (context as Activity).finish()
        }
    }


    @JvmStatic
    fun openUpdateUrl(context: Context, url: String, dialog: DialogInterface, which: Int) {
        // Opens the url in whatever app handles ACTION_VIEW for it. The cast requires context to
        // be an AppCompatActivity.
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(url)
        (context as AppCompatActivity).startActivity(intent)
    }

    @JvmStatic
    fun openPlayStore(context: Context, dialog: DialogInterface, which: Int) {
        Helper.openPlayStoreBrowser(context)
    }

    @JvmStatic
    fun onOkFinish(show: Boolean, context: Context, dialog: DialogInterface, which: Int) {
        if (!show) {
            (context as Activity).finish()
        }
    }
}
