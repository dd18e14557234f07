/*
 * Handles the two buttons of the add-single-meal screen, chosen by the action code given at
 * construction. Code 0 opens a date picker whose callback gets the fragment. Any other code
 * validates the typed meal amount and sends it through the fragment's meal view model. The submit
 * path reads the member cached by AuthLoginInfo and the fragment's selectedMember, coinCost and
 * selectedDate, so those must be set before the button is pressed.
 */
package com.ralratec.messmanager.app.views.fragments

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.findNavController
import com.ralratec.messmanager.app.Helper.Cache.AuthLoginInfo
import com.ralratec.messmanager.app.Helper.Helper
import com.ralratec.messmanager.app.Helper.utils.Utils
import com.ralratec.messmanager.app.data.api.req_model.meal.AddSingleMealBody
import com.ralratec.messmanager.app.views.MyViewUtils

class AddSingleMealClickListener(
        private val addSingleMealFragment: AddSingleMealFragment,
        private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                MyViewUtils.showDatePicker(
                        addSingleMealFragment.contxt,
                        DateSelectedCallback(addSingleMealFragment))
            }
            else -> {
                // Nothing is validated or sent unless checkMemberLimit returns true.
                val memCheck = MyViewUtils.checkMemberLimit(addSingleMealFragment.findNavController(), addSingleMealFragment.contxt)
                if (memCheck) {
                    with(addSingleMealFragment.binding!!) {
                        val amount = mealAmount.text.toString()

                        if (amount == "") {
                            mealAmount.error = "Enter the Amount"
                            mealAmount.requestFocus()
                        } else if (Utils.isValidDoubleNumber(amount)) {
                            Helper.hideKeyboard(addSingleMealFragment.contxt as AppCompatActivity)
                            // Premium fragments send an empty who_id; otherwise the cached
                            // member's mem_id is used, and the !! throws if no member is cached.
                            val memId = if (addSingleMealFragment.isPremium) "" else AuthLoginInfo.getMember()?.mem_id!!
                            // The submit button is disabled before the request so that repeated
                            // taps do not send it again; this listener never re-enables it.
                            submitSingleMeal.isEnabled = false
                            with(addSingleMealFragment) {
                                mealViewModel.addSingleMeal(
                                        AuthLoginInfo.getMember()?.mess_id!!,
                                        AuthLoginInfo.getMember()?.active_month!!,
                                        AddSingleMealBody(
                                                who_id = memId,
                                                coin = coinCost,
                                                mem_id = selectedMember!!.mem_id,
                                                mem_token = selectedMember!!.mem_token,
                                                amount = amount.toDouble(),
                                                pending = false,
                                                created_at = selectedDate
                                        )
                                )
                            }
                        } else {
                            mealAmount.error = "Enter Valid Meal Number"
                            mealAmount.requestFocus()
                        }
                    }
                }
            }
        }
    }
}
