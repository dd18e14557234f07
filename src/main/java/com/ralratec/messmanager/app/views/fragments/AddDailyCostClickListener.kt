/*
 * Handles the clicks on the daily-cost screen, with one class serving three buttons that are told
 * apart by the action number given when the listener is built. All state it reads and changes
 * lives on the fragment: the view binding, selected member and date, the premium and deposit
 * flags, the coin cost and the view model. The submit path checks the member limit and then
 * validates the trimmed amount text. Only when both checks pass does it lock the submit button and
 * pass an AddDailyCostBody to the view model.
 */
package com.ralratec.messmanager.app.views.fragments

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.ralratec.messmanager.app.Helper.Cache.AuthLoginInfo
import com.ralratec.messmanager.app.Helper.Helper
import com.ralratec.messmanager.app.Helper.defines.MyDefine
import com.ralratec.messmanager.app.Helper.utils.Utils
import com.ralratec.messmanager.app.data.api.req_model.daily_cost.AddDailyCostBody
import com.ralratec.messmanager.app.views.MyViewUtils

// action: 0 = pick date, 1 = toggle details field, otherwise submit the cost
class AddDailyCostClickListener(private val fragment: AddDailyCostFragment, private val action: Int) : View.OnClickListener
{
    override fun onClick(view: View?)
    {
        when(action)
        {
            0 -> {
                // The chosen date is delivered to DateSelectedListener, which is built around the
                // same fragment.
                MyViewUtils.showDatePicker(fragment.contxt, DateSelectedListener(fragment))
            }
            1 -> {
                if (fragment.binding!!.costdetails.getVisibility() == View.VISIBLE) {
                    fragment.binding!!.costdetails.visibility = View.GONE
                } else {
                    fragment.binding!!.costdetails.visibility = View.VISIBLE
                    // Focus is requested only when the field becomes visible, so the user can type
                    // into it at once.
                    fragment.binding!!.costdetails.requestFocus()
                }
            }else -> {
                val controller: NavController = fragment.findNavController()
                // If checkMemberLimit returns false, the click does nothing more here.
                if (MyViewUtils.checkMemberLimit(controller, fragment.contxt))
                {
                    val costAmount = fragment.binding!!.costAmount.getText().toString().trim()
                    val details = fragment.binding!!.costdetails.getText().toString().trim()
                    // Both texts are trimmed first, so an amount of only spaces counts as blank
                    // and gets its own error instead of the invalid-number one.
                    if (costAmount.isBlank())
                    {
                        fragment.binding!!.costAmount.error = "Enter the amount"
                        fragment.binding!!.costAmount.requestFocus()
                    }
                    else if (Utils.isValidDoubleNumber(costAmount))
                    {
                        // The button is disabled before the request is sent so that repeated taps
                        // cannot submit twice; it is not re-enabled in this class.
                        fragment.binding!!.submitCost.isEnabled = false
                        Helper.hideKeyboard(fragment.contxt as AppCompatActivity)
                        // Blank details are sent as MyDefine.NOT_SET_STRING rather than as an
                        // empty string.
                        val details_: String = if (details.isBlank()) MyDefine.NOT_SET_STRING else details
                        // Premium users send an empty member id; everyone else sends the logged-in
                        // member's own mem_id.
                        val member_id = if (fragment.isPremium) "" else AuthLoginInfo.getMember()?.mem_id!!
                        // The coin cost is doubled for deposits, so a coinCost of 3 is sent as 6.
                        // The target member id and token come from selectedMember, and the
                        // isDeposit flag is passed again alongside the body.
                        fragment.viewModel.addDailyCost(AuthLoginInfo.getMember()?.mess_id!!, AuthLoginInfo.getMember()?.active_month!!, AddDailyCostBody( member_id,
                            if (fragment.isDeposit) fragment.coinCost * 2 else fragment.coinCost, fragment.selectedMember!!.mem_id, costAmount.toDouble(), false, fragment.selectedMember!!.mem_token, fragment.selectedDate, details_), fragment.isDeposit)
                    }
                    else
                    {
                        fragment.binding!!.costAmount.error = "Enter Valid Number"
                        fragment.binding!!.costAmount.requestFocus()
                    }
                }
            }
        }
    }
}
