/*
 * Drives the manager's month-entry screens in the app and checks each result both on screen and on
 * the server. Each test first builds a mess on the server with the inner Mess class, which signs
 * up the manager and members, creates the mess and its month, and adds the members. It then gives
 * the manager coins or premium days with grant and logs in through dashboard. After that it taps
 * drawer items, fills forms and confirms dialogs with the row, press and backToDashboard helpers.
 * Finally it compares the dashboard's lines with the summary, details and coin balance read back
 * through Mess. The order matters: the Mess must exist before logging in, and grant must run
 * before a screen is opened, because opening or submitting is refused when coins run short.
 */
package com.ralratec.messmanager.app.jobs

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.adapter.MonthDetailsAdapter
import com.google.android.material.navigation.NavigationView
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.ralratec.messmanager.app.AppTest
import com.ralratec.messmanager.app.R
import com.ralratec.messmanager.app.Screens
import com.ralratec.messmanager.app.views.activity.HomeViewPagerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import java.net.HttpURLConnection
import java.net.URL
import java.time.LocalDate

/** The entries a manager adds, views, edits and deletes in the open month. */
class EntriesTest : AppTest() {

    /** A mess on the server with its manager "Manik" (who logs in) and the named members, set up through the server. */
    private inner class Mess(vararg names: String) {
        /**
         * The nanoTime tag goes into every address this Mess signs up, so each Mess gets its own
         * manager and member accounts.
         */
        val tag = "m${System.nanoTime()}"
        val mgrEmail = "mgr.$tag@example.com"
        /**
         * The manager's bearer token. Every later call on this Mess is made as the manager with
         * it.
         */
        val token = signUpOnServer("Manik", mgrEmail, "secret1")
        val mgrId: String = api("GET", "member", token = token)["response"].asJsonObject["mem_id"].asString
        /**
         * The manager is sent as is_manager. The response holds both the new mess and its first
         * month, and their ids form the path of every summary, details and add call below.
         */
        val created: JsonObject = api("POST", "mess/create", mapOf("mess_name" to "Green House", "month_title" to "March",
            "mem_id" to mgrId, "is_manager" to true), token)["response"].asJsonObject
        val messId = created["mess"].asJsonObject["id"].asLong
        val monthId = created["month"].asJsonObject["id"].asLong
        /**
         * Members are signed up, added by email to this mess and month with the manager's token,
         * and then read back with their own token to get their member id. The ids keep the order
         * of names, so ids[0] is the first name given (Bob in most tests). Member tokens are not
         * kept.
         */
        val ids: List<String> = names.map { n ->
            val t = signUpOnServer(n, email(n), "secret1")
            api("POST", "mess/add-member", mapOf("mess_id" to messId, "month_id" to monthId, "mem_email" to email(n),
                "is_manager" to false), token)
            api("GET", "member", token = t)["response"].asJsonObject["mem_id"].asString
        }

        /**
         * This must build the same address that was used at sign-up, because dashboard(m,
         * m.email("Bob")) logs in with it.
         */
        fun email(name: String) = "${name.lowercase()}.$tag@example.com"
        fun summary(): JsonObject = api("GET", "mess/summery/$messId/$monthId", token = token)["response"].asJsonObject
        /**
         * Picks one member's entry out of mem_summery. first throws NoSuchElementException if that
         * member is not in the month's summary.
         */
        fun of(memId: String): JsonObject = summary()["mem_summery"].asJsonArray.map { it.asJsonObject }.first { it["mem_id"].asString == memId }
        fun details(): JsonObject = api("GET", "mess/active-month/$messId/$monthId", token = token)["response"].asJsonObject
        /**
         * The manager's balance. grant sets it and the app's charges lower it. For example, 112
         * coins less one all-members meal entry for two members (56) leaves 56.
         */
        fun coins(): Long = api("GET", "member", token = token)["response"].asJsonObject["mem_total_coins"].asLong

        /** Adds an entry on the server (setup only; coin 0 charges nothing). */
        fun add(path: String, body: String): JsonObject {
            // Posts the JSON text of body exactly as given, to path followed by the mess and month
            // ids, so a test can send fields in the app's own shape.
            val c = URL(server.baseUrl() + "$path/$messId/$monthId").openConnection() as HttpURLConnection
            c.requestMethod = "POST"
            c.doOutput = true
            c.setRequestProperty("authorization", "BEARER $token")
            c.setRequestProperty("Content-Type", "application/json")
            // The body must be fully written, and the stream closed by use, before the response is
            // read.
            c.outputStream.use { it.write(body.toByteArray()) }
            // Reading inputStream completes the request. For an error status HttpURLConnection
            // throws here rather than returning the JSON.
            return JsonParser.parseString(c.inputStream.bufferedReader().readText()).asJsonObject
        }

        /**
         * Adds one member's meals with coin 0 and an empty date, so setup does not draw on the
         * balance that tests check later.
         */
        fun addMeal(memId: String, amount: Double) =
            add("mess/meal/add-all", """{"who_id":"$mgrId","coin":0,"date":"","meals":[{"mem_id":"$memId","amount":$amount,"mem_token":"x"}]}""")
    }

    /** Logs the manager (or [email]) in and waits for the dashboard to show the mess. */
    private fun dashboard(m: Mess, email: String = m.mgrEmail): Activity {
        val home = logIn(email, "secret1")
        // If the mess name never shows, the failure message lists every text on the screen.
        assertTrue(texts(home).toString(), waitFor { texts(home).any { it.startsWith("Green House") } })
        return home
    }

    /** Taps a drawer item of the dashboard. */
    private fun Activity.drawer(item: Int) {
        // performIdentifierAction runs the menu item's action as a tap would, without opening the
        // drawer. idle then runs the work that action posted.
        view<NavigationView>(R.id.mDrawerView).menu.performIdentifierAction(item, 0)
        idle()
    }

    /** The shown row of [name] in the RecyclerView [list]. */
    private fun row(list: RecyclerView, name: String): View {
        // The result of waitFor is ignored here. If the row never appears, first on the next line
        // throws.
        waitFor { rows(list).any { Screens.texts(it).contains(name) } }
        return rows(list).first { Screens.texts(it).contains(name) }
    }

    /**
     * Only attached children are returned, that is, rows currently bound on screen and not every
     * adapter item.
     */
    private fun rows(list: RecyclerView) = (0 until list.childCount).map { list.getChildAt(it) }

    /**
     * Gives an empty list when no dialog has been shown.
     */
    private fun dialogTexts(): List<String> = Screens.latestDialog()?.let { Screens.texts(it.window!!.decorView) } ?: emptyList()

    private fun press(which: Int = DialogInterface.BUTTON_POSITIVE) {
        (Screens.latestDialog() as AlertDialog).getButton(which).performClick()
        idle()
    }

    /** The "Go to DashBoard" dialog after a saved entry: back to the dashboard, which reloads the month. */
    private fun backToDashboard(home: Activity) {
        // The failure message carries the last toast, which tells why a save did not reach this
        // dialog.
        assertTrue("dialog ${dialogTexts()} toast ${lastToast()}", waitFor { dialogTexts().contains("Go to DashBoard") })
        press()
    }

    /** Waits until the dashboard line starting with [label] shows [value]. */
    private fun assertShows(home: Activity, label: String, value: String) =
        assertTrue(texts(home).toString(), waitFor { texts(home).any { it.startsWith(label) && it.contains(value) } })

    /** The month detail list of one tab (MEAL_TAG, COST_TAG, DEPOSIT_TAG, OTHER_COST_TAG). */
    private fun detailList(home: Activity, tag: String): RecyclerView {
        fun find(v: View): RecyclerView? {
            // Every tab's list shares the id PresentMonthDetailsRV, so only the adapter's tag
            // tells one tab's list from another.
            if (v is RecyclerView && v.id == R.id.PresentMonthDetailsRV && (v.adapter as? MonthDetailsAdapter)?.tag == tag) return v
            // Depth-first walk: returns the first match found among the children, in order.
            if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))?.let { return it }
            return null
        }
        // Waits until the list exists and has items. If it never appears, the !! on the next line
        // throws.
        waitFor { find(home.window.decorView)?.adapter?.itemCount ?: 0 > 0 }
        return find(home.window.decorView)!!
    }

    private fun pickDate(date: LocalDate) {
        val d = Screens.latestDialog() as DatePickerDialog
        // DatePicker months run from 0 to 11 while LocalDate's run from 1 to 12, hence the minus
        // one. For example, March (3) becomes 2.
        d.updateDate(date.year, date.monthValue - 1, date.dayOfMonth)
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
    }

    // ---------------------------------------------------------------- Adding entries

    @Test
    fun addMealsForAllMembers() {
        val m = Mess("Bob")
        // Meals for all members cost 28 coins a member. With two members one submission costs 56,
        // so 112 pays for exactly the two submissions below: 112 → 56 → 0.
        grant(m.mgrId, coins = 112)
        val home = dashboard(m)
        home.drawer(R.id.addmeal1)
        val list = home.view<RecyclerView>(R.id.RVmealID)
        // Each increment adds 0.5. Bob gets two taps (1.0) and Manik one (0.5), which makes the
        // 1.50 total checked below.
        row(list, "Bob").findViewById<View>(R.id.increment).performClick()
        row(list, "Bob").findViewById<View>(R.id.increment).performClick()
        row(list, "Manik").findViewById<View>(R.id.increment).performClick()
        home.click(R.id.submit_meal)
        backToDashboard(home)
        assertShows(home, "Total meal", ": 1.50")
        assertEquals(1.0, m.of(m.ids[0])["meal"].asDouble, 0.0)
        assertEquals(56, m.coins())

        // Meals were already added today: the user confirms before they are added again.
        home.drawer(R.id.addmeal1)
        // Only Bob's row is raised this time, by 0.5, so the total becomes 1.50 + 0.50 = 2.00.
        row(home.view(R.id.RVmealID), "Bob").findViewById<View>(R.id.increment).performClick()
        home.click(R.id.submit_meal)
        assertTrue(dialogTexts().toString(), dialogTexts().contains("Yes, Add Again"))
        press()
        backToDashboard(home)
        assertShows(home, "Total meal", ": 2.00")
        assertEquals(0, m.coins())
    }

    @Test
    fun mealCountSurvivesScrolling() {
        // Nine members plus the manager make ten rows, more than the screen shows, so scrolling
        // recycles rows. 280 coins is 28 × 10.
        val names = (1..9).map { "Mem$it" }.toTypedArray()
        val m = Mess(*names)
        grant(m.mgrId, coins = 280)
        val home = dashboard(m)
        home.drawer(R.id.addmeal1)
        val list = home.view<RecyclerView>(R.id.RVmealID)
        row(list, "Manik").findViewById<View>(R.id.increment).performClick()
        // Scrolled down and back, so the first row is recycled and bound again.
        list.scrollBy(0, 10_000); idle()
        // After scrolling 10,000 px down, Manik's row is no longer attached.
        assertFalse(rows(list).any { Screens.texts(it).contains("Manik") })
        list.scrollBy(0, -10_000); idle()
        // The 0.5 counted before scrolling must survive the row being bound again.
        assertTrue(Screens.texts(row(list, "Manik")).contains("0.5"))
        home.click(R.id.submit_meal)
        backToDashboard(home)
        assertEquals(0.5, m.of(m.mgrId)["meal"].asDouble, 0.0)
    }

    /** The default reaches rows not yet shown: set while scrolled down, submitted with rows never bound. */
    @Test
    fun defaultMealReachesEveryMember() {
        val m = Mess(*(1..9).map { "Mem$it" }.toTypedArray())
        grant(m.mgrId, premiumDays = 30)
        val home = dashboard(m)
        home.drawer(R.id.addmeal1)
        val list = home.view<RecyclerView>(R.id.RVmealID)
        // The default is set while the top rows are off screen, so it must reach rows that are not
        // bound at submit time.
        list.scrollBy(0, 10_000); idle()
        home.click(R.id.edit_default_meal)
        home.type(R.id.d_meal_amount, "2")
        home.click(R.id.submit_default)
        home.click(R.id.submit_meal)
        backToDashboard(home)
        // Ten members in all (nine plus the manager), each with 2.0.
        assertEquals(List(10) { 2.0 }, (m.ids + m.mgrId).map { m.of(it)["meal"].asDouble })
    }

    /** The +/- steps keep a typed count within 0 to 100. */
    @Test
    fun mealStepsStayBetweenZeroAndHundred() {
        val m = Mess("Bob")
        grant(m.mgrId, premiumDays = 30)
        val home = dashboard(m)
        home.drawer(R.id.addmeal1)
        val bob = row(home.view(R.id.RVmealID), "Bob")
        val count = bob.findViewById<TextView>(R.id.display)
        // Text is typed straight into the count. 0.2 − 0.5 would fall below zero and 99.7 + 0.5
        // would pass 100, so both taps are refused and the text stays as typed.
        count.text = "0.2"
        bob.findViewById<View>(R.id.decrement).performClick()
        assertEquals("Minimum value is zero" to "0.2", lastToast() to count.text.toString())
        count.text = "99.7"
        bob.findViewById<View>(R.id.increment).performClick()
        assertEquals("Maximum value is 100" to "99.7", lastToast() to count.text.toString())
    }

    @Test
    fun setDefaultMealCount() {
        val m = Mess("Bob")
        grant(m.mgrId, premiumDays = 30)
        val home = dashboard(m)
        home.drawer(R.id.addmeal1)
        home.click(R.id.edit_default_meal)
        home.type(R.id.d_meal_amount, "2")
        home.click(R.id.submit_default)
        assertTrue(texts(home).toString(), texts(home).contains("Default meal: 2.0"))
        assertTrue(Screens.texts(row(home.view(R.id.RVmealID), "Bob")).contains("2.0"))
        home.click(R.id.submit_meal)
        backToDashboard(home)
        // Two members at the default 2.0 each give 4.00.
        assertShows(home, "Total meal", ": 4.00")
    }

    @Test
    fun addOneMembersMealOnADate() {
        val m = Mess("Bob")
        grant(m.mgrId, coins = 100)
        val home = dashboard(m)
        home.drawer(R.id.addSingleMeal)
        // Position 1 is the member checked below as m.ids[0].
        home.view<Spinner>(R.id.spiner).setSelection(1); idle()
        home.click(R.id.btndate)
        // The date is three days back, so the created_at check below tells the picked date apart
        // from today.
        val day = LocalDate.now().minusDays(3)
        pickDate(day)
        home.type(R.id.meal_amount, "2.5")
        // The server refuses (its coins went meanwhile): the message shows and the button can be tapped again.
        grant(m.mgrId, coins = 1)
        home.click(R.id.submit_single_meal)
        assertTrue(waitFor { lastToast() == "Not enough coins! You need 100 coins." })
        assertTrue(home.view<View>(R.id.submit_single_meal).isEnabled)
        grant(m.mgrId, coins = 100)
        home.click(R.id.submit_single_meal)
        backToDashboard(home)
        assertShows(home, "Total meal", ": 2.50")
        assertEquals(2.5, m.of(m.ids[0])["meal"].asDouble, 0.0)
        // The ISO form of LocalDate (yyyy-mm-dd) must lead the stored created_at.
        assertTrue(m.details()["meals"].asJsonArray[0].asJsonObject["created_at"].asString.startsWith(day.toString()))
        assertEquals(0, m.coins())
    }

    @Test
    fun addDeposit() {
        val m = Mess("Bob")
        // A deposit costs 100 coins, so the balance ends at 0.
        grant(m.mgrId, coins = 100)
        val home = dashboard(m)
        home.drawer(R.id.addmoney)
        home.view<Spinner>(R.id.spiner).setSelection(1); idle()
        home.type(R.id.depo_amount, "500")
        home.click(R.id.submit_deposit)
        backToDashboard(home)
        assertShows(home, "Mess total deposit", ": 500.00")
        assertEquals(500.0, m.of(m.ids[0])["deposit"].asDouble, 0.0)
        assertEquals(0, m.coins())
    }

    @Test
    fun addBazarCostWithCoinsButNotAsDeposit() {
        val m = Mess("Bob")
        grant(m.mgrId, coins = 100)
        val home = dashboard(m)
        home.drawer(R.id.adddailycost1)
        home.view<Spinner>(R.id.spiner).setSelection(1); idle()
        home.type(R.id.costAmount, "300")
        // Counting it as Bob's deposit too is for premium managers only.
        home.view<CompoundButton>(R.id.isDeposit).performClick(); idle()
        assertEquals("Manager with Premium Membership Can Add Deposit With Meal Cost.", lastToast())
        assertFalse(home.view<CompoundButton>(R.id.isDeposit).isChecked)
        home.click(R.id.submit_cost)
        backToDashboard(home)
        assertShows(home, "Total meal cost", ": 300.00")
        // A total deposit of zero shows the cost was not counted as Bob's deposit.
        assertEquals(0.0, m.summary()["total_deposit"].asDouble, 0.0)
        assertEquals(0, m.coins())
    }

    @Test
    fun addBazarCostAlsoAsDeposit() {
        val m = Mess("Bob")
        // Premium days, not coins, are granted here, and the deposit switch is accepted.
        grant(m.mgrId, premiumDays = 30)
        val home = dashboard(m)
        home.drawer(R.id.adddailycost1)
        home.view<Spinner>(R.id.spiner).setSelection(1); idle()
        home.type(R.id.costAmount, "300")
        home.click(R.id.bazarListid)
        home.type(R.id.costdetails, "rice and fish")
        home.view<CompoundButton>(R.id.isDeposit).performClick(); idle()
        home.click(R.id.submit_cost)
        backToDashboard(home)
        assertShows(home, "Total meal cost", ": 300.00")
        assertShows(home, "Mess total deposit", ": 300.00")
        assertEquals(300.0, m.of(m.ids[0])["deposit"].asDouble, 0.0)
        // The text typed after tapping bazarListid is stored as the cost's cost_details.
        assertEquals("rice and fish", m.details()["costs"].asJsonArray[0].asJsonObject["cost_details"].asString)
    }

    @Test
    fun addSharedOtherCost() {
        val m = Mess("Bob")
        // 56 coins is 28 for each of the two members. The 120 is split over those two as 60 per
        // person.
        grant(m.mgrId, coins = 56)
        val home = dashboard(m)
        home.drawer(R.id.addextra1)
        home.type(R.id.otherCostAmount, "120")
        home.type(R.id.otherCostDetails, "gas bill")
        home.click(R.id.submit_O_cost)
        backToDashboard(home)
        assertShows(home, "Total other cost", ": 120.00")
        assertShows(home, "Other cost per person", ": 60.00")
        assertEquals("gas bill", m.details()["others"].asJsonArray[0].asJsonObject["cost_details"].asString)
        assertEquals(0, m.coins())
    }

    // ---------------------------------------------------------------- The month in detail

    @Test
    fun viewActiveMonthInDetail() {
        val m = Mess("Bob")
        val bob = m.ids[0]
        // All entries are added through the server with coin 0. The 5 coins granted below are what
        // opening the month in detail costs, so the balance ends at 0.
        m.addMeal(bob, 2.0)
        m.add("mess/deposit/add", """{"mem_id":"$bob","amount":500,"coin":0}""")
        m.add("mess/meal-cost/add", """{"mem_id":"$bob","amount":300,"cost_details":"rice","coin":0}""")
        m.add("mess/other/add", """{"amount":120,"cost_details":"gas","coin":0}""")
        grant(m.mgrId, coins = 5)
        val home = dashboard(m)
        home.drawer(R.id.PMdetails)
        val tabs = home.view<TabLayout>(R.id.tab_layout)
        // The tab order here matches the adapter tags MEAL_TAG, COST_TAG, DEPOSIT_TAG and
        // OTHER_COST_TAG used with detailList.
        assertEquals(listOf("Meal Details", "Meal Cost Details", "Deposit Details", "Other Cost Details"),
            (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        assertTrue(Screens.texts(row(detailList(home, "MEAL_TAG"), "Bob")).contains("2.0"))
        tabs.getTabAt(1)!!.select(); idle()
        assertTrue(Screens.texts(row(detailList(home, "COST_TAG"), "Bob")).containsAll(listOf("300.0", "rice")))
        tabs.getTabAt(2)!!.select(); idle()
        assertTrue(Screens.texts(row(detailList(home, "DEPOSIT_TAG"), "Bob")).contains("500.0"))
        tabs.getTabAt(3)!!.select(); idle()
        // Other costs carry no member name, so the whole list is searched rather than one row.
        assertTrue(Screens.texts(detailList(home, "OTHER_COST_TAG")).containsAll(listOf("120.0", "gas")))
        assertEquals(0, m.coins())
    }

    @Test
    fun loadMoreMeals() {
        val m = Mess("Bob")
        // Twelve meals: the first load shows 10, and loadMoreMeal brings in the remaining 2.
        repeat(12) { m.addMeal(m.ids[0], 1.0) }
        grant(m.mgrId, premiumDays = 30)
        val home = dashboard(m)
        home.drawer(R.id.PMdetails)
        val meals = detailList(home, "MEAL_TAG")
        assertEquals(10, meals.adapter!!.itemCount)
        (meals.parent as View).findViewById<View>(R.id.loadMoreMeal).performClick()
        assertTrue(waitFor { meals.adapter!!.itemCount == 12 })
    }

    @Test
    fun editDepositInBottomSheet() {
        val m = Mess("Bob")
        m.add("mess/deposit/add", """{"mem_id":"${m.ids[0]}","amount":500,"coin":0}""")
        // Opening the details costs 5 of the 105 coins. grant(1) then leaves too few for the
        // 100-coin edit, and grant(100) pays for exactly one edit, which leaves 0.
        grant(m.mgrId, coins = 105)
        val home = dashboard(m)
        home.drawer(R.id.PMdetails)
        home.view<TabLayout>(R.id.tab_layout).getTabAt(2)!!.select(); idle()
        // Opens the row's bottom sheet, puts 750 in its second field and taps update.
        fun edit() {
            row(detailList(home, "DEPOSIT_TAG"), "Bob").findViewById<View>(R.id.editIndo_ID).performClick(); idle()
            val sheet = Screens.latestDialog()!!
            sheet.findViewById<TextView>(R.id.second).text = "750"
            sheet.findViewById<View>(R.id.update).performClick(); idle()
        }
        // The server refuses the edit (its coins went meanwhile): its own message shows, not the end of paging.
        grant(m.mgrId, coins = 1)
        edit()
        assertTrue(waitFor { lastToast() == "Not enough coins! You need 100 coins." })
        grant(m.mgrId, coins = 100)
        edit()
        assertTrue(waitFor { m.of(m.ids[0])["deposit"].asDouble == 750.0 })
        assertTrue(waitFor { Screens.texts(row(detailList(home, "DEPOSIT_TAG"), "Bob")).contains("750.0") })
        assertEquals(0, m.coins())
    }

    /** The device turns with the edit sheet open: the sheet closes and each page keeps its tab. */
    @Test
    fun monthDetailsSurviveRecreation() {
        val m = Mess("Bob")
        m.add("mess/deposit/add", """{"mem_id":"${m.ids[0]}","amount":500,"coin":0}""")
        grant(m.mgrId, premiumDays = 30)
        // A second HomeViewPagerActivity is built with the logged-in dashboard's intent so that
        // its controller can recreate it.
        val screen = Robolectric.buildActivity(HomeViewPagerActivity::class.java, dashboard(m).intent).setup()
        val home = screen.get()
        assertTrue(waitFor { texts(home).any { it.startsWith("Green House") } })
        home.drawer(R.id.PMdetails)
        home.view<TabLayout>(R.id.tab_layout).getTabAt(2)!!.select(); idle()
        row(detailList(home, "DEPOSIT_TAG"), "Bob").findViewById<View>(R.id.editIndo_ID).performClick(); idle()
        assertTrue(Screens.latestDialog() != null)
        // recreate must close the sheet.
        screen.recreate(); idle()
        assertNull(Screens.latestDialog())
        // Collects the tag of every MonthDetailsAdapter list in the view tree. After recreation
        // all four tabs must still have their lists.
        fun tags(v: View): List<String> = when {
            v is RecyclerView && v.adapter is MonthDetailsAdapter -> listOf((v.adapter as MonthDetailsAdapter).tag)
            v is ViewGroup -> (0 until v.childCount).flatMap { tags(v.getChildAt(it)) }
            else -> emptyList()
        }
        assertEquals(setOf("MEAL_TAG", "COST_TAG", "DEPOSIT_TAG", "OTHER_COST_TAG"), tags(screen.get().window.decorView).toSet())
    }

    @Test
    fun deleteOnlyEntriesOfAmountZero() {
        val m = Mess("Bob")
        // The manager's meal is 2.0 and Bob's is 0.0. Only Bob's zero row may show a delete
        // button.
        m.addMeal(m.mgrId, 2.0)
        m.addMeal(m.ids[0], 0.0)
        grant(m.mgrId, premiumDays = 30)
        val home = dashboard(m)
        home.drawer(R.id.PMdetails)
        val meals = detailList(home, "MEAL_TAG")
        assertEquals(View.GONE, row(meals, "Manik").findViewById<View>(R.id.deleteInfo).visibility)
        row(meals, "Bob").findViewById<View>(R.id.deleteInfo).performClick(); idle()
        assertTrue(dialogTexts().toString(), dialogTexts().contains("Yes, Delete"))
        press()
        // After the delete only the manager's meal remains, both on the server and in the list.
        assertTrue(waitFor { m.details()["meals"].asJsonArray.size() == 1 })
        assertTrue(waitFor { meals.adapter!!.itemCount == 1 })
        assertEquals("Successfully Deleted.", lastToast())
    }

    // ---------------------------------------------------------------- rules

    @Test
    fun onlyTheManagerAddsEntries() {
        val m = Mess("Bob")
        // Bob is logged in with plenty of coins, so only his not being manager can explain the
        // refusal. The dashboard stays on screen.
        grant(m.ids[0], coins = 500)
        val home = dashboard(m, m.email("Bob"))
        home.drawer(R.id.addmoney)
        assertEquals("Only Manager have permission to access it", lastToast())
        assertTrue(texts(home).any { it.startsWith("Green House") })
    }

    @Test
    fun noEntriesInAFinishedMonth() {
        val m = Mess("Bob")
        // A new month is started and the mess is switched back to the first month, so the month
        // shown is a finished one.
        api("POST", "mess/start-new-month", mapOf("mess_id" to m.messId, "month_title" to "April", "old_month_id" to m.monthId), m.token)
        api("GET", "mess/switch-month/${m.monthId}", token = m.token)
        grant(m.mgrId, coins = 500)
        val home = dashboard(m)
        home.drawer(R.id.addmoney)
        assertEquals("It's Old Month", lastToast())
        home.drawer(R.id.addmeal1)
        assertEquals("It's Old Month", lastToast())
        assertTrue(texts(home).any { it.startsWith("Green House") })
    }

    @Test
    fun noEntriesOverThePackageMemberLimit() {
        // Seventeen members plus the manager. Submitting a deposit shows the package-limit dialog,
        // records nothing and spends no coins.
        val m = Mess(*(1..17).map { "P$it" }.toTypedArray())
        grant(m.mgrId, coins = 500)
        val home = dashboard(m)
        home.drawer(R.id.addmoney)
        home.type(R.id.depo_amount, "500")
        home.click(R.id.submit_deposit)
        assertTrue(dialogTexts().toString(), dialogTexts().any { it.startsWith("You can't add meal, cost, deposit") })
        assertEquals(0.0, m.summary()["total_deposit"].asDouble, 0.0)
        assertEquals(500, m.coins())
    }

    @Test
    fun tooFewCoins() {
        val m = Mess("Bob")
        // 4 coins is below both the 56 for all members' meals and the 5 for the month details, so
        // both are refused.
        grant(m.mgrId, coins = 4)
        val home = dashboard(m)
        // All members' meals cost 28 coins a member (56 here).
        home.drawer(R.id.addmeal1)
        assertTrue(dialogTexts().toString(), dialogTexts().contains("Not Have Enough Coin"))
        press(DialogInterface.BUTTON_NEGATIVE)
        assertTrue(waitFor { texts(home).any { it.startsWith("Green House") } })
        // Opening the month in detail costs 5.
        home.drawer(R.id.PMdetails)
        assertTrue(dialogTexts().toString(), dialogTexts().contains("You Need 5 Coin!"))
        assertEquals(4, m.coins())
        assertEquals(0.0, m.summary()["total_meal"].asDouble, 0.0)
    }
}
