/*
 * Receives the picked date string, stores it in the fragment and shows the part before the first
 * space.
 */
package com.ralratec.messmanager.app.views.fragments

internal class DateSelectedCallback(
    private val fragment: AddSingleMealFragment,
) : Function1<String, Unit> {
    override fun invoke(date: String) {
        with(fragment) {
            selectedDate = date
            binding!!.btndate.text = selectedDate.split(" ")[0]
        }
    }
}
