/*
 * Exercises the feed tab (posts, likes, comments, replies, the post editor and my profile) and the
 * notifications tab through the app's screens, with setup and checks made directly on the server.
 * account signs users up, post and comment seed content with their tokens, and single, myPosts,
 * pages and unread read the server's state back. In the UI, tab switches bottom-navigation tabs,
 * row finds a bound row by text, and openPost follows a tapped post to its own screen. Paging is
 * driven by synthetic finger drags: drag moves once, scrollUntil repeats until enough items load,
 * and againToTheEnd re-approaches the end so a further page is requested. The companion counter
 * seq is shared by every test in the JVM and keeps sign-up addresses distinct.
 */
package com.ralratec.messmanager.app.jobs

import android.app.Activity
import android.content.ClipboardManager
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonObject
import com.ralratec.messmanager.app.AppTest
import com.ralratec.messmanager.app.Helper.Cache.AuthLoginInfo
import com.ralratec.messmanager.app.R
import com.ralratec.messmanager.app.Screens
import com.ralratec.messmanager.app.data.MyDataState
import com.ralratec.messmanager.app.views.activity.AddNewPostActivity
import com.ralratec.messmanager.app.views.activity.HomeViewPagerActivity
import com.ralratec.messmanager.app.views.activity.SinglePostActivity
import com.ralratec.messmanager.app.views.activity.SingleProfileActivity
import com.ralratec.messmanager.app.views.fragments.FeedsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPopupMenu
import java.net.HttpURLConnection
import java.net.URL

/** Jobs of the feed tab (posts, likes, comments, replies, the post editor, my profile) and the notifications tab. */
class FeedTest : AppTest() {

    /**
     * One signed-up user: the login address, the bearer token for server calls, and the member id.
     */
    private class Account(val email: String, val token: String, val id: String)

    private fun account(name: String): Account {
        /**
         * The counter goes into the address, so the same name can sign up many times, as rahim1@…,
         * rahim2@… and so on.
         */
        val email = name.lowercase() + (++seq) + "@example.com"
        val token = signUpOnServer(name, email, "secret1")
        return Account(email, token, api("GET", "member", token = token)["response"].asJsonObject["mem_id"].asString)
    }

    /** Creates a post on the server as [a] (setup): JSON body, as the app sends it. */
    private fun post(a: Account, text: String, extra: String = ""): Long {
        val c = URL(server.baseUrl() + "post").openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("authorization", "BEARER ${a.token}")
        c.setRequestProperty("Content-Type", "application/json")
        // Posts without extra are TEXT. Any extra makes the post TO_LET and is spliced in as
        // further JSON fields, so it must begin with a comma.
        c.outputStream.use { it.write("""{"post_type":"${if (extra.isEmpty()) "TEXT" else "TO_LET"}","post_content":"$text"$extra}""".toByteArray()) }
        // Reading the response completes the request.
        c.inputStream.readBytes()
        // The first post in the author's own list is taken as the one just made, which relies on
        // that list leading with the newest post.
        return myPosts(a).first()["id"].asLong
    }

    /**
     * The %d is filled with the page number by pages. single_mem limits the list to this member's
     * posts.
     */
    private fun myPosts(a: Account): List<JsonObject> = pages("post/get/%d?single_mem=${a.id}", a)

    /**
     * Requests pages 1, 2, 3 … and concatenates them until the server answers with error true. For
     * example, at 10 a page, 12 posts come from pages 1 and 2, and page 3 ends the loop.
     */
    private fun pages(path: String, a: Account): List<JsonObject> {
        val all = ArrayList<JsonObject>()
        var p = 1
        while (true) {
            val r = api("GET", path.format(p++), token = a.token)
            if (r["error"].asBoolean) return all
            r["response"].asJsonArray.forEach { all.add(it.asJsonObject) }
        }
    }

    private fun single(a: Account, postId: Long) = api("GET", "post/get-single/$postId", token = a.token)["response"].asJsonObject

    private fun comment(a: Account, postId: Long, text: String, parent: Long? = null): Long {
        // A reply goes to the same endpoint with parent_id in the query. post_owner_id is sent
        // empty.
        api("POST", "post/comment/$postId" + (parent?.let { "?parent_id=$it" } ?: ""),
            mapOf("comment_text" to text, "post_owner_id" to ""), a.token)
        // The new comment's id is found by its text, among the post's top-level comments or the
        // parent's children. If the text repeats, the first match wins.
        val list = if (parent == null) single(a, postId)["comment_list"].asJsonArray
        else api("GET", "post/get-child-comments/$parent", token = a.token)["response"].asJsonArray
        return list.map { it.asJsonObject }.first { it["comment_text"].asString == text }["comment_id"].asLong
    }

    /**
     * The count field of this response is the number of unread notifications, which the badge
     * tests compare with.
     */
    private fun unread(a: Account) = api("GET", "member/mem_notif/-1", token = a.token)["response"].asJsonObject["count"].asInt

    /** Taps a bottom-navigation tab of home and returns the fragment it shows. */
    private fun tab(home: Activity, id: Int): Fragment {
        // Taps the bottom-navigation item view itself, as a user would, rather than setting the
        // selection in code.
        home.findViewById<BottomNavigationView>(R.id.bottom_nav_id).findViewById<View>(id).performClick()
        idle()
        val host = (home as AppCompatActivity).supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        // The nav host keeps tab fragments as its children, and the resumed one is the tab now
        // showing.
        return host.childFragmentManager.fragments.first { it.isResumed }
    }

    private fun list(root: View, id: Int): RecyclerView = root.findViewById(id)

    /** The on-screen row of [rv] that shows [text]. */
    private fun row(rv: RecyclerView, text: String): View {
        // Matches on a part of a text, unlike an exact match, so a row whose text includes other
        // words is still found.
        waitFor { (0 until rv.childCount).any { Screens.texts(rv.getChildAt(it)).any { t -> t.contains(text) } } }
        return (0 until rv.childCount).map { rv.getChildAt(it) }.first { Screens.texts(it).any { t -> t.contains(text) } }
    }

    /** One finger drag over [rv], the way a user scrolls a list: upward (on to older items), or [back] down a screen. */
    private fun drag(rv: RecyclerView, back: Boolean = false) {
        // Worked example for a 1000 px list: a forward drag runs from y 900 to −3000 in ten moves
        // of −390 px, 20 ms apart, with the finger lifted at 400 ms. A back drag runs from 100 to
        // 1100.
        val x = rv.width / 2f
        val t = SystemClock.uptimeMillis()
        val from = rv.height * (if (back) 0.1f else 0.9f)
        val to = if (back) rv.height * 1.1f else -rv.height * 3f   // the finger may leave the list
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, from, 0))
        for (i in 1..10) rv.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, x, from + (to - from) * i / 10, 0))
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 400, MotionEvent.ACTION_UP, x, to, 0))
        idle()
    }

    /** Drags until the list holds [count] items (pages load on the way). */
    private fun scrollUntil(rv: RecyclerView, count: Int): Boolean {
        // At most 100 drags, each followed by a short wait for a page to load. The last line
        // reports whether enough items arrived.
        repeat(100) {
            if (rv.adapter!!.itemCount >= count) return true
            drag(rv)
            waitFor(300) { rv.adapter!!.itemCount >= count }
        }
        return rv.adapter!!.itemCount >= count
    }

    /** Backs up a little and drags on to the end again (a list at its end doesn't move, so asks nothing) until [done]. */
    private fun againToTheEnd(rv: RecyclerView, done: () -> Boolean): Boolean {
        // Up to ten rounds of back then forward, checking done after each move, so the list
        // reaches its end afresh and asks for the next page.
        repeat(10) {
            drag(rv, back = true)
            if (waitFor(500, done)) return true
            drag(rv)
            if (waitFor(500, done)) return true
        }
        return false
    }

    private fun menuItem(id: Int) {
        // Takes the latest popup shown and calls its item listener directly, the way a tap on that
        // item would.
        val menu = ShadowPopupMenu.getLatestPopupMenu()!!
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(id))
        idle()
    }

    /**
     * Null when nothing has been copied.
     */
    private fun clip() = app.getSystemService(ClipboardManager::class.java).primaryClip?.getItemAt(0)?.text?.toString()

    /** From the feed tab, taps the post showing [text] and follows to its screen. */
    private fun openPost(home: Activity, text: String): SinglePostActivity {
        val feed = tab(home, R.id.feedsFragment)
        // Tapping the content text opens the post. follow waits for the SinglePostActivity that
        // this tap starts.
        row(list(feed.requireView(), R.id.post_list_id), text).findViewById<View>(R.id.post_content_txt).performClick()
        val shown = Screens.follow(home, 4000) { it is SinglePostActivity }
        assertTrue("showing ${shown.javaClass.simpleName}", shown is SinglePostActivity)
        waitFor { texts(shown).contains(text) }
        return shown as SinglePostActivity
    }

    private fun comments(a: SinglePostActivity) = list(a.window.decorView, R.id.cmnt_list)

    @Test
    fun browseFeedWithPaging() {
        val other = account("Karim")
        repeat(12) { post(other, "Room news $it") }
        val me = account("Rahim")
        // The expected total is counted through the server rather than fixed at 12, because the
        // feed holds every post the server pages out to this account.
        val total = pages("post/get/%d", me).size
        val feed = tab(logIn(me.email, "secret1"), R.id.feedsFragment)
        val rv = list(feed.requireView(), R.id.post_list_id)
        // The first page holds 10 items, and the newest post, "Room news 11", is among the rows
        // shown.
        assertTrue(waitFor { rv.adapter!!.itemCount == 10 })
        row(rv, "Room news 11")
        assertTrue("items ${rv.adapter!!.itemCount} of $total", scrollUntil(rv, total))
        assertEquals(total, rv.adapter!!.itemCount)
    }

    @Test
    fun pagingStopsOnTheLastPageUntilRefresh() {
        val other = account("Karim")
        repeat(3) { post(other, "Flat news $it") }
        val me = account("Rahim")
        val feed = tab(logIn(me.email, "secret1"), R.id.feedsFragment)
        val rv = list(feed.requireView(), R.id.post_list_id)
        val total = pages("post/get/%d", me).size
        assertTrue(scrollUntil(rv, total))
        // On to the end of the list: the next page is asked for, and the server answers "No More Post!".
        assertTrue(againToTheEnd(rv) { (feed as FeedsFragment).viewModel.stateFlow.value is MyDataState.Error })
        // New posts appear only after paging has stopped. The drags below must not load them, so
        // the count stays at total.
        repeat(30) { post(other, "Late news $it") }        // the next pages now have posts
        drag(rv, back = true)
        // waitFor with an always-false check simply lets each drag settle before the next.
        repeat(3) { drag(rv); waitFor(300) { false } }
        assertEquals(total, rv.adapter!!.itemCount)
        // A pull-down on the list calls the layout's refresh listener.
        val swipe = feed.requireView().findViewById<SwipeRefreshLayout>(R.id.swipe)
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            .get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        row(rv, "Late news 29")
        // Reaching 20 items after the refresh shows that paging starts again.
        assertTrue(scrollUntil(rv, 20))
    }

    @Test
    fun likeAndUnlikeAPost() {
        val other = account("Karim")
        val id = post(other, "Like me please")
        val me = account("Rahim")
        val feed = tab(logIn(me.email, "secret1"), R.id.feedsFragment)
        val rv = list(feed.requireView(), R.id.post_list_id)
        row(rv, "Like me please").findViewById<View>(R.id.post_like).performClick()
        // The liked flag is read as the viewer, me, and the row's text must follow: 1 Likes, then
        // 0 Likes.
        assertTrue(waitFor { single(me, id)["post"].asJsonObject["liked"].asBoolean })
        assertEquals("1 Likes", row(rv, "Like me please").findViewById<TextView>(R.id.post_like).text.toString())
        row(rv, "Like me please").findViewById<View>(R.id.post_like).performClick()
        assertTrue(waitFor { !single(me, id)["post"].asJsonObject["liked"].asBoolean })
        assertEquals("0 Likes", row(rv, "Like me please").findViewById<TextView>(R.id.post_like).text.toString())
        assertEquals(0, single(me, id)["post"].asJsonObject["likes"].asInt)
    }

    @Test
    fun openAPostWithItsComments() {
        val other = account("Karim")
        val id = post(other, "Who has a spare room")
        comment(other, id, "Asking for a friend")
        val me = account("Rahim")
        val screen = openPost(logIn(me.email, "secret1"), "Who has a spare room")
        assertTrue(waitFor { texts(screen).contains("Asking for a friend") })
        assertTrue(texts(screen).containsAll(listOf("Karim", "1 Comments")))
    }

    @Test
    fun commentOnAPost() {
        val other = account("Karim")
        val id = post(other, "Any plumber nearby")
        val me = account("Rahim")
        val screen = openPost(logIn(me.email, "secret1"), "Any plumber nearby")
        screen.type(R.id.add_comment, "Try the one on 5th road")
        screen.click(R.id.sendCmntbtn)
        assertTrue(waitFor { row(comments(screen), "Try the one on 5th road").isShown })
        val list = single(me, id)["comment_list"].asJsonArray.map { it.asJsonObject }
        assertEquals(listOf("Try the one on 5th road" to me.id), list.map { it["comment_text"].asString to it["commenter_id"].asString })
        // The post's owner gets one unread notification for the comment.
        assertEquals(1, unread(other))
    }

    @Test
    fun readAndWriteReplies() {
        val other = account("Karim")
        val id = post(other, "Best biryani in town")
        val cid = comment(other, id, "The corner shop")
        comment(other, id, "Agreed, twice", cid)
        val me = account("Rahim")
        val screen = openPost(logIn(me.email, "secret1"), "Best biryani in town")
        row(comments(screen), "The corner shop").findViewById<View>(R.id.reply_numID).performClick()
        idle()
        // The reply sheet is found under a tag equal to the post id.
        val sheet = screen.supportFragmentManager.findFragmentByTag(id.toString()) as DialogFragment
        val root = sheet.requireView()
        assertTrue(waitFor { Screens.texts(root).contains("Agreed, twice") })
        root.findViewById<TextView>(R.id.add_reply).text = "Too spicy for me"
        root.findViewById<View>(R.id.sendReplyBtn).performClick()
        val input = root.findViewById<TextView>(R.id.add_reply)
        // The input is cleared once the reply is sent, and the reply then shows in the sheet.
        assertTrue(waitFor { input.text.isEmpty() && Screens.texts(root).contains("Too spicy for me") })
        val replies = api("GET", "post/get-child-comments/$cid", token = me.token)["response"].asJsonArray
        assertEquals(setOf("Agreed, twice", "Too spicy for me"), replies.map { it.asJsonObject["comment_text"].asString }.toSet())
        assertTrue("${texts(screen)}", waitFor { texts(screen).contains("2 Replies") })

        // The device turns with the sheet open: the system recreates it, with the same replies.
        val turned = Robolectric.buildActivity(SinglePostActivity::class.java, screen.intent).setup()
        row(comments(turned.get()), "The corner shop").findViewById<View>(R.id.reply_numID).performClick(); idle()
        turned.recreate(); idle()
        // After recreation the fragment manager must bring the sheet back under the same tag, with
        // both replies.
        val again = turned.get().supportFragmentManager.findFragmentByTag(id.toString()) as DialogFragment
        assertTrue(waitFor { Screens.texts(again.requireView()).containsAll(listOf("Agreed, twice", "Too spicy for me")) })
    }

    @Test
    fun copyAndDeleteACommentOnMyPost() {
        val me = account("Rahim")
        val other = account("Karim")
        val id = post(me, "Selling my old fridge")
        comment(other, id, "Is it still working")
        val screen = openPost(logIn(me.email, "secret1"), "Selling my old fridge")
        val r = row(comments(screen), "Is it still working")
        // A long press on a comment copies its text to the clipboard.
        r.findViewById<View>(R.id.post_comment_txt).performLongClick()
        assertEquals("Is it still working", clip())
        r.findViewById<View>(R.id.cmnt_option).performClick()
        menuItem(R.id.delete_CMNT)
        assertTrue(waitFor { single(me, id)["comment_list"].asJsonArray.size() == 0 })
        assertFalse(texts(screen).contains("Is it still working"))
        assertTrue(waitFor { texts(screen).contains("0 Comments") })
    }

    /** The options (copy/delete) of a comment show for its author and for the post's owner only. */
    @Test
    fun onlyTheAuthorOrThePostOwnerMayDeleteAComment() {
        val me = account("Rahim")
        val other = account("Karim")
        val third = account("Salam")
        val id = post(other, "Water cut tomorrow")
        comment(third, id, "Thanks for the notice")
        comment(me, id, "From what time")
        val screen = openPost(logIn(me.email, "secret1"), "Water cut tomorrow")
        val rv = comments(screen)
        // Salam's comment on Karim's post is neither mine nor on my post, so its options are
        // INVISIBLE. My own comment shows them.
        assertEquals(View.INVISIBLE, row(rv, "Thanks for the notice").findViewById<View>(R.id.cmnt_option).visibility)
        val mine = row(rv, "From what time").findViewById<View>(R.id.cmnt_option)
        assertEquals(View.VISIBLE, mine.visibility)
        mine.performClick()
        menuItem(R.id.delete_CMNT)
        // One comment is left on the server, Salam's.
        assertTrue(waitFor { single(me, id)["comment_list"].asJsonArray.size() == 1 })
    }

    @Test
    fun deleteMyPost() {
        val me = account("Rahim")
        val id = post(me, "Wrong post, sorry")
        val feed = tab(logIn(me.email, "secret1"), R.id.feedsFragment)
        val rv = list(feed.requireView(), R.id.post_list_id)
        row(rv, "Wrong post, sorry").findViewById<View>(R.id.three_dotID).performClick()
        menuItem(R.id.delete_POST)
        assertTrue(waitFor { myPosts(me).isEmpty() })
        assertFalse((0 until rv.childCount).any { Screens.texts(rv.getChildAt(it)).contains("Wrong post, sorry") })
        // Fetching a deleted post answers with error true.
        assertTrue(api("GET", "post/get-single/$id", token = me.token)["error"].asBoolean)
    }

    private fun newPostScreen(me: Account): AddNewPostActivity {
        val home = logIn(me.email, "secret1")
        tab(home, R.id.feedsFragment).requireView().findViewById<View>(R.id.newpost).performClick()
        val shown = Screens.follow(home, 3000) { it is AddNewPostActivity }
        assertTrue("showing ${shown.javaClass.simpleName}", shown is AddNewPostActivity)
        return shown as AddNewPostActivity
    }

    @Test
    fun writeATextPost() {
        val me = account("Rahim")
        val editor = newPostScreen(me)
        editor.type(R.id.text_content, "Mess meeting on Friday")
        editor.click(R.id.post_now)
        // After posting, the editor gives way to the home screen.
        val home = Screens.follow(editor, 5000) { it is HomeViewPagerActivity }
        assertEquals("Post Created Successfully.", lastToast())
        val posts = myPosts(me)
        assertEquals(listOf("TEXT" to "Mess meeting on Friday"), posts.map { it["post_type"].asString to it["post_content"].asString })
        assertTrue(home is HomeViewPagerActivity)
        // The first child of the nav host is taken as the feed that is showing.
        val feed = (home as AppCompatActivity).supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.fragments.first()
        row(list(feed.requireView(), R.id.post_list_id), "Mess meeting on Friday")
    }

    @Test
    fun writeAToLetPost() {
        val me = account("Rahim")
        val editor = newPostScreen(me)
        // Tapping to_letID shows the extra to-let fields.
        editor.click(R.id.to_letID)
        assertEquals(View.VISIBLE, editor.view<View>(R.id.to_let_layout).visibility)
        editor.type(R.id.text_content, "Seat for rent near the college")
        editor.view<CompoundButton>(R.id.bachelor_male).performClick()
        editor.view<CompoundButton>(R.id.sublet).performClick()
        editor.type(R.id.facilities, "Wifi,Gas")
        editor.type(R.id.contact_num, "01700000000")
        editor.type(R.id.rent, "3500")
        editor.type(R.id.addressDetails, "12 Lake Road")
        editor.click(R.id.post_now)
        Screens.follow(editor, 5000) { it is HomeViewPagerActivity }
        assertEquals("Post Created Successfully.", lastToast())
        val p = myPosts(me).single()
        assertEquals("TO_LET", p["post_type"].asString)
        assertEquals(3500.0, p["rent"].asDouble, 0.0)
        assertEquals("01700000000", p["contact_num"].asString)
        assertEquals("12 Lake Road", p["to_let_address"].asString)
        // The type list is stored as one string, so membership is checked by substring: both
        // chosen types, and FAMILY not chosen.
        assertTrue(p["to_let_type_list"].asString.let { it.contains("BACHELOR_MALE") && it.contains("SUBLET") && !it.contains("FAMILY") })
        assertTrue(p["facility_list"].asString.let { it.contains("Wifi") && it.contains("Gas") })
    }

    /** A post needs 3 characters; a to-let post needs a type, facilities, contact, rent and address, each in turn. */
    @Test
    fun postValidation() {
        val me = account("Rahim")
        val editor = newPostScreen(me)
        editor.click(R.id.post_now)
        assertEquals("Enter something to post!", lastToast())
        editor.type(R.id.text_content, "ab")
        editor.click(R.id.post_now)
        assertEquals("Enter something to post which is minimum 3 character long!", lastToast())
        editor.type(R.id.text_content, "Room available")
        editor.click(R.id.to_letID)
        // Each step fills one more field, and the toast must name the next field still missing.
        // The order matters: rent "." is given before a valid rent so that the invalid-rent
        // message shows.
        val steps = listOf<Pair<() -> Unit, String>>(
            {} to "Select a to-let Type",
            { editor.view<CompoundButton>(R.id.family).performClick(); Unit } to "Add Some Facilities",
            { editor.type(R.id.facilities, "Lift") } to "Enter Your Contact Number",
            { editor.type(R.id.contact_num, "01800000000") } to "Enter Rent",
            { editor.type(R.id.rent, ".") } to "Enter a valid Rent",
            { editor.type(R.id.rent, "9000") } to "Enter Address Details",
        )
        for ((fill, message) in steps) {
            fill()
            editor.click(R.id.post_now)
            assertEquals(message, lastToast())
        }
        // A short pause before checking that no post reached the server.
        waitFor(500) { false }
        assertTrue(myPosts(me).isEmpty())
    }

    @Test
    fun myProfilePosts() {
        val me = account("Rahim")
        val other = account("Karim")
        // Twelve own posts plus one of Karim's. The profile must list only mine: 10 at first, then
        // 12, and then "No More Post!" hides loadMore.
        repeat(12) { post(me, "My note $it") }
        post(other, "Not mine")
        val home = logIn(me.email, "secret1")
        tab(home, R.id.feedsFragment).requireView().findViewById<View>(R.id.user_icon).performClick()
        val profile = Screens.follow(home, 4000) { it is SingleProfileActivity }
        assertTrue("showing ${profile.javaClass.simpleName}", profile is SingleProfileActivity)
        val rv = list(profile.window.decorView, R.id.post_list_id)
        assertTrue(waitFor { rv.adapter!!.itemCount == 10 })
        row(rv, "My note 11")
        profile.click(R.id.loadMore)
        assertTrue(waitFor { rv.adapter!!.itemCount == 12 })
        profile.click(R.id.loadMore)
        assertTrue(waitFor { lastToast() == "No More Post!" })
        assertEquals(View.GONE, profile.view<View>(R.id.loadMore).visibility)
        val shown = (rv.adapter as app.adapter.PostAdapter).posts.map { it.post_content }
        // The adapter's posts are newest first, note 11 down to note 0.
        assertEquals((11 downTo 0).map { "My note $it" }, shown)
    }

    @Test
    fun copyPostTextAndContactNumber() {
        val other = account("Karim")
        // The extra sets the to-let fields. to_let_type_list is itself a JSON-encoded string
        // inside the JSON.
        post(other, "Two seats free", ""","to_let_type_list":"[\"FAMILY\"]","contact_num":"01900000000","to_let_address":"5 Hill St","rent":4000""")
        val me = account("Rahim")
        val screen = openPost(logIn(me.email, "secret1"), "Two seats free")
        // The clipboard starts empty, so each check below shows a copy that the tap made.
        assertEquals(null, clip())
        screen.click(R.id.post_content_txt)
        assertEquals("Two seats free", clip())
        assertEquals("Copied Post Content.", lastToast())
        screen.click(R.id.tolet_contact)
        assertEquals("01900000000", clip())
    }

    @Test
    fun unreadBadgeAndMemberRefreshOnHome() {
        val me = account("Rahim")
        val other = account("Karim")
        val id = post(me, "Lost keys")
        // A like and a comment from Karim make two unread notifications, shown as a badge of 2.
        api("POST", "post/like/${me.id}/$id", token = other.token)
        comment(other, id, "Found a set at the gate")
        val home = logIn(me.email, "secret1") as HomeViewPagerActivity
        val nav = home.findViewById<BottomNavigationView>(R.id.bottom_nav_id)
        assertTrue(waitFor { nav.getBadge(R.id.notificationsFragment)?.number == 2 })
        grant(me.id, coins = 30)
        // A fresh home screen must fetch the member again, and the cached member then shows the 30
        // coins just granted. The badge still reads 2.
        val again = Screens.launch(android.content.Intent(app, HomeViewPagerActivity::class.java))
        assertTrue(waitFor { AuthLoginInfo.getMember()?.mem_total_coins == 30L })
        assertEquals(2, (again as HomeViewPagerActivity).binding.bottomNavId.getBadge(R.id.notificationsFragment)?.number)
    }

    @Test
    fun browseNotificationsWithPaging() {
        val me = account("Rahim")
        val other = account("Karim")
        val id = post(me, "Rice price")
        // Twelve comments give twelve notifications: 10 on the first page, 12 after paging, and
        // then "No Notification Found!".
        repeat(12) { comment(other, id, "Price note $it") }
        val notes = tab(logIn(me.email, "secret1"), R.id.notificationsFragment)
        val rv = list(notes.requireView(), R.id.notification_list_id)
        assertTrue(waitFor { rv.adapter!!.itemCount == 10 })
        assertTrue(texts(notes.requireActivity()).contains("Karim commented on your post"))
        assertTrue(scrollUntil(rv, 12))
        // The next page is asked for; the server has none.
        assertTrue(againToTheEnd(rv) { lastToast() == "No Notification Found!" })
        assertEquals(12, rv.adapter!!.itemCount)
    }

    @Test
    fun openANotification() {
        val me = account("Rahim")
        val other = account("Karim")
        val id = post(me, "Gas bill paid")
        comment(other, id, "Thank you")
        api("POST", "post/like/${me.id}/$id", token = other.token)
        val home = logIn(me.email, "secret1") as HomeViewPagerActivity
        val notes = tab(home, R.id.notificationsFragment)
        val rv = list(notes.requireView(), R.id.notification_list_id)
        assertTrue(waitFor { home.binding.bottomNavId.getBadge(R.id.notificationsFragment)?.number == 2 })
        // Opening the like notification marks it read, so the unread count and the badge drop from
        // 2 to 1. The app then opens the post's screen.
        row(rv, "Karim liked your post").findViewById<View>(R.id.notif_layout_id).performClick()
        assertTrue(waitFor { unread(me) == 1 })
        assertTrue(waitFor { home.binding.bottomNavId.getBadge(R.id.notificationsFragment)?.number == 1 })
        val shown = Screens.follow(home, 4000) { it is SinglePostActivity && texts(it).contains("Thank you") }
        assertTrue("showing ${shown.javaClass.simpleName}", shown is SinglePostActivity)
        assertTrue(texts(shown).contains("Gas bill paid"))
    }

    companion object {
        /**
         * Kept in the companion object, so it is not reset between tests run in the same JVM.
         */
        private var seq = 0
    }
}
