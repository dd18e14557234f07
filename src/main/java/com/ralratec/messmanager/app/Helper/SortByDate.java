/*
 * Groups comparators that order the app's models by their date fields when lists are sorted. Each
 * comparator turns the date into a fixed-width string of digits, most significant field first, so
 * string or integer order matches time order. Notifications, posts and the four daily record types
 * sort newest first; comments and group chat messages sort oldest first. Every comparator builds
 * its formatters on each call, so no formatter is shared between threads.
 */
package com.ralratec.messmanager.app.Helper;

import com.ralratec.messmanager.app.Models.FireStoreModelDailyCost;
import com.ralratec.messmanager.app.Models.FireStoreModelDeposit;
import com.ralratec.messmanager.app.Models.FireStoreModelMeal;
import com.ralratec.messmanager.app.Models.FireStoreModelOtherCost;
import com.ralratec.messmanager.app.Models.FireStoreModelPost;
import com.ralratec.messmanager.app.Models.FireStoreModelPostComment;
import com.ralratec.messmanager.app.Models.ModelGChats;
import com.ralratec.messmanager.app.Models.NotificationsModel;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Locale;

public class SortByDate {

    public static class NotificationSortbyDate implements Comparator<NotificationsModel> {
        @Override
        public int compare(NotificationsModel firstObj, NotificationsModel secondObj) {
            int datecompare = 0;

            try {
                // The input pattern uses 12-hour hh with an am/pm marker, so the raw text cannot
                // be compared directly. Reformatting to 24-hour HH makes a PM time sort after an
                // AM time on the same day.
                DateFormat df_1 = new SimpleDateFormat("E, dd MMM yyyy 'AT' hh:mm a", Locale.ENGLISH);
                SimpleDateFormat df_2 = new SimpleDateFormat("yyyyMMddHHmmss", Locale.ENGLISH);


                String firstObjDate = df_2.format(df_1.parse(firstObj.getCreated_time()));
                String secondObjDate = df_2.format(df_1.parse(secondObj.getCreated_time()));


                // Comparing second with first gives descending order, so the newest notification
                // comes first. If either time fails to parse, the exception is printed and the
                // pair is reported as equal, which leaves their relative order to the sort.
                datecompare = secondObjDate.compareTo(firstObjDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            return datecompare;

        }

    }

    public static class PostSortByDate implements Comparator<FireStoreModelPost> {
        @Override
        public int compare(FireStoreModelPost firstObj, FireStoreModelPost secondObj) {
            // There is no parse step here: the created-at value goes straight to format. Seconds
            // are the finest unit kept, so posts made in the same second compare as equal.
            SimpleDateFormat df = new SimpleDateFormat("yyyyMMddHHmmss", Locale.ENGLISH);

            String firstObjDate = df.format(firstObj.getPost_created_at());
            String secondObjDate = df.format(secondObj.getPost_created_at());
            return secondObjDate.compareTo(firstObjDate);
        }
    }

    public static class CommentSortByDate implements Comparator<FireStoreModelPostComment> {
        @Override
        public int compare(FireStoreModelPostComment firstObj, FireStoreModelPostComment secondObj) {
            SimpleDateFormat df = new SimpleDateFormat("yyyyMMddHHmmss", Locale.ENGLISH);

            String firstObjDate = df.format(firstObj.getCmnt_created_at());
            String secondObjDate = df.format(secondObj.getCmnt_created_at());
            // First is compared with second, the reverse of posts, so comments run oldest first.
            return firstObjDate.compareTo(secondObjDate);
        }
    }

    public static class MessChatsSortbyTime implements Comparator<ModelGChats> {

        @Override
        public int compare(ModelGChats firstObj, ModelGChats secondObj) {
            int datecompare = 0;
            try {
                DateFormat df_1 = new SimpleDateFormat("E, dd MMM yyyy 'AT' hh:mm a", Locale.ENGLISH);
                SimpleDateFormat df_2 = new SimpleDateFormat("yyyyMMddHHmmss", Locale.ENGLISH);

                String firstObjDate = df_2.format(df_1.parse(firstObj.getMsg_send_time()));
                String secondObjDate = df_2.format(df_1.parse(secondObj.getMsg_send_time()));

                // Ascending order puts the oldest message first; a time that fails to parse makes
                // the pair compare as equal.
                datecompare = firstObjDate.compareTo(secondObjDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            return datecompare;

        }

    }

    public static class MealSortbyDate implements Comparator<FireStoreModelMeal> {
        @Override
        public int compare(FireStoreModelMeal firstObj, FireStoreModelMeal secondObj) {
            int datecompare = 0;
            try {
                // Dates arrive as year-month-day text with dashes. Removing the dashes gives an
                // eight-digit number that grows as the date gets later.
                DateFormat df_1 = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
                SimpleDateFormat df_2 = new SimpleDateFormat("yyyyMMdd", Locale.ENGLISH);


                String firstObjDate = df_2.format(df_1.parse(firstObj.getMeal_date()));
                String secondObjDate = df_2.format(df_1.parse(secondObj.getMeal_date()));


                // Subtracting the first value from the second as integers gives descending order.
                // Eight-digit values stay far below the int limit, so the difference cannot
                // overflow. For two dates one day apart in the same month the result is 1 or -1,
                // and a parse failure returns 0.
                datecompare = Integer.valueOf(secondObjDate) - Integer.valueOf(firstObjDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            return datecompare;

        }

    }

    public static class DepositSortbyDate implements Comparator<FireStoreModelDeposit> {
        @Override
        public int compare(FireStoreModelDeposit firstObj, FireStoreModelDeposit secondObj) {
            int datecompare = 0;
            try {
                DateFormat df_1 = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
                SimpleDateFormat df_2 = new SimpleDateFormat("yyyyMMdd", Locale.ENGLISH);


                String firstObjDate = df_2.format(df_1.parse(firstObj.getDeposit_date()));
                String secondObjDate = df_2.format(df_1.parse(secondObj.getDeposit_date()));


                // Uses the same descending integer difference as meals, so the newest deposit
                // sorts first.
                datecompare = Integer.valueOf(secondObjDate) - Integer.valueOf(firstObjDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            return datecompare;

        }

    }

    public static class DailyCostSortbyDate implements Comparator<FireStoreModelDailyCost> {
        @Override
        public int compare(FireStoreModelDailyCost firstObj, FireStoreModelDailyCost secondObj) {
            int datecompare = 0;
            try {
                DateFormat df_1 = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
                SimpleDateFormat df_2 = new SimpleDateFormat("yyyyMMdd", Locale.ENGLISH);


                String firstObjDate = df_2.format(df_1.parse(firstObj.getDaily_cost_date()));
                String secondObjDate = df_2.format(df_1.parse(secondObj.getDaily_cost_date()));


                // Newest daily cost comes first, by the same subtraction; both values fit in eight
                // digits.
                datecompare = Integer.valueOf(secondObjDate) - Integer.valueOf(firstObjDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            return datecompare;

        }

    }

    public static class OtherCostSortbyDate implements Comparator<FireStoreModelOtherCost> {
        @Override
        public int compare(FireStoreModelOtherCost firstObj, FireStoreModelOtherCost secondObj) {
            int datecompare = 0;
            try {
                DateFormat df_1 = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
                SimpleDateFormat df_2 = new SimpleDateFormat("yyyyMMdd", Locale.ENGLISH);


                String firstObjDate = df_2.format(df_1.parse(firstObj.getOther_cost_date()));
                String secondObjDate = df_2.format(df_1.parse(secondObj.getOther_cost_date()));


                // Newest other cost comes first; a date that fails to parse makes this pair
                // compare as equal.
                datecompare = Integer.valueOf(secondObjDate) - Integer.valueOf(firstObjDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            return datecompare;

        }

    }
}
