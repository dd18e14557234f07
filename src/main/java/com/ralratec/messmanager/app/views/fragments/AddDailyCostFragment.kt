/*
 * Shows the form for recording a daily cost for one mess member, taking the member list from the
 * fragment arguments. onViewCreated first checks the arguments and the premium or coin state, and
 * stops with a dialog if the user may not continue. Only after that does it set the date, start
 * watching the view model's state, and wire up the spinner, switch and buttons. The spinner
 * listener and DateSelectedListener write selectedMember and selectedDate back into public fields
 * of this fragment. Each DataState emitted toggles the progress bar and the submit button. A
 * successful deposit deducts the coin cost for non-premium users and returns to the dashboard.
 */
package com.ralratec.messmanager.app.views.fragments

import app.adapter.GenericSpinnerAdapter
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.ralratec.messmanager.app.views.BackKeys
import com.ralratec.messmanager.app.R
import com.ralratec.messmanager.app.Helper.Dialog
import com.ralratec.messmanager.app.Helper.Helper
import com.ralratec.messmanager.app.Helper.defines.Define
import com.ralratec.messmanager.app.Helper.utils.Utils
import com.ralratec.messmanager.app.data.DataState
import com.ralratec.messmanager.app.data.models.MyMemSummery
import com.ralratec.messmanager.app.databinding.FragmentAddDailyCostBinding
import com.ralratec.messmanager.app.viewmodels.DailyCostViewModel
import com.ralratec.messmanager.app.viewmodels.DepositEvent
import com.ralratec.messmanager.app.views.MyViewUtils
import com.ralratec.messmanager.app.views.activity.EarnCoinActivity
import com.ralratec.messmanager.app.views.activity.MembershipActivity
import com.ralratec.messmanager.app.views.activity.SwitchChangeListener
import kotlinx.coroutines.flow.FlowCollector

class AddDailyCostFragment :
    AddDailyCostFragmentBase(R.layout.fragment_add_daily_cost) {

    companion object {
        private const val TAG = "AddDailyCostFragment"

        /**
         * Starting position given to the spinner adapter, and the integer given to the date
         * button's click listener.
         */
        const val DEFAULT_INDEX = 0
    }

    /**
     * Set in onAttach, so it is ready before onCreateView; the dialog actions cast it to
     * AppCompatActivity.
     */
    lateinit var contxt: Context
    /**
     * Non-null only between onCreateView and onDestroyView; every !! access assumes the view still
     * exists.
     */
    var binding: FragmentAddDailyCostBinding? = null

    internal val viewModel: DailyCostViewModel by viewModels()
    var memberList: ArrayList<MyMemSummery> = ArrayList()
    /**
     * Coins charged for one entry, set from Define.COIN_COST_SINGLE in onViewCreated and deducted
     * after a successful deposit unless isPremium is true.
     */
    var coinCost: Long = 0
    var isPremium: Boolean = false
    var hasEnoughCoin: Boolean = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.contxt = context
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment does not hold on to the destroyed view hierarchy.
        binding = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentAddDailyCostBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onResume() {
        super.onResume()
        // Returns early when there is no view, because requireView below would throw.
        if (view == null) {
            return
        }

        val view = this.requireView()
        val navController = findNavController()
        val editTextList: Array<EditText> = arrayOf(
            binding!!.costAmount,
            binding!!.costdetails
        )
        if (editTextList.isNotEmpty()) {
            for (editText in editTextList) {
                BackKeys.clearFocusOnBack(editText)
            }
        }
        BackKeys.navigateOnBack(
            view,
            true,
            navController,
            R.id.gotoDashFragment
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val activity = requireActivity() as AppCompatActivity
        val navController = findNavController()
        MyViewUtils.initFragmentWithDefaults(
            "Add Meal Cost Info",
            activity, navController, binding!!.toolbarAc
        )


        // Without arguments there is no member list, so the user is sent back to the dashboard
        // with a message.
        if (arguments == null) {
            Dialog.backtoDahboard(
                findNavController(), contxt,
                "Something Went Wrong, Try Again Later."
            )
            return
        }

        memberList =
            requireArguments().getParcelableArrayList<MyMemSummery>("mem_list") as ArrayList<MyMemSummery>
        coinCost = Define.COIN_COST_SINGLE.toLong()
        // The callback stores the premium and coin flags that the gate below reads.
        MyViewUtils.checkProOrCoinBalance(coinCost) { pro: Boolean, coin: Boolean ->
            isPremium = pro
            hasEnoughCoin = coin
            Log.d(TAG, "onViewCreated: $pro, $coin")
        }

        // Blocks the form if the user is neither premium nor has enough coin, or if the member
        // list is empty; the empty check also means memberList[0] in onNothingSelected exists.
        if ((hasEnoughCoin == false && isPremium == false) || memberList.size == 0) {
            println("$TAG we don't have enough coin and not premium")
            val dialogMessage = "You Don't Have Enough Coin to Perform this action."
            // The first two choices finish the host activity and start the coin or membership
            // screen; the third navigates to the dashboard.
            MyViewUtils.showDialogWithDefaults(
                contxt, "Not Have Enough Coin", dialogMessage,
                "Earn Free Coin", {
                    (contxt as AppCompatActivity).finish()
                    startActivity(Intent(contxt, EarnCoinActivity::class.java))
                }, "Get Membership", {
                    (contxt as AppCompatActivity).finish()
                    startActivity(Intent(contxt, MembershipActivity::class.java))
                }, "Go Back", {
                    findNavController().navigate(
                        R.id.gotoDashFragment, null,
                        null
                    )
                }
            )
            return
        }

        println("$TAG we do have enough coin $isPremium $hasEnoughCoin")

        selectedDate = Utils.getCurrentDateAsString()
        // Shows only the text before the first space of the date string, so a value "day time" is
        // displayed as "day".
        binding!!.btndate.text = selectedDate.split(" ").toTypedArray()[0]


        // Collects on the view lifecycle, so collection pauses below STARTED and stops when the
        // view is destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.state.collect(object : FlowCollector<Any?> {
                override suspend fun emit(value: Any?) {
                    val state = value as DataState<*>

                    // Loading disables submit so it cannot be pressed again while a request runs;
                    // every other state re-enables it.
                    if (state is DataState.Loading) {
                        binding!!.progId.visibility = View.VISIBLE
                        binding!!.submitCost.isEnabled = false
                    } else if (state is DataState.Error) {
                        binding!!.progId.visibility = View.GONE
                        binding!!.submitCost.isEnabled = true
                        System.out.println("$TAG Error in Daily COst VM Observer: ${state.message}")
                        Helper.TOAST(contxt, "Failed: ${state.message}")
                    } else if (state is DataState.Success) {
                        binding!!.progId.visibility = View.GONE
                        binding!!.submitCost.isEnabled = true
                        val success = state as DataState.Success
                        // Only DEPOSIT events go on to the coin and navigation steps; other
                        // success events just reset the progress bar and button.
                        if (success.event == DepositEvent.DEPOSIT) {
                            if (success.data as Boolean) {
                                // Coins are deducted from the cache only for non-premium users,
                                // and only when data is true.
                                if (!isPremium) Utils.reduceCoinFromCache(coinCost)
                                val navController = findNavController()
                                Dialog.backtoDahboard(
                                    navController, contxt, success.message
                                )
                                Helper.TOAST(
                                    contxt,
                                    "Added Daily Cost Info Successfully"
                                )
                                System.out.println("$TAG Success in Daily COst VM Observer: ${success.data} ----- ${success.message}")
                            } else {
                                Helper.TOAST(
                                    contxt,
                                    "Failed: ${success.message}"
                                )
                                println("$TAG Error in Daily Cost VM Observer: ${success.message}")
                            }
                        }
                    } else if (state is DataState.Empty) {
                        binding!!.progId.visibility = View.GONE
                        binding!!.submitCost.isEnabled = true
                    }
                }
            })
        }

        /**
         * Initialize Spinner now 
         */
        binding!!.btndate.setOnClickListener(AddDailyCostClickListener(this, DEFAULT_INDEX))

        val adapter = GenericSpinnerAdapter(contxt, memberList, DEFAULT_INDEX)
        binding!!.spiner.adapter = adapter
        binding!!.spiner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                adapterView: AdapterView<*>?, view: View?, i: Int, l: Long
            ) {
                // Position i indexes memberList directly because the adapter was built from that
                // same list.
                selectedMember = memberList[i]
            }

            override fun onNothingSelected(adapterView: AdapterView<*>?) {
                // Falls back to the first member; memberList is non-empty here because the gate
                // above returns otherwise.
                selectedMember = memberList[0]
            }
        }

        // The same AddDailyCostClickListener class serves the date button (DEFAULT_INDEX), this
        // bazar list (1) and submit (2), told apart by the integer.
        binding!!.bazarListid.setOnClickListener(
            AddDailyCostClickListener(this, 1)
        )

        binding!!.isDeposit.setOnCheckedChangeListener(SwitchChangeListener(this, 1))
        binding!!.submitCost.setOnClickListener(AddDailyCostClickListener(this, 2))
    }

    @JvmField
    var isDeposit: Boolean = false
    /**
     * Assigned in onViewCreated only after the coin gate passes, then replaced by
     * DateSelectedListener.
     */
    lateinit var selectedDate: String
    /**
     * Null until the spinner reports a selection.
     */
    var selectedMember: MyMemSummery? = null
}
