/*
 * Adapts a Kotlin lambda to a dialog button click listener. Every branch of the when, including
 * else, just invokes callback, so the action value never changes what happens.
 */
package com.ralratec.messmanager.app.Helper

import android.content.DialogInterface

class CallbackClickListener(val callback: () -> Unit, val action: Int) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (action) {
            0 -> {
                callback.invoke()
            }
            1 -> {
                callback.invoke()
            }
            2 -> {
                callback.invoke()
            }
            else -> {
                callback.invoke()
            }
        }

    }

}
