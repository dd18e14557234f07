/*
 * Shows a non-cancelable dialog for starting a new month. It holds the context, view model and nav
 * controller it is given, so that StartNewMonthClickListener can show toasts, call startNewMonth
 * and navigate. onCreate binds the layout and attaches one listener per button: action 0 to start
 * the month and action 1 to open the month list.
 */
package com.ralratec.messmanager.app.views.dialogs

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.view.WindowManager
import androidx.navigation.NavController
import com.ralratec.messmanager.app.R
import com.ralratec.messmanager.app.databinding.DialogStartNewMonthBinding
import com.ralratec.messmanager.app.viewmodels.MessViewModel

class StartNewMonthDialog(
    val ctx: Context,
    val viewmodel: MessViewModel, val navController: NavController
    ) : AlertDialog(ctx, R.style.AlertDialogStyle) {
    lateinit var binding:DialogStartNewMonthBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogStartNewMonthBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // let the dialog take focus so the keyboard can show for its input
        window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
        // Back presses and outside taps cannot close it, so it closes only when a listener calls
        // dismiss.
        setCancelable(false)

        binding.btnStartNewMonth.setOnClickListener(
            StartNewMonthClickListener(this,0)
        )
        binding.monthListId.setOnClickListener(
            StartNewMonthClickListener(this,1)
        )
    }


}
