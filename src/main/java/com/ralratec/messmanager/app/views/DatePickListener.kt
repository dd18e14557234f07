/*
 * Turns a date picked in a DatePickerDialog into a timestamp string, shows it in a toast and
 * passes it to the callback. If anything throws, the user gets an error toast instead.
 */
package com.ralratec.messmanager.app.views

import android.app.DatePickerDialog
import android.content.Context
import android.widget.DatePicker
import com.ralratec.messmanager.app.Helper.Helper
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class DatePickListener(private val context: Context,private val callback: (String) -> Unit) : DatePickerDialog.OnDateSetListener {

    override fun onDateSet(p0: DatePicker?, viewYear: Int, viewMonth: Int, dayOfMonth: Int) {
         try {
             val calendar = Calendar.getInstance()
             // The instance starts at now, so the time of day is kept. Month is zero-based, as the
             // picker delivers it.
             calendar.set(viewYear, viewMonth, dayOfMonth)
             val simpleDateFormatForChecker = SimpleDateFormat("yyyy-MM-dd hh:mm:ss", Locale.ENGLISH)
             // HH is 24-hour while the toast uses 12-hour hh, so 14:05:09 is sent as 14:05:09 but
             // shown as 02:05:09.
             val dateToSendUser = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
                 .format(calendar.time)

             Helper.TOAST(context, "You Selected " + simpleDateFormatForChecker.format(calendar.time))
             callback(dateToSendUser)
         } catch (e: Exception) {
                 Helper.TOAST(context, "Something Went Wrong, Try Again Later.")
                 println(" error: $e")
         }
    }
}
