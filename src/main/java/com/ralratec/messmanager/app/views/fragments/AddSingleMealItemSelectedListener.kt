/*
 * Keeps the add-single-meal fragment's selectedMember in step with the member spinner by indexing
 * the fragment's memList with the picked position.
 */
package com.ralratec.messmanager.app.views.fragments

import android.view.View
import android.widget.AdapterView

class AddSingleMealItemSelectedListener(
        private val addSingleMealFragment: AddSingleMealFragment
) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        addSingleMealFragment.selectedMember = addSingleMealFragment.memList[position]
    }
    override fun onNothingSelected(parent: AdapterView<*>?) {
        // When nothing is selected the first member is used, so memList must not be empty here.
        addSingleMealFragment.selectedMember = addSingleMealFragment.memList[0]
    }
}
