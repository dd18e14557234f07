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

import app.faq.f_2;
import s2.e_2;
import t2.a_2;

public class GetMultiDate {
    /**
     * A new picker is built on every call. Colors come from resources at call time, and both date
     * lists are applied before f_2 is constructed.
     */
    public static f_2 getDatePicker(Context context, e_2 dateSelectingPrevDate, List<Calendar> selectedDates, List<Calendar> highlightedDates){
        a_2 datePicker = new a_2(context);
        datePicker.a = 1;
        datePicker.w = dateSelectingPrevDate;
        datePicker.j = ContextCompat.getColor(context, R.color.whiteBgcolor);

        datePicker.k = ContextCompat.getColor(context, R.color.textColorBlack);
        datePicker.l = ContextCompat.getColor(context, R.color.textColorBlack);
        datePicker.i = ContextCompat.getColor(context, R.color.whiteBgcolor);
        datePicker.a = 2;
        datePicker.b(selectedDates);
        datePicker.a(highlightedDates);
        datePicker.h = ContextCompat.getColor(context, R.color.tintColor);
        datePicker.b = R.color.tintColor;
        datePicker.c = R.color.textColorWhite;
        datePicker.e = ContextCompat.getColor(context, R.color.tintColor);
        datePicker.d = ContextCompat.getColor(context, R.color.colorPrimary);
        datePicker.m = ContextCompat.getColor(context, R.color.textColorWhite);
        datePicker.f = R.color.tintColor;

        return new f_2(context, datePicker);
    }

    /**
     * Parses "yyyy-MM-dd" strings in order. Unparseable entries are logged and skipped, so the
     * result can be shorter than the input. A null list throws.
     */
    public static List<Calendar> getCalenderFromStringList(ArrayList<String> dateInStr) {
        List<Calendar> calendar = new ArrayList<>();

        for (String date : dateInStr) {
            // Locale.ENGLISH keeps parsing independent of the device locale. Lenient parsing is
            // left on, so month 13 rolls into January of the next year instead of failing.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
            try {
                Calendar calendar1 = Calendar.getInstance();
                calendar1.setTime(format.parse(date));
                calendar.add(calendar1);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return calendar;
    }


}
