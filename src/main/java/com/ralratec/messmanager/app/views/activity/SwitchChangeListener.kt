/*
 * Reacts to two switches, chosen by mode. Mode 0, owned by LoginMemberActivity, stores the chosen
 * language code in Paper and applies it at once. Any other mode, owned by AddDailyCostFragment,
 * sets the fragment's deposit flag, forcing it off for members without premium.
 */
package com.ralratec.messmanager.app.views.activity

import android.widget.CompoundButton
import com.ralratec.messmanager.app.Helper.Cache.AuthLoginInfo
import com.ralratec.messmanager.app.Helper.Helper
import com.ralratec.messmanager.app.Helper.utils.Utils
import com.ralratec.messmanager.app.views.fragments.AddDailyCostFragment
import io.paperdb.Paper

class SwitchChangeListener(val owner: Any, val mode: Int) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (mode) {
            0 -> {
                val activity = owner as LoginMemberActivity
                if (isChecked) {
                    Helper.TOAST(
                        activity, "Enabling Bangla."
                    )
                    // The code is written under ACTIVE_KEY_LANG before changeLanguage runs.
                    Paper.book().write("ACTIVE_KEY_LANG", "bn")
                    activity.changeLanguage("bn")
                } else {
                    Helper.TOAST(
                        activity, "Enabling English."
                    )
                    Paper.book().write("ACTIVE_KEY_LANG", "en")
                    activity.changeLanguage("en")
                }
            }

            else -> {
                val fragment = owner as AddDailyCostFragment
                var checked = isChecked
                // Needs a cached member with a non-null premium expiry; premium status comes from
                // Utils.isPremiumMember on that value.
                val p = Utils.isPremiumMember(AuthLoginInfo.getMember()?.mem_pro_expire_day!!)
                if (!p) {
                    Helper.TOAST(
                        fragment.contxt,
                        "Manager with Premium Membership Can Add Deposit With Meal Cost."
                    )
                    checked = false
                }
                // The fragment flag and the switch end up with the same value, so a non-premium
                // member who turns the switch on sees it turned back off.
                fragment.isDeposit = checked
                buttonView.isChecked = checked
            }
        }
    }
}
