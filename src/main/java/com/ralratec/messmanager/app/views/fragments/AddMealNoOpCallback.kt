/*
 * A zero-argument callback that does nothing when invoked.
 */
package com.ralratec.messmanager.app.views.fragments

internal object AddMealNoOpCallback : () -> Unit {
    override fun invoke() {
        return
    }
}
