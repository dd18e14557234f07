package com.ralratec.messmanager.app.jobs

import android.app.Activity
import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.media.AudioManager
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.gms.tasks.Task
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.SetOptions
import com.google.firebase.messaging.RemoteMessage
import com.ralratec.messmanager.app.AppTest
import com.ralratec.messmanager.app.Helper.Cache.AuthLoginInfo
import com.ralratec.messmanager.app.Helper.Cache.MessMonthInfo
import com.ralratec.messmanager.app.Helper.classes.BrodCastReciver.DeleteToLetPost
import com.ralratec.messmanager.app.Helper.classes.BrodCastReciver.MyReminder
import com.ralratec.messmanager.app.Models.FirestoreModelConversation
import com.ralratec.messmanager.app.R
import com.ralratec.messmanager.app.SERVICES.FCM.MyFcmService
import com.ralratec.messmanager.app.Screens
import com.ralratec.messmanager.app.views.activity.ChatActivity
import com.ralratec.messmanager.app.views.activity.HomeViewPagerActivity
import com.ralratec.messmanager.app.views.activity.HowToUseActivity
import com.ralratec.messmanager.app.views.activity.MessChatActivity
import com.ralratec.messmanager.app.views.fragments.Chats.ChatListFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import android.provider.Settings
import org.robolectric.android.controller.ActivityController
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/** Mess group chat, one-to-one chat and the background jobs. */
class ChatPushTest : AppTest() {

    /**
     * Everything a signed-up account needs later: the display name seen in chats, the email for
     * logIn, the bearer token for api calls and the server's mem_id.
     */
    private class Mate(val name: String, val email: String, val token: String, val id: String)

    /**
     * One server serves the whole test class, so the tag keeps each test's emails distinct. The id
     * comes from a GET member call made with the new token.
     */
    private fun mate(name: String, tag: String): Mate {
        val email = "${name.lowercase()}.$tag@example.com"
        val token = signUpOnServer(name, email, "secret1")
        return Mate(name, email, token, api("GET", "member", token = token)["response"].asJsonObject["mem_id"].asString)
    }

    /** A mess managed by the first mate, the others added to its month; returns the mess id. */
    private fun messOf(vararg mates: Mate): Long {
        // The first mate creates the mess as its manager. The response carries both the mess id
        // and the month id, and add-member needs both.
        val r = api("POST", "mess/create", mapOf("mess_name" to "Mess ${mates[0].id}", "month_title" to "July",
            "mem_id" to mates[0].id, "is_manager" to true), mates[0].token)["response"].asJsonObject
        val messId = r["mess"].asJsonObject["id"].asLong
        val monthId = r["month"].asJsonObject["id"].asLong
        // Other mates are added by email under the manager's token, not their own. With a single
        // mate, drop(1) is empty and nothing is added.
        for (m in mates.drop(1)) api("POST", "mess/add-member", mapOf("mess_id" to messId, "month_id" to monthId,
            "mem_email" to m.email, "is_manager" to false), mates[0].token)
        return messId
    }

    /**
     * Fetches the member record again on each call, so a waitFor that polls it sees server-side
     * changes.
     */
    private fun serverMember(m: Mate) = api("GET", "member", token = m.token)["response"].asJsonObject

    /** The second member of a test on the same device: the first one's session is dropped the way logout does. */
    private fun switchTo(m: Mate): Activity {
        // Clears the cached month, the login info and the stored API token, so the next launch
        // reaches the login screen that logIn checks for.
        MessMonthInfo.remove()
        AuthLoginInfo.memLogOut()
        book().delete("API_AUTH_TOKEN")
        return logIn(m.email, "secret1")
    }

    /**
     * waitFor gives up after its timeout. If the task is still pending or has failed, reading
     * task.result then throws and the test fails at this point.
     */
    private fun <T> await(task: Task<T>): T {
        waitFor { task.isComplete }
        return task.result
    }

    private fun firestore() = FirebaseFirestore.getInstance()

    /**
     * The query runs again on each call, so polling it sees documents and fields that the app
     * writes later.
     */
    private fun groupMessages(messId: Long) =
        await(firestore().collection("MESS_CHATS").whereEqualTo("mess_uid", messId).get()).documents

    /** Dashboard toolbar → "Mess chat" (a toast until the dashboard has loaded the members). */
    private fun openMessChat(home: Activity): MessChatActivity = openMessChatScreen(home).get()

    /**
     * The menu action is retried inside waitFor because early presses only toast until the
     * dashboard has the members. The captured intent is then built into a fully set-up controller,
     * so tests can pause and resume the chat.
     */
    private fun openMessChatScreen(home: Activity): ActivityController<MessChatActivity> {
        var started: Intent? = null
        waitFor(8000) {
            // If the toolbar or its menu is not there yet, this attempt does nothing and the loop
            // tries again.
            home.findViewById<Toolbar>(R.id.mToolbar)?.menu?.performIdentifierAction(R.id.messChatID, 0)
            idle()
            started = shadowOf(home).nextStartedActivity
            started != null
        }
        return Robolectric.buildActivity(MessChatActivity::class.java, started).setup()
    }

    /**
     * type sets the text directly, and click already idles once. The extra idle runs work that the
     * send handler posted.
     */
    private fun send(a: Activity, text: String) {
        a.type(R.id.newmsge, text)
        a.click(R.id.sendmsgbtn)
        idle()
    }

    /**
     * Reads the backend's pushes list by reflection and reduces each entry to its tokens and type
     * through their accessors. The list is copied under the backend's lock, the same lock grant
     * uses, so a concurrent push is not read halfway.
     */
    private fun pushes(): List<Pair<List<*>, String>> {
        val backend = server.javaClass.getDeclaredField("backend").apply { isAccessible = true }.get(server)
        val list = backend.javaClass.getDeclaredField("pushes").apply { isAccessible = true }.get(backend) as List<*>
        synchronized(backend) {
            return list.map { p ->
                fun part(n: String) = p!!.javaClass.getDeclaredMethod(n).apply { isAccessible = true }.invoke(p)
                (part("tokens") as List<*>) to (part("type") as String)
            }
        }
    }

    /**
     * Every notification posted so far in this test, as the shadow NotificationManager recorded
     * it.
     */
    private fun notifications(): List<Notification> =
        shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications

    private fun Notification.title() = extras.getCharSequence(Notification.EXTRA_TITLE).toString()

    /**
     * Each push builds a fresh service and hands it a data-only RemoteMessage. An empty data map
     * is allowed; pushTapRoutesByType sends one.
     */
    private fun push(vararg data: Pair<String, String>) {
        val service = Robolectric.buildService(MyFcmService::class.java).create().get()
        service.onMessageReceived(RemoteMessage.Builder("sender@fcm.googleapis.com").setData(mapOf(*data)).build())
        Thread.sleep(2) // the app numbers its notifications by the millisecond
    }

    /**
     * Clicks the bottom navigation item's own view rather than setting the selected id, so the
     * item's click path runs.
     */
    private fun tab(home: Activity, item: Int) {
        home.findViewById<BottomNavigationView>(R.id.bottom_nav_id).findViewById<View>(item).performClick()
        idle()
    }

    /** The device's default alarm sound can be played, and its sound is on. */
    private fun deviceHasAlarmSound() {
        // Registers 3000 ms media info for the default alarm URI, so that a MediaPlayer on that
        // URI can prepare under Robolectric.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Settings.System.DEFAULT_ALARM_ALERT_URI),
            ShadowMediaPlayer.MediaInfo(3000, 0))
        val audio = app.getSystemService(AudioManager::class.java)
        // Raises both the ring and alarm streams to volume 5, so neither reads as silent.
        for (stream in listOf(AudioManager.STREAM_RING, AudioManager.STREAM_ALARM)) audio.setStreamVolume(stream, 5, 0)
    }

    /**
     * Locale.ENGLISH keeps the digits ASCII whatever the default locale is, matching the day
     * strings sent to the server.
     */
    private fun today() = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(Date())

    /**
     * days may be negative, e.g. -3 gives the date three days ago. Calendar rolls across month
     * ends.
     */
    private fun dayFromToday(days: Int) = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
        .format(Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, days) }.time)

    // ---- Send a group message
    @Test
    fun groupMessageIsStoredDeliveredAndPushedToTheOthers() {
        val karim = mate("Karim", "j46"); val rahim = mate("Rahim", "j46")
        val messId = messOf(karim, rahim)
        // Only the second mate has a device token, so the expected push lists just that token.
        api("PUT", "member/update/${rahim.id}", mapOf("mem_token" to "rahim-device"), rahim.token)

        val chat = openMessChat(logIn(karim.email, "secret1"))
        send(chat, "Bazar at 7 today")

        // The assertion message shows the screen texts when the line never appears.
        assertTrue(texts(chat).toString(), waitFor { "Bazar at 7 today" in texts(chat) })
        // single() fails unless the send stored exactly one document for this mess.
        val doc = groupMessages(messId).single()
        assertEquals("Karim", doc["sender_mem_name"])
        assertEquals(karim.id, doc["sender_mem_id"])
        // The delivered flag is the string "1" and is written after the document is stored, so it
        // has to be polled.
        assertTrue(waitFor { groupMessages(messId).single()["msg_is_deliverd"] == "1" })
        // Matches the whole pair: a token list holding only the second mate's token, with type
        // MESS_GROUP_CHAT. The sender's own device is not in the list.
        assertTrue(pushes().toString(), waitFor { listOf("rahim-device") to "MESS_GROUP_CHAT" in pushes() })
    }

    // ---- Read the group chat; each reader's name is added to seen-by once
    @Test
    fun memberReadsTheGroupChatAndIsMarkedSeenOnce() {
        val karim = mate("Karim", "j45"); val rahim = mate("Rahim", "j45")
        val messId = messOf(karim, rahim)
        send(openMessChat(logIn(karim.email, "secret1")), "Who buys rice?")

        // The controller is kept so the screen can later go through pause and resume.
        val screen = openMessChatScreen(switchTo(rahim))
        val chat = screen.get()
        assertTrue(texts(chat).toString(), waitFor { "Who buys rice?" in texts(chat) })
        // Seen-by is a comma-joined name list: the sender first, then the reader.
        assertTrue(waitFor { groupMessages(messId).single()["msg_seen_by"] == "Karim,Rahim" })

        // leaving and coming back reads the page again without adding the name twice
        screen.pause().resume(); idle()
        // The condition is always false, so this runs the looper for the full second (times
        // slack). Any repeated mark-seen write has time to land before the check.
        waitFor(1000) { false }
        assertEquals("Karim,Rahim", groupMessages(messId).single()["msg_seen_by"])
    }

    // ---- Pull to load older messages
    @Test
    fun pullingLoadsTheOlderPageThenSaysNoMore() {
        val karim = mate("Karim", "j47")
        messOf(karim)
        val chat = openMessChat(logIn(karim.email, "secret1"))
        // After 17 sends the first page holds the 15 newest, so the oldest one shown is msg 3 (17
        // − 15 + 1).
        for (i in 1..17) send(chat, "msg $i")
        waitFor { chat.messages.size == 15 }
        assertEquals("msg 3", chat.messages.first().g_message)

        pull(chat)
        // The pull adds the 2 older messages at the front: 15 + 2 = 17.
        assertTrue(waitFor { chat.messages.size == 17 })
        assertEquals(listOf("msg 1", "msg 2", "msg 3"), chat.messages.take(3).map { it.g_message })

        pull(chat)
        // A third page is empty, and the screen says so with a toast instead of adding rows.
        assertEquals("no message available", lastToast())
    }

    // an older page that the reader marks seen is shown once
    @Test
    fun olderPageMarkedSeenIsShownOnce() {
        val karim = mate("Karim", "j47s"); val rahim = mate("Rahim", "j47s")
        val messId = messOf(karim, rahim)
        val sender = openMessChat(logIn(karim.email, "secret1"))
        for (i in 1..17) send(sender, "msg $i")
        // The reader opens the chat only after all 17 messages exist, so its first page and the
        // older page are both already marked unseen.
        val chat = openMessChat(switchTo(rahim))
        waitFor { chat.messages.size == 15 }
        pull(chat)
        // Every one of the 17 documents, including those on the pulled page, must gain the
        // reader's name.
        assertTrue(waitFor { groupMessages(messId).all { "Rahim" in it["msg_seen_by"].toString() } })
        idle()
        // Marking the older page seen changes those documents, yet the list holds each message
        // once and in order.
        assertEquals((1..17).map { "msg $it" }, chat.messages.map { it.g_message })
    }

    /** Pulls the group chat down, as a user asks for older messages. */
    private fun pull(chat: MessChatActivity) {
        // SwipeRefreshLayout has no public getter for its listener. The private mListener field is
        // read by reflection and fired directly, which runs whatever listener the activity
        // registered, without a drag gesture.
        val refresh = chat.findViewById<SwipeRefreshLayout>(R.id.mpbr)
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            .get(refresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        idle()
    }

    // ---- One-to-one chat from the Chats tab
    @Test
    fun chatsTabOpensAConversationAndBothSidesSeeTheMessage() {
        val karim = mate("Karim", "j48"); val rahim = mate("Rahim", "j48")
        messOf(karim, rahim)
        // An earlier conversation and the members' public profiles (nothing in the app starts a new one).
        firestore().collection("CONVERSATION_COLLECTIONS").document(karim.id).collection("chat_with").document(rahim.id)
            .set(FirestoreModelConversation().apply {
                // Seeds the first mate's side of a conversation whose last message came from the
                // second mate and is already seen. A merge write keeps any other fields.
                sender_id = rahim.id; receiver_id = karim.id; msg_content = "hi"; msg_is_seen = "1"
            }, SetOptions.merge())
        // Both public profiles are written so that the chat list can show names.
        for (m in listOf(karim, rahim)) firestore().collection("MEM_COLLECTIONS").document(m.id)
            .set(mapOf("mem_id" to m.id, "mem_display_name" to m.name), SetOptions.merge())
        idle()

        val home = logIn(karim.email, "secret1")
        tab(home, R.id.chatListFragment)
        assertTrue(texts(home).toString(), waitFor { "Rahim" in texts(home) })
        // findViewById returns the first matching row, which is the one seeded conversation.
        home.findViewById<View>(R.id.rootChatLayout).performClick(); idle()
        // Robolectric only records the started intent, so the test launches ChatActivity itself.
        val chat = Screens.launch(shadowOf(home).nextStartedActivity) as ChatActivity
        assertEquals(rahim.id, chat.receiver.mem_id)
        send(chat, "Lend me 100 taka?")
        assertTrue(texts(chat).toString(), waitFor { "Lend me 100 taka?" in texts(chat) })

        // Messages are found by conv_user_array containing the sender id followed directly by the
        // receiver id.
        val msgs = firestore().collection("MESSAGE_COLLECTIONS").whereArrayContains("conv_user_array", karim.id + rahim.id)
        fun stored() = await(msgs.get()).documents.single()
        assertTrue(waitFor { stored()["msg_is_delivered"] == "1" })
        fun conv(a: Mate, b: Mate) = await(firestore().collection("CONVERSATION_COLLECTIONS").document(a.id)
            .collection("chat_with").document(b.id).get())
        // The receiver's copy of the conversation gets the new text and is unseen ("0"). The
        // sender's own copy is marked seen ("1").
        assertTrue(waitFor { conv(rahim, karim)["msg_content"] == "Lend me 100 taka?" })
        assertEquals("0", conv(rahim, karim)["msg_is_seen"])
        assertEquals("Lend me 100 taka?", conv(karim, rahim)["msg_content"])
        assertEquals("1", conv(karim, rahim)["msg_is_seen"])

        // Rahim sees the new conversation and reading it marks the message seen
        val home2 = switchTo(rahim)
        tab(home2, R.id.chatListFragment)
        // The second mate's list shows the sender's name together with a new marker for the unseen
        // message.
        assertTrue(texts(home2).toString(), waitFor { "Karim" in texts(home2) && "new" in texts(home2) })
        home2.findViewById<View>(R.id.rootChatLayout).performClick(); idle()
        val chat2 = Screens.launch(shadowOf(home2).nextStartedActivity) as ChatActivity
        assertTrue(texts(chat2).toString(), waitFor { "Lend me 100 taka?" in texts(chat2) })
        // Opening the conversation is what flips the stored message to seen.
        assertTrue(waitFor { stored()["msg_is_seen"] == "1" })
    }

    // ---- The push token reaches the server on home start
    @Test
    fun newPushTokenIsSentToTheServerOnHomeStart() {
        val karim = mate("Karim", "b1")
        messOf(karim)
        // The token arrives before login. It is kept locally under TOKEN and sent once home
        // starts.
        Robolectric.buildService(MyFcmService::class.java).create().get().onNewToken("fcm-token-1")

        val home = logIn(karim.email, "secret1")
        assertTrue(waitFor { serverMember(karim)["mem_token"].asString == "fcm-token-1" })
        assertEquals("9.4.5", serverMember(karim)["version"].asString)
        // After a successful upload the locally kept token is removed.
        assertTrue(waitFor { book().read<String>("TOKEN") == null })

        // Tokens that come later are sent when home starts again, also after it was in the background.
        Robolectric.buildService(MyFcmService::class.java).create().get().onNewToken("fcm-token-2")
        // A second home screen built from the same intent uploads the token that came in since the
        // first one.
        val screen = Robolectric.buildActivity(HomeViewPagerActivity::class.java, home.intent).setup()
        assertTrue(waitFor { serverMember(karim)["mem_token"].asString == "fcm-token-2" })
        // Stopping and then restarting the same screen proves the upload also runs on restart, not
        // only on first creation.
        screen.pause().stop()
        Robolectric.buildService(MyFcmService::class.java).create().get().onNewToken("fcm-token-3")
        screen.restart().start().resume()
        assertTrue(waitFor { serverMember(karim)["mem_token"].asString == "fcm-token-3" })
    }

    // ---- A chat push: notification, tap opens the Chats tab
    @Test
    fun chatPushShowsANotificationThatOpensTheChatsTab() {
        val karim = mate("Karim", "b2")
        messOf(karim)
        logIn(karim.email, "secret1")

        // The notification title is the push title prefixed with "Mess Manager : ", and it is
        // posted on the Mess_Manager channel.
        push("title" to "New Message", "body" to "Rahim: are you home?", "type" to "MESSAGE_CHAT")
        val n = notifications().single()
        assertEquals("Mess Manager : New Message", n.title())
        assertEquals("Mess_Manager", n.channelId)

        // Launches the intent saved inside the notification's PendingIntent, as a tap would.
        val home = Screens.follow(Screens.launch(shadowOf(n.contentIntent).savedIntent), 3000)
        assertEquals(R.id.chatListFragment, home.findViewById<BottomNavigationView>(R.id.bottom_nav_id).selectedItemId)
        assertTrue(texts(home).toString(), "Chats" in texts(home))
    }

    // ---- Rules: where tapping leads, by type
    @Test
    fun pushTapRoutesByType() {
        push("title" to "Notice", "body" to "Server down", "type" to "ADMIN_NOTICE")
        push("title" to "Group", "body" to "x", "type" to "MESS_GROUP_CHAT")
        push("title" to "Update", "body" to "x", "type" to "UPDATE_APP")
        push("title" to "Deposit", "body" to "x", "type" to "DEPOSIT")
        // A push with no data at all: its title falls back to "Mess Manager", and the missing type
        // routes like DEPOSIT.
        push()
        // The map is keyed by title. The five titles differ and each push sleeps 2 ms for a
        // distinct notification id, so all five entries remain.
        val byTitle = notifications().associate { it.title() to shadowOf(it.contentIntent).savedIntent }

        val notice = byTitle.getValue("Mess Manager : Notice")
        assertEquals(HowToUseActivity::class.java.name, notice.component!!.className)
        assertEquals("Server down", notice.getStringExtra("ADMIN_NOTICE_MSG"))
        val group = byTitle.getValue("Mess Manager : Group")
        assertEquals(HomeViewPagerActivity::class.java.name, group.component!!.className)
        // A group-chat tap opens home with no fragment key, unlike the deposit and empty pushes.
        assertNull(group.getStringExtra("FRAGMENT_KEY"))
        assertEquals("market://details?id=${app.packageName}", byTitle.getValue("Mess Manager : Update").dataString)
        assertEquals("NOTIFICATIONSFRAGMENT", byTitle.getValue("Mess Manager : Deposit").getStringExtra("FRAGMENT_KEY"))
        assertEquals("NOTIFICATIONSFRAGMENT", byTitle.getValue("Mess Manager : Mess Manager").getStringExtra("FRAGMENT_KEY"))
    }

    // ---- The bazar reminder: set from Mess profile, rings and notifies on my bazar day
    @Test
    fun bazarReminderRingsOnMyBazarDay() {
        deviceHasAlarmSound()
        val karim = mate("Karim", "b3")
        messOf(karim)
        // Bazar days are a bracketed, comma-separated string; here today is the second of the two
        // entries.
        api("PUT", "member/update/${karim.id}", mapOf("mem_bazar_day" to "[${dayFromToday(-3)}, ${today()}]"), karim.token)
        val home = logIn(karim.email, "secret1")
        // Waits until the dashboard has laid out the bazar date view before clicking it.
        waitFor { home.findViewById<View>(R.id.bgdate) != null }
        home.click(R.id.bgdate)
        assertTrue(waitFor { home.findViewById<View>(R.id.setBazarAlarm) != null })
        home.click(R.id.setBazarAlarm)
        val picker = Screens.latestDialog() as TimePickerDialog
        // 19:30 is stored as the 12-hour text "7:30 PM".
        picker.updateTime(19, 30)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick(); idle()

        assertEquals("7:30 PM", book().read<String>("BAZAR_REMINDER"))
        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
        // Exactly one alarm, repeating every day, with its trigger in hour 19.
        val alarm = alarms.scheduledAlarms.single()
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.intervalMs)
        assertEquals(19, Calendar.getInstance().apply { timeInMillis = alarm.triggerAtMs + 5000 }[Calendar.HOUR_OF_DAY])

        // Firing the alarm delivers it to MyReminder; today is in the list, so a notification is
        // posted and the ringtone plays.
        alarms.fireAlarm(alarm); idle()
        assertEquals("Today is your Bazar day", notifications().single().extras.getCharSequence(Notification.EXTRA_TEXT))
        assertTrue(MyReminder.ringtone.isPlaying)

        // A time already past today first rings tomorrow, not at once.
        home.click(R.id.setBazarAlarm)
        (Screens.latestDialog() as TimePickerDialog).apply { updateTime(0, 0); getButton(DialogInterface.BUTTON_POSITIVE).performClick() }
        idle()
        // 00:00 has already passed today, so the first trigger moves to tomorrow. single() also
        // shows the new alarm replaced the old one.
        assertTrue(alarms.scheduledAlarms.single().triggerAtMs > System.currentTimeMillis())
    }

    // ---- Rules: the alarm rings only when today is one of my bazar days
    @Test
    fun reminderStaysSilentOnOtherDays() {
        deviceHasAlarmSound()
        // Sends the days extra straight to the receiver, without an alarm.
        fun fire(days: String?) = app.sendBroadcast(Intent(app, MyReminder::class.java).putExtra("ALARM_DATE_KEY", days)).also { idle() }
        // Yesterday and tomorrow do not match, and neither does "Not set Yet" or a missing extra,
        // so none of these three posts anything.
        fire("[${dayFromToday(-1)}, ${dayFromToday(1)}]")
        fire("Not set Yet")
        fire(null)
        assertTrue(notifications().isEmpty())
        // Today counts even as the second entry, giving exactly one notification.
        fire("[${dayFromToday(7)}, ${today()}]")
        assertEquals(1, notifications().size)
    }

    // ---- The to-let post receiver logs the post id
    @Test
    fun deleteToLetPostReceiverLogsThePostId() {
        val out = ByteArrayOutputStream()
        val old = System.out
        // Captures System.out with autoflush; the finally block restores it even if the broadcast
        // throws.
        System.setOut(PrintStream(out, true))
        try {
            app.sendBroadcast(Intent(app, DeleteToLetPost::class.java).putExtra("post_id", "77")); idle()
        } finally {
            System.setOut(old)
        }
        assertTrue(out.toString(), "77 delete this post now" in out.toString())
    }

    // ---- Rules: without a mess the chat loads nothing and sending is disabled
    @Test
    fun chatWithoutAMessCannotSend() {
        // This mate is never added to a mess, and the chat is launched with an empty token list.
        val loner = mate("Loner", "nomess")
        logIn(loner.email, "secret1")
        val chat = Screens.launch(Intent(app, MessChatActivity::class.java)
            .putStringArrayListExtra("TOKENS_KEY", arrayListOf())) as MessChatActivity
        assertFalse(chat.sendButton.isEnabled)
        assertTrue(texts(chat).any { it.startsWith("you are not member of any mess") })
        // No Firestore listener is registered, so nothing is loaded.
        assertNull(chat.messagesRegistration)
    }
}
