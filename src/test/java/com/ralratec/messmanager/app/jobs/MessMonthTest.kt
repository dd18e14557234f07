/*
 * Drives the mess and month jobs through the app as a user would, after preparing accounts,
 * messes, months and records directly on the server with the helpers at the top. account, messOf,
 * add, record and newMonth call the server's HTTP API, passing the Acc token as authorization and
 * the (mess id, month id) pair from messOf in paths and bodies. Most tests prepare the server
 * before logIn, so the app loads that state when it starts. j11 adds the member after logging in
 * and relies on a refresh instead. Results are read from views, dialogs through Screens, toasts,
 * started intents and Compose semantics nodes, then cross-checked against the server with api().
 */
package com.ralratec.messmanager.app.jobs

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import java.time.Duration
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.navigation.NavigationView
import com.google.gson.JsonObject
import com.ralratec.messmanager.app.AppTest
import com.ralratec.messmanager.app.R
import com.ralratec.messmanager.app.Screens
import com.ralratec.messmanager.app.views.fragments.FragmentDashBoard
import com.ralratec.messmanager.app.views.fragments.MessSignINUPFragment
import com.ralratec.messmanager.app.views.fragments.PresentMonthDetails.PresentMonthVewPgrFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL

/** The mess and month jobs, each from the app's start. */
class MessMonthTest : AppTest() {

    // ------------------------------------------------------------------ helpers (setup and screen reading)

    private class Acc(val token: String, val id: String)

    /**
     * Signs up, then reads the member record with the new token to learn mem_id; the token
     * authorizes later calls and the id goes into bodies as mem_id. The default password is the
     * one dashboard() logs in with.
     */
    private fun account(name: String, email: String, pass: String = "secret1"): Acc {
        val t = signUpOnServer(name, email, pass)
        return Acc(t, api("GET", "member", token = t)["response"].asJsonObject["mem_id"].asString)
    }

    /** A mess made on the server with [mgr] as its manager; returns (mess id, month id). */
    private fun messOf(mgr: Acc, name: String, title: String = "April-2024"): Pair<Long, Long> {
        // is_manager true makes mgr the manager; the response carries both the new mess and its
        // first month, titled title, whose ids form the pair the other helpers take.
        val r = api("POST", "mess/create", mapOf("mess_name" to name, "mem_id" to mgr.id, "is_manager" to true,
            "month_title" to title), mgr.token)["response"].asJsonObject
        return r["mess"].asJsonObject["id"].asLong to r["month"].asJsonObject["id"].asLong
    }

    /**
     * The member joins only the month named by mess.second, so passing another month id adds them
     * to that month alone, as j14_notInTheMonthBouncesToMessSignIn does.
     */
    private fun add(mgr: Acc, mess: Pair<Long, Long>, email: String) =
        api("POST", "mess/add-member", mapOf("mess_id" to mess.first, "month_id" to mess.second,
            "mem_email" to email, "is_manager" to false), mgr.token)

    /** A month record (MEAL, DEPOSIT, MEAL_COST, OTHER_COST) posted as the app's JSON body. */
    private fun record(mgr: Acc, mess: Pair<Long, Long>, kind: String, amount: Double, mem: Acc? = null) {
        // kind picks the endpoint; mem is optional because other costs belong to the whole mess
        // and are posted without a member.
        val path = mapOf("MEAL" to "meal/add", "DEPOSIT" to "deposit/add", "MEAL_COST" to "meal-cost/add",
            "OTHER_COST" to "other/add")[kind]
        val body = JsonObject().apply {
            addProperty("amount", amount)
            if (mem != null) addProperty("mem_id", mem.id)
            addProperty("cost_details", "test")
        }
        // The mess id and month id travel as path segments, not in the body, and the token goes in
        // a BEARER authorization header.
        val c = URL(server.baseUrl() + "mess/$path/${mess.first}/${mess.second}").openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("authorization", "BEARER ${mgr.token}")
        c.setRequestProperty("Content-Type", "application/json")
        c.outputStream.use { it.write(body.toString().toByteArray()) }
        // Reading the body forces the request to complete; any status of 400 or more fails the
        // test.
        assertTrue(c.inputStream.bufferedReader().readText(), c.responseCode < 400)
    }

    /**
     * Closes old and starts a month titled title, returning the new month's id; feeding that id
     * back in as old builds a chain of months, as j30 does.
     */
    private fun newMonth(mgr: Acc, messId: Long, old: Long, title: String): Long =
        api("POST", "mess/start-new-month", mapOf("mess_id" to messId, "old_month_id" to old, "month_title" to title),
            mgr.token)["response"].asJsonObject["id"].asLong

    /**
     * Lists every month of the mess; for a deleted mess the response has error set to true (j31).
     */
    private fun months(a: Acc, messId: Long) = api("GET", "mess/all-month/$messId", token = a.token)

    /**
     * mess_id reads -1 while the member has no mess, and active_month is the month the app opens
     * on.
     */
    private fun me(a: Acc) = api("GET", "member", token = a.token)["response"].asJsonObject

    /** The added fragment anywhere in the activity's fragment tree that [match]es. */
    private fun findFrag(fm: FragmentManager, match: (Fragment) -> Boolean): Fragment? {
        // Depth first: each fragment is checked before its children, and the first match in
        // manager order wins. Requiring isAdded and a view skips fragments that are removed or not
        // yet created.
        for (f in fm.fragments) {
            if (match(f) && f.isAdded && f.view != null) return f
            findFrag(f.childFragmentManager, match)?.let { return it }
        }
        return null
    }

    /** The fragment showing in the dashboard tab's own NavHost. */
    private fun Activity.shown(): Fragment? =
        findFrag((this as FragmentActivity).supportFragmentManager) { it.id == R.id.dash_nav_host }
            ?.childFragmentManager?.primaryNavigationFragment

    /**
     * Unlike the null-safe reads inside the wait loops, this expects the view to exist.
     */
    private fun text(a: Activity, id: Int) = a.findViewById<TextView>(id).text.toString()

    /** The drawer item tapped, the way NavigationView hands it to its listener. */
    private fun drawer(a: Activity, item: Int) {
        // Runs the item exactly as a selection would; idle lets the resulting dialog, toast or
        // fragment change settle before any assert.
        a.findViewById<NavigationView>(R.id.mDrawerView).menu.performIdentifierAction(item, 0)
        idle()
    }

    private fun toolbarItem(a: Activity, item: Int) {
        // Same as drawer(), for the items of the activity's own toolbar.
        a.findViewById<Toolbar>(R.id.mToolbar).menu.performIdentifierAction(item, 0)
        idle()
    }

    /**
     * Empty when no dialog has shown, so contains() checks come out false instead of throwing.
     */
    private fun dialogTexts() = Screens.latestDialog()?.let { Screens.texts(it.window!!.decorView) } ?: emptyList()

    private fun press(which: Int) {
        val d = Screens.latestDialog()!!
        // The app shows both AppCompat and framework alert dialogs; the AppCompat cast is tried
        // first. which is one of the DialogInterface.BUTTON_ constants.
        val b = (d as? androidx.appcompat.app.AlertDialog)?.getButton(which) ?: (d as android.app.AlertDialog).getButton(which)
        b.performClick()
        idle()
    }

    private fun dashboard(email: String): Activity {
        // The dashboard writes "<mess name> , <month title>", so a comma in messName means its
        // data has loaded; 8 s allows for the server round trips.
        val a = logIn(email, "secret1")
        assertTrue(waitFor(8000) { a.findViewById<TextView>(R.id.messName)?.text?.contains(",") == true })
        return a
    }

    /**
     * Takes the next intent from the shadow's queue, so each call returns a newer start and null
     * once none is left.
     */
    private fun started(a: Activity): Intent? = shadowOf(a).nextStartedActivity

    /** Lets the clock run a few frames (layout passes, Compose recompositions), then the queue. */
    private fun frames(n: Int = 5) = repeat(n) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)) }

    /** Compose has no views to tap: its semantics tree (what accessibility and tests read) gives the
     *  nodes, their texts and the actions the composables declared. Robolectric draws nothing, so the
     *  pending measure/layout that Compose runs when drawing is run here, as Compose's own tests do. */
    private fun semantics(root: View): List<SemanticsNode> {
        // Nodes are collected depth first, in preorder. Every Compose root in the view tree is
        // measured before its tree is read, so the nodes reflect the latest state.
        val out = ArrayList<SemanticsNode>()
        fun walkNode(n: SemanticsNode) { out.add(n); n.children.forEach { walkNode(it) } }
        fun walk(v: View) {
            if (v is ViewRootForTest) { v.measureAndLayoutForTest(); walkNode(v.semanticsOwner.rootSemanticsNode) }
            // Views keep being walked below a Compose root too, so nested roots such as a dialog's
            // content are found.
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return out
    }

    /**
     * A node with no text gives an empty list, and bin() uses that to tell the icon from the row's
     * labels.
     */
    private fun SemanticsNode.texts() = config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()

    /**
     * Throws if the node declares no click; frames() then lets the recomposition that the click
     * triggers run.
     */
    private fun SemanticsNode.click() { config[SemanticsActions.OnClick].action!!.invoke(); frames() }

    // ------------------------------------------------------------------ 1.2 mess setup

    @Test
    fun j10_createMessMakesMeItsManagerAndOpensDashboard() {
        // The account has no mess yet, so logging in leads to the mess sign-up screen.
        val me = account("Karim", "karim@example.com")
        val a = logIn("karim@example.com", "secret1")
        assertTrue(waitFor { a.shown() is MessSignINUPFragment })
        a.type(R.id.userNameView, "karimmess")
        a.type(R.id.month_title, "May-2024")
        a.click(R.id.signUpView)
        assertTrue(waitFor(8000) { a.shown() is FragmentDashBoard && text(a, R.id.messName).isNotEmpty() })
        val m = me(me)
        // The summary is keyed by the mess and active month that the server now lists for this
        // member.
        val dash = api("GET", "mess/summery/${m["mess_id"].asLong}/${m["active_month"].asLong}", token = me.token)["response"]
            .asJsonObject
        assertEquals("karimmess", dash["mess_name"].asString)
        assertEquals(me.id, dash["manager_id"].asString)
        assertEquals("karimmess , May-2024", text(a, R.id.messName))
        assertEquals(a.getString(R.string.manager), text(a, R.id.user_subtitle))
    }

    @Test
    fun j10_messNameWithSpaceOrSymbolIsRefused() {
        val me = account("Nila", "nila@example.com")
        val a = logIn("nila@example.com", "secret1")
        assertTrue(waitFor { a.shown() is MessSignINUPFragment })
        a.type(R.id.month_title, "May-2024")
        a.type(R.id.userNameView, "our mess")
        a.click(R.id.signUpView)
        // Only the space case is checked by its message; the symbol case just needs some error.
        assertEquals("username can't contain space", a.view<TextView>(R.id.userNameView).error?.toString())
        a.type(R.id.userNameView, "mess#1")
        a.click(R.id.signUpView)
        assertTrue(a.view<TextView>(R.id.userNameView).error != null)
        // -1 confirms neither attempt created a mess on the server.
        assertEquals(-1L, me(me)["mess_id"].asLong)
    }

    @Test
    fun j11_refreshOpensDashboardOnceAdded() {
        val mgr = account("Mgr11", "mgr11@example.com")
        val mess = messOf(mgr, "mess11")
        account("Wait", "wait11@example.com")
        val a = logIn("wait11@example.com", "secret1")
        assertTrue(waitFor { a.shown() is MessSignINUPFragment })
        // A condition that is never true makes waitFor simply wait the full 1500 ms.
        waitFor(1500) { false } // the home screen's own start-up loads settle first, as they do before a user pulls
        // The member is added only after login, so only a refresh can bring the dashboard up.
        add(mgr, mess, "wait11@example.com")
        val swipe = a.view<SwipeRefreshLayout>(R.id.messSignUpSwipe)
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            .get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // April-2024 is messOf's default month title.
        assertTrue(waitFor(8000) { a.shown() is FragmentDashBoard && text(a, R.id.messName) == "mess11 , April-2024" })
    }

    @Test
    fun j12_j13_joinHelpAndRateTheApp() {
        account("Help", "help12@example.com")
        val a = logIn("help12@example.com", "secret1")
        assertTrue(waitFor { a.shown() is MessSignINUPFragment })
        a.click(R.id.joinView)
        assertTrue(dialogTexts().toString(), dialogTexts().contains(a.getString(R.string.how_to_join_mess_desc)))
        Screens.latestDialog()!!.dismiss()
        a.click(R.id.ps_rate)
        assertTrue(dialogTexts().contains("Rate Us"))
        // The positive button of the rate dialog opens the app's market page for this package.
        press(DialogInterface.BUTTON_POSITIVE)
        val i = started(a)!!
        assertEquals(Intent.ACTION_VIEW, i.action)
        assertEquals("market://details?id=" + a.packageName, i.dataString)
    }

    // ------------------------------------------------------------------ 1.3 dashboard

    @Test
    fun j14_dashboardShowsTotalsAndTheAppsOwnComputations() {
        val mgr = account("Boss", "boss14@example.com")
        val mess = messOf(mgr, "mess14")
        val other = account("Other", "other14@example.com")
        add(mgr, mess, "other14@example.com")
        // Meals 30 + 120 = 150, deposits 1000 + 4000 = 5000, meal cost 3000, other cost 600 split
        // over 2 members.
        record(mgr, mess, "MEAL", 30.0, mgr)
        record(mgr, mess, "MEAL", 120.0, other)
        record(mgr, mess, "DEPOSIT", 1000.0, mgr)
        record(mgr, mess, "DEPOSIT", 4000.0, other)
        record(mgr, mess, "MEAL_COST", 3000.0, other)
        record(mgr, mess, "OTHER_COST", 600.0)
        val a = dashboard("boss14@example.com")
        // Meal rate 3000 / 150 = 20, other cost per member 600 / 2 = 300, and mess balance 5000 −
        // 3000 − 600 = 1400.
        assertTrue(text(a, R.id.mealRate).contains(": 20.00"))
        assertTrue(text(a, R.id.otherCostPer).contains(": 300.00"))
        assertTrue(text(a, R.id.messBalanceid).contains(": 1400.00"))
        assertTrue(text(a, R.id.messDeposit).contains(": 5000.00"))
        // The meal count is shown as a double, hence "30.0".
        assertEquals("30.0", text(a, R.id.userMealNumId))
        assertTrue(text(a, R.id.usertotalcost).startsWith("900.00"))   // 300 + 20 x 30
        assertTrue(text(a, R.id.userbalance).startsWith("100.00"))     // 1000 - 900
        assertTrue(text(a, R.id.memNumber).endsWith(": 2"))
        // The members' table: the other member's row, 120 meals x 20 + 300 against a 4000 deposit.
        assertTrue(waitFor(4000) { "Other" in Screens.texts(a.findViewById(R.id.list)) })
        val rows = Screens.texts(a.findViewById(R.id.list))
        assertTrue(rows.toString(), rows.any { it.startsWith(a.getString(R.string.balance) + " : 1300.00") })
    }

    @Test
    fun j14_noMealsGivesZeroRateAndNegativeBalance() {
        val mgr = account("Zero", "zero14@example.com")
        val mess = messOf(mgr, "mess14z")
        // With no meals at all, the meal rate shows 0.00 instead of an error from dividing by
        // zero. The mess balance is 0 − 500, and the user's cost and balance both stay at 0.
        record(mgr, mess, "MEAL_COST", 500.0, mgr)
        val a = dashboard("zero14@example.com")
        assertTrue(text(a, R.id.mealRate).contains(": 0.00"))
        assertTrue(text(a, R.id.messBalanceid).contains(": -500.00"))
        assertTrue(text(a, R.id.userbalance).startsWith("0.00"))
    }

    @Test
    fun j14_notInTheMonthBouncesToMessSignIn() {
        val mgr = account("Old", "old14@example.com")
        val mess = messOf(mgr, "mess14b")
        // The new month becomes active, and the late member is added only to it.
        val next = newMonth(mgr, mess.first, mess.second, "May-2024")
        val late = account("Late", "late14@example.com")
        add(mgr, mess.first to next, "late14@example.com")
        // Pointing the late member's active month back at the first month, which doesn't list
        // them, is what the app has to reject.
        api("GET", "mess/switch-month/${mess.second}", token = late.token)   // a month that doesn't list me
        val a = logIn("late14@example.com", "secret1")
        assertTrue(waitFor(8000) { a.shown() is MessSignINUPFragment })
        // The bounce also clears the cached mess info from the book.
        assertEquals(null, book().read<Any>("MESS_INFO"))
    }

    @Test
    fun j15_j16_managerNameAndGroupChatFromTheDashboard() {
        val mgr = account("Chief", "chief15@example.com")
        val mess = messOf(mgr, "mess15")
        val mate = account("Mate", "mate15@example.com")
        add(mgr, mess, "mate15@example.com")
        // The mate sets no token, and the chat intent is expected to carry exactly the manager's
        // token set here.
        api("PUT", "member/update/${mgr.id}", mapOf("mem_token" to "tok-chief"), mgr.token)
        val a = dashboard("mate15@example.com")
        a.click(R.id.messName)
        assertTrue(dialogTexts().toString(), dialogTexts().contains("Manager:Chief"))
        Screens.latestDialog()!!.dismiss()
        toolbarItem(a, R.id.messChatID)
        val i = started(a)!!
        assertEquals("com.ralratec.messmanager.app.views.activity.MessChatActivity", i.component!!.className)
        assertEquals(arrayListOf("tok-chief"), i.getStringArrayListExtra("TOKENS_KEY"))
    }

    // ------------------------------------------------------------------ months

    @Test
    fun j27_startNewMonthThroughDisclaimerAndTitleDialog() {
        val mgr = account("Head", "head27@example.com")
        val mess = messOf(mgr, "mess27")
        val a = dashboard("head27@example.com")
        drawer(a, R.id.newMonth)
        assertTrue(dialogTexts().contains("Start New Month"))
        // Positive on the disclaimer leads to the title dialog; negative starts the PDF download
        // instead (j28).
        press(DialogInterface.BUTTON_POSITIVE)
        assertTrue(waitFor { Screens.latestDialog()?.findViewById<View>(R.id.btn_start_new_month) != null })
        val d = Screens.latestDialog()!!
        d.findViewById<TextView>(R.id.month_title_id).text = "June-2024"
        d.findViewById<View>(R.id.btn_start_new_month).performClick()
        assertTrue(waitFor(8000) { text(a, R.id.messName) == "mess27 , June-2024" })
        val all = months(mgr, mess.first)["response"].asJsonArray
        assertEquals(2, all.size())
        // The old month is marked finished once the new one starts.
        assertTrue(all.first { it.asJsonObject["id"].asLong == mess.second }.asJsonObject["finished"].asBoolean)
    }

    @Test
    fun monthMenuIsRefusedToNonManager() {
        val mgr = account("Gate", "gate27@example.com")
        val mess = messOf(mgr, "mess27g")
        account("Plain", "plain27@example.com")
        add(mgr, mess, "plain27@example.com")
        val a = dashboard("plain27@example.com")
        drawer(a, R.id.newMonth)
        // Each of the three drawer items checks the manager role before it does anything.
        assertEquals("Only Manager have permission to access it", lastToast())
        drawer(a, R.id.deleteOldMonth)
        assertEquals("Only Manager have permission to access it", lastToast())
        drawer(a, R.id.deletemess)
        assertTrue(lastToast()!!.startsWith("Only Manager can delete mess"))
    }

    @Test
    fun newMonthIsRefusedOnAnOldMonth() {
        val mgr = account("Gate2", "gate27b@example.com")
        val mess = messOf(mgr, "mess27b")
        newMonth(mgr, mess.first, mess.second, "May-2024")
        // The manager's active month goes back to the first, finished month.
        api("GET", "mess/switch-month/${mess.second}", token = mgr.token)
        val a = dashboard("gate27b@example.com")
        drawer(a, R.id.newMonth)
        assertEquals("It's Old Month", lastToast())
        assertTrue(!dialogTexts().contains("Start New Month"))
    }

    @Test
    fun j28_downloadPdfCopiesTheBundledSheetAndOffersToOpenIt() {
        val mgr = account("Pdf", "pdf28@example.com")
        messOf(mgr, "mess28")
        val a = dashboard("pdf28@example.com")
        drawer(a, R.id.newMonth)
        // Negative on the new-month disclaimer copies the bundled sheet and offers to open it.
        press(DialogInterface.BUTTON_NEGATIVE)
        assertTrue(waitFor { dialogTexts().contains("Open Folder") })
        assertTrue(dialogTexts().toString(), dialogTexts().any { it.endsWith("Mess Manager PDF/mess_month_sheet.pdf") })
        press(DialogInterface.BUTTON_POSITIVE)
        val chooser = started(a)!!
        // The chooser wraps the real VIEW intent in EXTRA_INTENT.
        val view = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_VIEW, view.action)
        val bytes = a.contentResolver.openInputStream(view.data!!)!!.use { it.readBytes() }
        // Only the byte counts of the copied file and the asset are compared.
        assertEquals(a.assets.open("mess_month_sheet.pdf").use { it.readBytes() }.size, bytes.size)
    }

    @Test
    fun j29_switchTheActiveMonth() {
        val mgr = account("Sw", "sw29@example.com")
        val mess = messOf(mgr, "mess29", "Jan-2024")
        // The second month is active, so the dashboard opens on Feb-2024.
        newMonth(mgr, mess.first, mess.second, "Feb-2024")
        val a = dashboard("sw29@example.com")
        drawer(a, R.id.switchMonthID)
        assertTrue(waitFor { (a.findViewById<android.widget.Spinner>(R.id.switch_month_list)?.adapter?.count ?: 0) == 2 })
        val spinner = a.view<android.widget.Spinner>(R.id.switch_month_list)
        // Position 1 is expected to hold the first month, Jan-2024, whose id the server must then
        // report as active.
        spinner.setSelection(1)
        frames()
        a.click(R.id.switch_month)
        assertTrue(waitFor(8000) { me(mgr)["active_month"].asLong == mess.second })
        assertTrue(waitFor { dialogTexts().contains("Go to DashBoard") })
        press(DialogInterface.BUTTON_POSITIVE)
        assertTrue(waitFor(8000) { a.findViewById<TextView>(R.id.messName)?.text?.toString() == "mess29 , Jan-2024" })
    }

    @Test
    fun j30_deleteAnOldMonthButNotTheFourNewest() {
        val mgr = account("Dm", "dm30@example.com")
        val mess = messOf(mgr, "mess30", "M1")
        var last = mess.second
        // Builds months M2 to M6, each started from the one before, so M6 ends up active.
        for (i in 2..6) last = newMonth(mgr, mess.first, last, "M$i")
        val a = dashboard("dm30@example.com")
        drawer(a, R.id.deleteOldMonth)
        val screen = a.window.decorView
        // a row's delete icon: the clickable node without text, centred on the row's title
        fun bin(title: String): SemanticsNode? {
            val nodes = semantics(screen)
            val row = nodes.firstOrNull { "Name : $title" in it.texts() } ?: return null
            return nodes.firstOrNull { SemanticsActions.OnClick in it.config && it.texts().isEmpty()
                && Math.abs(it.boundsInRoot.center.y - row.boundsInRoot.center.y) < 1f }
        }
        fun scrollTo(i: Int) {
            // The first node that can scroll to an index is the month list; row i is brought into
            // view before its icon is looked for, since rows off screen aren't in the tree.
            semantics(screen).first { SemanticsActions.ScrollToIndex in it.config }
                .config[SemanticsActions.ScrollToIndex].action!!.invoke(i)
            frames()
        }
        // frames(1) in each poll drives the recompositions that bring the list in.
        assertTrue(waitFor { frames(1); semantics(screen).any { "Name : M6" in it.texts() } })
        // newest first (M6 .. M1): only the rows after the first four can be deleted
        for (i in 0..5) {
            scrollTo(i)
            // Rows are newest first, so rows 0 to 3 (M6 to M3) must have no delete icon, and rows
            // 4 and 5 (M2, M1) must have one.
            assertEquals("row $i", i > 3, bin("M${6 - i}") != null)
        }
        // Row 4 is M2; its icon opens a confirmation dialog whose "Delete Now" node is tapped.
        scrollTo(4)
        bin("M2")!!.click()
        semantics(Screens.latestDialog()!!.window!!.decorView)
            .first { SemanticsActions.OnClick in it.config && "Delete Now" in it.texts() }.click()
        assertTrue(waitFor(8000) { frames(1); semantics(screen).none { "Name : M2" in it.texts() } })
        val left = months(mgr, mess.first)["response"].asJsonArray.map { it.asJsonObject["month_title"].asString }
        // The server lists the remaining months newest first, without M2.
        assertEquals(listOf("M6", "M5", "M4", "M3", "M1"), left)
    }

    @Test
    fun j31_deleteTheWholeMess() {
        val mgr = account("Del", "del31@example.com")
        val mess = messOf(mgr, "mess31")
        val a = dashboard("del31@example.com")
        drawer(a, R.id.deletemess)
        assertTrue(dialogTexts().contains("Delete Your Mess?"))
        press(DialogInterface.BUTTON_POSITIVE)
        assertTrue(waitFor(8000) { a.shown() is MessSignINUPFragment })
        assertEquals(-1L, me(mgr)["mess_id"].asLong)
        // The deleted mess's months can no longer be read.
        assertTrue(months(mgr, mess.first)["error"].asBoolean)
    }

    // ------------------------------------------------------------------ menus, profile, notes

    @Test
    fun j40_monthMenuOpensPdfAndWebLinks() {
        val mgr = account("Web", "web40@example.com")
        val mess = messOf(mgr, "mess40")
        // Premium is granted before login, so the dashboard loads it.
        grant(mgr.id, premiumDays = 30)
        val a = dashboard("web40@example.com")
        drawer(a, R.id.PMdetails)
        assertTrue(waitFor { a.shown() is PresentMonthVewPgrFragment })
        // clickMenuItem goes through the activity's options menu, which also reaches menu items
        // added by the fragment.
        shadowOf(a).clickMenuItem(R.id.pdf_dwnld)
        // Both links carry the active month's id.
        assertEquals("https://webapp.example/download-pdf?month_id=${mess.second}", started(a)!!.dataString)
        shadowOf(a).clickMenuItem(R.id.month_filter)
        assertEquals("https://webapp.example/active-month?active=${mess.second}", started(a)!!.dataString)
    }

    @Test
    fun j41_j42_renameTheMessAndSetTheBazarReminder() {
        val mgr = account("Ren", "ren41@example.com")
        val mess = messOf(mgr, "mess41")
        val a = dashboard("ren41@example.com")
        a.click(R.id.bgdate)
        // The date area opens the mess info panel, which holds the rename entry.
        assertTrue(waitFor { a.findViewById<View>(R.id.messinfo) != null })
        a.click(R.id.messinfo)
        frames()
        val dialog = Screens.latestDialog()!!.window!!.decorView
        // The first node that accepts text is the dialog's name field.
        semantics(dialog).first { SemanticsActions.SetText in it.config }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("newname41"))
        frames()
        semantics(dialog).first { "Update Now" in it.texts() && SemanticsActions.OnClick in it.config }.click()
        // The label keeps its two leading spaces.
        assertTrue(waitFor { text(a, R.id.messFullName) == "  Mess Name : newname41" })
        assertEquals("newname41", api("GET", "mess/summery/${mess.first}/${mess.second}", token = mgr.token)
            ["response"].asJsonObject["mess_name"].asString)
        a.click(R.id.setBazarAlarm)
        val tp = Screens.latestDialog() as android.app.TimePickerDialog
        // 19:30 is stored and shown in 12-hour form as "7:30 PM".
        tp.updateTime(19, 30)
        tp.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals("7:30 PM", book().read<String>("BAZAR_REMINDER"))
        assertTrue(text(a, R.id.setBazarAlarm).contains("7:30 PM"))
    }

    @Test
    fun j43_shareMyReferralCode() {
        val me = account("Ref", "ref43@example.com")
        messOf(me, "mess43")
        val a = dashboard("ref43@example.com")
        // Selecting the item by id switches the tab, just as a tap on it would.
        a.view<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.bottom_nav_id)
            .selectedItemId = R.id.memProfileSettingFragment_btm
        assertTrue(waitFor { a.findViewById<View>(R.id.shareID) != null })
        a.click(R.id.shareID)
        // The neutral button shares the code; the send intent inside the chooser and the clipboard
        // both hold the member id.
        press(DialogInterface.BUTTON_NEUTRAL)
        val i = started(a)!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, i.action)
        assertTrue(i.getStringExtra(Intent.EXTRA_TEXT)!!.contains(me.id))
        val clip = a.getSystemService(android.content.ClipboardManager::class.java).primaryClip!!
        assertEquals(me.id, clip.getItemAt(0).text.toString())
    }

    @Test
    fun j44_openOfflineNotesFromToolbar() {
        val mgr = account("Note", "note44@example.com")
        messOf(mgr, "mess44")
        val a = dashboard("note44@example.com")
        toolbarItem(a, R.id.noteListID)
        // The notes item replaces the dashboard in the dashboard tab's NavHost.
        assertTrue(waitFor { a.shown() is com.ralratec.messmanager.app.views.fragments.NotesOfflineFragment })
    }
}
