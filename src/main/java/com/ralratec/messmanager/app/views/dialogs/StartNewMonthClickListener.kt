/*
 * Handles the two buttons of StartNewMonthDialog. Action 0 checks the month title and asks the
 * dialog's view model to start a new month from the cached month info. Any other action closes the
 * dialog and navigates to the month-switching screen.
 */
package com.ralratec.messmanager.app.views.dialogs

import android.view.View
import com.ralratec.messmanager.app.Helper.Cache.AuthLoginInfo
import com.ralratec.messmanager.app.Helper.Cache.MessMonthInfo
import com.ralratec.messmanager.app.Helper.Helper
import com.ralratec.messmanager.app.R

class StartNewMonthClickListener(val dialog: StartNewMonthDialog,val action:Int) :View.OnClickListener
{
    override fun onClick(v: View?) {
        when(action){
            0 -> {
                val monthTitle = dialog.binding.monthTitleId.text.toString().trim()
                // A title that is empty after trimming marks the field with an error and leaves
                // the dialog open.
                if (monthTitle.isEmpty()) {
                    dialog.binding.monthTitleId.error = "Enter a Month Title"
                    dialog.binding.monthTitleId.requestFocus()
                } else {
                    val obj = MessMonthInfo.get()
                    // If MessMonthInfo.get() returns null, nothing happens and the dialog stays
                    // open.
                    obj ?. let {
                        // Each !! throws if member or that field is null.
                        val userId: Long = AuthLoginInfo.member?.active_month!!
                        val messId: Long = AuthLoginInfo.member?.mess_id!!
                        val lastMonthState = obj.finished
                        dialog.dismiss()
                        // A new month starts only when the cached month is not finished. Otherwise
                        // a toast tells the user to select the current month first. The dialog has
                        // already closed in both cases.
                        if (!lastMonthState) {
                            dialog.viewmodel.startNewMonth(userId, messId, monthTitle,obj.mem_list)
                        }
                        else  {
                            Helper.TOAST(dialog.ctx,"Select The Current Month,Then Start New Month!")
                        }
                    }
                }

            }
            else -> {
                dialog.dismiss()
                dialog.navController.navigate(R.id.gotoSwitchMonthFragment,null,null)
            }

        }
    }
}
