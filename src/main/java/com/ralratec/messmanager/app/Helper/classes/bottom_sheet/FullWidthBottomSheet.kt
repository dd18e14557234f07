/*
 * Base for bottom sheets that inflate a given layout and open at full window height, fully
 * expanded. onCreateDialog adds a show listener. When the dialog appears, the listener sets the
 * Material sheet container's height to the display height and expands its behavior. Subclasses
 * pass their layout id to the constructor and bind their views in onViewCreated.
 */
package com.ralratec.messmanager.app.Helper.classes.bottom_sheet

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ralratec.messmanager.app.R

open class FullWidthBottomSheet(
    private val layoutIdRes: Int
) : BottomSheetDialogFragment() {

    @Suppress("DEPRECATION")
    private fun getWindowHeight(): Int {
        // Reads the display height in pixels from the host Activity's default display, so the
        // context must be an Activity.
        val displayMetrics = DisplayMetrics()
        (context as Activity).windowManager.defaultDisplay.getMetrics(displayMetrics)
        return displayMetrics.heightPixels
    }

    private fun setupFullHeight(bottomSheetDialog: BottomSheetDialog) {
        // design_bottom_sheet is the Material dialog's sheet container, and it is looked up only
        // once the dialog is shown.
        val bottomSheet = bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet) as FrameLayout
        val behavior = BottomSheetBehavior.from(bottomSheet)
        val layoutParams = bottomSheet.layoutParams
        val windowHeight = getWindowHeight()
        if (layoutParams != null) {
            layoutParams.height = windowHeight
        }
        bottomSheet.layoutParams = layoutParams
        // Expanding skips the collapsed peek state, so the sheet opens at its full height.
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener { dialogInterface ->
            setupFullHeight(dialogInterface as BottomSheetDialog)
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the dialog fragment adds the view itself.
        return inflater.inflate(layoutIdRes, container, false)
    }


}
