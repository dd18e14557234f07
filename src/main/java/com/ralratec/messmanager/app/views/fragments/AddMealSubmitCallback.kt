/*
 * A zero-argument callback that submits the given adapter's meals through
 * AddMealFragment.submitAdapterMeals.
 */
package com.ralratec.messmanager.app.views.fragments

import app.adapter.AddMealAdapter

internal class AddMealSubmitCallback(
    private val fragment: AddMealFragment,
    private val adapter: AddMealAdapter,
) : () -> Unit {
    override fun invoke() {
        fragment.submitAdapterMeals(adapter)
    }
}
