/*
 * Turns each state emitted by the other-cost view model into UI changes on the owning
 * AddOtherCostFragment. Loading shows the progress view and disables submit, and each other
 * handled state hides progress and enables submit again. Errors and unsuccessful saves show a
 * toast with the state's message. A successful ADD_OTHER_COST save deducts the fragment's
 * totalCoinCost from the coin cache unless the user is premium, then returns to the dashboard.
 * Every branch reads fragment.binding, so values must arrive only while the view exists, which the
 * fragment ensures by collecting under viewLifecycleOwner.lifecycleScope.
 */
package com.ralratec.messmanager.app.views.fragments

import android.view.View
import androidx.navigation.fragment.findNavController
import com.ralratec.messmanager.app.Helper.Dialog
import com.ralratec.messmanager.app.Helper.Helper
import com.ralratec.messmanager.app.Helper.utils.Utils
import com.ralratec.messmanager.app.data.DataState
import com.ralratec.messmanager.app.viewmodels.DepositEvent
import kotlinx.coroutines.flow.FlowCollector

class DataStateCollector(val fragment: AddOtherCostFragment) :
    FlowCollector<Any?> {

    /**
     * Null and values of any unlisted type match no branch and change nothing.
     */
    override suspend fun emit(value: Any?) {

        when (value) {

            is DataState.Loading -> {
                // Submit stays disabled until a non-loading state arrives, so taps during a
                // request cannot send another one.
                this@DataStateCollector.fragment.binding.progId.visibility = View.VISIBLE
                this@DataStateCollector.fragment.binding.submitOCost.isEnabled = false
            }

            is DataState.Error -> {

                this@DataStateCollector.fragment.binding.progId.visibility = View.GONE
                this@DataStateCollector.fragment.binding.submitOCost.isEnabled = true
                System.out.println("${this@DataStateCollector.fragment.logTag} Error in Other Cost VM Observer: ${value.message}")

                Helper.TOAST(
                    this@DataStateCollector.fragment.attachedContext,
                    "Failed: ${value.message}"
                )

            }

            is DataState.Success<*> -> {

                this@DataStateCollector.fragment.binding.progId.visibility = View.GONE
                this@DataStateCollector.fragment.binding.submitOCost.isEnabled = true
                // Success states carrying any other event only reset the progress view and button.
                when (value.event) {
                    DepositEvent.ADD_OTHER_COST -> {
                        // The cast throws ClassCastException if this event's data is not a
                        // Boolean.
                        val gotToDash = value.data as Boolean
                        if (gotToDash) {
                            // totalCoinCost was set in onViewCreated as Define.COIN_COST_ALL times
                            // the member count, so three members cost three times that constant;
                            // premium users pay nothing.
                            if (!this@DataStateCollector.fragment.isPremium) {
                                Utils.reduceCoinFromCache(this@DataStateCollector.fragment.totalCoinCost)
                            }
                            val navController =
                                this@DataStateCollector.fragment.findNavController()
                            val attachedContext = this@DataStateCollector.fragment.attachedContext
                            Dialog.backtoDahboard(navController, attachedContext, value.message)

                            Helper.TOAST(
                                this@DataStateCollector.fragment.attachedContext,
                                "Added Other Cost Info Successfully"
                            )
                            println("${this@DataStateCollector.fragment.logTag} Success in Other Cost VM Observer: ${value.data} ----- ${value.message}")
                        } else {
                            Helper.TOAST(
                                this@DataStateCollector.fragment.attachedContext,
                                "Failed: ${value.message}"
                            )
                            println("${this@DataStateCollector.fragment.logTag} Error in Other Cost VM Observer: ${value.message}")
                        }


                    }
                }

            }

            is DataState.Empty -> {
                this@DataStateCollector.fragment.binding.progId.visibility = View.GONE
                this@DataStateCollector.fragment.binding.submitOCost.isEnabled = true
            }
        }
    }
}
