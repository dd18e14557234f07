/*
 * Routes a dialog button click to a handler chosen by the action code given at construction, so
 * one listener class can serve many dialogs. Codes 0 to 8 forward context, dialog and which to
 * AppConfig or Dialog handlers, and any other code opens the app's own store page.
 */
package com.ralratec.messmanager.app.Helper

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity

class DialogActionListener(val context: Context, val action: Int) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when(action)
        {
            // The handlers take a non-null DialogInterface, so dialog!! throws if the framework
            // passes null.
            0 ->{AppConfig.openPlayStore(context, dialog!!, which) }
            1 ->{Dialog.goHomeClick(context, dialog!!, which)}
            2 ->{Dialog.finishActivityOkClick(context, dialog!!, which)  }
            3 ->{Dialog.openUpgradeClick(context, dialog!!, which)  }
            4 ->{Dialog.reloadClick(context, dialog!!, which) }
            5 ->{Dialog.finishAffinityClick(context, dialog!!, which) }
            6 ->{Dialog.openEarnCoinClick(context, dialog!!, which)
            }
            7 ->{Dialog.openMembershipClick(context, dialog!!, which)}
            8 ->{Dialog.finishActivityClick(context, dialog!!, which)}
            else -> {
                val pack =context.packageName
                (context as AppCompatActivity).startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=$pack")
                    )
                )
            }
        }
    }
}
