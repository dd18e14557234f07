/*
 * Handles the login screen's buttons according to mode. Mode 0 validates the typed email and
 * password and submits them through authViewModel.login. Modes 1 and 2 open the sign-up and
 * forgotten-password screens, and any other value opens the Facebook page via
 * MemProfileSettingFragment.
 */
package com.ralratec.messmanager.app.views.activity

import android.content.Context
import android.content.Intent
import android.util.Patterns
import android.view.View
import com.ralratec.messmanager.app.views.fragments.MemProfileSettingFragment
import java.util.Locale

class LoginClickListener(val activity: LoginMemberActivity, val mode: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                val email = activity.binding.userEmailView.text.toString().lowercase(Locale.ROOT).trim()
                val password = activity.binding.passwordview.text.toString().trim()
                if (Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                    if (email.isNotEmpty()) {
                        // The password is trimmed first, so six spaces fail while "abc123" passes;
                        // on failure the error appears on the password field.
                        if (password.isNotEmpty() && password.length >= 6) {
                            activity.authViewModel.login(email, password)
                            return
                        } else {
                            activity.binding.passwordview.error = "Enter Your Password!Length Should be At least 6 character."
                            activity.binding.passwordview.requestFocus()
                            return
                        }
                    } else {
                        activity.binding.userEmailView.error = "Enter a valid Email"
                        activity.binding.userEmailView.requestFocus()
                        return
                    }
                } else {
                    // Text that fails the email pattern gets the same error and focus as an empty
                    // email.
                    activity.binding.userEmailView.error = "Enter a valid Email"
                    activity.binding.userEmailView.requestFocus()
                    return
                }
            }
            1 -> {
                val context: Context = activity
                context.startActivity(Intent(context, SignUpMemberActivity::class.java))
            }
            2 -> {
                val context: Context = activity
                context.startActivity(Intent(context, ForgetMemberPassActivityActivity::class.java))
            }
            else -> {
                // Every mode other than 0, 1 and 2 falls through to this branch.
                MemProfileSettingFragment.openFacebookPage(activity)
            }
        }
    }
}
