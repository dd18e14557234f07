/*
 * Replaces default back handling with navigation to destinationId. Only the back key release
 * triggers it and is consumed. The down event and other keys return false, so navigation runs once
 * per press.
 */
package com.ralratec.messmanager.app.views

import android.view.KeyEvent
import android.view.View
import androidx.navigation.NavController

class NavigateBackKeyListener(private val navController: NavController,private val destinationId: Int): View.OnKeyListener {
    override fun onKey(p0: View?, keyCode: Int, event: KeyEvent): Boolean {

        if (event.action == KeyEvent.ACTION_UP) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                navController.navigate(destinationId)
                return true
            }
        }
        return false
    }
}
