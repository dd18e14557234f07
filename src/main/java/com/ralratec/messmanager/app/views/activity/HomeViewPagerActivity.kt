/*
 * Runs the logged-in member's home screen: a bottom navigation bar bound to the nav host's
 * controller, opened on the tab named by the "FRAGMENT_KEY" extra. Each start first sends members
 * without a login to the login screen. For a mess_id other than -7 it attaches MessViewModel and
 * MemberViewModel observers once, then a started coroutine asks for token and version syncing and
 * the member info with its notification count. The observers write results back into AuthLoginInfo
 * and the notifications badge. A default-password warning and a one-time welcome dialog follow.
 */
package com.ralratec.messmanager.app.views.activity

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.preference.PreferenceManager
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import com.ralratec.messmanager.app.Helper.Cache.AuthLoginInfo
import com.ralratec.messmanager.app.Helper.Cache.MessMonthInfo
import com.ralratec.messmanager.app.Helper.Dialog
import com.ralratec.messmanager.app.Helper.DialogActionClickListener
import com.ralratec.messmanager.app.Helper.Helper
import com.ralratec.messmanager.app.Helper.defines.MyDefine
import com.ralratec.messmanager.app.Helper.utils.InternetLiveData
import com.ralratec.messmanager.app.R
import com.ralratec.messmanager.app.databinding.ActivityHomeViewPagerBinding
import com.ralratec.messmanager.app.viewmodels.DatesSetEvent
import com.ralratec.messmanager.app.viewmodels.GetMemWithNotifCountEvent
import com.ralratec.messmanager.app.viewmodels.MemberViewModel
import com.ralratec.messmanager.app.viewmodels.MessViewModel
import com.ralratec.messmanager.app.views.MyViewUtils
import com.ralratec.messmanager.app.views.NetworkStatusObserver
import io.paperdb.Paper
import com.ralratec.messmanager.app.Helper.defines.Define

/**
 * Home screen whose login check and data requests run in onStart, so they repeat each time the
 * activity comes back to the foreground.
 */
class HomeViewPagerActivity : LoginMemberActivityBase() {
    lateinit var binding: ActivityHomeViewPagerBinding
    private val tag = "HomeViewPagerActivity"
    
    /**
     * Both view models are scoped to this activity, so the observers attached in onStart and the
     * requests made there share the same instances.
     */
    private val messViewModel: MessViewModel by viewModels()
    private val memberViewModel: MemberViewModel by viewModels()
    // The view model observers are added on the first start only; later starts resume them.
    private var observing = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHomeViewPagerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val navController = navHostFragment.navController
        // The bar is bound to the nav controller before selectTab runs, so setting selectedItemId
        // in selectTab navigates to that destination. With no extra or an unknown key, the
        // dashboard (index 0) is chosen.
        binding.bottomNavId.setupWithNavController(navController)

        // Handle selective fragment navigation
        when (intent.getStringExtra("FRAGMENT_KEY") ?: "DASHBOARDFRAGMENT") {
            "FEEDSFRAGMENT" -> selectTab(1)
            "CHATSFRAGMENT" -> selectTab(2)
            "NOTIFICATIONSFRAGMENT" -> selectTab(3)
            "PROFILEFRAGMENT" -> selectTab(4)
            else -> selectTab(0)
        }

        // One InternetLiveData observer for this activity's lifecycle: it reports while started.
        InternetLiveData(this).observe(this, NetworkStatusObserver(this, 1))
    }

    override fun onStart() {
        super.onStart()

        // The return after redirecting keeps the rest of onStart from running, because that code
        // dereferences AuthLoginInfo.member with !!.
        if (!AuthLoginInfo.isMemLoggedIn()){
            redirectToLogin(this)
            return
        }

        // Setting the flag before attaching keeps a second start from adding duplicate collectors
        // to the same view model state.
        if (AuthLoginInfo.member!!.mess_id != -7L && !observing) {
            observing = true
            // Errors only log and toast. Success acts only on DatesSetEvent, which marks a
            // finished token or version update started below.
            messViewModel.let { messViewModel ->
                MyViewUtils.run { lifecycleScope.observeMessViewModel<Any?>(
                    messViewModel,
                    loading = {
                    },
                    empty = {
                    },
                    error = { error_message ->
                        println("$tag -> $error_message")
                        Helper.TOAST(this@HomeViewPagerActivity, "No Internet Connection.")
                    },
                    success = { data, message, code ->

                        if(code is DatesSetEvent){
                            println(tag + " -> " + message + " -> Token/Version Updated Successfully.")
                            // The token is read again from Paper; if it is already gone,
                            // MyDefine.NOT_SET_STRING is stored instead.
                            val lastToken = Paper.book().read<String>("TOKEN") ?: MyDefine.NOT_SET_STRING
                            val member = AuthLoginInfo.member
                            member?.mem_token = lastToken
                            member?.version = "9.4.5"
                            // Logging in again with the edited member stores the new token and
                            // version in the cache. Deleting "TOKEN" afterwards makes isTokenSet
                            // false on the next start, so the same token is not sent twice.
                            AuthLoginInfo.memLogin(member!!)
                            Paper.book().delete("TOKEN")
                        }else{
                            println(tag + " -> " + message + " -> Event doesn't match")
                        }


                    }) }
            }

            MyViewUtils.run { lifecycleScope.observeViewModel(
                state = memberViewModel.state,
                success = {viewEvent->
                    when(viewEvent){
                        is GetMemWithNotifCountEvent->{
                            // Each GetMemWithNotifCountEvent both updates the badge and replaces
                            // the cached member with the fetched one.
                            println("$tag ->just update the mem cache (for logged in user) ${viewEvent.mem}")
                            // A count of 3 shows a badge reading 3; a count of 0 or less removes
                            // the badge entirely.
                            if(viewEvent.count > 0){
                                showNotificationBadge(viewEvent.count)
                            }else{
                                selectNotificationsTab()
                            }
                            AuthLoginInfo.memLogin(viewEvent.mem)
                        }
                    }

                },
                error = {msge->
                    println("$tag homeviewpager-> $msge")
                },
            ) }
        }

        // The block runs only while the activity is started. Each onStart launches a new one, so
        // the requests below repeat on every return to the screen.
        lifecycleScope.launchWhenStarted {
            val activity = this@HomeViewPagerActivity
            if(AuthLoginInfo.member!!.mess_id != -7L){
                AuthLoginInfo.member?.mem_id?.let {
                    Paper.book().let {pb->
                        val lastToken = pb.read<String>("TOKEN")
                        val lastVersion = AuthLoginInfo.member?.version
                        val isTokenSet = !lastToken.isNullOrBlank()
                        // The mem_id is a String here; a blank id disables all three sync
                        // branches.
                        val isMemIdAvailable = it.isNotBlank()
                        // If the cached version is null, equals returns false, so isVersionNotSame
                        // is true.
                        val isVersionNotSame = !lastVersion.equals("9.4.5", false)

                        // At most one branch can be true. For example, with token present and
                        // version "9.4.4", both are sent. With token present and version "9.4.5",
                        // only the token is sent. With no token and version "9.4.4", only the
                        // version is sent. With no token and "9.4.5", nothing is sent.
                        val isTokenAndVersionNotSynced = isMemIdAvailable && isTokenSet && isVersionNotSame
                        val isOnlyTokenNotSynced = isMemIdAvailable && isTokenSet && ! isVersionNotSame
                        val isOnlyVersionNotSynced = isMemIdAvailable && isVersionNotSame && ! isTokenSet

                        if (isTokenAndVersionNotSynced) {
                            println("$tag Setting the Token & version.")
                            // lastToken is non-null in this branch because isTokenSet required it
                            // to be non-blank.
                            messViewModel.updateMember(mem_id = it, mem_token = lastToken!!, version = "9.4.5")
                        }else if (isOnlyTokenNotSynced) {
                            println("$tag Setting the token only.")
                            messViewModel.updateMember(mem_id = it, mem_token = lastToken!!)
                        }else if (isOnlyVersionNotSynced) {
                            println("$tag Setting the version only.")
                            messViewModel.updateMember(mem_id = it, version = "9.4.5")
                        }
                    }
                }
            }

            // This request runs for every logged-in member, whatever the mess_id. Its result
            // reaches the screen through the MemberViewModel observer attached above.
            memberViewModel.let { memberViewModel ->
                memberViewModel.getMemInfoWithNotifCount(AuthLoginInfo.member?.mess_id!!)
            }


            // The stored password is compared with Define.DEFAULT_PASSWORD. Pressing "Ok" in the
            // dialog opens the profile tab (index 4).
            if(AuthLoginInfo.member?.mem_pass == Define.DEFAULT_PASSWORD){
                Helper.TOAST(activity, "reset default password now")
                MyViewUtils.showDialogWithDefaults(activity, "Update Default Password", "Change Your Default Password,Your current password is 123456", "Ok", {
                    selectTab(4)
                })
            }

            // Shown once: welcome notice about the free membership
            val showAdNotice = {
                val builder = Dialog.getBuilder(activity)
                builder.setTitle("Welcome to Mess Manager!")
                builder.setMessage("\u09ae\u09c7\u09b8 \u09ae\u09cd\u09af\u09be\u09a8\u09c7\u099c\u09be\u09b0 \u098f\u09aa \u098f \u0986\u09aa\u09a8\u09be\u0995\u09c7 \u09b8\u09cd\u09ac\u09be\u0997\u09a4\u09ae,\u09a8\u09a4\u09c1\u09a8 \u09ae\u09c7\u09ae\u09cd\u09ac\u09be\u09b0 \u0989\u09aa\u09b2\u0995\u09cd\u09b7\u09c7 \u09ae\u09c7\u09b8 \u09ae\u09cd\u09af\u09be\u09a8\u09c7\u099c\u09be\u09b0 \u098f\u09b0 \u09aa\u0995\u09cd\u09b7 \u09a5\u09c7\u0995\u09c7 \u0986\u09aa\u09a8\u09bf \u09ab\u09cd\u09b0\u09bf \u09ae\u09c7\u09ae\u09cd\u09ac\u09be\u09b0\u09b6\u09bf\u09aa \u09aa\u09c7\u09af\u09bc\u09c7\u099b\u09c7\u09a8\u0964 \u09ae\u09c7\u09ae\u09cd\u09ac\u09be\u09b0\u09b6\u09bf\u09aa \u098f\u09b0 \u09ae\u09c7\u09af\u09bc\u09be\u09a6 \u09b6\u09c7\u09b7 \u09b9\u09b2\u09c7\u0993 \u09ab\u09cd\u09b0\u09bf \u09a4\u09c7 \u098f\u09aa \u09ac\u09cd\u09af\u09ac\u09b9\u09be\u09b0 \u0995\u09b0\u09a4\u09c7 \u09aa\u09be\u09b0\u09ac\u09c7\u09a8 \u0986\u09aa\u09a8\u09bf(\u098f\u09a1 \u09af\u09c1\u0995\u09cd\u09a4)\u0964")
                if(MessMonthInfo.get()?.mem_list != null){//can add bill
                    // The "Extend Membership" button is added only when MessMonthInfo holds a
                    // member list.
                    builder.setPositiveButton("Extend Membership", ActivityDialogClickListener(activity,0))
                }
                builder.setNegativeButton("Ok Cool!", DialogActionClickListener.ACTION_8)
                builder.setCancelable(false)
                builder.setIcon(R.drawable.logo_xml)
                builder.create().show()
            }




            try {
                val preferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(/* context = */ activity)
                // The key is missing on a fresh install, so the default false means the notice has
                // not been shown yet.
                val isFirstTime = preferences.getBoolean("FirstTimeAdNotice",false)
                if (!isFirstTime) {
                    val editor: SharedPreferences.Editor = preferences.edit()
                    // The flag is written before the dialog is shown, so the notice appears at
                    // most once for as long as these preferences are kept.
                    editor.putBoolean("FirstTimeAdNotice", true)
                    editor.apply()
                    editor.commit()
                    showAdNotice()
                }
            } catch (e: Exception) {
                // Any failure while reading or writing preferences is logged and shown as a toast;
                // it does not stop the activity.
                println("isFirstTimeInstall: $e")
                Helper.TOAST(activity,
                    e.message
                )
            }
        }
    }

    companion object{
        /**
         * The context must be an AppCompatActivity, or the cast throws. CLEAR_TASK together with
         * NEW_TASK removes the existing task, so the login screen becomes the only activity.
         */
        fun redirectToLogin(context: Context){
            (context as AppCompatActivity).finish()
            context.startActivity(Intent(context,LoginMemberActivity::class.java).apply { flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK })
        }
    }

    /**
     * Back closes the whole screen instead of popping the nav back stack between tabs.
     */
    override fun onBackPressed() { finish() }

    /**
     * Removes the notifications badge only; the selected tab does not change.
     */
    private fun selectNotificationsTab() {binding.bottomNavId.removeBadge(R.id.notificationsFragment)}

    // Callers outside: showHomeTab() removes the notifications badge, showTab(n) sets it to n.
    fun showHomeTab() = selectNotificationsTab()

    fun showTab(count: Int) = showNotificationBadge(count)

    /**
     * Lets other classes switch tabs using the same 0 to 4 indexes as selectTab.
     */
    fun selectPage(index: Int) = selectTab(index)

    /**
     * Restarts the home screen on the given tab index (0 to 4), e.g. after the night mode changed.
     */
    fun reloadScreen(index: Int) {
        // The order matches the FRAGMENT_KEY mapping in onCreate. For example, reloadScreen(3)
        // passes "NOTIFICATIONSFRAGMENT", which the new instance turns into selectTab(3).
        val keys = listOf("DASHBOARDFRAGMENT", "FEEDSFRAGMENT", "CHATSFRAGMENT", "NOTIFICATIONSFRAGMENT", "PROFILEFRAGMENT")
        finish()
        startActivity(Intent(this, HomeViewPagerActivity::class.java).putExtra("FRAGMENT_KEY", keys[index]))
    }

    private fun showNotificationBadge(count: Int){
        // getOrCreateBadge reuses an existing badge, so repeated calls only replace the number.
        binding.bottomNavId.getOrCreateBadge(R.id.notificationsFragment).apply {
            number = count
        }
    }

    /**
     * @param index Pass the selected tab index
     * 0 for Dashboard.
     * 1 for Feeds.
     * 2 for Chat's.
     * 3 for Notifications.
     * 4 for Profile.
     * */
    private fun selectTab(index: Int) {
        // An index outside 0 to 4 matches no branch and leaves the current selection unchanged.
        when (index) {
            0 -> binding.bottomNavId.selectedItemId = R.id.dashBoardNavHostFragment
            1 -> binding.bottomNavId.selectedItemId = R.id.feedsFragment
            2 -> binding.bottomNavId.selectedItemId = R.id.chatListFragment
            3 -> binding.bottomNavId.selectedItemId = R.id.notificationsFragment
            4 -> binding.bottomNavId.selectedItemId = R.id.memProfileSettingFragment_btm
        }
    }

}
