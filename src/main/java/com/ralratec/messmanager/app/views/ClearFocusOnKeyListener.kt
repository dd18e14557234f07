/*
 * Clears the edit text's focus on a back key event and returns false, so other handlers still
 * receive it.
 */
package com.ralratec.messmanager.app.views

import android.view.KeyEvent
import android.view.View
import android.widget.EditText

class ClearFocusOnKeyListener(private val editText: EditText): View.OnKeyListener {
    override fun onKey(p0: View?, keyCode: Int, p2: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            editText.clearFocus()
        }
        return false
    }
}
