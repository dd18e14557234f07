/*
 * Handles clicks for ConfirmManagerPasswordDialog. The action value picks the behaviour: 0
 * compares the entered password with the logged-in member's stored one, and any other value closes
 * the dialog and opens the forgotten-password activity.
 */
package com.ralratec.messmanager.app.views.dialogs

import android.content.Intent
import android.util.Log
import android.view.View
import com.ralratec.messmanager.app.Helper.Cache.AuthLoginInfo
import com.ralratec.messmanager.app.Helper.Helper
import com.ralratec.messmanager.app.views.activity.ForgetMemberPassActivityActivity

class ConfirmPasswordClickListener(val dialog: ConfirmManagerPasswordDialog,val action:Int) :View.OnClickListener{
    override fun onClick(v: View?) {
        when(action) {
          0 -> {

              Log.d(dialog.logTag, "onCreate: ")
              // The input is trimmed before it is compared. If AuthLoginInfo.member is null, the
              // left side is null, which never equals a String, so the check fails.
              val state = if (AuthLoginInfo.member?.mem_pass == dialog.binding.yourPassID.text.toString().trim()){
                  dialog.dismiss()
                  true
              }
              else {
                  Helper.TOAST(dialog.context, "Wrong password")
                  false
              }
              // The callback runs on both outcomes. After a mismatch it receives false while the
              // dialog stays open for another try.
              dialog.callback.invoke(state)
          }
          else -> {
              dialog.dismiss()
              dialog.context.startActivity(Intent(dialog.context,ForgetMemberPassActivityActivity::class.java))
          }
        }
    }
}
