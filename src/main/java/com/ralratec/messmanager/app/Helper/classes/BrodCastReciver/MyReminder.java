/*
 * Handles an alarm broadcast that carries a list of bazar dates in the ALARM_DATE_KEY extra and
 * compares each entry with today's date. For each entry that matches, it plays the default alarm
 * ringtone, schedules a stop after 15 seconds on the main thread, and posts a high-importance
 * notification. showNotification registers the "Mess_Manager" channel on Android O and later
 * before it builds the notification, because notifications posted to a channel that was never
 * created are not shown there. The only state shared between calls is the static ringtone field.
 */
package com.ralratec.messmanager.app.Helper.classes.BrodCastReciver;

import static com.ralratec.messmanager.app.Helper.defines.Define.ALARM_DATE_KEY;
import static com.ralratec.messmanager.app.Helper.defines.Define.DATEFORMATE;
import static com.ralratec.messmanager.app.Helper.defines.Define.NOTSETYET;
import static com.ralratec.messmanager.app.Helper.defines.Define.SINGLE_NOTICE;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.ralratec.messmanager.app.Helper.utils.Utils;
import com.ralratec.messmanager.app.R;
import com.ralratec.messmanager.app.views.activity.HomeViewPagerActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public class MyReminder extends BroadcastReceiver {
    /**
     * Static so the delayed stop task and later broadcasts all see the same field; each match
     * replaces it with a fresh Ringtone instance.
     */
    public static Ringtone ringtone;

    @Override
    public void onReceive(Context context, Intent intent) {
        System.out.println(" TEST27 : Alarm working.......");
        //Get current date formated
        String curr_date = new SimpleDateFormat(DATEFORMATE, Locale.ENGLISH).format(Calendar.getInstance().getTime());
        String existingBozarDates = "";
        // A missing extra or the NOTSETYET placeholder leaves existingBozarDates empty instead of
        // passing the placeholder text on to the parser.
        if (intent.getStringExtra(ALARM_DATE_KEY) != null && !intent.getStringExtra(ALARM_DATE_KEY).equals(NOTSETYET))
            existingBozarDates = intent.getStringExtra(ALARM_DATE_KEY); //getDate
        ArrayList<String> allBozarDates = Utils.getArrayListFromMySqlStr(existingBozarDates);
        //check alarm triggered and current date are same ?

        for (String bazarDate : allBozarDates) {
            System.out.println(" TEST27 : " + bazarDate);
            // trim() removes spaces left around each entry by the list parsing, so " 2-digit
            // padded" entries still compare equal to curr_date.
            if (bazarDate.trim().equals(curr_date)) {
                ringtone = RingtoneManager.getRingtone(context, Settings.System.DEFAULT_ALARM_ALERT_URI);
                // The ringtone was just created, so this check only matters if the system returns
                // an instance that is already playing.
                if (ringtone.isPlaying())
                    ringtone.stop();
                ringtone.play();
                // The lambda reads the static field when it runs, so if a later match has replaced
                // ringtone, this delayed task stops the newer one; 15000 ms is 15 seconds.
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    if (ringtone.isPlaying()) {
                        ringtone.stop();
                    }
                }, 15000);
                showNotification(context, "Today is your Bazar day", SINGLE_NOTICE);
            }
        }
    }

    /**
     * Builds and posts one notification with the given text; TYPE_kind chooses which activity the
     * tap opens.
     */
    private void showNotification(Context ctx, String text, String TYPE_kind) {
        // notification channel
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = "Mess Manager";
            String description = "Mess Manager Notifications";
            int importance = NotificationManager.IMPORTANCE_HIGH;
            // The channel id "Mess_Manager" must equal the id passed to NotificationCompat.Builder
            // below, or the notification is posted to a channel that does not exist.
            NotificationChannel channel = new NotificationChannel("Mess_Manager", name, importance);
            channel.setDescription(description);
            // Register the channel with the system; you can't change the importance
            // or other notification behaviors after this
            NotificationManager notificationManager = ctx.getSystemService(NotificationManager.class);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }
        }
        // default notification sound
        Uri notificationSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        //notification body
        Intent intent = null;
        // SINGLE_NOTICE is the only kind that sets a target activity here.
        if (TYPE_kind.equals(SINGLE_NOTICE)) {
            intent = new Intent(ctx, HomeViewPagerActivity.class);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // FLAG_IMMUTABLE is required on Android 12 and later, and FLAG_UPDATE_CURRENT refreshes
        // the extras of an existing PendingIntent with request code 0.
        PendingIntent pendingIntent = PendingIntent.getActivity(ctx, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        //show notification
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(ctx, "Mess_Manager");
        mBuilder.setPriority(NotificationCompat.PRIORITY_DEFAULT);
        mBuilder.setAutoCancel(true);
        mBuilder.setContentTitle("Mess Manager:Bazar Reminder");
        mBuilder.setContentText(text);
        mBuilder.setSmallIcon(R.drawable.ic_logo_small_icon);
        mBuilder.setLargeIcon(BitmapFactory.decodeResource(ctx.getResources(), R.drawable.logo_xml));
        mBuilder.setContentIntent(pendingIntent);
        // The pattern is wait 0 ms, vibrate 400 ms, pause 200 ms, vibrate 400 ms.
        mBuilder.setVibrate(new long[]{0, 400, 200, 400});
        mBuilder.setSound(notificationSound);
        //Big text style for details of the notification
        NotificationCompat.BigTextStyle bigText = new NotificationCompat.BigTextStyle();
        bigText.bigText(text);
        mBuilder.setStyle(bigText);
        //main notification caller
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(ctx);
        // Using the current time in milliseconds, cast to int, as the id makes each notification
        // distinct, so a second reminder is added next to the first instead of replacing it.
        notificationManager.notify((int) System.currentTimeMillis(), mBuilder.build());
    }
}
