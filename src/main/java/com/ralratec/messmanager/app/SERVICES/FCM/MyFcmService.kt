/*
 * Turns incoming Firebase Cloud Messaging messages into system notifications that open a screen
 * when tapped, and saves each new registration token with Paper. onMessageReceived reads title,
 * body and type from the data payload, or uses a fixed rate-us text when the payload is empty,
 * then passes them to showNotification. showNotification makes sure the Mess_Manager channel
 * exists on Android 8 and later and picks the launch Intent from the type. It then wraps that
 * Intent in a PendingIntent and posts the notification under an id taken from the clock.
 */
package com.ralratec.messmanager.app.SERVICES.FCM

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.ralratec.messmanager.app.Helper.Helper
import com.ralratec.messmanager.app.R
import com.ralratec.messmanager.app.views.activity.HomeViewPagerActivity
import com.ralratec.messmanager.app.views.activity.HowToUseActivity
import io.paperdb.Paper

class MyFcmService : FirebaseMessagingService() {

    private val TAG = MyFcmService::class.java.simpleName

    override fun onMessageReceived(rm: RemoteMessage) {
        println("$TAG -> we got some notification.")

        // Data messages are expected to carry all three keys: title, body and type.
        if (rm.data.isNotEmpty()) {
            val title: String = rm.data["title"]!!
            val body: String = rm.data["body"]!!
            val messageType: String = rm.data["type"]!!

            showNotification(title, body, messageType)
        } else {
            // The empty type falls into the else branch below, so tapping this notification opens
            // the notifications fragment.
            showNotification("Mess Manager", "Please Rate Us On PlayStore", "")
        }
    }

    override fun onNewToken(token: String) {
        Helper.LOG(TAG, "onNewToken Start: $token")
        // Any token stored earlier under the TOKEN key is overwritten.
        Paper.book().write("TOKEN", token)
    }

    private fun showNotification(title: String?, body: String?, notiType: String) {

        // Channels exist only from API 26. The id Mess_Manager must match the one passed to the
        // builder below, and creating a channel that already exists does not add a second one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name: CharSequence = "Mess Manager"
            val description = "Mess Manager Notifications"
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            val channel = NotificationChannel("Mess_Manager", name, importance)
            channel.description = description

            val mNotificationManager =
                getSystemService(
                    NotificationManager::class.java
                )
            mNotificationManager?.createNotificationChannel(channel)
        }

        //Determine the next activity the User will see when he clicks on Notification...
        val i: Intent

        when (notiType) {
            "ADMIN_NOTICE" -> {
                i = Intent(
                    this,
                    HowToUseActivity::class.java
                )
                i.putExtra("ADMIN_NOTICE_TITLE", title)
                i.putExtra("ADMIN_NOTICE_MSG", body)
            }
            "MESS_GROUP_CHAT" -> {
                // Group chat opens the home screen without a FRAGMENT_KEY extra, unlike the chat
                // and default branches.
                i = Intent(this, HomeViewPagerActivity::class.java)
            }
            "MESSAGE_CHAT" -> {
                i = Intent(this, HomeViewPagerActivity::class.java)
                i.putExtra("FRAGMENT_KEY", "CHATSFRAGMENT")
            }
            "UPDATE_APP", "FEEDBACK_REQUEST" -> {
                val appPackageName = packageName
                // Opens the store page for this app's own package through the market scheme.
                i = Intent(Intent.ACTION_VIEW)
                i.data = Uri.parse("market://details?id=$appPackageName")
            }
            else -> {
                i = Intent(this, HomeViewPagerActivity::class.java)
                i.putExtra("FRAGMENT_KEY", "NOTIFICATIONSFRAGMENT")
            }
        }

        val soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

        // If the target activity is already on top, it is reused instead of stacked again.
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        // Keeps the low 28 bits of the clock so the value is a non-negative Int; for example,
        // 0x18F2A3B4C5D becomes 0xA3B4C5D. It serves as both the request code and the notification
        // id, so later notifications do not replace earlier ones.
        val identifier: Int = (System.currentTimeMillis() and 0xfffffff).toInt()

        // FLAG_IMMUTABLE exists only from API 23, and Android 12 requires a mutability flag on
        // every PendingIntent.
        val flags: Int = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE else 0
        val pendingIntent = PendingIntent.getActivity(this, identifier, i, flags)

        val notification = NotificationCompat.Builder(this, "Mess_Manager")
        notification.setPriority(NotificationCompat.PRIORITY_DEFAULT)
        notification.setAutoCancel(true)
        notification.setContentTitle("Mess Manager : $title")
        notification.setContentText(":$body")
        notification.setSmallIcon(R.drawable.ic_logo_small_icon)
        notification.setLargeIcon(BitmapFactory.decodeResource(resources, R.drawable.logo_xml))
        notification.setContentIntent(pendingIntent)
        // The pattern waits 0 ms, vibrates 400, pauses 200 and vibrates 400. On API 26 and later,
        // the channel's settings govern vibration and sound instead.
        notification.setVibrate(longArrayOf(0, 400, 200, 400))
        notification.setSound(soundUri)

        val textStyle = NotificationCompat.BigTextStyle()
        // The expanded view shows the full body, while the collapsed line shows the colon-prefixed
        // text.
        textStyle.bigText(body)
        notification.setStyle(textStyle)

        NotificationManagerCompat.from(this).notify(identifier, notification.build())
    }
}
