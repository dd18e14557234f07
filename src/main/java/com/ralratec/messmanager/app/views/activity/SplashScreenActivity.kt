/*
 * Splash screen that applies the stored language and dark-mode preference, then on start runs
 * MyViewUtils.checkForceUpdate and, if that allows it, decides where the user goes. With a cached
 * member id it asks MessViewModel for member info and collects dataStateView. Loading shows the
 * progress view, and a member-loaded success stores the member and opens HomeViewPagerActivity in
 * a new task. An HTTP 401 error clears the stored session and opens the login screen. Without a
 * cached member it goes straight to LoginMemberActivity. Preferences and session data are read
 * from and deleted in Paper storage.
 */
package com.ralratec.messmanager.app.views.activity

import android.app.ActivityOptions
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.lifecycleScope
import com.ralratec.messmanager.app.Helper.Cache.AuthLoginInfo
import com.ralratec.messmanager.app.Helper.Cache.MessMonthInfo
import com.ralratec.messmanager.app.Helper.Dialog
import com.ralratec.messmanager.app.Helper.Helper
import com.ralratec.messmanager.app.Helper.utils.Utils
import com.ralratec.messmanager.app.data.DataState
import com.ralratec.messmanager.app.data.api.PersistentCookieStore
import com.ralratec.messmanager.app.data.models.MyMember
import com.ralratec.messmanager.app.databinding.ActivitySplashScreenBinding
import com.ralratec.messmanager.app.viewmodels.MemberLoadedEvent
import com.ralratec.messmanager.app.viewmodels.MessViewModel
import com.ralratec.messmanager.app.views.MyViewUtils
import io.paperdb.Paper
import java.util.Locale
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class SplashScreenActivity : SplashInjectableBase() {
    private val TAG = "SplashScreenActivity_"
    private val viewModel by viewModels<MessViewModel>()
    private lateinit var binding: ActivitySplashScreenBinding
    /**
     * Holds the dataStateView collector so that a later onStart can cancel the old collector
     * before starting a new one, which avoids reacting twice to each state.
     */
    private var stateJob: Job? = null
    override fun attachBaseContext(newBase: Context?)
    {
        // The language code is read before the activity has resources, so strings and layout
        // direction follow the stored choice. A missing key falls back to "en".
        var lang = Paper.book().read<String>("ACTIVE_KEY_LANG")

        if (lang==null)
            lang = "en"

        val context: Context? = if (newBase == null) null else {
            val locale = Locale(lang)
            // Locale.setDefault changes the default locale for the whole process, not just this
            // activity.
            Locale.setDefault(locale)

            // The configuration from newBase is changed in place and then used to build the
            // localized context.
            val config: Configuration = newBase.resources.configuration
            config.setLocale(locale)
            config.setLayoutDirection(locale)

            newBase.createConfigurationContext(config)
        }
        // When newBase is null, the ContextWrapper wraps null.
        super.attachBaseContext(ContextWrapper(context))
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySplashScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)

        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)

        // Night mode is forced on only when the stored value equals "YES_DARK_MODE". Any other
        // value leaves the current default night mode unchanged.
        if (Paper.book().read<String>("KEY_DARK_MODE") != null
            && "YES_DARK_MODE" == Paper.book().read<String>("KEY_DARK_MODE"))
        {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES) //ForDarkTheme
        }
        Utils.stateBarColor(this@SplashScreenActivity)
        // FLAG_LAYOUT_NO_LIMITS lets the window draw beyond the screen decorations, such as under
        // the system bars.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )

    }

    override fun onStart() {
        super.onStart()
        // This runs on every start, so coming back to this screen repeats the update check and the
        // member request.
        lifecycleScope.launch{
            val activity = this@SplashScreenActivity
            MyViewUtils.checkForceUpdate(activity, false){
                if(it){ // here it is ok to move the next screen.
                    Helper.LOG(TAG,"MOVE ON-> : here...")
                        // The member id cached by AuthLoginInfo decides the route: refresh the
                        // member from the server, or go to login.
                        if (AuthLoginInfo.getMember()?.mem_id!=null){

                            viewModel.getMemInfo("1")

                            // Pull-to-refresh repeats the request and clears the refresh indicator
                            // at once, without waiting for the result. The initLoad view shows
                            // progress instead.
                            binding.swipeRefresh.setOnRefreshListener {
                                viewModel.getMemInfo("1")
                                binding.swipeRefresh.isRefreshing = false
                            }

                            stateJob?.cancel()
                            // launchWhenStarted pauses collection while the activity is stopped
                            // and resumes it on the next start.
                            stateJob = lifecycleScope.launchWhenStarted {
                                activity.viewModel.dataStateView.collect {
                                    when (it) {
                                        is DataState.Empty -> {
                                            binding.initLoad.visibility = View.GONE
                                        }
                                        is DataState.Loading -> {
                                            binding.initLoad.visibility = View.VISIBLE
                                        }
                                        is DataState.Error -> {
                                            binding.initLoad.visibility = View.GONE

                                            Helper.LOG(
                                                TAG,
                                                "getMemFromServer Error : " + (it.message)
                                            )

                                            // A 401 is detected by comparing the exact error
                                            // message text, so any other wording, even for the
                                            // same status, only shows the toast.
                                            if (it.message == "HTTP 401 Unauthorized") {
                                                // Removes the month info, the logged-in member, the
                                                // auth token and the session cookie, so that the
                                                // next launch finds no member id and goes to login.
                                                MessMonthInfo.remove()
                                                AuthLoginInfo.memLogOut()
                                                Paper.book().delete("API_AUTH_TOKEN")
                                                Paper.book()
                                                    .delete(PersistentCookieStore.PREFSESSIONCOOKIE)
                                                activity.startActivity(
                                                    Intent(
                                                        activity.applicationContext,
                                                        LoginMemberActivity::class.java
                                                    )
                                                )
                                                activity.finish()
                                            } else {

                                                Helper.TOAST(
                                                    activity,
                                                    "Something went wrong.Try Again Later."
                                                )
                                            }
                                            // Called for every error, including after the 401
                                            // branch has started the login screen. It is given an
                                            // intent that points back to this splash screen.
                                            Dialog.isInternetOn(
                                                activity,
                                                Intent(
                                                    activity,
                                                    SplashScreenActivity::class.java
                                                )
                                            )


                                        }
                                        is DataState.Success<*> -> {
                                            Log.d(TAG, "getMemFromServer: success")
                                            binding.initLoad.visibility = View.GONE
                                            // Only a MemberLoadedEvent success navigates. Other
                                            // success events just hide the loader.
                                            if (it.event is MemberLoadedEvent) {
                                                // The cast assumes that a MemberLoadedEvent always
                                                // carries a MyMember. Any other data type would
                                                // throw here.
                                                val mem = it.data as MyMember
                                                AuthLoginInfo.memLogin(mem)
                                                val intent = Intent(
                                                    activity,
                                                    HomeViewPagerActivity::class.java
                                                )
                                                // CLEAR_TASK with NEW_TASK removes the splash screen
                                                // from the task, so Back cannot return to it even
                                                // without calling finish.
                                                intent.flags =
                                                    Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK              // start the activity
                                                activity.startActivity(
                                                    intent,
                                                    ActivityOptions.makeCustomAnimation(
                                                        activity,
                                                        android.R.anim.fade_in,
                                                        android.R.anim.fade_out
                                                    ).toBundle()
                                                )
                                            }
                                        }
                                    }
                                }
                            }

                        }else {
                            // With no cached member there is nothing to load, so the loader is
                            // hidden and the login screen replaces this one.
                            binding.initLoad.visibility = View.GONE

                            startActivity(
                                Intent(
                                    applicationContext,
                                    LoginMemberActivity::class.java
                                )
                            )
                            finish()
                        }

                }else{
                    // When the update check does not allow continuing, the loader is hidden and
                    // the user stays on this screen.
                    binding.initLoad.visibility= View.GONE
                }

            }

        }

    }
}
