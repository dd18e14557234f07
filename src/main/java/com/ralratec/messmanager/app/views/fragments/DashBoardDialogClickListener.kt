/*
 * Handles button presses in the dashboard's dialogs, choosing the branch by the integer given at
 * construction and ignoring which button was pressed. Most branches dismiss the dialog before
 * acting, and dialog!! throws if null is passed; the new-month and mess-deletion paths first ask
 * for the manager password through ConfirmManagerPasswordDialog, with a listener bound to this
 * dashboard.
 */
package com.ralratec.messmanager.app.views.fragments

import android.content.DialogInterface
import androidx.navigation.fragment.findNavController
import com.ralratec.messmanager.app.R
import com.ralratec.messmanager.app.views.dialogs.ConfirmManagerPasswordDialog
import com.ralratec.messmanager.app.views.dialogs.StartNewMonthDialog

class DashBoardDialogClickListener (val dashboard: FragmentDashBoard,val action: Int): DialogInterface.OnClickListener{

    override fun onClick(dialog: DialogInterface?, which: Int) {
        when(action){
            0->{
                dashboard.apply {
                    dialog!!.dismiss()
                    ConfirmManagerPasswordDialog(contxt,FragmentDashBoard.StartNewMonthConfirmListener(this)).show()
                }
            }
            1->{
                dashboard.apply {
                    dialog!!.dismiss()
                    navigateToPresentMonth()
                }
            }
            2->{
                dashboard.apply {
                    dialog!!.dismiss()
                    // For a non-manager the dialog is dismissed and nothing else happens.
                    if (isManager()) {
                        StartNewMonthDialog(
                            contxt,
                            getMessViewModel(), findNavController()
                        ).show()

                    }
                }
            }
            3->{
                dashboard.apply {
                    dialog!!.dismiss()
                    findNavController().navigate(R.id.gotoSwitchMonthFragment, null,null)
                }
            }
            4->{
                dashboard.apply {
                    dialog!!.dismiss()
                    ConfirmManagerPasswordDialog(contxt,FragmentDashBoard.DeleteMessConfirmListener(this)).show()
                }
            }
            else->{
                dashboard.apply {
                    // The fallback branch leaves the dialog open and navigates only when the month
                    // is open and the user is the manager.
                    if(isMonthOpen() && isManager())
                        findNavController().navigate(R.id.gotoDeleteMonthFragment,null,null)
                }
            }
        }
    }

}
