package com.ralratec.messmanager.app.views

import android.content.Context
import androidx.lifecycle.Observer
import com.ralratec.messmanager.app.Helper.Helper

class NetworkCallbackObserver(private val hasNetCallback:  (Boolean) -> Unit,private val context: Context):Observer<Boolean>{
    override fun onChanged(value: Boolean) {
        // The callback gets every new state; only offline also shows a toast.
        if(!value){
            hasNetCallback(false)
            Helper.TOAST(context, "You are in offline mode")
        }else{
            hasNetCallback(true)
        }
    }

}
