/*
 * Stores the full picked timestamp on the activity and shows only the text before the first space.
 */
package com.ralratec.messmanager.app.views.activity

class SelectedDateCallback(private val activity: AddNewPostActivity): (String) -> Unit{
    override fun invoke(date: String) {
        activity.selectedDate = date
        activity.binding.toLetFormDate.setText(activity.selectedDate.split(" ")[0])
    }
}
