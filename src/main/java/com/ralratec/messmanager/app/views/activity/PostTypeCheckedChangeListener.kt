package com.ralratec.messmanager.app.views.activity

import android.view.View
import android.widget.RadioGroup
import com.ralratec.messmanager.app.R
import com.ralratec.messmanager.app.data.models.feed.POST_TYPE

/**
 * The post type radio group: the text choice hides the to-let form, the to-let choice shows it.
 */
class PostTypeCheckedChangeListener(private val activity: AddNewPostActivity) :
    RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        when (checkedId) {
            R.id.text_postID -> {
                activity.postType = POST_TYPE.TEXT
                activity.binding.toLetLayout.visibility = View.GONE
            }
            R.id.to_letID -> {
                activity.postType = POST_TYPE.TO_LET
                activity.binding.toLetLayout.visibility = View.VISIBLE
            }
        }
    }
}
