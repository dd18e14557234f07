package com.ralratec.messmanager.app

import android.app.Activity
import android.content.Intent
import com.ralratec.messmanager.app.views.activity.HomeViewPagerActivity
import com.ralratec.messmanager.app.views.activity.LoginMemberActivity
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import io.paperdb.Paper
import org.junit.AfterClass
import org.junit.Before
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import stubs.server.StubServer
import java.net.CookieHandler
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/**
 * Base of the job tests: one REST stand-in per test class on a free port of this machine, the app's base URL and
 * connectivity probe pointed at it (set before the app reads them), and small helpers to drive the screens.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
abstract class AppTest {
    companion object {
        lateinit var server: StubServer

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = StubServer.start(0)
            System.setProperty("messmanager.api.url", server.baseUrl())
            System.setProperty("messmanager.probe.host", "127.0.0.1")
            System.setProperty("messmanager.probe.port", server.port().toString())
        }

        @JvmStatic
        @AfterClass
        fun stopServer() = server.stop()
    }

    val app get() = RuntimeEnvironment.getApplication()

    /** The device is online: its active network (Wi-Fi) has internet, as the app's connectivity watch asks. */
    @Before
    fun online() {
        val cm = app.getSystemService(ConnectivityManager::class.java)
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    /** Paper keeps its first book (and so the first test's files dir) for the whole run: empty it per test. */
    @Before
    fun freshStorage() = Paper.book().destroy()

    /** Earlier tests' activities are never destroyed and AppCompat keeps their delegates: drop them, or a night-mode
     *  change in this test recreates them (and their restored views act on this test's state, e.g. the language). */
    @Before
    fun noStaleActivities() = (androidx.appcompat.app.AppCompatDelegate::class.java
        .getDeclaredField("sActivityDelegates").apply { isAccessible = true }.get(null) as MutableCollection<*>).clear()

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper until [cond] holds (network answers come on other threads), at most [ms]. */
    fun waitFor(ms: Long = 5000, cond: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + ms * Screens.slack
        while (System.currentTimeMillis() < end) {
            idle()
            if (cond()) return true
            Thread.sleep(20)
        }
        idle()
        return cond()
    }

    fun lastToast(): String? = ShadowToast.getTextOfLatestToast()?.toString()

    fun texts(a: Activity) = Screens.visibleTexts(a)

    fun <T : View> Activity.view(id: Int): T = findViewById(id)

    fun Activity.type(id: Int, text: String) { findViewById<TextView>(id).text = text }

    fun Activity.click(id: Int) { findViewById<View>(id).performClick(); idle() }

    fun book() = Paper.book()

    /** Calls the stand-in server directly (test setup only): form fields, the caller's token; returns the JSON. */
    fun api(method: String, path: String, form: Map<String, Any?> = emptyMap(), token: String? = null): JsonObject = outsideApp {
        val c = URL(server.baseUrl() + path).openConnection() as HttpURLConnection
        c.requestMethod = method
        c.setRequestProperty("authorization", "BEARER $token")
        if (form.isNotEmpty()) {
            c.doOutput = true
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
            c.outputStream.use { o ->
                o.write(form.entries.joinToString("&") { (k, v) -> k + "=" + URLEncoder.encode(v.toString(), "UTF-8") }.toByteArray())
            }
        }
        val body = (if (c.responseCode < 400) c.inputStream else c.errorStream).bufferedReader().readText()
        JsonParser.parseString(body).asJsonObject
    }

    /** Signs an account up on the server; returns its token (from the `token` cookie). */
    fun signUpOnServer(name: String, email: String, pass: String): String = outsideApp {
        val c = URL(server.baseUrl() + "auth/signup").openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.outputStream.use { it.write("email=$email&pass=$pass&name=$name".toByteArray()) }
        c.inputStream.readBytes()
        c.getHeaderField("Set-Cookie")!!.substringAfter("token=").substringBefore(";")
    }

    /** The app makes its cookie manager the process-wide default: the tests' own calls must not feed it. */
    private fun <T> outsideApp(call: () -> T): T {
        val appCookies = CookieHandler.getDefault()
        CookieHandler.setDefault(null)
        try { return call() } finally { CookieHandler.setDefault(appCookies) }
    }

    /** Test-only: gives a member coins and/or premium days on the server, by reflection into the stand-in's
     *  state (nothing in the app or the stand-in grants them). */
    fun grant(memId: String, coins: Long = 0, premiumDays: Long = 0) {
        val backend = server.javaClass.getDeclaredField("backend").apply { isAccessible = true }.get(server)
        val members = backend.javaClass.getDeclaredField("members").apply { isAccessible = true }.get(backend) as Map<*, *>
        val m = members[memId]!!
        synchronized(backend) {
            if (coins != 0L) m.javaClass.getDeclaredField("mem_total_coins").apply { isAccessible = true }
                .setLong(m, coins)
            if (premiumDays != 0L) m.javaClass.getDeclaredField("mem_pro_expire_day").apply { isAccessible = true }
                .set(m, java.time.LocalDateTime.now().plusDays(premiumDays)
                    .format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")))
        }
    }

    /** Starts the app from the manifest's launcher, the way Android does, and follows it to its first screen. */
    fun launchApp(ms: Long = 10000, until: (Activity) -> Boolean = { false }): Activity {
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        launch.setClassName(app, app.packageManager.queryIntentActivities(launch, 0).first().activityInfo.name)
        return Screens.follow(Screens.launch(launch), ms, until)
    }

    /** From the app's start: the login screen, email and password typed, Sign in; follows to the next screen. */
    fun logIn(email: String, pass: String, until: (Activity) -> Boolean = { it is HomeViewPagerActivity }): Activity {
        val login = launchApp { it is LoginMemberActivity }
        check(login is LoginMemberActivity) { "the launch shows ${login.javaClass.simpleName} ${texts(login)}, dialog " +
            Screens.latestDialog()?.let { Screens.texts(it.window!!.decorView) } }
        login.type(R.id.userEmailView, email)
        login.type(R.id.passwordview, pass)
        login.click(R.id.signInView)
        return Screens.follow(login, 15000, until)
    }
}
