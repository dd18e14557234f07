/*
 * Handles the clicks on the deposit screen: action 0 opens the date picker and any other action
 * submits a deposit. Everything it reads lives on the fragment, including the binding, selected
 * member and date, premium flag, coin cost and view model. Submission runs in a fixed order:
 * member-limit check, amount validation, hiding the keyboard, locking the button, and then a
 * single addDeposit call on the view model.
 */
package com.ralratec.messmanager.app.views.fragments

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.ralratec.messmanager.app.Helper.Cache.AuthLoginInfo
import com.ralratec.messmanager.app.Helper.Helper
import com.ralratec.messmanager.app.Helper.utils.Utils
import com.ralratec.messmanager.app.data.api.req_model.deposit.AddDepositBody
import com.ralratec.messmanager.app.views.MyViewUtils

// action: 0 = pick date, otherwise submit the deposit
class AddDepositClickListener(private val fragment: AddDepositFragment, private val action: Int) : View.OnClickListener
{
    override fun onClick(view: View?)
    {
        when (action)
        {
            0 -> {
                // The picked date is delivered to SelectedDateListener, which wraps this fragment.
                MyViewUtils.showDatePicker(fragment.contxt, SelectedDateListener(fragment))
            }
            else ->
            {
                val controller: NavController = fragment.findNavController()
                if (MyViewUtils.checkMemberLimit(controller, fragment.contxt))
                {
                    val depoAmount = fragment.binding!!.depoAmount.getText().toString()
                    // The text is not trimmed, so only an exactly empty field gets this error; a
                    // field of spaces goes on to the number check instead.
                    if (depoAmount == "")
                    {
                        fragment.binding!!.depoAmount.error = "Enter the Amount"
                        fragment.binding!!.depoAmount.requestFocus()
                    }
                    else if (!Utils.isValidDoubleNumber(depoAmount))
                    {
                        fragment.binding!!.depoAmount.error = "Enter Valid Number"
                        fragment.binding!!.depoAmount.requestFocus()
                    }
                    else
                    {
                        Helper.hideKeyboard(fragment.contxt as AppCompatActivity)
                        // Premium users send an empty member id, while others send their own
                        // logged-in mem_id.
                        val mem_id = if ( fragment.isPremium) "" else AuthLoginInfo.getMember()?.mem_id!!
                        // The button is disabled before the call so that another tap cannot send
                        // the deposit twice.
                        fragment.binding!!.submitDeposit.isEnabled = false
                        // The coin cost is sent unchanged here, whereas the daily-cost listener
                        // doubles it for deposits. The amount is parsed to a Double only after
                        // isValidDoubleNumber has accepted it.
                        fragment.viewModel.addDeposit(AuthLoginInfo.getMember()?.mess_id!!, AuthLoginInfo.getMember()?.active_month!!, AddDepositBody(
                            mem_id, fragment.coinCost, fragment.selectedMember!!.mem_id, depoAmount.toDouble(), false, fragment.selectedMember!!.mem_token, fragment.selectedDate))
                    }
                }
            }
        }
    }
}
