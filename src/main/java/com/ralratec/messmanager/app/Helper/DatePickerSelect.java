/*
 * Shows a themed date dialog that starts on today's date and passes the picked date to the
 * callback as a day-month-year string along with the raw year, zero-based month and day.
 */
package com.ralratec.messmanager.app.Helper;

import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.DatePicker;

import com.ralratec.messmanager.app.R;

public class DatePickerSelect {
    public static void selectDate(Context context, OnSelectedDate onSelectedDate) {

        // This DatePicker is never shown; it only supplies today's year, month and day as the
        // dialog's starting values.
        DatePicker datePicker = new DatePicker(context);
        int Year = datePicker.getYear();
        int Month = datePicker.getMonth();
        int Day = datePicker.getDayOfMonth();

        // Only the string adds one to the month: picking the fifth day of the third month gives
        // "5-3-<year>", while the month argument is 2.
        DatePickerDialog datePickerDialog = new DatePickerDialog(context, R.style.DialogTheme,
                (view, year1, month1, dayOfMonth) -> onSelectedDate.onSelect(dayOfMonth+"-"+ String.valueOf(month1 + 1) +"-"+year1,year1,month1,dayOfMonth), Year, Month, Day);

        datePickerDialog.show();
    }

    public interface OnSelectedDate {
        void onSelect(String date, int year, int month, int day);
    }
}
