/*
 * Runs a per-second countdown in a coroutine, writes the remaining seconds into a TextView and
 * fires a callback at the end. The returned Job lets the caller cancel the countdown.
 */
package com.ralratec.messmanager.app.views.dialogs

import android.widget.TextView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TextHelper {
    companion object{
        // Counts down once per second, showing the seconds left and calling back when the time is up
        fun updateTextCallback(
            seconds: Long,
            stateView: TextView,
            callback: () -> Unit
        ): Job = CoroutineScope(Dispatchers.IO).launch {
            // For seconds = 3, the view shows 2 and then 1, and the callback runs after the third
            // second. A value of 0 or less skips the loop, so the callback never runs.
            var i = 1
            while (i <= seconds) {
                delay(1000)
                // The waiting happens on IO, while the view and the callback are touched only on
                // the main thread.
                withContext(Dispatchers.Main) {
                    if (seconds - i > 0) {
                        stateView.text = " ${seconds - i} seconds left"
                    } else {
                        callback.invoke()
                    }
                }
                i++
            }
        }
    }
}
