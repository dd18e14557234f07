/*
 * Callback that stores a picked date string in the fragment and shows its part before the first
 * space on the date button.
 */
package com.ralratec.messmanager.app.views.fragments

class SelectedDateListener(private val addDepositFragment: AddDepositFragment) : (String) -> Unit {
    override fun invoke(date: String) {
        addDepositFragment.selectedDate = date
        addDepositFragment.binding!!.btndate.text = addDepositFragment.selectedDate.split(" ")[0]
    }
}
