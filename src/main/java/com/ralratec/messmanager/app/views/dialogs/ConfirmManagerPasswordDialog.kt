/*
 * Shows a dialog that asks for the manager's password and reports the result through callback.
 * onCreate inflates the layout and attaches a ConfirmPasswordClickListener to each button: action
 * 0 checks the typed password, and action 1 opens the forgotten-password screen. The listener
 * reads binding, logTag and callback directly from this dialog.
 */
package com.ralratec.messmanager.app.views.dialogs

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.view.WindowManager
import com.ralratec.messmanager.app.R
import com.ralratec.messmanager.app.databinding.LayoutDialogConfirmManagerBinding

class ConfirmManagerPasswordDialog(context: Context,val callback: (Boolean) -> Unit) : AlertDialog(context,R.style.AlertDialogStyle) {
    /**
     * This is set in onCreate. The listeners can read it only because clicks arrive after the
     * dialog has been created.
     */
    lateinit var binding:LayoutDialogConfirmManagerBinding
    val logTag = "DialogConfirmPassword"
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LayoutDialogConfirmManagerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // let the dialog take focus so the keyboard can show for its input
        window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)

        setTitle("Confirm Manger Password")
        binding.confirmDiaBtn.setOnClickListener(ConfirmPasswordClickListener(this,0))
        binding.forgetViewid.setOnClickListener(ConfirmPasswordClickListener(this,1))

    }
}
