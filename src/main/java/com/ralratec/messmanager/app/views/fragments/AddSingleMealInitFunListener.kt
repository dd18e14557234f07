/*
 * Holds a reference to an AddSingleMealFragment and declares no members.
 */
package com.ralratec.messmanager.app.views.fragments

class AddSingleMealInitFunListener(
        private val addSingleMealFragment: AddSingleMealFragment
)
