/*
 * Reacts to a Boolean connectivity signal where false means offline. True does nothing in either
 * mode. The mode given at construction decides whether offline shows a retry dialog or only a
 * toast.
 */
package com.ralratec.messmanager.app.views

import android.content.Context
import androidx.lifecycle.Observer
import com.ralratec.messmanager.app.Helper.Dialog
import com.ralratec.messmanager.app.Helper.Helper

class NetworkStatusObserver(private val context: Context,private val mode: Int):Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        // mode 0 asks the user to retry, any other mode only reports offline state
        when(mode){
            0 ->
            {
                // Every false emission opens another dialog, with no check for one already
                // showing.
                if(!value){
                    Dialog.tryAgainInternet(context, "Check your internet connection!try again")
                }
            }
            else -> {
                if(!value){
                    Helper.TOAST(context, "You are in offline mode")
                }
            }
        }
    }

}
