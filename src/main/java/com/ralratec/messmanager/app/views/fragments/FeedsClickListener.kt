/*
 * Handles two buttons of the feeds screen by action code: 0 opens the signed-in member's profile,
 * and any other code opens the new-post screen.
 */
package com.ralratec.messmanager.app.views.fragments

import android.content.Intent
import android.view.View
import com.ralratec.messmanager.app.Helper.Cache.AuthLoginInfo
import com.ralratec.messmanager.app.views.activity.AddNewPostActivity
import com.ralratec.messmanager.app.views.activity.SingleProfileActivity

class FeedsClickListener(
        private val activity: FeedsFragment,
        private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                val intent = Intent(activity.contxt, SingleProfileActivity::class.java)
                // The cached member's mem_id is passed, with ORIGIN marking the feeds screen as
                // the caller; the !! throws if no member is cached.
                intent.putExtra("MEM_ID", AuthLoginInfo.getMember()?.mem_id!!)
                intent.putExtra("ORIGIN", "FEEDSFRAGMENT")
                activity.startActivity(intent)
            } else -> {
                val intent = Intent(activity.contxt, AddNewPostActivity::class.java)
                // NEW_TASK combined with CLEAR_TASK clears the existing task, so the new-post
                // screen starts a fresh task.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                activity.startActivity(intent)
            }
        }
    }

}
