/*
 * Robolectric tests that drive the app's dashboard member screens against a live test server and
 * check the results on both the screen and the server. Server-side helpers create accounts,
 * messes, memberships, profile fields and month records through HTTP, so each test starts from
 * known server state without using the UI. The test then logs in through the app, waits for the
 * dashboard and its cached month, opens a drawer item, and works the shown fragment's views.
 * Outcomes are read back from toasts, dialogs and fresh server queries. settle pumps the main
 * looper against a wall-clock deadline, so it can wait for network work on other threads.
 */
package com.ralratec.messmanager.app.jobs

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.GridView
import android.widget.Spinner
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.applandeo.materialcalendarview.extensions.CalendarGridView
import com.google.android.material.navigation.NavigationView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.ralratec.messmanager.app.AppTest
import com.ralratec.messmanager.app.Helper.Cache.MessMonthInfo
import com.ralratec.messmanager.app.R
import com.ralratec.messmanager.app.Screens
import com.ralratec.messmanager.app.data.models.MyMemSummery
import com.ralratec.messmanager.app.views.dialogs.ConfirmManagerPasswordDialog
import com.ralratec.messmanager.app.views.fragments.AddMemberFragment
import com.ralratec.messmanager.app.views.fragments.AllMessMemListFragment
import com.ralratec.messmanager.app.views.fragments.ChangeManagerFragment
import com.ralratec.messmanager.app.views.fragments.FragmentDashBoard
import com.ralratec.messmanager.app.views.fragments.RemoveMemberFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.net.HttpURLConnection
import java.net.URL
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Calendar
import java.util.Date
import java.util.Locale

/** Dashboard member jobs: add, create, remove, change manager, member list, contact, bazar days. */
class MembersTest : AppTest() {
    /**
     * Holds what the server returned for a signed-up user: the member id and bearer token, plus
     * the email and display name used to create it.
     */
    private class Acc(val id: String, val token: String, val email: String, val name: String)

    /**
     * A companion object keeps the counter across test methods, since JUnit creates a new class
     * instance for each test.
     */
    private companion object {
        /** Names stay unique on the class's one server across its tests. */
        var n = 0
    }

    /**
     * Every account gets this password; dashboard logs in with it and changeManager types it into
     * the confirm dialog.
     */
    private val pass = "secret1"

    // ------------------------------------------------------------------ server setup

    private fun account(name: String): Acc {
        val email = name.lowercase() + (++n) + "@example.com"
        val token = signUpOnServer(name, email, pass)
        // signUpOnServer yields only a token, so the member id comes from a second GET on the
        // member profile.
        return Acc(api("GET", "member", token = token)["response"].asJsonObject["mem_id"].asString, token, email, name)
    }

    /** A mess and its first month created by [owner], its manager unless [managed] is false: (mess id, month id). */
    private fun mess(owner: Acc, managed: Boolean = true): Pair<Long, Long> {
        // With is_manager false the mess starts with no manager, which the add-as-Manager test
        // depends on; every month gets the same title.
        val r = api("POST", "mess/create", mapOf("mess_name" to "Mess${++n}", "mem_id" to owner.id,
            "is_manager" to managed, "month_title" to "March"), owner.token)["response"].asJsonObject
        // The response nests the new mess and month objects; the pair's order (mess id, month id)
        // is what join, summary and record read as first and second.
        return r["mess"].asJsonObject["id"].asLong to r["month"].asJsonObject["id"].asLong
    }

    /**
     * Adds a member by email, without the Manager role, directly through the API so members exist
     * before any screen opens; the response is not checked.
     */
    private fun join(owner: Acc, m: Pair<Long, Long>, who: Acc) = api("POST", "mess/add-member",
        mapOf("mem_email" to who.email, "is_manager" to false, "mess_id" to m.first, "month_id" to m.second,
            "mem_list" to ""), owner.token)

    /**
     * The mess/month summary whose manager_id and mem_list fields the tests assert on.
     */
    private fun summary(a: Acc, m: Pair<Long, Long>) =
        api("GET", "mess/summery/${m.first}/${m.second}", token = a.token)["response"].asJsonObject

    /**
     * The member's current server profile; a mess_id of -1 is what the tests treat as belonging to
     * no mess.
     */
    private fun member(a: Acc) = api("GET", "member", token = a.token)["response"].asJsonObject

    /**
     * Sends a PUT to the member's own id with the member's own token; used to seed phone numbers
     * and bazar-day strings.
     */
    private fun update(a: Acc, form: Map<String, Any?>) = api("PUT", "member/update/${a.id}", form, a.token)

    /** Adds a month record (deposit, other cost) through the server with a JSON body, as the app's own calls do. */
    private fun record(owner: Acc, m: Pair<Long, Long>, path: String, json: String) {
        // Builds mess/<path>/add/<mess id>/<month id>, so "deposit" and "other" share one helper.
        val c = URL(server.baseUrl() + "mess/$path/add/${m.first}/${m.second}").openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        // The token goes in the authorization header with a BEARER prefix.
        c.setRequestProperty("authorization", "BEARER ${owner.token}")
        c.setRequestProperty("Content-Type", "application/json")
        c.outputStream.use { it.write(json.toByteArray()) }
        // HttpURLConnection throws on an error status when the input stream is read, so a failed
        // request fails the test here before the assertion.
        val r = JsonParser.parseString(c.inputStream.bufferedReader().readText()).asJsonObject
        // The whole response is used as the failure message so the server's error text shows.
        assertFalse(r.toString(), r["error"].asBoolean)
    }

    // ------------------------------------------------------------------ screens

    /** Runs the main looper with its clock moving (layout, spinner selection and posted work need frames). */
    private fun settle(cond: () -> Boolean = { false }, ms: Long = 6000): Boolean {
        // The deadline is wall-clock time, not Robolectric's clock. Each round advances the looper
        // 20 ms of virtual time, then sleeps 10 ms of real time so network threads can finish.
        // With the default condition, which never holds, the call is just a pause of ms.
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (cond()) return true
            Thread.sleep(10)
        }
        // One last check after the deadline, so a condition that became true during the final
        // sleep still counts.
        return cond()
    }

    /**
     * Depth-first list of a fragment and all its nested children, so screens hosted in the
     * dashboard's child fragment manager are found.
     */
    private fun Fragment.tree(): List<Fragment> = listOf(this) + childFragmentManager.fragments.flatMap { it.tree() }

    /**
     * Takes the last resumed instance of T, skipping instances that are not resumed, such as ones
     * paused behind another screen.
     */
    private inline fun <reified T : Fragment> FragmentActivity.shown(): T? =
        supportFragmentManager.fragments.flatMap { it.tree() }.filterIsInstance<T>().lastOrNull { it.isResumed }

    private inline fun <reified T : Fragment> FragmentActivity.screen(): View {
        // Waits up to the default 6 s for the fragment's view; the failure message carries the
        // last toast to explain why.
        assertTrue("no ${T::class.simpleName}; toast ${lastToast()}", settle({ shown<T>()?.view != null }))
        return shown<T>()!!.requireView()
    }

    /** Logs in from the app's start and waits for the dashboard to hold the month. */
    private fun dashboard(a: Acc): FragmentActivity {
        // logIn starts from the app's launch screen and returns the activity it lands on.
        val home = logIn(a.email, pass) as FragmentActivity
        // Both must hold: the dashboard fragment is shown and the cached month info is non-null.
        // The wait allows up to 10 s.
        assertTrue("dashboard not loaded; toast ${lastToast()}",
            settle({ home.shown<FragmentDashBoard>() != null && MessMonthInfo.get() != null }, 10000))
        // A short extra settle lets work posted during loading run before the caller opens the
        // drawer.
        settle(ms = 300)
        return home
    }

    /** Opens the dashboard's drawer and taps [item]. */
    private fun FragmentActivity.drawer(item: Int) {
        // Fails with a null-pointer error unless the dashboard is currently shown and resumed.
        val dash = shown<FragmentDashBoard>()!!.requireView()
        dash.findViewById<DrawerLayout>(R.id.mDrawerLayout).openDrawer(GravityCompat.START)
        settle(ms = 200)
        // performIdentifierAction runs the menu item's handler as a tap would, without needing the
        // drawer's rows laid out.
        dash.findViewById<NavigationView>(R.id.mDrawerView).menu.performIdentifierAction(item, 0)
        settle(ms = 300)
    }

    /**
     * Each tap is followed by 200 ms of looper time so click handlers and posted UI updates run.
     */
    private fun View.tap(id: Int) { findViewById<View>(id).performClick(); settle(ms = 200) }

    /**
     * Sets the text directly, with no key events, so only the final value reaches the screen.
     */
    private fun View.enter(id: Int, text: String) { findViewById<TextView>(id).text = text }

    private fun Spinner.pick(name: String) {
        // Finds the first adapter position whose member summary has this name. It throws
        // NoSuchElementException if no member matches, or a cast error if an item is not a
        // MyMemSummery.
        val i = (0 until adapter.count).first { (adapter.getItem(it) as MyMemSummery).mem_name == name }
        setSelection(i)
        // The spinner reports its selection through the looper, so settling lets the fragment's
        // selection listener run.
        settle(ms = 300)
    }

    /**
     * All texts in the latest dialog's window, or an empty list when no dialog has been shown.
     */
    private fun dialogTexts(): List<String> = Screens.latestDialog()?.let { Screens.texts(it.window!!.decorView) } ?: emptyList()

    private fun positive() {
        // Handles both framework and AppCompat alert dialogs; any other latest dialog is left
        // untouched.
        when (val d = ShadowDialog.getLatestDialog()) {
            is AlertDialog -> d.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            is androidx.appcompat.app.AlertDialog -> d.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        settle(ms = 300)
    }

    /** The member list's row showing [name], once bound. */
    private fun FragmentActivity.row(name: String): View {
        // screen waits until the member-list fragment has a view before the list is searched.
        val list = screen<AllMessMemListFragment>().findViewById<RecyclerView>(R.id.prolist)
        var found: View? = null
        // Polled because the RecyclerView binds rows only after layout passes. Only attached
        // children are searched, so the row must be laid out.
        settle({
            found = (0 until list.childCount).map { list.getChildAt(it) }
                .firstOrNull { it.findViewById<TextView>(R.id.display_name).text.toString() == name }
            found != null
        })
        // The error lists every text on screen to show which names did bind.
        return found ?: error("no row for $name: ${texts(this)}")
    }

    /**
     * Bazar days are shown as TextView children of the chip group; the list keeps their on-screen
     * order.
     */
    private fun chips(row: View): List<String> =
        row.findViewById<ViewGroup>(R.id.mychip).let { c -> (0 until c.childCount).map { (c.getChildAt(it) as TextView).text.toString() } }

    /**
     * Midnight local time on day d of the current month; day(10) is the 10th of this month at
     * 00:00. Calendar is lenient by default, so a day past the month's end rolls into the next
     * month.
     */
    private fun day(d: Int): Date = Calendar.getInstance().apply {
        set(Calendar.DAY_OF_MONTH, d); set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
    }.time

    /**
     * Locale.ENGLISH keeps digits ASCII whatever the device locale is, so strings match the
     * server's stored dates.
     */
    private val fmt = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)

    /**
     * ymd(10) is the 10th of the current month as yyyy-MM-dd, which is the form the tests compare
     * with the server's bazar-day strings.
     */
    private fun ymd(d: Int) = fmt.format(day(d))

    /**
     * Recursively collects every CalendarGridView under a view, since the picker can hold more
     * than one month page.
     */
    private fun grids(v: View): List<CalendarGridView> = when (v) {
        is CalendarGridView -> listOf(v)
        is ViewGroup -> (0 until v.childCount).flatMap { grids(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** In the showing multi-date picker: taps each day of this month in [days], then OK. */
    private fun pickDays(vararg days: Int) {
        val d = Screens.latestDialog()!!
        val root = d.window!!.decorView
        for (dd in days) {
            val target = ymd(dd)
            // Finds the adapter position of the target date by comparing formatted strings, so the
            // time of day in the adapter's Date is ignored.
            val at = { g: GridView -> (0 until g.adapter.count).firstOrNull { fmt.format(g.adapter.getItem(it) as Date) == target } }
            // The first grid that contains the date is used; if no grid contains it, first throws.
            val grid = grids(root).first { at(it) != null }
            val pos = at(grid)!!
            // Waits for the grid to create child views, since getChildAt below needs laid-out
            // cells.
            settle({ grid.childCount > 0 }, 2000)
            // The child index is the adapter position minus the first visible position; a cell
            // scrolled out of view would make getChildAt return null.
            grid.performItemClick(grid.getChildAt(pos - grid.firstVisiblePosition), pos, 0)
            settle(ms = 100)
        }
        // The OK button's id comes from the calendar library's own resources, not the app's.
        root.findViewById<View>(com.applandeo.materialcalendarview.R.id.positiveButton).performClick()
        settle(ms = 300)
    }

    // ------------------------------------------------------------------ Add members

    /** A mess with no manager yet; its creator adds an existing user by email with the Manager role. */
    @Test
    fun addExistingUserAsManager() {
        val owner = account("Rahim")
        // No manager is set, so choosing the Manager role is allowed here, unlike in
        // secondManagerRefused.
        val m = mess(owner, managed = false)
        val karim = account("Karim")
        val home = dashboard(owner)
        home.drawer(R.id.addmember)
        val add = home.screen<AddMemberFragment>()
        add.tap(R.id.ExistingUserBtn)
        // The email is entered in upper case, so the test expects the address to match whatever
        // its case.
        add.enter(R.id.existingEmail, karim.email.uppercase())
        add.tap(R.id.roleAdminc)
        add.tap(R.id.addExistingUserbtn)
        // Polls the server until Karim's profile points at the new mess, since the add runs
        // asynchronously.
        assertTrue("toast ${lastToast()}", settle({ member(karim)["mess_id"].asLong == m.first }))
        assertEquals(karim.id, summary(owner, m)["manager_id"].asString)
        // Also requires the app's cached month member list to pick up the new member.
        assertTrue(settle({ MessMonthInfo.get()!!.mem_list!!.contains(karim.id) }))
    }

    /** The manager creates a new account (default password 123456) and adds it as a member. */
    @Test
    fun createNewUserAndAdd() {
        val owner = account("Rahim")
        val m = mess(owner)
        val home = dashboard(owner)
        home.drawer(R.id.addmember)
        val add = home.screen<AddMemberFragment>()
        add.tap(R.id.NewUserBtn)
        add.enter(R.id.profileName, "Salma Akter")
        add.enter(R.id.profileEmail, "salma@example.com")
        add.tap(R.id.create)
        var login: JsonObject? = null
        assertTrue("toast ${lastToast()}", settle({
            // Each poll sends a fresh login with the default password; success means the account
            // exists and is usable.
            login = api("POST", "auth/login", mapOf("email" to "salma@example.com", "pass" to "123456"))
            !login!!["error"].asBoolean
        }))
        val salma = login!!["response"].asJsonObject
        assertEquals("Salma Akter", salma["mem_name"].asString)
        assertEquals(m.first, salma["mess_id"].asLong)
        // Adding a plain member leaves the owner as manager.
        assertEquals(owner.id, summary(owner, m)["manager_id"].asString)
    }

    /** Rule: with a manager set, adding someone as Manager is refused on the screen; nobody joins. */
    @Test
    fun secondManagerRefused() {
        val owner = account("Rahim")
        val m = mess(owner)
        val karim = account("Karim")
        val home = dashboard(owner)
        home.drawer(R.id.addmember)
        val add = home.screen<AddMemberFragment>()
        add.tap(R.id.ExistingUserBtn)
        add.enter(R.id.existingEmail, karim.email)
        add.tap(R.id.roleAdminc)
        add.tap(R.id.addExistingUserbtn)
        // Gives any request time to reach the server before the assertions prove none did.
        settle(ms = 500)
        assertEquals("Manager Already Selected.Change Role.", lastToast())
        // Karim still belongs to no mess.
        assertEquals(-1L, member(karim)["mess_id"].asLong)
        assertEquals(owner.id, summary(owner, m)["manager_id"].asString)
    }

    /** Rule: a mess of 40 members takes no more; the screen says so and sends nothing. */
    @Test
    fun fortyMemberCap() {
        val owner = account("Rahim")
        val m = mess(owner)
        // The owner plus 39 joined members makes 40, the cap; every call to account also advances
        // the name counter.
        repeat(39) { join(owner, m, account("Member")) }
        val extra = account("Karim")
        val home = dashboard(owner)
        home.drawer(R.id.addmember)
        val add = home.screen<AddMemberFragment>()
        add.tap(R.id.ExistingUserBtn)
        add.enter(R.id.existingEmail, extra.email)
        add.tap(R.id.addExistingUserbtn)
        // The refusal appears in a dialog, not a toast.
        assertTrue(dialogTexts().toString(), dialogTexts().contains("You can't add more than 40 member"))
        settle(ms = 500)
        assertEquals(-1L, member(extra)["mess_id"].asLong)
    }

    // ------------------------------------------------------------------ Remove, change manager

    /** The manager removes a member with no meals or deposits. */
    @Test
    fun removeMember() {
        val owner = account("Rahim")
        val m = mess(owner)
        val karim = account("Karim")
        join(owner, m, karim)
        val home = dashboard(owner)
        home.drawer(R.id.removemember)
        val f = home.screen<RemoveMemberFragment>()
        f.findViewById<Spinner>(R.id.spiner).pick("Karim")
        f.tap(R.id.removeMem)
        assertTrue("toast ${lastToast()}", settle({ member(karim)["mess_id"].asLong == -1L }))
        // mem_list is read as a string, so the check is a substring test for the removed id.
        assertFalse(summary(owner, m)["mem_list"].asString.contains(karim.id))
    }

    /** Rule: the manager can't be removed, nor a member with a deposit; the server keeps both. */
    @Test
    fun removeRefusedForManagerAndMemberWithDeposit() {
        val owner = account("Rahim")
        val m = mess(owner)
        val karim = account("Karim")
        join(owner, m, karim)
        // Karim gets a 500 deposit in this month, which should block his removal.
        record(owner, m, "deposit", """{"mem_id":"${karim.id}","amount":500,"created_at":"2024-03-05 10:00:00"}""")
        val home = dashboard(owner)
        home.drawer(R.id.removemember)
        val f = home.screen<RemoveMemberFragment>()
        val spinner = f.findViewById<Spinner>(R.id.spiner)
        // Rahim is the mess's creator and manager.
        spinner.pick("Rahim")
        f.tap(R.id.removeMem)
        assertEquals("Manager Can't be removed!", lastToast())
        spinner.pick("Karim")
        f.tap(R.id.removeMem)
        assertEquals("Selected Member's meal and deposit should be Zero(0.0)", lastToast())
        settle(ms = 500)
        // After both refusals Karim is still in the mess on the server.
        assertEquals(m.first, member(karim)["mess_id"].asLong)
        assertTrue(summary(owner, m)["mem_list"].asString.contains(karim.id))
    }

    /** Rule: once the month has an other cost, no member can be removed. */
    @Test
    fun removeRefusedAfterOtherCost() {
        val owner = account("Rahim")
        val m = mess(owner)
        val karim = account("Karim")
        join(owner, m, karim)
        // The other cost carries no mem_id and belongs to the month; Karim has no deposit of his
        // own, yet removal is still refused.
        record(owner, m, "other", """{"amount":300,"cost_details":"Gas","created_at":"2024-03-05 10:00:00"}""")
        val home = dashboard(owner)
        home.drawer(R.id.removemember)
        val f = home.screen<RemoveMemberFragment>()
        f.findViewById<Spinner>(R.id.spiner).pick("Karim")
        f.tap(R.id.removeMem)
        assertEquals("Selected Member's cost is not 0.0 tk, So start new month and then remove member.", lastToast())
        settle(ms = 500)
        assertEquals(m.first, member(karim)["mess_id"].asLong)
    }

    /** The manager hands the mess to another member after confirming the password. */
    @Test
    fun changeManager() {
        val owner = account("Rahim")
        val m = mess(owner)
        val karim = account("Karim")
        join(owner, m, karim)
        val home = dashboard(owner)
        home.drawer(R.id.changeManager)
        val f = home.screen<ChangeManagerFragment>()
        f.findViewById<Spinner>(R.id.spiner).pick("Karim")
        f.tap(R.id.changeBtn)
        // The cast fails if any other dialog was shown last.
        val confirm = ShadowDialog.getLatestDialog() as ConfirmManagerPasswordDialog
        // The owner's real password is typed into the confirmation field.
        confirm.findViewById<TextView>(R.id.yourPassID).text = pass
        confirm.findViewById<View>(R.id.confirmDiaBtn).performClick()
        assertTrue("toast ${lastToast()}", settle({ summary(owner, m)["manager_id"].asString == karim.id }))
    }

    // ------------------------------------------------------------------ Member list, contact

    /** All members' profiles: name, email, role, phone and bazar-day chips. */
    @Test
    fun listMembersWithBazarDays() {
        val owner = account("Rahim")
        val m = mess(owner)
        val karim = account("Karim")
        join(owner, m, karim)
        // Bazar days are stored as one bracketed, comma-separated string.
        update(karim, mapOf("phone_num" to "01711000000", "mem_bazar_day" to "[2024-03-05, 2024-03-12]"))
        val home = dashboard(owner)
        home.drawer(R.id.all_member_pro)
        val k = home.row("Karim")
        // The row's texts carry a leading space, which the expected values include.
        assertEquals(" ${karim.email}", k.findViewById<TextView>(R.id.mememail).text.toString())
        assertEquals(" Member", k.findViewById<TextView>(R.id.memRole).text.toString())
        assertEquals(" 01711000000", k.findViewById<TextView>(R.id.memphone).text.toString())
        assertEquals(listOf("2024-03-05", "2024-03-12"), chips(k))
        val r = home.row("Rahim")
        assertEquals(" Manager", r.findViewById<TextView>(R.id.memRole).text.toString())
        // The owner never set bazar days, so the row shows a single placeholder chip.
        assertEquals(listOf("Not set Yet"), chips(r))
    }

    /** Tapping a member's phone dials it, the email opens a mail chooser; an unset phone dials nothing. */
    @Test
    fun callOrEmailMember() {
        val owner = account("Rahim")
        val m = mess(owner)
        val karim = account("Karim")
        join(owner, m, karim)
        update(karim, mapOf("phone_num" to "01711000000"))
        val home = dashboard(owner)
        home.drawer(R.id.all_member_pro)
        val k = home.row("Karim")
        // Drains activities started earlier so the checks below see only those started by these
        // taps.
        while (shadowOf(home).nextStartedActivity != null) Unit
        k.tap(R.id.memphone)
        val dial = shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:01711000000", dial.dataString)
        k.tap(R.id.mememail)
        // The mail intent is wrapped in a chooser; the real intent is the chooser's EXTRA_INTENT
        // extra.
        val mail = shadowOf(home).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto", mail.data!!.scheme)
        assertEquals(karim.email, mail.data!!.schemeSpecificPart)
        // Rahim's profile has no phone, so tapping it must start nothing.
        home.row("Rahim").tap(R.id.memphone)
        assertNull(shadowOf(home).nextStartedActivity)
    }

    // ------------------------------------------------------------------ Bazar days

    /** A member picks their own bazar days in the multi-date picker; others' rows offer no edit to them. */
    @Test
    fun setOwnBazarDays() {
        val owner = account("Rahim")
        val m = mess(owner)
        val karim = account("Karim")
        join(owner, m, karim)
        // The dashboard is opened as Karim, a plain member, not as the manager.
        val home = dashboard(karim)
        home.drawer(R.id.all_member_pro)
        // Another member's bazar-day view has no click listener for a plain member.
        assertFalse(home.row("Rahim").findViewById<View>(R.id.memBazarDay).hasOnClickListeners())
        home.row("Karim").tap(R.id.memBazarDay)
        pickDays(10, 20)
        // The expected server value uses the same bracket-and-comma form as the seeded strings,
        // built from this month's dates.
        val want = "[${ymd(10)}, ${ymd(20)}]"
        assertTrue("toast ${lastToast()}", settle({ member(karim)["mem_bazar_day"].asString == want }))
        assertEquals(listOf(ymd(10), ymd(20)), chips(home.row("Karim")))
    }

    /** A member clears all their bazar days after confirming. */
    @Test
    fun clearOwnBazarDays() {
        val owner = account("Rahim")
        val m = mess(owner)
        val karim = account("Karim")
        join(owner, m, karim)
        update(karim, mapOf("mem_bazar_day" to "[2024-03-05, 2024-03-12]"))
        val home = dashboard(karim)
        home.drawer(R.id.all_member_pro)
        home.row("Karim").tap(R.id.reset_bazar_date)
        // Clearing asks for confirmation; positive accepts it.
        positive()
        // After clearing, the server holds a one-element marker list instead of dates.
        assertTrue("toast ${lastToast()}", settle({ member(karim)["mem_bazar_day"].asString == "[\"NOT_SET_YET\"]" }))
    }

    /** Rule: a manager without premium may not edit or clear another member's bazar days. */
    @Test
    fun managerWithoutPremiumCannotEditOthersBazarDays() {
        val owner = account("Rahim")
        val m = mess(owner)
        val karim = account("Karim")
        join(owner, m, karim)
        update(karim, mapOf("mem_bazar_day" to "[2024-03-05]"))
        val home = dashboard(owner)
        home.drawer(R.id.all_member_pro)
        val k = home.row("Karim")
        // Counts shown dialogs first, so the check below proves the refused taps opened none.
        val dialogs = ShadowDialog.getShownDialogs().size
        k.tap(R.id.memBazarDay)
        assertEquals("Manager with Premium Membership Can Edit Other's Bazar Date.", lastToast())
        k.tap(R.id.reset_bazar_date)
        assertEquals("Manager with Premium Membership Can Reset Other's Bazar Date.", lastToast())
        assertEquals(dialogTexts().toString(), dialogs, ShadowDialog.getShownDialogs().size)
        // The seeded bazar day is unchanged on the server.
        assertEquals("[2024-03-05]", member(karim)["mem_bazar_day"].asString)
    }

    /** Rule: a premium manager sets another member's bazar days. */
    @Test
    fun premiumManagerSetsOthersBazarDays() {
        val owner = account("Rahim")
        val m = mess(owner)
        val karim = account("Karim")
        join(owner, m, karim)
        // grant gives the owner 30 days of premium on the server before the app loads.
        grant(owner.id, premiumDays = 30)
        val home = dashboard(owner)
        home.drawer(R.id.all_member_pro)
        home.row("Karim").tap(R.id.memBazarDay)
        // Picks the 15th of the current month as Karim's only bazar day.
        pickDays(15)
        assertTrue("toast ${lastToast()}", settle({ member(karim)["mem_bazar_day"].asString == "[${ymd(15)}]" }))
    }
}
