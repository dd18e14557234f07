/*
 * Handles the mess settings buttons: action 0 switches the fragment into editing mode through its
 * isEditing value, and any other code sets a reminder for the cached member's bazar day.
 */
package com.ralratec.messmanager.app.views.fragments

import android.view.View
import com.ralratec.messmanager.app.Helper.Cache.AuthLoginInfo
import com.ralratec.messmanager.app.Helper.utils.AlarmHelper

class MessProfileClickListener(
        private val activity: MessProfileSettingFragment,
        private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> activity.isEditing.value = true
            else -> {
                // The !! throws if no member is cached or the member has no bazar day.
                val bazarDay = AuthLoginInfo.getMember()?.mem_bazar_day!!
                AlarmHelper.setReminderTime(activity.contxt,
                        bazarDay, activity.binding!!.setBazarAlarm)
            }
        }
    }
}
