/*
 * Routes four settings-screen buttons by action code. Code 0 shares the referral code and code 1
 * opens the signed-in member's own profile. Code 2 opens the coin-earning screen, and any other
 * code opens the membership screen.
 */
package com.ralratec.messmanager.app.views.fragments

import android.content.Intent
import android.view.View
import com.ralratec.messmanager.app.Helper.Cache.AuthLoginInfo
import com.ralratec.messmanager.app.views.activity.EarnCoinActivity
import com.ralratec.messmanager.app.views.activity.MembershipActivity
import com.ralratec.messmanager.app.views.activity.SingleProfileActivity

class MemProfileClickListener(
        private val activity: MemProfileSettingFragment,
        private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 ->
                MemProfileSettingFragment.shareReferralCode(activity.requireContext())
            1 -> {
                val intent = Intent(activity.contxt, SingleProfileActivity::class.java)
                // ORIGIN tells the profile screen it was opened from profile settings; the !!
                // throws if no member is cached.
                intent.putExtra("MEM_ID", AuthLoginInfo.getMember()?.mem_id!!)
                intent.putExtra("ORIGIN", "PROFILEFRAGMENT")
                activity.startActivity(intent)
            }
            2 -> {
                val intent = Intent(activity.context, EarnCoinActivity::class.java)
                activity.startActivity(intent)
            }
            else -> {
                val intent = Intent(activity.context, MembershipActivity::class.java)
                activity.startActivity(intent)
            }
        }
    }

}
