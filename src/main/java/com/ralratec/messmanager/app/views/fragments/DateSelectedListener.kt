/*
 * Stores a picked date string in AddDailyCostFragment and shows the part before its first space on
 * the date button.
 */
package com.ralratec.messmanager.app.views.fragments

class DateSelectedListener(
    private val fragment: AddDailyCostFragment
) : (String) -> Unit {
    override fun invoke(date: String) {
        fragment.selectedDate = date
        fragment.binding!!.btndate.text = fragment.selectedDate.split(" ").toTypedArray()[0]
    }

}
