/*
 * Stores a picked date in AddMealFragment and shows its part before the first space on the date
 * button.
 */
package com.ralratec.messmanager.app.views.fragments

internal class AddMealDateCallback(
    private val fragment: AddMealFragment,
) :  (String) -> Unit {
    override fun invoke(date: String) {
        fragment.selectedDate = date
        fragment.binding!!.btndate.text = fragment.selectedDate.split(" ")[0]
    }
}
