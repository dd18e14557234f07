// The app's own view helpers: key handling for edit texts and the back key.
package com.ralratec.messmanager.app.views

import android.view.View
import android.widget.EditText
import androidx.navigation.NavController

object BackKeys {
    @JvmStatic
    fun clearFocusOnBack(editText: EditText) = editText.clearFocusOnBack()

    @JvmStatic
    fun navigateOnBack(view: View, focus: Boolean, navController: NavController, destinationId: Int) =
        view.navigateOnBack(focus, navController, destinationId)
}

/** Back on the edit text clears its focus. */
fun EditText.clearFocusOnBack() {
    setOnKeyListener(ClearFocusOnKeyListener(this))
}

/** Back on the view goes to [destinationId]; the view takes the key focus when [focus] is set. */
fun View.navigateOnBack(focus: Boolean, navController: NavController, destinationId: Int) {
    isFocusableInTouchMode = focus
    if (focus) requestFocus()
    setOnKeyListener(NavigateBackKeyListener(navController, destinationId))
}
