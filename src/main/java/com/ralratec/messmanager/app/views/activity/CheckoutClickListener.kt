/*
 * Handles the two buttons of the payment checkout screen, reading the selected method, account
 * numbers, binding and view model from the CheckoutActivity. Mode 0 copies the receiving account
 * number of the selected mobile-payment method to the clipboard. Any other mode validates the
 * sender account, transaction ID and paid amount, then places the order through memberViewModel.
 */
package com.ralratec.messmanager.app.views.activity

import android.view.View
import com.ralratec.messmanager.app.Helper.Helper
import com.ralratec.messmanager.app.Helper.utils.Utils

class CheckoutClickListener(
    val activity: CheckoutActivity,
    val mode: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                // Only BKASH, ROCKET and NAGAD copy a number; for any other method nothing is
                // copied, but the toast below still shows.
                if (activity.selectedMethod == "BKASH") {
                    Helper.copy2Clipboard(activity, activity.bkashAccountNumber)
                } else if (activity.selectedMethod == "ROCKET") {
                    Helper.copy2Clipboard(activity, activity.rocketAccountNumber)
                } else if (activity.selectedMethod == "NAGAD") {
                    Helper.copy2Clipboard(activity, activity.nagadAccountNumber)
                }
                Helper.TOAST(activity, "${activity.selectedMethod} Number Copied!")
            }

            else -> {
                // Each check below stops at the first failing field, sets its error and moves
                // focus there.
                val enteredAC = Utils.getEdittextString(activity.binding.acNumID)
                val trxnID = Utils.getEdittextString(activity.binding.trxnID)
                val paidAmount = Utils.getEdittextString(activity.binding.paidAmount)

                // Validate Inputs for both BKASH and NAGAD
                if (activity.selectedMethod == "BKASH" ||
                    activity.selectedMethod == "NAGAD"
                ) {
                    // BKASH and NAGAD accept 11 or more characters, so an 11-digit number passes
                    // while 10 digits fail.
                    if (enteredAC.isEmpty() || enteredAC.length < 11) {
                        activity.binding.acNumID.error = "Enter a Valid BKash/Nagad Account Number."
                        activity.binding.acNumID.requestFocus()
                        return
                    }
                    if (trxnID.isEmpty()) {
                        activity.binding.trxnID.error = "Enter a Valid Transaction ID."
                        activity.binding.trxnID.requestFocus()
                        return
                    }
                } else {
                    // Every method other than BKASH and NAGAD is held to the stricter 12-character
                    // minimum.
                    if (enteredAC.isEmpty() || enteredAC.length < 12) {
                        activity.binding.acNumID.error = "Enter a Valid Rocket Account Number."
                        activity.binding.acNumID.requestFocus()
                        return
                    }
                    if (trxnID.isEmpty()) {
                        activity.binding.trxnID.error = "Enter a Valid Transaction ID."
                        activity.binding.trxnID.requestFocus()
                        return
                    }
                }

                // Check if the paid amount is correct
                if (activity.payableAmount == paidAmount.toIntOrNull()) {
                    // Reached only when the typed amount parses to exactly payableAmount; the
                    // duration is sent as packDuration * 32 widened to Long, e.g. 3 gives 96.
                    activity.memberViewModel.placeOrder(
                        activity.packType,
                        activity.packMemberList,
                        enteredAC,
                        activity.payableAmount,
                        activity.selectedMethod,
                        trxnID,
                        (activity.packDuration * 32).toLong()
                    )
                } else {
                    // Non-numeric or decimal text parses to null and so never matches: with
                    // payableAmount 500, "500" passes but "500.0" lands here.
                    activity.binding.paidAmount.error = "You Need to pay ${activity.payableAmount}."
                    activity.binding.paidAmount.requestFocus()
                }
            }
        }
    }
}
