/*
 * Reports an error twice, first as a toast and then as a non-cancelable dialog. The dialog's only
 * button, labeled btn_text, runs callback through CallbackClickListener.
 */
package com.ralratec.messmanager.app.Helper

import android.content.Context
import com.ralratec.messmanager.app.R

object DialogHelper {
    fun getDialog(context: Context, message: String, btn_text: String, callback: () -> Unit){
        Helper.TOAST(context,message);
        val oops_dialog = Dialog.getBuilder(context)
        oops_dialog.setMessage(message)
        oops_dialog.setTitle("Oops! Something went wrong.")
        oops_dialog.setNegativeButton(
            btn_text,
            CallbackClickListener(callback, 0)
        )
        oops_dialog.setCancelable(false)
        oops_dialog.setIcon(R.drawable.logo_xml)
        oops_dialog.show()
    }
}
