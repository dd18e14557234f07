/*
 * Prepares dates for the Applandeo calendar library. getDatePicker builds a many-days picker in
 * app colors, with the given days pre-selected and highlighted. getCalenderFromStringList turns
 * yyyy-MM-dd strings into the Calendar objects that those day lists hold.
 */
package com.ralratec.messmanager.app.Helper;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.ralratec.messmanager.app.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import com.applandeo.materialcalendarview.CalendarView;
import com.applandeo.materialcalendarview.DatePicker;
import com.applandeo.materialcalendarview.listeners.OnSelectDateListener;
import com.applandeo.materialcalendarview.utils.CalendarProperties;

public class GetMultiDate {
    /**
     * A new picker is built on every call. Colors come from resources at call time, and both date
     * lists are applied before the DatePicker is constructed.
     */
    public static DatePicker getDatePicker(Context context, OnSelectDateListener dateSelectingPrevDate, List<Calendar> selectedDates, List<Calendar> highlightedDates){
        CalendarProperties datePicker = new CalendarProperties(context);
        // The later setCalendarType call with MANY_DAYS_PICKER replaces this value, so the picker
        // allows several days.
        datePicker.setCalendarType(CalendarView.ONE_DAY_PICKER);
        datePicker.setOnSelectDateListener(dateSelectingPrevDate);
        datePicker.setAbbreviationsBarColor(ContextCompat.getColor(context, R.color.whiteBgcolor));

        datePicker.setAbbreviationsLabelsColor(ContextCompat.getColor(context, R.color.textColorBlack));
        datePicker.setDaysLabelsColor(ContextCompat.getColor(context, R.color.textColorBlack));
        datePicker.setPagesColor(ContextCompat.getColor(context, R.color.whiteBgcolor));
        datePicker.setCalendarType(CalendarView.MANY_DAYS_PICKER);
        // Both lists are passed to the properties as given. Selected days start out marked, and
        // highlighted days get the library's separate styling.
        datePicker.setSelectDays(selectedDates);
        datePicker.setHighlightedDays(highlightedDates);
        datePicker.setDisabledDaysLabelsColor(ContextCompat.getColor(context, R.color.tintColor));
        datePicker.setHeaderColor(ContextCompat.getColor(context, R.color.tintColor));
        datePicker.setHeaderLabelColor(ContextCompat.getColor(context, R.color.textColorWhite));
        datePicker.setTodayLabelColor(ContextCompat.getColor(context, R.color.tintColor));
        datePicker.setSelectionColor(ContextCompat.getColor(context, R.color.colorPrimary));
        datePicker.setSelectionLabelColor(ContextCompat.getColor(context, R.color.textColorWhite));
        datePicker.setDialogButtonsColor(R.color.tintColor);

        // The properties object is wrapped in a new picker that is returned unshown.
        return new DatePicker(context, datePicker);
    }

    public static List<Calendar> getCalenderFromStringList(ArrayList<String> dateInStr) {
        // Entries that fail to parse are logged and skipped, so the result can be shorter than the
        // input: ["2024-03-05", "abc"] yields a single Calendar, and an empty input gives an empty
        // list.
        List<Calendar> calendar = new ArrayList<>();

        for (String date : dateInStr) {
            // A new formatter is made for each entry. SimpleDateFormat is lenient by default, so
            // out-of-range fields such as month 13 roll over into the next year instead of
            // failing.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
            try {
                Calendar calendar1 = Calendar.getInstance();
                // setTime replaces the current time from getInstance with midnight of the parsed
                // day in the default time zone.
                calendar1.setTime(format.parse(date));
                calendar.add(calendar1);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return calendar;
    }


}
