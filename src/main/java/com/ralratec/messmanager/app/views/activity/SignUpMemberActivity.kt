/*
 * Runs the member sign-up screen, with the form check done by the listener attached to the create
 * button. onCreate sets up the view and the progress dialog, then starts one collector on the view
 * model's state that lives while the activity is started. Loading hides the keyboard and shows the
 * dialog. Success with a SignUpSuccessEvent caches the returned member and opens the home screen
 * in a new task. Error shows a toast, and every other state only dismisses the dialog. The dialog
 * is created before the collector starts, because every branch of the collector uses it.
 */
package com.ralratec.messmanager.app.views.activity

import android.app.ActivityOptions
import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.ralratec.messmanager.app.Helper.Cache.AuthLoginInfo
import com.ralratec.messmanager.app.Helper.Dialog
import com.ralratec.messmanager.app.Helper.Helper
import com.ralratec.messmanager.app.Helper.utils.Utils
import com.ralratec.messmanager.app.R
import com.ralratec.messmanager.app.data.DataState
import com.ralratec.messmanager.app.data.models.MyMember
import com.ralratec.messmanager.app.databinding.ActivitySignUpMemberBinding
import com.ralratec.messmanager.app.viewmodels.AuthViewModel
import com.ralratec.messmanager.app.viewmodels.SignUpSuccessEvent
import com.ralratec.messmanager.app.views.MyViewUtils
import io.paperdb.Paper

/**
 * The sign-up form inputs are checked by SignUpMemberClickListener and sent to the view model.
 */
class SignUpMemberActivity : SignUpMemberActivityBase() {
    /**
     * Obtained through viewModels(), so the same AuthViewModel instance and its state outlive
     * configuration changes of this activity.
     */
    val viewModel: AuthViewModel by viewModels()

    lateinit var binding: ActivitySignUpMemberBinding
    /**
     * Assigned in onCreate before the state collector is launched; the collector shows or
     * dismisses it on every state it receives.
     */
    private lateinit var progressDialog: ProgressDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySignUpMemberBinding.inflate(layoutInflater)
        setContentView(binding.root)
        Utils.stateBarColor(this)
        // One connectivity observer for this activity's lifecycle: it reports while started.
        MyViewUtils.observeInternet(this, this)

        progressDialog = Dialog.getProgressDialog(this@SignUpMemberActivity, "Loading..")

        // Paper needs a context before any of its books are read or written, and this runs before
        // the first sign-up result is handled.
        Paper.init(this)

        // The listener gets this activity, through which it reaches the form and the view model,
        // plus the number 0.
        binding.create.setOnClickListener(SignUpMemberClickListener(this, 0))

        binding.signInView.setOnClickListener {
            val intent = Intent(this, LoginMemberActivity::class.java)
            val options =
                ActivityOptions.makeCustomAnimation(
                    this,
                    R.anim.slide_from_left_enter,
                    R.anim.slide_to_left_exit
                )
            startActivity(intent, options.toBundle())
        }

        // launchWhenStarted suspends collection while the activity is stopped, so the dialog,
        // toast and navigation only happen while the screen is visible.
        lifecycleScope.launchWhenStarted {
            viewModel.state.collect { dataState ->
                @Suppress("NAME_SHADOWING") when (dataState) {
                    is DataState.Loading -> {
                        Helper.hideKeyboard(this@SignUpMemberActivity)
                        progressDialog.setMessage("Siging up...")
                        progressDialog.show()
                    }
                    is DataState.Success<*> -> {
                        progressDialog.dismiss()
                        val message = dataState.message
                        println(message)
                        // Only SignUpSuccessEvent leads anywhere; any other event on a Success
                        // state just closes the dialog after printing the message.
                        when (dataState.event) {
                            is SignUpSuccessEvent -> {
                                // For this event the payload must be a MyMember, otherwise the
                                // cast throws; the member is cached before the home screen that
                                // follows is started.
                                AuthLoginInfo.memLogin(dataState.data as MyMember)
                                println("signup res: ${dataState.data}")
                                val intent =
                                    Intent(this@SignUpMemberActivity,
                                        HomeViewPagerActivity::class.java)
                                // CLEAR_TASK together with NEW_TASK empties the back stack, so
                                // Back from the home screen cannot return to sign-up.
                                intent.flags = (Intent.FLAG_ACTIVITY_CLEAR_TASK
                                        or Intent.FLAG_ACTIVITY_NEW_TASK)
                                val options =
                                    ActivityOptions.makeCustomAnimation(
                                        this@SignUpMemberActivity,
                                        android.R.anim.fade_in,
                                        android.R.anim.fade_out
                                    )
                                startActivity(intent, options.toBundle())
                            }
                        }
                    }
                    is DataState.Error -> {
                        progressDialog.dismiss()
                        Helper.TOAST(this@SignUpMemberActivity, dataState.message)
                    }
                    else -> {
                        // Any state other than Loading, Success or Error, such as an idle one,
                        // only closes the dialog.
                        progressDialog.dismiss()
                    }
                }
            }
        }
    }


    override fun onStart() {
        super.onStart()
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
