/*
 * Validates the member's email-change and password-change dialogs, and asks for confirmation
 * before a month-details deletion. The four untyped constructor slots are cast according to the
 * action code, so callers must pass values in the order each branch expects. Codes 0 and 1 expect
 * two EditTexts, the settings fragment and the dialog; other codes expect an adapter, a member id,
 * a view holder and a month. A mismatch throws ClassCastException on click. Both credential
 * branches check the typed password against the cached member's mem_pass before calling
 * updateMemEmailPass and dismissing the dialog.
 */
package com.ralratec.messmanager.app.views.fragments

import app.adapter.DeleteTypeAction
import app.adapter.EmptyResultAction
import app.adapter.MonthDetailsAdapter
import android.util.Patterns
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.ralratec.messmanager.app.Helper.Cache.AuthLoginInfo
import com.ralratec.messmanager.app.Helper.Helper
import com.ralratec.messmanager.app.views.MyViewUtils
import com.ralratec.messmanager.app.Helper.defines.Define

// action 0: change email, 1: change password, else: confirm a deletion
class MemProfileDialogClickListener(
        private val first: Any?,
        private val second: Any?,
        private val third: Any?,
        private val fourth: Any?,
        private val action: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {

        when (action) {
            0 -> {
                val emailEditText = first as EditText?
                val passEditText = second as EditText?
                val activity = third as MemProfileSettingFragment
                val dialog = fourth as AlertDialog

                // Both values are trimmed, so leading or trailing spaces neither fail the checks
                // nor reach the update.
                val email = emailEditText?.text.toString().trim()
                val pass = passEditText?.text.toString().trim()

                if (email.isEmpty() || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                    emailEditText?.error = "Enter Valid Email "
                    emailEditText?.requestFocus()
                } else if (pass.isEmpty()) {
                    passEditText?.error = "Confirm Your Password "
                    passEditText?.requestFocus()
                } else {
                    // A wrong password only shows a toast and leaves the dialog open for another
                    // try.
                    if (AuthLoginInfo.getMember()?.mem_pass == pass) {
                        activity.viewModel.updateMemEmailPass(false, email = email)
                        dialog.dismiss()
                    }
                    else
                        Helper.TOAST(activity.contxt, "wrong password")
                }
            }
            1 -> {
                val oldPasEditText = first as EditText
                val newPasEditText = second as EditText
                val activity = third as MemProfileSettingFragment
                val dialog = fourth as AlertDialog
                val oldPass = oldPasEditText.text.toString().trim()
                val newPass = newPasEditText.text.toString().trim()

                if (oldPass.isEmpty()) {
                    oldPasEditText.error = "Enter old password"
                    oldPasEditText.requestFocus()
                } else if (newPass.isEmpty() || newPass.length < 6) {
                    newPasEditText.error = "Enter new Password,length should be six or more"
                    newPasEditText.requestFocus()
                } else if (newPass == Define.DEFAULT_PASSWORD) {
                    newPasEditText.error = "New Password should not be 123456"
                    newPasEditText.requestFocus()
                } else if (AuthLoginInfo.getMember()?.mem_pass == oldPass){
                    // The first argument true selects the password update, while the email branch
                    // passes false with only the email.
                    activity.viewModel.updateMemEmailPass(true, oldPass = oldPass, newPass = newPass)
                    dialog.dismiss()
                }
                else{
                    Helper.TOAST(activity.contxt, "Wrong current password")
                }
            }
            else -> {

                val adapter = first as MonthDetailsAdapter
                val mem_id = second as String
                val hold = third as MonthDetailsAdapter.MonthDetailsViewHolder
                val month = fourth as Long

                // Only a confirmation dialog is shown here. The deletion itself is handed to
                // DeleteTypeAction for the "Yes, Delete" button, and the cancel and unlabeled
                // buttons receive EmptyResultAction callbacks.
                MyViewUtils.showDialog(adapter.context, "Want to delete?",
                        "Are you sure you want to delete?", "Yes, Delete",
                        DeleteTypeAction(adapter, mem_id, hold, month),
                        "No, Cancel", EmptyResultAction.UNIT_RESULT as () -> Unit, "",
                        EmptyResultAction.UNIT_RESULT_ALT as () -> Unit, false)

            }
        }
    }


}
