// The app's own view helpers: key handling for edit texts and the back key, and an edit text's trimmed text.
package com.ralratec.messmanager.app.views

import android.view.View
import android.widget.EditText
import androidx.navigation.NavController

object BackKeys {
    @JvmStatic
    fun n(editText: EditText) = editText.n()

    @JvmStatic
    fun m(view: View, focus: Boolean, navController: NavController, destinationId: Int) =
        view.m(focus, navController, destinationId)

    @JvmStatic
    fun f(editText: EditText): String = editText.text.toString().trim()
}

/** Back on the edit text clears its focus. */
fun EditText.n() {
    setOnKeyListener(ClearFocusOnKeyListener(this))
}

/** Back on the view goes to [destinationId]; the view takes the key focus when [focus] is set. */
fun View.m(focus: Boolean, navController: NavController, destinationId: Int) {
    isFocusableInTouchMode = focus
    if (focus) requestFocus()
    setOnKeyListener(NavigateBackKeyListener(navController, destinationId))
}
