/*
 * Drives the app end to end under Robolectric against a shared server and Firestore, covering the
 * following: launch gating by the remote configuration, resuming or clearing a cached login,
 * sign-up, login, password reset, language and dark mode, logout, connectivity dialogs and Hilt
 * wiring. Each test first seeds state directly, through api calls, signUpOnServer or the key-value
 * book. It then moves between screens with launchApp, logIn or Screens.follow, and asserts on the
 * screen reached, the dialogs, the toasts and the cached values. The configuration document
 * persists across tests, so clean rewrites it before each one; mail gives each test its own
 * addresses; restore undoes the process-wide settings afterwards.
 */
package com.ralratec.messmanager.app.jobs

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.di.AppComponent
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.SetOptions
import com.ralratec.messmanager.app.AppTest
import com.ralratec.messmanager.app.Helper.Cache.AuthLoginInfo
import com.ralratec.messmanager.app.R
import com.ralratec.messmanager.app.Screens
import com.ralratec.messmanager.app.views.activity.ForgetMemberPassActivityActivity
import com.ralratec.messmanager.app.views.activity.HomeViewPagerActivity
import com.ralratec.messmanager.app.views.activity.HowToUseActivity
import com.ralratec.messmanager.app.views.activity.LoginMemberActivity
import com.ralratec.messmanager.app.views.activity.MessChatActivity
import com.ralratec.messmanager.app.views.activity.SignUpMemberActivity
import com.ralratec.messmanager.app.views.activity.SplashScreenActivity
import com.ralratec.messmanager.app.views.fragments.FragmentDashBoard
import com.ralratec.messmanager.app.views.fragments.MemProfileSettingFragment
import dagger.hilt.internal.GeneratedComponentManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import java.util.Locale

/** Launch, login, account, connectivity, injection and auth flow jobs. */
class LaunchAccountTest : AppTest() {
    /** The stand-in lives for the whole class: each test signs up its own addresses. */
    private val n = System.nanoTime()
    private fun mail(who: String) = "$who$n@example.com"

    /**
     * Captured when the instance is built, before any test changes the default, so restore can put
     * it back.
     */
    private val defaultLocale = Locale.getDefault()

    /** The Firestore stand-in outlives a test in the same sandbox: start each test from the seeded config. */
    @Before
    fun clean() {
        // Rewrites the four fields the launch checks, so a raised version code or a notice turned
        // on in one test does not reach the next; any other field in the document keeps its value
        // because the write merges.
        config("app_version_code" to 47, "app_server_notice" to false, "app_server_notice_dismissible" to true,
            "app_server_notice_content" to "")
    }

    /** Night mode and the default locale are process-wide: leave them as found. */
    @After
    fun restore() {
        // savedLanguageAndDarkModeAreAppliedAtLaunch leaves the mode at MODE_NIGHT_YES, so it is
        // reset whatever the test did.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        Locale.setDefault(defaultLocale)
    }

    /**
     * Writes only the named fields with merge semantics: config("app_version_code" to 48) changes
     * the version code and leaves the notice fields as clean seeded them.
     */
    private fun config(vararg fields: Pair<String, Any>) {
        FirebaseFirestore.getInstance().collection("APP_CONFIGURATION").document("APP_CONFIGURATION")
            .set(mapOf(*fields), SetOptions.merge())
        // Idles after the write so it is processed before the test goes on to launch the app.
        idle()
    }

    /** The showing dialog whose texts include [text]. */
    private fun dialogWith(text: String): AlertDialog? = ShadowDialog.getShownDialogs()
        .lastOrNull { it.isShowing && Screens.texts(it.window!!.decorView).any { t -> text in t } } as AlertDialog?

    private fun press(d: AlertDialog, which: Int) { d.getButton(which).performClick(); idle() }

    /**
     * Searches depth-first through the activity's fragments and each fragment's child fragments,
     * returning the first instance of cls that is added and already has a view, or null. Fragments
     * still without a view are skipped, so callers can poll with waitFor until the fragment is
     * usable.
     */
    private fun <T : Fragment> FragmentActivity.fragment(cls: Class<T>): T? {
        fun find(fm: FragmentManager): Fragment? {
            for (f in fm.fragments) {
                if (cls.isInstance(f) && f.isAdded && f.view != null) return f
                // Recursing into child managers finds fragments hosted inside other fragments, not
                // just the activity's direct ones.
                find(f.childFragmentManager)?.let { return it }
            }
            return null
        }
        return find(supportFragmentManager)?.let(cls::cast)
    }

    /**
     * Reads a field by reflection, walking from the runtime class up through its superclasses so
     * that inherited private fields are found. The nearest class that declares the name wins; if
     * no class declares it, error throws IllegalStateException.
     */
    private fun Any.field(name: String): Any? {
        var c: Class<*>? = javaClass
        while (c != null) {
            c.declaredFields.firstOrNull { it.name == name }?.let { it.isAccessible = true; return it.get(this) }
            c = c.superclass
        }
        error("no field $name")
    }

    /** A `by viewModels()` property's value. */
    private fun Any.vm(name: String): Any = (field("$name\$delegate") as Lazy<*>).value!!

    /** Test-only read of the stand-in's state: the member's recorded referrer (not in its JSON). */
    private fun referrerOf(memId: String): Any? {
        // The recorded referrer is only reachable through the server's private backend and its
        // members map, so this reads them reflectively.
        val backend = server.field("backend")!!
        // The !! throws if the member id is not in the map.
        return (backend.field("members") as Map<*, *>)[memId]!!.field("ref_by")
    }

    /**
     * Logs in through the API rather than the UI, only to read mem_id from the response object.
     */
    private fun memIdOf(email: String, pass: String): String =
        api("POST", "auth/login", mapOf("email" to email, "pass" to pass)).getAsJsonObject("response")["mem_id"].asString

    /**
     * Taps the profile item in the bottom navigation, then polls until the profile fragment is
     * added with a view. If waitFor gives up first, f is still null and the !! throws.
     */
    private fun openProfile(home: Activity): MemProfileSettingFragment {
        home.findViewById<View>(R.id.memProfileSettingFragment_btm).performClick()
        var f: MemProfileSettingFragment? = null
        waitFor { f = (home as FragmentActivity).fragment(MemProfileSettingFragment::class.java); f != null }
        return f!!
    }

    /**
     * Waits for the login screen, taps the sign-up link, and follows to the sign-up screen with a
     * limit of 3000.
     */
    private fun openSignUp(): SignUpMemberActivity {
        val login = launchApp { it is LoginMemberActivity }
        login.click(R.id.signUpView)
        return Screens.follow(login, 3000) { it is SignUpMemberActivity } as SignUpMemberActivity
    }

    // A newer version code on the config blocks the app at the splash with the update dialog.
    @Test
    fun versionAbove47ShowsUpdateDialogAndHoldsAtSplash() {
        // 48 is above the 47 that clean seeds, so the launch must treat the app as outdated.
        config("app_version_code" to 48)
        // With a bare limit, launchApp returns whichever screen is showing after 1500, which must
        // still be the splash.
        val shown = launchApp(1500)
        assertTrue("showing ${shown.javaClass.simpleName}", shown is SplashScreenActivity)
        assertNotNull(dialogWith("Update Available On Play Store"))
    }

    // The admin notice shows; a dismissible one lets the user on, a non-dismissible one holds and Ok closes.
    @Test
    fun adminNoticeShowsAndOnlyADismissibleOneLetsTheUserOn() {
        // The notice is not dismissible, so the splash must not move on to another screen.
        config("app_server_notice" to true, "app_server_notice_content" to "Water supply off on Friday",
            "app_server_notice_dismissible" to false)
        val held = launchApp(1500)
        assertTrue("showing ${held.javaClass.simpleName}", held is SplashScreenActivity)
        val notice = dialogWith("Water supply off on Friday")!!
        assertTrue("Admin Notice" in Screens.texts(notice.window!!.decorView))
        // Pressing the positive button on a non-dismissible notice finishes the splash instead of
        // continuing.
        press(notice, DialogInterface.BUTTON_POSITIVE)
        assertTrue(held.isFinishing)

        // The merge keeps app_server_notice true from the first write, so only the content and the
        // dismissible flag change for the second launch.
        config("app_server_notice_dismissible" to true, "app_server_notice_content" to "Gas bill due")
        val shown = launchApp { it is LoginMemberActivity }
        assertTrue("showing ${shown.javaClass.simpleName}", shown is LoginMemberActivity)
        // Searches every dialog shown during the test, not only the ones still showing, unlike
        // dialogWith.
        assertNotNull(ShadowDialog.getShownDialogs().firstOrNull {
            Screens.texts(it.window!!.decorView).contains("Gas bill due") })
    }

    // A restarted app with a cached member resumes through GET member (the cache is refreshed).
    @Test
    fun restartedAppResumesTheCachedMemberThroughGetMember() {
        // The token returned here authorises the direct server update below.
        val token = signUpOnServer("Karim", mail("karim"), "secret1")
        logIn(mail("karim"), "secret1")
        val id = AuthLoginInfo.getMember()!!.mem_id!!
        // The member is renamed only on the server, so the cached copy still says Karim; reading
        // Karim Uddin after launch shows the cache was refreshed.
        api("PUT", "member/update/$id", mapOf("mem_name" to "Karim Uddin"), token)
        val shown = launchApp { it is HomeViewPagerActivity }
        assertTrue("showing ${shown.javaClass.simpleName}, toast ${lastToast()}", shown is HomeViewPagerActivity)
        assertEquals("Karim Uddin", AuthLoginInfo.getMember()!!.mem_name)
    }

    // 401 path: a token the server doesn't know clears the cache and sends the user to login.
    @Test
    fun unknownTokenClearsTheCacheAndGoesToLogin() {
        signUpOnServer("Karim", mail("karim"), "secret1")
        logIn(mail("karim"), "secret1")
        // The token the app cached at login, read from the book.
        val token = book().read<String>("API_AUTH_TOKEN")
        assertNotNull(token)
        // Logging out on the server invalidates the token while the app still holds it;
        // runCatching keeps the reply's handling from ending the test, because only the
        // server-side effect matters.
        runCatching { api("GET", "auth/logout", token = token) }  // answers a bare `true`
        val shown = launchApp { it is LoginMemberActivity }
        assertTrue("showing ${shown.javaClass.simpleName}", shown is LoginMemberActivity)
        // Both entries being gone shows that the rejected token cleared the whole cached login,
        // not just the token.
        assertNull(book().read("MEM_INFO"))
        assertNull(book().read("API_AUTH_TOKEN"))
    }

    // The saved language and dark mode are applied at launch.
    @Test
    fun savedLanguageAndDarkModeAreAppliedAtLaunch() {
        // Both values are written before launch so the first activity reads them.
        book().write("ACTIVE_KEY_LANG", "bn")
        book().write("KEY_DARK_MODE", "YES_DARK_MODE")
        // Resolves the launcher activity through the package manager, so the test starts whatever
        // the manifest declares instead of naming a class.
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        launch.setClassName(app, app.packageManager.queryIntentActivities(launch, 0).first().activityInfo.name)
        val splash = Screens.launch(launch)
        // The splash's own resources already carry bn, so the language is applied from the very
        // first activity.
        assertEquals("bn", splash.resources.configuration.locales[0].language)
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        val login = Screens.follow(splash, 3000) { it is LoginMemberActivity } as LoginMemberActivity
        assertTrue(login.binding.changeLang.isChecked)
        // The Bengali label shows that the locale carried over to the next activity's resources.
        assertEquals("সাইন ইন", login.binding.signInView.text.toString())
    }

    // Logging in from the launcher reaches home.
    @Test
    fun logInFromLauncherReachesHome() {
        signUpOnServer("Rahim", mail("rahim"), "secret1")
        val shown = logIn(mail("rahim"), "secret1")
        assertTrue("showing ${shown.javaClass.simpleName}, toast ${lastToast()}", shown is HomeViewPagerActivity)
    }

    // A wrong password shows the server's error and stays on login.
    @Test
    fun wrongPasswordShowsTheServersError() {
        signUpOnServer("Rahim", mail("rahim"), "secret1")
        // The trailing condition lets logIn stop once the error toast appears, since home is never
        // reached.
        val shown = logIn(mail("rahim"), "secret9") { lastToast() == "Wrong password" }
        assertTrue("showing ${shown.javaClass.simpleName}", shown is LoginMemberActivity)
        assertEquals("Wrong password", lastToast())
    }

    // Signing up with a referral code reaches home; the server records the referrer.
    @Test
    fun signUpWithReferralCodeReachesHome() {
        signUpOnServer("Rahim", mail("rahim"), "secret1")
        // This member id serves as the referral code entered on the sign-up screen below.
        val referrer = memIdOf(mail("rahim"), "secret1")
        val s = openSignUp()
        s.type(R.id.profileName, "Salma Akter")
        s.type(R.id.profileEmail, mail("Salma"))
        s.type(R.id.passwordview, "secret2")
        s.type(R.id.confpasswordview, "secret2")
        // The referral field is filled through the binding rather than with type.
        s.binding.refBy.setText(referrer)
        s.click(R.id.create)
        val shown = Screens.follow(s, 8000) { it is HomeViewPagerActivity }
        assertTrue("showing ${shown.javaClass.simpleName}, toast ${lastToast()}", shown is HomeViewPagerActivity)
        assertEquals(mail("salma"), AuthLoginInfo.getMember()!!.mem_email)
        // Checked against the server's record, because the API does not return the referrer.
        assertEquals(referrer, referrerOf(AuthLoginInfo.getMember()!!.mem_id!!))
    }

    // Rules: the sign-up screen's checks stop a bad name, a short or default password and a mismatch.
    @Test
    fun signUpChecksRejectBadNameShortOrDefaultPasswordAndMismatch() {
        val s = openSignUp()
        // Clears earlier errors on the three fields first, so the returned list holds only this
        // submit's errors, in the order name, password, confirmation.
        fun attempt(name: String, pass: String, conf: String): List<CharSequence?> {
            val ids = listOf(R.id.profileName, R.id.passwordview, R.id.confpasswordview)
            ids.forEach { s.view<android.widget.TextView>(it).error = null }
            s.type(R.id.profileName, name)
            s.type(R.id.profileEmail, mail("salma"))
            s.type(R.id.passwordview, pass)
            s.type(R.id.confpasswordview, conf)
            s.click(R.id.create)
            // The condition never holds, so this just runs the clock for the full 300 and lets
            // validation settle.
            waitFor(300) { false }
            return ids.map { s.view<android.widget.TextView>(it).error }
        }
        // A name with "!" must raise an error on the name field; only index 0 is checked.
        assertNotNull(attempt("Salma!", "secret2", "secret2")[0])
        // Five characters is one short of the six-character minimum.
        assertEquals("Enter Your Password!Length Should be At least 6 character.",
            attempt("Salma", "abc12", "abc12")[1]?.toString())
        // 123456 passes the length check but is refused as too simple.
        assertEquals("Password should not be so simple like 123456.",
            attempt("Salma", "123456", "123456")[1]?.toString())
        assertEquals("password doesn't match!", attempt("Salma", "secret2", "secret3")[2]?.toString())
        // None of the submits above created an account, so the server knows no such address.
        assertEquals("No account found with this email",
            api("POST", "auth/login", mapOf("email" to mail("salma"), "pass" to "secret2"))["message"].asString)
    }

    // A forgotten password sends the reset email (FirebaseAuth) and returns to login.
    @Test
    fun forgottenPasswordSendsResetEmailAndReturnsToLogin() {
        val login = launchApp { it is LoginMemberActivity }
        login.click(R.id.forgetView)
        val forget = Screens.follow(login, 3000) { it is ForgetMemberPassActivityActivity }
        assertTrue("showing ${forget.javaClass.simpleName}", forget is ForgetMemberPassActivityActivity)
        // This address was never signed up here; the test covers only the path from the request
        // back to login and its toast.
        forget.type(R.id.manEmail, mail("rahim"))
        forget.click(R.id.recovermanPass)
        val shown = Screens.follow(forget, 3000) { it is LoginMemberActivity }
        assertTrue("showing ${shown.javaClass.simpleName}", shown is LoginMemberActivity)
        assertEquals(app.getString(R.string.forget_email_sent), lastToast())
    }

    // Switching the language on the login screen saves it and the restarted screen shows it.
    @Test
    fun languageSwitchOnLoginIsSavedAndKept() {
        val login = launchApp { it is LoginMemberActivity } as LoginMemberActivity
        login.click(R.id.changeLang)
        assertEquals("bn", book().read<String>("ACTIVE_KEY_LANG"))
        // Waiting for a LoginMemberActivity other than the original shows that the switch restarts
        // the screen.
        val again = Screens.follow(login, 2000) { it is LoginMemberActivity && it !== login }
        assertTrue(login.isFinishing)
        assertTrue((again as LoginMemberActivity).binding.changeLang.isChecked)
        // the restarted screen's labels come from values-bn
        assertEquals("সাইন ইন", again.binding.signInView.text.toString())
        again.click(R.id.changeLang)
        // A second switch toggles the language back to en and restarts the screen again.
        assertEquals("en", book().read<String>("ACTIVE_KEY_LANG"))
        val back = Screens.follow(again, 2000) { it is LoginMemberActivity && it !== again } as LoginMemberActivity
        assertFalse(back.binding.changeLang.isChecked)
        assertEquals("Sign in", back.binding.signInView.text.toString())
    }

    // Switching the language on the profile tab saves it.
    @Test
    fun languageSwitchOnProfileIsSaved() {
        signUpOnServer("Rahim", mail("rahim"), "secret1")
        val home = logIn(mail("rahim"), "secret1")
        val profile = openProfile(home)
        // The profile tab switches the language without leaving home, so the same fragment's
        // binding is checked afterwards.
        profile.binding!!.changeLang.performClick()
        idle()
        assertEquals("bn", book().read<String>("ACTIVE_KEY_LANG"))
        assertEquals("Language Changed.", lastToast())
        // The fragment relabels its own views after the switch; the text must be the Bengali
        // string.
        assertEquals("আমার তথ্য সম্পাদনা", profile.binding!!.chngeMemInfo.text.toString())
    }

    // The first run offers "How To Use" once; More opens HowToUseActivity.
    @Test
    fun firstRunOffersHowToUseOnceAndMoreOpensIt() {
        val login = launchApp { it is LoginMemberActivity }
        val offer = dialogWith("How To Use")!!
        // The negative button opens the guide, as the follow below confirms.
        press(offer, DialogInterface.BUTTON_NEGATIVE)
        val shown = Screens.follow(login, 2000) { it is HowToUseActivity }
        assertTrue("showing ${shown.javaClass.simpleName}", shown is HowToUseActivity)
        // On a second launch in the same test the offer must not come back: over the whole test it
        // is counted once.
        launchApp { it is LoginMemberActivity }
        assertEquals(1, ShadowDialog.getShownDialogs().count {
            "If You Already Know How To Use Mess Manager,Then Skip this Step." in Screens.texts(it.window!!.decorView) })
    }

    // Logging out from the profile tab clears the cached member and goes to login.
    @Test
    fun logOutFromProfileGoesToLogin() {
        signUpOnServer("Rahim", mail("rahim"), "secret1")
        val home = logIn(mail("rahim"), "secret1")
        val profile = openProfile(home)
        profile.binding!!.memLogOut.performClick()
        idle()
        // Logout asks for confirmation first; the positive button confirms.
        press(dialogWith("Are You Sure to Logout?")!!, DialogInterface.BUTTON_POSITIVE)
        val shown = Screens.follow(home, 2000) { it is LoginMemberActivity }
        assertTrue("showing ${shown.javaClass.simpleName}", shown is LoginMemberActivity)
        assertNull(book().read("MEM_INFO"))
    }

    // A member still on the default password is reminded on home; Ok opens the profile tab.
    @Test
    fun defaultPasswordReminderOpensProfileTab() {
        // 123456 is the default password that the home reminder checks for.
        signUpOnServer("Dina", mail("dina"), "123456")
        val home = logIn(mail("dina"), "123456")
        var reminder: AlertDialog? = null
        assertTrue(waitFor { reminder = dialogWith("Change Your Default Password"); reminder != null })
        press(reminder!!, DialogInterface.BUTTON_POSITIVE)
        // Pressing Ok must select the profile item in the bottom navigation.
        assertEquals(R.id.memProfileSettingFragment_btm, (home as HomeViewPagerActivity).binding.bottomNavId.selectedItemId)
    }

    // Offline, the login screen offers the retry dialog.
    @Test
    fun offlineLoginScreenShowsRetryDialog() {
        val cm = app.getSystemService(ConnectivityManager::class.java)
        // An empty capabilities object on the active network makes the device look offline to any
        // code that reads capabilities.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance())
        launchApp { it is LoginMemberActivity }
        assertTrue(waitFor(2000) { dialogWith("Check your internet connection!try again") != null })

        // Each return to the screen, still offline, offers it once more.
        fun retries() = ShadowDialog.getShownDialogs().count { d ->
            Screens.texts(d.window!!.decorView).any { "Check your internet connection!try again" in it } }
        // A separate controller lets the test drive lifecycle transitions directly.
        val screen = Robolectric.buildActivity(LoginMemberActivity::class.java).setup()
        // Two cycles run before the count is taken, so the measured third cycle must add exactly
        // one retry dialog.
        repeat(2) { screen.pause().stop(); screen.restart().start().resume(); idle() }
        val before = retries()
        screen.pause().stop(); screen.restart().start().resume(); idle()
        assertEquals(1, retries() - before)
    }

    // Offline, home says so once each time it shows again.
    @Test
    fun offlineHomeSaysSoOncePerReturn() {
        val token = signUpOnServer("Rahim", mail("rahim"), "secret1")
        // Rahim is put in a mess as its manager before login, so home opens with a mess.
        api("POST", "mess/create", mapOf("mess_name" to "Green House", "mem_id" to memIdOf(mail("rahim"), "secret1"),
            "is_manager" to true, "month_title" to "May"), token)
        val home = logIn(mail("rahim"), "secret1")
        val cm = app.getSystemService(ConnectivityManager::class.java)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance())
        // Rebuilds home from the logged-in intent in a controller the test can cycle.
        val screen = Robolectric.buildActivity(HomeViewPagerActivity::class.java, home.intent).setup()
        repeat(2) { screen.pause().stop(); screen.restart().start().resume(); idle() }
        // Resetting the toasts makes the count below cover only the final return.
        ShadowToast.reset()
        screen.pause().stop(); screen.restart().start().resume(); idle()
        // Count and text are checked together: exactly one toast, and it says offline.
        assertEquals(1 to "You are in offline mode", ShadowToast.shownToastCount() to lastToast())
    }

    // Rules: online, a network reported available passes the probe (the stand-in's address) and no retry
    // dialog shows; when that network is lost the retry dialog shows.
    @Test
    fun probePassesOnlineAndLosingTheNetworkShowsRetry() {
        val cm = app.getSystemService(ConnectivityManager::class.java)
        launchApp { it is LoginMemberActivity }
        // Copied to a list so that callbacks registered or removed during dispatch do not disturb
        // the iteration.
        val callbacks = shadowOf(cm).networkCallbacks.toList()
        assertFalse(callbacks.isEmpty())
        callbacks.forEach { it.onAvailable(cm.activeNetwork!!) }
        // Lets 2500 pass so that any check started by onAvailable completes before the test
        // asserts that no retry dialog appeared.
        waitFor(2500) { false }
        assertNull(dialogWith("Check your internet connection!try again"))
        // Reporting the same network lost must raise the retry dialog within 2000.
        callbacks.forEach { it.onLost(cm.activeNetwork!!) }
        assertTrue(waitFor(2000) { dialogWith("Check your internet connection!try again") != null })
    }

    // ViewModels from `by viewModels()` in an activity and a fragment are built by AppComponent (they hold
    // its ApiRetrofit singleton through their repositories), and MessChatActivity gets its apiService injected.
    @Test
    fun viewModelsAndChatApiComeFromAppComponent() {
        // Reaches Hilt's generated AppComponent through the application so the test can compare
        // instances.
        val component = (app as GeneratedComponentManager<*>).generatedComponent() as AppComponent
        val api = component.apiServiceProvider.get()
        val token = signUpOnServer("Rahim", mail("rahim"), "secret1")
        val id = memIdOf(mail("rahim"), "secret1")
        api("POST", "mess/create", mapOf("mess_name" to "Green House", "mem_id" to id, "is_manager" to true,
            "month_title" to "May"), token)
        val home = logIn(mail("rahim"), "secret1") as HomeViewPagerActivity
        // assertSame proves the very same ApiService instance, reached through each view model's
        // private repository field.
        assertSame(api, home.vm("memberViewModel").field("memRepo")!!.field("api"))
        assertSame(api, home.vm("messViewModel").field("messRepo")!!.field("api"))
        var dash: FragmentDashBoard? = null
        // Polls until the dashboard is attached and its member summaries are non-empty, so its
        // view model has been created and used.
        assertTrue(waitFor { dash = home.fragment(FragmentDashBoard::class.java)
            dash != null && (dash!!.field("memberSummaries") as List<*>).isNotEmpty() })
        assertSame(api, dash!!.vm("viewModel").field("memRepo")!!.field("api"))
        val toolbar = dash!!.requireView().findViewById<androidx.appcompat.widget.Toolbar>(R.id.mToolbar)
        // Triggers the toolbar's chat item as if tapped.
        toolbar.menu.performIdentifierAction(R.id.messChatID, 0)
        val chat = Screens.follow(home, 3000) { it is MessChatActivity }
        assertTrue("showing ${chat.javaClass.simpleName}, toast ${lastToast()}", chat is MessChatActivity)
        // The chat activity's injected apiService must be the same instance the view models hold.
        assertSame(api, (chat as MessChatActivity).apiService)
    }
}
