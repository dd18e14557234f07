/*
 * On show, turns off all-caps on an AlertDialog's three buttons. The ?. skips any button the
 * dialog lacks.
 */
package com.ralratec.messmanager.app.views

import android.content.DialogInterface
import android.widget.TextView
import androidx.appcompat.app.AlertDialog

object NoCapsDialogListener: DialogInterface.OnShowListener {
    override fun onShow(di: DialogInterface?) {
        // The cast throws if this listener is set on any other dialog type.
        val d = di as AlertDialog
        d.getButton(AlertDialog.BUTTON_NEGATIVE)?.setAllCaps(false)
        d.getButton(AlertDialog.BUTTON_POSITIVE)?.setAllCaps(false)
        d.getButton(AlertDialog.BUTTON_NEUTRAL)?.setAllCaps(false)
    }
}
