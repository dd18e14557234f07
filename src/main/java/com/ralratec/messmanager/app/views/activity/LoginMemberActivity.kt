/*
 * Shows the member login screen and sends an already logged-in member to the home pager. onCreate
 * wires the language switch and four buttons to listener objects, then, while the activity is
 * started, runs the first-launch check and collects AuthViewModel.state. Loading hides the
 * keyboard and shows the progress dialog, Success dismisses it and, for a login event, caches the
 * member and opens home in a fresh task, and Error shows the message as a toast. onStart repeats
 * the cached-login check each time the screen becomes visible, and changeLanguage applies a locale
 * and relaunches this activity.
 */
package com.ralratec.messmanager.app.views.activity

import android.app.ActivityOptions
import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.preference.PreferenceManager
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.ralratec.messmanager.app.Helper.Cache.AuthLoginInfo
import com.ralratec.messmanager.app.Helper.Dialog
import com.ralratec.messmanager.app.Helper.DialogActionClickListener
import com.ralratec.messmanager.app.Helper.Helper
import com.ralratec.messmanager.app.Helper.utils.Utils
import com.ralratec.messmanager.app.R
import com.ralratec.messmanager.app.data.DataState
import com.ralratec.messmanager.app.data.models.MyMember
import com.ralratec.messmanager.app.databinding.ActivityLoginMemberBinding
import com.ralratec.messmanager.app.viewmodels.AlreadyLoggedInEvent
import com.ralratec.messmanager.app.viewmodels.AuthViewModel
import com.ralratec.messmanager.app.viewmodels.LoginSuccessEvent
import com.ralratec.messmanager.app.views.MyViewUtils
import io.paperdb.Paper
import java.util.Locale

class LoginMemberActivity : LoginMemberActivityBase2() {

    /**
     * Does nothing unless AuthLoginInfo reports a logged-in member; it runs from onStart and on
     * AlreadyLoggedInEvent.
     */
    fun navigateToHomeIfLoggedIn() {
        if (AuthLoginInfo.isMemLoggedIn()) {
            val intent = Intent(this, HomeViewPagerActivity::class.java)
                .apply {
                    // CLEAR_TASK together with NEW_TASK empties the current task, so Back from
                    // home cannot return to this login screen.
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                }
            val options = ActivityOptions.makeCustomAnimation(
                this,
                android.R.anim.fade_in,
                android.R.anim.fade_out
            )
            startActivity(intent, options.toBundle())
        }
    }

    lateinit var binding:ActivityLoginMemberBinding
    val authViewModel: AuthViewModel by viewModels()

    /**
     * Created in onCreate before the collector starts, because every state branch below shows or
     * dismisses it.
     */
    lateinit var progressDialog:ProgressDialog

    companion object{
        const val INITIAL_FLAG=0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding=ActivityLoginMemberBinding.inflate(layoutInflater)
        setContentView(binding.root)

        Utils.stateBarColor(this)
        // One connectivity observer for this activity's lifecycle: it reports while started.
        MyViewUtils.observeInternet(this,this@LoginMemberActivity)

        // The switch ends up checked only when the stored language key equals "bn"; any other
        // value, including the default "en", leaves it unchecked.
        if (Paper.book().read("ACTIVE_KEY_LANG","en")!=null){
            val keyLang=Paper.book().read("ACTIVE_KEY_LANG","en")
            binding.changeLang.isChecked = keyLang == "bn"
        }

        progressDialog=Dialog.getProgressDialog(this,"Loading...")

        // The integer passed to each listener lets one listener class tell apart the views it is
        // attached to.
        binding.changeLang.setOnCheckedChangeListener(SwitchChangeListener(this, 0))

        binding.signInView.setOnClickListener(LoginClickListener(this, 0))

        binding.signUpView.setOnClickListener(LoginClickListener(this, 1))

        binding.forgetView.setOnClickListener(LoginClickListener(this, 2))
        binding.fbFollow.setOnClickListener(LoginClickListener(this, 3))

        // launchWhenStarted pauses this block while the activity is stopped, so the first-launch
        // dialog, the progress dialog and navigation only act while the screen is visible.
        lifecycleScope.launchWhenStarted {
            isFirstTimeInstall()
            authViewModel.state.collect { state ->
                when(state){
                    is DataState.Loading ->{
                        Helper.hideKeyboard(this@LoginMemberActivity)
                        progressDialog.show()
                    }

                    is DataState.Success<*> ->{
                        progressDialog.dismiss()
                        when(state.event){
                            is AlreadyLoggedInEvent ->{
                                navigateToHomeIfLoggedIn()
                            }
                            is LoginSuccessEvent ->{
                                // The payload of a LoginSuccessEvent must be a MyMember, or this
                                // cast throws; the member is cached before home opens so the login
                                // check there already sees the session.
                                AuthLoginInfo.memLogin(state.data as MyMember)
                                val intent = Intent(this@LoginMemberActivity, HomeViewPagerActivity::class.java)
                                    .apply {
                                        flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                                    }
                                val options = ActivityOptions.makeCustomAnimation(
                                    this@LoginMemberActivity,
                                    android.R.anim.fade_in,
                                    android.R.anim.fade_out
                                )
                                startActivity(intent, options.toBundle())
                            }
                            else ->{}
                        }
                    }

                    is DataState.Error ->{
                        println("Error->.."+state.message)
                        progressDialog.dismiss()
                        Helper.TOAST(this@LoginMemberActivity,state.message)
                    }

                    else ->{
                        // Any other state, such as an initial one, just makes sure the progress
                        // dialog is hidden.
                        progressDialog.dismiss()
                    }
                }
            }
        }
    }

    /**
     * Shows the how-to dialog at most once per install: the flag is saved before the dialog
     * appears, so the dialog does not come back even if the app closes while it is open. Any
     * exception is printed and shown as a toast.
     */
    private suspend fun isFirstTimeInstall() {
        try {
            val preferences = PreferenceManager.getDefaultSharedPreferences(this)
            if (!preferences.getBoolean("FirstTimeStartFlag",false)){
                val editor= preferences.edit()
                editor.putBoolean("FirstTimeStartFlag",true)
                editor.apply()
                editor.commit()

                val customDialog = Dialog.getBuilder(this)
                    .apply {
                        setTitle("How To Use")
                        setMessage("If You Already Know How To Use Mess Manager,Then Skip this Step.")
                        setPositiveButton("Skip",DialogActionClickListener.ACTION_9)
                        setNegativeButton("More",ActivityDialogClickListener(this@LoginMemberActivity, mode = 1))
                        // Not cancelable, so the user must choose Skip or More to close it.
                        setCancelable(false)
                        setIcon(R.drawable.logo_xml)
                    }
                    .create()
                customDialog.show()
            }
        } catch (e: java.lang.Exception) {
            println("isFirstTimeInstall: ${e}")
            Helper.TOAST(this, e.message)
        }
    }

    /**
     * Takes a language code such as "bn", updates the resources' locale, then restarts this
     * activity with its own launch intent so the layout inflates again with that language's
     * strings.
     */
    fun changeLanguage(language:String){
        val res=resources
        val dm=res.displayMetrics
        val conf=res.configuration
        conf.setLocale(Locale(language))
        res.updateConfiguration(conf,dm)
        startActivity(intent)
        finish()
        Helper.TOAST(this,"Language Changed.")
    }

    override fun onBackPressed() {
        // Back only finishes this activity.
        finish()
    }

    override fun onStart() {
        super.onStart()
        navigateToHomeIfLoggedIn()
    }
}
