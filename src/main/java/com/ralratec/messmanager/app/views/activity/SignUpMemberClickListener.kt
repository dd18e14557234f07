/*
 * Handles clicks on the member sign-up screen, with the action chosen by mode. Mode 0 reads the
 * form from the activity's binding and checks email, name, password length, the default password
 * and the confirmation, in that order. If every check passes, it calls the activity's view model
 * to sign up; otherwise it flags the first failing field. Any other mode opens
 * LoginMemberActivity.
 */
package com.ralratec.messmanager.app.views.activity

import android.content.Intent
import android.util.Patterns
import android.view.View
import com.ralratec.messmanager.app.Helper.Helper
import com.ralratec.messmanager.app.Helper.defines.Define

class SignUpMemberClickListener(
    val activity: SignUpMemberActivity,
    val mode: Int,
) :
    View.OnClickListener {
    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                val name: String = activity.binding.profileName.text.toString().trim()
                val email: String = activity.binding.profileEmail.text.toString().trim()
                    .lowercase()
                val password: String = activity.binding.passwordview.text.toString().trim()
                val confPassword: String = activity.binding.confpasswordview.text.toString().trim()
                val refBy = activity.binding.refBy.text.toString().trim()

                // Each failure branch sets cancel and focusView together, so focusView is never
                // null when cancel is true. The success path returns early and never reaches the
                // focus step.
                var cancel = false
                var focusView: View? = null

                // 1. Email Validation
                if (!(Patterns.EMAIL_ADDRESS.matcher(email).matches() && email.isNotEmpty())) {
                    activity.binding.profileEmail.error = "Enter a valid Email"
                    focusView = activity.binding.profileEmail
                    cancel = true
                } else {

                    // Name Check with Space Allow
                    if (!Helper.isAZazWithSpace(name) or Helper.hasSpecial(name)) {
                        activity.binding.profileName.error =
                            "profile Username can only contain English alphabet,number,underscore.No special character.Length should be 4-15"
                        focusView = activity.binding.profileName
                        cancel = true
                    } else if (name.isEmpty()) {
                        activity.binding.profileName.error = "Enter Your Profile User Name"
                        focusView = activity.binding.profileName
                        cancel = true
                    } else {
                        // The length is counted after trimming: "abc12" (5 characters) goes to the
                        // else branch, while "abc123" moves on to the next checks.
                        if (password.length >= 6) {
                            // A password equal to Define.DEFAULT_PASSWORD is refused even though
                            // it meets the length rule.
                            if (password == Define.DEFAULT_PASSWORD) {
                                activity.binding.passwordview.error =
                                    "Password should not be so simple like 123456."
                                focusView = activity.binding.passwordview
                                cancel = true
                            } else if (!(confPassword.isNotEmpty() && password == confPassword)) {
                                activity.binding.confpasswordview.error = "password doesn't match!"
                                focusView = activity.binding.confpasswordview
                                cancel = true
                            } else {
                                Helper.hideKeyboard(activity)
                                // An empty referral field is sent to the view model as null rather
                                // than as an empty string.
                                val mRefBy = if (refBy == "") null else refBy
                                activity.viewModel.signUp(
                                    email,
                                    password,
                                    name,
                                    mRefBy
                                )
                                // Returning here skips the focus step, since no field has an
                                // error.
                                return
                            }
                        } else {
                            activity.binding.passwordview.error =
                                "Enter Your Password!Length Should be At least 6 character."
                            focusView = activity.binding.passwordview
                            cancel = true
                        }
                    }
                }

                if (cancel) {
                    focusView!!.requestFocus()
                }
            }

            else -> {
                // Any mode other than 0 ignores the form and only opens the login screen.
                activity.startActivity(Intent(activity, LoginMemberActivity::class.java))
            }
        }
    }
}
