/*
 * Runs the action chosen by a dialog button, picked by the integer mode and the matching cast of
 * the owner object: opening the membership screen, opening the usage guide, or logging the member
 * out and returning to the login screen.
 */
package com.ralratec.messmanager.app.views.activity

import android.content.DialogInterface
import android.content.Intent
import com.ralratec.messmanager.app.Helper.Cache.AuthLoginInfo
import com.ralratec.messmanager.app.Helper.Cache.MessMonthInfo
import com.ralratec.messmanager.app.Helper.Helper
import com.ralratec.messmanager.app.data.api.PersistentCookieStore
import com.ralratec.messmanager.app.views.fragments.MemProfileSettingFragment
import io.paperdb.Paper

/**
 * mode 0 requires object to be a HomeViewPagerActivity, mode 1 a LoginMemberActivity, and any
 * other value a MemProfileSettingFragment; a mismatched pair throws ClassCastException on click.
 */
class ActivityDialogClickListener(val `object`: Any, val mode: Int) :
    DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface, which: Int) {
        when (mode) {
            0 -> {
                val context = `object` as HomeViewPagerActivity
                context.startActivity(Intent(context, MembershipActivity::class.java))
            }

            1 -> {
                val context1 = `object` as LoginMemberActivity
                context1.startActivity(Intent(context1, HowToUseActivity::class.java))
            }

            else -> {
                val fragment: MemProfileSettingFragment = `object` as MemProfileSettingFragment
                // Logout clears the cached month, the member login, the stored session cookie and
                // the bazar reminder before leaving the screen.
                MessMonthInfo.remove()
                AuthLoginInfo.memLogOut()
                Paper.book().delete(PersistentCookieStore.PREFSESSIONCOOKIE)
                fragment.requireActivity().finish()
                Paper.book().delete("BAZAR_REMINDER")
                val intent: Intent = Intent(
                    fragment.contxt,
                    LoginMemberActivity::class.java
                )
                // NEW_TASK with CLEAR_TASK wipes the back stack, so Back from the login screen
                // cannot return to the finished member screens.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                fragment.startActivity(intent)
                Helper.TOAST(fragment.context, "Log out Successfully")
            }
        }
    }
}
