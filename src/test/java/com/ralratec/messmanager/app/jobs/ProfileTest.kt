/*
 * Exercises the profile tab and the screens it opens, starting from login each time. Accounts are
 * made on the server with unique emails, and home() logs in and closes the first-time welcome
 * notice when it appears. openProfile() then switches to the profile tab. Dialog buttons are found
 * by their label through find(). Compose screens are driven through their semantics tree. Results
 * are checked on screen, on the server through member(), and in the app's caches (AuthLoginInfo,
 * book()). Some setup reaches further in: shortVideo() writes to the Firestore configuration,
 * watchVideo() drives the player library's JavaScript bridge, and orders() reads the server's
 * order list by reflection.
 */
package com.ralratec.messmanager.app.jobs

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.preference.PreferenceManager
import android.text.Spanned
import android.text.style.URLSpan
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.firestore.FirebaseFirestore
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge
import com.ralratec.messmanager.app.AppTest
import com.ralratec.messmanager.app.Helper.Cache.AuthLoginInfo
import com.ralratec.messmanager.app.Helper.Cache.MessMonthInfo
import com.ralratec.messmanager.app.Models.NoteModel
import com.ralratec.messmanager.app.R
import com.ralratec.messmanager.app.Screens
import com.ralratec.messmanager.app.views.activity.CheckoutActivity
import com.ralratec.messmanager.app.views.activity.EarnCoinActivity
import com.ralratec.messmanager.app.views.activity.HomeViewPagerActivity
import com.ralratec.messmanager.app.views.activity.MembershipActivity
import com.theartofdev.edmodo.cropper.CropImageActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/** The profile tab and what it opens, each from the app's start. */
class ProfileTest : AppTest() {
    /**
     * The email and pass are for logging in; the token is for server calls.
     */
    private class Acc(val id: String, val email: String, val pass: String, val token: String)

    /**
     * A counter across accounts, so two accounts made within one run never share an email;
     * changeEmail also uses it to build a new address.
     */
    private var n = 0

    /** An account on the server; with [mess], it manages a new mess (setup, not the job under test). */
    private fun account(mess: Boolean = false): Acc {
        val email = "rahim.${System.nanoTime() % 1_000_000}.${++n}@example.com"
        val token = signUpOnServer("Rahim", email, "secret1")
        val id = member(token)["mem_id"].asString
        // Only the notes and welcome-notice tests need a mess, which this account then manages.
        if (mess) api("POST", "mess/create", mapOf("mess_name" to "Green House", "month_title" to "March",
            "mem_id" to id, "is_manager" to true), token)
        return Acc(id, email, "secret1", token)
    }

    private fun member(token: String) = api("GET", "member", token = token)["response"].asJsonObject

    /**
     * true when the server answers the login without an error.
     */
    private fun canLogIn(email: String, pass: String) =
        !api("POST", "auth/login", mapOf("email" to email, "pass" to pass))["error"].asBoolean

    private fun dialog(): Dialog? = Screens.latestDialog()

    private fun dialogTexts() = dialog()?.let { Screens.texts(it.window!!.decorView) } ?: emptyList()

    /**
     * Preorder, depth first: the root itself may match, and the first match wins.
     */
    private fun find(root: View, test: (View) -> Boolean): View? {
        if (test(root)) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), test)?.let { return it }
        return null
    }

    /** Taps the button labelled [label] in the dialog that is showing. */
    private fun press(label: String) {
        // isShown skips hidden views that carry the same label; the !! fails the test if no
        // visible match exists.
        find(dialog()!!.window!!.decorView) { it is TextView && it.text.toString() == label && it.isShown }!!.performClick()
        idle()
    }

    /** Logs in; the first-time welcome notice is closed with its "Ok Cool!" when it shows. */
    private fun home(a: Acc): HomeViewPagerActivity {
        val home = logIn(a.email, a.pass) as HomeViewPagerActivity
        // If the notice doesn't appear within 2 s, login simply continues.
        if (waitFor(2000) { dialogTexts().contains("Ok Cool!") }) press("Ok Cool!")
        return home
    }

    /** Logs in and opens the fifth tab of the bottom navigation, Profile. */
    private fun openProfile(a: Acc): HomeViewPagerActivity {
        val home = home(a)
        // Taps the tab's item, then waits until the profile's edit entry is on screen.
        home.click(R.id.memProfileSettingFragment_btm)
        assertTrue(waitFor { home.findViewById<View>(R.id.chngeMemInfo)?.isShown == true })
        return home
    }

    /**
     * As in the other tests, each call takes the next started intent, or null once none is left.
     */
    private fun started(a: Activity) = shadowOf(a).nextStartedActivity

    /**
     * Sets the text directly, without key events.
     */
    private fun <T : TextView> Dialog.type(id: Int, text: String) { findViewById<T>(id).text = text }

    @Test
    fun profileShowsMyAccount() {
        val a = account()
        val shown = texts(openProfile(a))
        // A new account shows the defaults: no phone, the BASIC package and 0 coins.
        assertTrue(shown.toString(), shown.containsAll(listOf("Rahim", a.email, "Member Name : Rahim", "Phone: No Set Yet",
            "Package: BASIC", "Coins: 0", "Earn coins", a.id, "Version: 9.4.5")))
        // A non-premium account shows no membership expiry line.
        assertFalse(shown.any { it.startsWith("Membership Expire on") })
    }

    @Test
    fun editMyInfoUpdatesServerAndScreen() {
        val a = account()
        val home = openProfile(a)
        home.click(R.id.chngeMemInfo)
        val sheet = dialog()!!
        sheet.type<EditText>(R.id.editMemName, "Rahim Uddin")
        sheet.type<EditText>(R.id.editMemPhone, "01711111111")
        sheet.type<EditText>(R.id.editMemInstitution, "BUET")
        sheet.type<EditText>(R.id.editMemberAddress, "Dhaka")
        sheet.findViewById<View>(R.id.female).performClick()
        sheet.findViewById<View>(R.id.updateMeminfo).performClick()
        assertTrue(texts(home).toString(), waitFor { texts(home).contains("Gender: Female") })
        assertTrue(texts(home).containsAll(listOf("Member Name : Rahim Uddin", "Phone: 01711111111", "Institution: BUET", "Address: Dhaka")))
        val m = member(a.token)
        assertEquals(listOf("Rahim Uddin", "01711111111", "BUET", "Dhaka", "Female"),
            listOf("mem_name", "phone_num", "mem_institution_name", "mem_address", "mem_gender").map { m[it].asString })

        // Editing again without touching the gender keeps Female.
        home.click(R.id.chngeMemInfo)
        // Only the name changes; the gender stays at Female.
        dialog()!!.apply { type<EditText>(R.id.editMemName, "Rahim U") }.findViewById<View>(R.id.updateMeminfo).performClick()
        assertTrue(waitFor { member(a.token)["mem_name"].asString == "Rahim U" })
        assertEquals("Female", member(a.token)["mem_gender"].asString)

        // The device turns with the sheet open: the system recreates it, and it still saves.
        val turned = Robolectric.buildActivity(HomeViewPagerActivity::class.java,
            Intent(home.intent).putExtra("FRAGMENT_KEY", "PROFILEFRAGMENT")).setup()
        assertTrue(waitFor { turned.get().findViewById<View>(R.id.chngeMemInfo)?.isShown == true })
        turned.get().click(R.id.chngeMemInfo)
        // Recreating with the sheet open; the sheet must come back, and a save from it must still
        // reach the server.
        turned.recreate(); idle()
        assertTrue(waitFor { dialog()?.findViewById<View>(R.id.updateMeminfo) != null })
        dialog()!!.apply { type<EditText>(R.id.editMemName, "Rahim") }.findViewById<View>(R.id.updateMeminfo).performClick()
        assertTrue(waitFor { member(a.token)["mem_name"].asString == "Rahim" })
    }

    @Test
    fun changePassword() {
        val a = account()
        val home = openProfile(a)
        home.click(R.id.chngeMempass)
        dialog()!!.apply { type<EditText>(R.id.oldpass, "secret1"); type<EditText>(R.id.newpass, "newpass9") }
            .findViewById<View>(R.id.updateMemPass).performClick()
        // The cached member takes the new password, and the server then accepts only the new one.
        assertTrue(waitFor { AuthLoginInfo.member?.mem_pass == "newpass9" })
        assertTrue(canLogIn(a.email, "newpass9"))
        assertFalse(canLogIn(a.email, "secret1"))
    }

    @Test
    fun changeEmail() {
        val a = account()
        val home = openProfile(a)
        home.click(R.id.chngeMemEmail)
        // The new address includes n, so it is unique to this test.
        dialog()!!.apply { type<EditText>(R.id.newMemEmail, "rahim.new.$n@example.com"); type<EditText>(R.id.confpass, "secret1") }
            .findViewById<View>(R.id.updateMemEmail).performClick()
        assertTrue(waitFor { texts(home).contains("rahim.new.$n@example.com") })
        assertEquals("rahim.new.$n@example.com", member(a.token)["mem_email"].asString)
    }

    // Rules: the password is checked on the phone before anything is sent.
    @Test
    fun passwordAndEmailChangesAreCheckedLocally() {
        val a = account()
        val home = openProfile(a)
        // Opens the password sheet, fills it in and submits; the dialog is returned so the caller
        // can read its errors and dismiss it.
        fun passDialog(old: String, new: String): Dialog {
            home.click(R.id.chngeMempass)
            return dialog()!!.apply {
                type<EditText>(R.id.oldpass, old); type<EditText>(R.id.newpass, new)
                findViewById<View>(R.id.updateMemPass).performClick(); idle()
            }
        }
        var d = passDialog("wrong12", "newpass9")
        // A wrong current password gives a toast and leaves the sheet open.
        assertEquals("Wrong current password", lastToast())
        assertTrue(d.isShowing)
        d.dismiss()
        d = passDialog("secret1", "123456")
        // "123456" is refused by name, even though it is six characters long.
        assertEquals("New Password should not be 123456", d.findViewById<EditText>(R.id.newpass).error?.toString())
        d.dismiss()
        d = passDialog("secret1", "abc12")
        // Five characters is below the minimum of six.
        assertEquals("Enter new Password,length should be six or more", d.findViewById<EditText>(R.id.newpass).error?.toString())
        d.dismiss()
        home.click(R.id.chngeMemEmail)
        d = dialog()!!.apply { type<EditText>(R.id.newMemEmail, "other.$n@example.com"); type<EditText>(R.id.confpass, "wrong12") }
        d.findViewById<View>(R.id.updateMemEmail).performClick(); idle()
        assertEquals("wrong password", lastToast())
        d.dismiss()
        // Waits 500 ms, so any request the refused forms had sent would have landed before the
        // server is checked.
        waitFor(500) { false }
        assertTrue(canLogIn(a.email, "secret1"))
        assertEquals(a.email, member(a.token)["mem_email"].asString)
    }

    @Test
    fun premiumMemberChangesProfilePicture() {
        val a = account()
        grant(a.id, premiumDays = 30)
        val home = openProfile(a)
        // The 30 premium days add the expiry line.
        assertTrue(texts(home).any { it.startsWith("Membership Expire on") })
        home.click(R.id.u_pro_pic)
        press("Change Picture")
        val cropIntent = started(home)
        assertEquals(CropImageActivity::class.java.name, cropIntent.component!!.className)
        // The cropper is built from the intent the profile started, and it starts its own picker.
        val crop = Robolectric.buildActivity(CropImageActivity::class.java, cropIntent).setup().get()
        // The user picks a photo in the chooser the cropper opens.
        val photo = File(app.cacheDir, "photo.png")
        ImageIO.write(BufferedImage(800, 600, BufferedImage.TYPE_INT_RGB), "png", photo)
        // The picker is answered with a generated 800×600 PNG, after which the cropper is expected
        // to finish with its result.
        shadowOf(crop).receiveResult(started(crop), Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        assertTrue(crop.isFinishing)
        // The cropper's result code and intent are fed back to the profile, as the system would
        // deliver them.
        shadowOf(home).receiveResult(cropIntent, shadowOf(crop).resultCode, shadowOf(crop).resultIntent)
        // The uploaded picture is saved under the member's id, as a non-empty file.
        assertTrue(waitFor(8000) { member(a.token)["mem_display_pic"].asString.endsWith("_images/${a.id}.jpg") })
        assertTrue(File(Uri.parse(member(a.token)["mem_display_pic"].asString).path!!).length() > 0)
        // The cached member must also pick up the new picture path.
        assertTrue(waitFor { AuthLoginInfo.member?.mem_display_pic?.endsWith("_images/${a.id}.jpg") == true })
    }

    // Rule: the picture is a premium feature.
    @Test
    fun pictureChangeNeedsPremium() {
        val home = openProfile(account())
        home.click(R.id.u_pro_pic)
        press("Change Picture")
        assertEquals("You Need Premium Membership.", lastToast())
        // No cropper starts without premium.
        assertNull(started(home))
    }

    @Test
    fun darkModeIsStoredAndApplied() {
        val home = openProfile(account())
        try {
            home.click(R.id.changeMode)
            assertEquals("YES_DARK_MODE", book().read<String>("KEY_DARK_MODE"))
            assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
            // Switching the mode restarts HomeViewPagerActivity.
            assertEquals(HomeViewPagerActivity::class.java.name, started(home)?.component?.className)
        } finally {
            // The default night mode is global and outlives the test, so it is reset even when an
            // assert fails.
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        }
    }

    @Test
    fun privacyPolicyOpensInTheBrowser() {
        val home = openProfile(account())
        home.click(R.id.privacyID)
        val browse = started(home)
        assertEquals(Intent.ACTION_VIEW, browse.action)
        assertEquals("https://app.example/privacy-policy/", browse.dataString)
    }

    @Test
    fun howToUseAndContactUs() {
        val home = openProfile(account())
        home.click(R.id.howtouse)
        assertTrue(waitFor { home.findViewById<View>(R.id.viewYT2)?.isShown == true })
        assertTrue(home.findViewById<View>(R.id.video_view_frag).isShown)
        home.click(R.id.viewYT2)
        assertEquals("https://www.youtube.com/watch?v=EXAMPLE_VIDEO", started(home).dataString)
        // The toolbar's back arrow returns to the profile.
        val bar = home.findViewById<Toolbar>(R.id.toolbar_ac)
        // The toolbar's navigation button is its first ImageButton.
        find(bar) { it is ImageButton }!!.performClick(); idle()
        assertTrue(waitFor { home.findViewById<View>(R.id.contact_us)?.isShown == true })
        home.click(R.id.contact_us)
        assertTrue(waitFor { home.findViewById<View>(R.id.website)?.isShown == true })
        val links = listOf(R.id.website, R.id.devpage, R.id.emailus, R.id.fb_page, R.id.fb_grp).map { id ->
            val v = home.findViewById<TextView>(id)
            // Each link label holds exactly one URLSpan; clicking it starts a VIEW intent for its
            // address.
            val span = (v.text as Spanned).getSpans(0, v.text.length, URLSpan::class.java).single()
            span.onClick(v)
            started(home).dataString
        }
        // The five links open five different addresses.
        assertEquals(5, links.toSet().size)
        assertTrue(links.toString(), links.contains("https://www.facebook.com/ExampleAppPage/"))
    }

    /** From the profile: Earn coins, then the player library's page reports the iframe API and the player ready
     *  through its JavaScript bridge (the video service can't be reached here), then the user taps Earn. */
    private fun watchVideo(a: Acc): EarnCoinActivity {
        val home = openProfile(a)
        home.click(R.id.earnCoins)
        val cm = app.getSystemService(ConnectivityManager::class.java)
        // Callbacks already registered are remembered, so only the ones the new screen registers
        // get onAvailable.
        val before = shadowOf(cm).networkCallbacks.toSet()
        val earn = Screens.launch(started(home)) as EarnCoinActivity
        // Android answers a new network callback with onAvailable while the device is online; the player waits for it.
        (shadowOf(cm).networkCallbacks - before).forEach { it.onAvailable(cm.activeNetwork!!) }
        idle()
        // The player's WebView sits inside the INYTID container.
        val web = find(earn.binding.INYTID) { it is WebView } as WebView
        val bridge = shadowOf(web).getJavascriptInterface("YouTubePlayerBridge") as YouTubePlayerBridge
        // Iframe API ready, then player ready, in the order the player library expects.
        bridge.sendYouTubeIFrameAPIReady(); idle()
        bridge.sendReady(); idle()
        earn.click(R.id.earnCoinsBtn)
        return earn
    }

    /** The config's default video plays for 2 s here instead of 48 (setup of the Firestore config). */
    private fun shortVideo() {
        // The dotted path updates one field nested inside the video_list map.
        FirebaseFirestore.getInstance().collection("APP_CONFIGURATION").document("APP_CONFIGURATION")
            .update("video_list.3W36t66sepw.play_time", 2)
        idle()
    }

    @Test
    fun earnCoinsByWatchingTheVideo() {
        // The configuration is changed before the screen that reads it starts.
        shortVideo()
        val a = account()
        grant(a.id, coins = 480)
        val earn = watchVideo(a)
        // The button stays disabled while the video plays.
        assertFalse(earn.binding.earnCoinsBtn.isEnabled)
        assertTrue(shadowOf(find(earn.binding.INYTID) { it is WebView } as WebView).lastLoadedUrl.contains("3W36t66sepw"))
        assertTrue(waitFor(8000) { lastToast() == "You Got 50 Coin!" })
        assertEquals("you got your 50 coin!", earn.binding.earnCoinsBtn.text.toString())
        // Once the reward is paid, the player is told to pause.
        assertTrue(shadowOf(find(earn.binding.INYTID) { it is WebView } as WebView).lastLoadedUrl.contains("pauseVideo"))
        // 480 + 50 = 530, on the server and in the cached member alike.
        assertEquals(530L, member(a.token)["mem_total_coins"].asLong)
        assertEquals(530L, AuthLoginInfo.member!!.mem_total_coins)
    }

    // Rule: only a total above the limit (500) is refused; up to it the video still pays, and the app
    // and the server agree on the total.
    @Test
    fun coinsUpToTheLimitStillPay() {
        shortVideo()
        val a = account()
        grant(a.id, coins = 500)
        val earn = watchVideo(a)
        assertTrue(waitFor(8000) { earn.binding.earnCoinsBtn.text.toString() == "you got your 50 coin!" })
        assertTrue(waitFor(8000) { lastToast() == "You Got 50 Coin!" })
        // 500 + 50 = 550, so a total equal to the limit still pays.
        assertEquals(550L, member(a.token)["mem_total_coins"].asLong)
        assertEquals(550L, AuthLoginInfo.member!!.mem_total_coins)
    }

    /**
     * Forces a 480×800 measure and layout so the adapter's rows exist as child views; only rows
     * that fit within 800 px are returned.
     */
    private fun rows(rv: RecyclerView): List<View> {
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 480, 800)
        return (0 until rv.childCount).map { rv.getChildAt(it) }
    }

    /**
     * null when nothing has been stored; otherwise each stored note's description, in stored
     * order.
     */
    private fun storedNotes() = book().read<ArrayList<NoteModel>>("NOTE_LIST_DB_KEY")?.map { it.description }

    @Test
    fun offlineNotesAddEditDelete() {
        val home = home(account(mess = true))
        // The notes item appears only after the toolbar menu is built.
        assertTrue(waitFor { home.findViewById<Toolbar>(R.id.mToolbar)?.menu?.findItem(R.id.noteListID) != null })
        home.findViewById<Toolbar>(R.id.mToolbar).menu.performIdentifierAction(R.id.noteListID, 0); idle()
        assertTrue(waitFor { home.findViewById<View>(R.id.addnote)?.isShown == true })
        home.click(R.id.addnote)
        dialog()!!.apply { type<EditText>(R.id.NotecontentID, "Buy rice") }.findViewById<View>(R.id.save).performClick(); idle()
        val rv = home.findViewById<RecyclerView>(R.id.noteListRV)
        assertEquals(listOf("Buy rice"), rows(rv).map { it.findViewById<TextView>(R.id.noteContent).text.toString() })
        assertEquals(listOf("Buy rice"), storedNotes())

        rows(rv)[0].findViewById<View>(R.id.edit_note).performClick(); idle()
        dialog()!!.apply { type<EditText>(R.id.NotecontentID, "Buy rice and dal") }.findViewById<View>(R.id.save).performClick(); idle()
        assertEquals(listOf("Buy rice and dal"), rows(rv).map { it.findViewById<TextView>(R.id.noteContent).text.toString() })
        assertEquals(listOf("Buy rice and dal"), storedNotes())

        rows(rv)[0].findViewById<View>(R.id.delete_note).performClick(); idle()
        press("Delete")
        assertEquals(0, rows(rv).size)
        // After the delete, an empty list is stored, not nothing.
        assertEquals(emptyList<String>(), storedNotes())
    }

    /** Taps the Compose node labelled [label] (and clickable) in [activity]'s Compose content. */
    private fun tapCompose(activity: Activity, label: String) {
        val root = find(activity.window.decorView) { it is RootForTest } as RootForTest
        // Searches the merged semantics tree for a node that has both the label and a click
        // action; the first such node wins.
        val node = root.semanticsOwner.getAllSemanticsNodes(true).first { n ->
            n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == label } == true &&
                n.config.getOrNull(SemanticsActions.OnClick) != null
        }
        node.config.getOrNull(SemanticsActions.OnClick)!!.action!!.invoke()
        idle()
    }

    /** The stand-in server's orders of [memId] (read for asserting). */
    private fun orders(memId: String): List<Map<String, Any?>> {
        // The server object's private backend field, and its orders list, are read by reflection.
        val backend = server.javaClass.getDeclaredField("backend").apply { isAccessible = true }.get(server)
        val all = backend.javaClass.getDeclaredField("orders").apply { isAccessible = true }.get(backend) as List<*>
        // The list is read while holding the backend's lock; each order becomes a map of its field
        // names to values, and only orders whose mem_id field equals memId are kept.
        synchronized(backend) {
            return all.map { o -> o!!.javaClass.declaredFields.associate { f -> f.isAccessible = true; f.name to f.get(o) } }
                .filter { it["mem_id"] == memId }
        }
    }

    /** Profile, Get membership, the package card's "Choose Now": the checkout screen. */
    private fun checkout(a: Acc): CheckoutActivity {
        val home = openProfile(a)
        home.click(R.id.getMemberShip)
        // Screens.launch starts the activity from the intent the profile started, and so on down
        // the chain to checkout.
        val membership = Screens.launch(started(home))
        assertTrue(membership is MembershipActivity)
        tapCompose(membership, "Choose Now")
        val checkout = Screens.launch(started(membership)) as CheckoutActivity
        assertTrue(waitFor { checkout.binding.ourAcNum.text.toString() == "BKash AC Number : 01711000001" })
        // The sender account, transaction and amount fields must all be shown.
        assertTrue(listOf(R.id.acNumID, R.id.trxnID, R.id.paidAmount).all { checkout.view<View>(it).isShown })
        return checkout
    }

    @Test
    fun buyMembershipPlacesAPendingOrder() {
        val a = account()
        val checkout = checkout(a)
        assertTrue(checkout.binding.totalPriceID.text.toString(), checkout.binding.totalPriceID.text.contains("total 15"))
        // The payment-method drop-down offers each method with the number the app's configuration gives for it.
        assertEquals(listOf("BKASH (01711000001)", "ROCKET (01811000002)", "NAGAD (01911000003)"), checkout.paymentMethods.toList())
        checkout.type(R.id.acNumID, "01712345678")
        checkout.type(R.id.trxnID, "TXN${a.id}")
        checkout.type(R.id.paidAmount, "15")
        checkout.click(R.id.placeOrderID)
        press("Yes")
        assertTrue(waitFor { dialogTexts().contains("Order Placed Successfully.") })
        val o = orders(a.id).single()
        // The order records the package, the amount, the membership days, the payer and the
        // method, and stays PENDING.
        assertEquals(listOf("BASIC", 15, 32L, a.id, "BKASH", "01712345678", "PENDING"),
            listOf("pack_type", "pay_amount", "membership_day", "pay_mem_id", "pay_method", "pay_ac_num", "status").map { o[it] })
        // Nobody confirms the order here: the member is still not premium.
        assertTrue(member(a.token)["mem_pro_expire_day"].asString < java.time.LocalDateTime.now().toString().replace('T', ' '))
    }

    // Rules: the sender account and the paid amount are checked before any order is sent.
    @Test
    fun checkoutChecksAccountAndAmount() {
        val a = account()
        val checkout = checkout(a)
        checkout.type(R.id.acNumID, "0171234")
        checkout.type(R.id.trxnID, "TXN${a.id}")
        checkout.type(R.id.paidAmount, "15")
        checkout.click(R.id.placeOrderID); press("Yes")
        // A sender number that is too short is flagged on its field.
        assertEquals("Enter a Valid BKash/Nagad Account Number.", checkout.view<EditText>(R.id.acNumID).error?.toString())
        checkout.type(R.id.acNumID, "01712345678")
        checkout.type(R.id.paidAmount, "10")
        checkout.click(R.id.placeOrderID); press("Yes")
        // An amount below the price of 15 is flagged as well.
        assertEquals("You Need to pay 15.", checkout.view<EditText>(R.id.paidAmount).error?.toString())
        waitFor(500) { false }
        // After a 500 ms wait, neither refused attempt has reached the server.
        assertEquals(0, orders(a.id).size)
    }

    @Test
    fun welcomeNoticeShowsOnceAndOffersMembership() {
        val a = account(mess = true)
        logIn(a.email, a.pass)
        assertTrue(waitFor { dialogTexts().contains("Welcome to Mess Manager!") })
        press("Ok Cool!")
        // Waits until the mess and month info are cached, before relaunching.
        assertTrue(waitFor { MessMonthInfo.have() })
        assertTrue(launchApp { it is HomeViewPagerActivity } is HomeViewPagerActivity)
        // On the second start the notice stays hidden.
        assertFalse(waitFor(1500) { dialogTexts().contains("Welcome to Mess Manager!") })
        // An existing member's first start with the notice (its flag not yet stored) offers the membership.
        PreferenceManager.getDefaultSharedPreferences(app).edit().remove("FirstTimeAdNotice").commit()
        val home = launchApp { it is HomeViewPagerActivity }
        assertTrue(waitFor { dialogTexts().contains("Extend Membership") })
        press("Extend Membership")
        assertEquals(MembershipActivity::class.java.name, started(home)?.component?.className)
    }
}
