/*
 * Copies one field of a MyFeedPost to the clipboard and confirms with a toast. Mode 0 copies the
 * post content, and any other mode copies the contact number.
 */
package com.ralratec.messmanager.app.views.activity

import android.view.View
import com.ralratec.messmanager.app.Helper.Helper
import com.ralratec.messmanager.app.data.models.feed.MyFeedPost

class SinglePostCopyClickListener(
    val activity: SinglePostActivity,
    val post: MyFeedPost,
    val mode: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                Helper.copy2Clipboard(activity, post.post_content)
                Helper.TOAST(activity, "Copied Post Content.")
            }
            else -> {
                Helper.copy2Clipboard(activity, post.contact_num)
                Helper.TOAST(activity, "Copied Contact Number.")
            }
        }
    }
}
