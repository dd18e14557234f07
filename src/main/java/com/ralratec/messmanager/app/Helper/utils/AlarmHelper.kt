/*
 * Keeps one daily bazar reminder, whose time is stored as "h:mm a" text under the Paper key
 * BAZAR_REMINDER and shown in a caller's TextView. setReminderTime opens a time picker, and
 * setAlarm, run from its listener, saves the time, updates the label and schedules a repeating
 * MyReminder broadcast. getOldTime only reads the stored text back to restore the label's state,
 * such as when a screen opens. The stored string and the single pending broadcast (request code 0)
 * are the state shared by these calls.
 */
package com.ralratec.messmanager.app.Helper.utils

import android.app.AlarmManager
import android.app.PendingIntent
import android.app.TimePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.text.format.DateFormat
import android.widget.TextView
import android.widget.TimePicker
import androidx.core.content.ContextCompat
import com.ralratec.messmanager.app.Helper.Helper
import com.ralratec.messmanager.app.Helper.classes.BrodCastReciver.MyReminder
import com.ralratec.messmanager.app.R
import io.paperdb.Paper
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

object AlarmHelper {
    
    
    fun getOldTime(context: Context, textView: TextView){
       
        // Yields null when nothing was ever saved under the key, which selects the "Set" prompt
        // below.
        var oldTime : String? = if (Paper.book().read<String>("BAZAR_REMINDER") != null) Paper.book().read<String>("BAZAR_REMINDER") else null
        
        
        if(oldTime != null){
    
    
            val display12 = SimpleDateFormat("h:mm a", Locale.ENGLISH)
    
            try
            {
                val date = display12.parse(oldTime)
        
                val hour = date.hours
                val min  = date.minutes
        
            }
            catch (e: ParseException){
                e.printStackTrace()
            }
    
    
            // Shows the stored string as saved, such as "7:30 PM", with no date.
            textView.text = " Bazar Reminder on: " + oldTime
            textView.setTextColor(ContextCompat.getColor(context, R.color.tintColor));
    
        }else{
            
            textView.text = " Set Bazar Reminder Time"
            textView.setTextColor(ContextCompat.getColor(context, R.color.textColorBlack));
           
        }
       
   
       
       
    }
    
    fun setReminderTime(context: Context, alldate: String, textView: TextView){
    
        // A fresh picker, never shown, only supplies the starting hour and minute for the dialog.
        val timePicker = TimePicker(context)
    
    
        var hour = 0
        var min  = 0
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        
        
            hour = timePicker.hour
            min  = timePicker.minute
        
            
        } else {
        
            // Below API 23 only the deprecated currentHour/currentMinute getters exist; both
            // branches give the same two values.
            hour = timePicker.currentHour
            min  = timePicker.currentMinute
        
            
        }
    
    
        val tpd = TimePickerDialog(context, R.style.MyTimePickerDialogStyle,
                TimePickerDialog.OnTimeSetListener { view, hour , min ->
                    
                    
                    
                    setAlarm(context, hour, min, alldate, textView)
                    
                    
                },
                hour, min, DateFormat.is24HourFormat(context))
    
    
        tpd.show()
    
        // The dialog's buttons exist only after show(), so recolouring has to follow it.
        var btnPositive =   tpd.getButton(DialogInterface.BUTTON_POSITIVE)
        var btnNegative =   tpd.getButton(DialogInterface.BUTTON_NEGATIVE)
        btnPositive.setTextColor(ContextCompat.getColor(context, R.color.tintColor ));
        btnNegative.setTextColor(ContextCompat.getColor(context, R.color.tintColor ));
        
        
    }
    fun setAlarm(context: Context, hour: Int, minute: Int, alldate: String, textView: TextView) {
        // cancel already scheduled reminders
        
      
        val calendar:Calendar = Calendar.getInstance()
        
    
        val date:Int  = calendar.get(Calendar.DAY_OF_MONTH)
        val month:Int = calendar.get(Calendar.MONTH)
        val year:Int  = calendar.get(Calendar.YEAR)
        // The alarm is placed on today's date at the picked time with zero seconds, or on tomorrow's
        // when that start has passed; picking 19:30 gives 7:30:00 PM.
        calendar.set(year, month, date, hour, minute, 0)
        // The 5 s lead is included in the test, so picking 19:30 at 19:29:57 gives a first fire at
        // 19:29:55, already past, and the reminder moves to tomorrow.
        if (calendar.timeInMillis - 5000 <= System.currentTimeMillis()) {
            calendar.add(Calendar.DAY_OF_MONTH, 1)
        }
        val alarmTime: java.util.Date = calendar.time
        
        val simpleDateFormat = SimpleDateFormat("h:mm a", Locale.ENGLISH)
        // Keeps only time of day, so a reminder moved to tomorrow is saved and toasted the same as
        // one for today.
        val toBin: String = simpleDateFormat.format(alarmTime)
    
        
        
        
    
        if(Paper.book().read<String>("BAZAR_REMINDER") != null){
            Paper.book().delete("BAZAR_REMINDER")
        }
        // The key holds exactly one string, so the new time replaces any earlier one.
        Paper.book().write("BAZAR_REMINDER", toBin)
        
    
        Helper.TOAST(context, "Set Reminder At : " + toBin)
        textView.text = " Bazar Reminder on: " + toBin
        textView.setTextColor(ContextCompat.getColor(context, R.color.tintColor));
    
        
        val intent: Intent = Intent(context, MyReminder::class.java)
        intent.putExtra("alarmId", 0)
        intent.putExtra("ALARM_DATE_KEY", alldate)
        // Request code 0 and the same component give a PendingIntent equal to earlier ones,
        // because extras do not count in intent equality. The cancel call therefore removes the
        // previously scheduled reminder.
        var pendingIntent: PendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_IMMUTABLE)
        var alarmManager: AlarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        
        // Without this cancel, picking a new time would leave the old repeating alarm in place
        // too.
        alarmManager.cancel(pendingIntent)
        // First fires 5000 ms (5 s) before the picked time, then every INTERVAL_DAY (24 h).
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, (calendar.getTimeInMillis()-5000), AlarmManager.INTERVAL_DAY, pendingIntent)
        
        
        
    }
    
    
    
}
