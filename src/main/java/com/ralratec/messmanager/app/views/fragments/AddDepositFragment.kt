/*
 * Lets a user record a deposit for a chosen mess member. It proceeds only when the user passes a
 * premium or coin-balance check and a member list was passed in the arguments. onViewCreated runs
 * that gate, fills the date button and the member spinner, and starts collecting the view model's
 * state. Clicks go to AddDepositClickListener, and SelectedDateListener writes a picked date back
 * into selectedDate and onto the button. Each DataState sets the progress bar and whether submit
 * is enabled, and a successful ADD_DEPOSIT charges coins to non-premium users.
 */
package com.ralratec.messmanager.app.views.fragments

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
import com.ralratec.messmanager.app.R
import com.ralratec.messmanager.app.Helper.Dialog
import com.ralratec.messmanager.app.Helper.Helper
import com.ralratec.messmanager.app.Helper.defines.Define
import com.ralratec.messmanager.app.Helper.utils.Utils
import app.adapter.GenericSpinnerAdapter
import com.ralratec.messmanager.app.data.DataState
import com.ralratec.messmanager.app.data.models.MyMemSummery
import com.ralratec.messmanager.app.databinding.FragmentAddDepositBinding
import com.ralratec.messmanager.app.viewmodels.DepositEvent
import com.ralratec.messmanager.app.viewmodels.DepositViewModel
import com.ralratec.messmanager.app.views.MyViewUtils
import com.ralratec.messmanager.app.views.activity.EarnCoinActivity
import com.ralratec.messmanager.app.views.activity.MembershipActivity

class AddDepositFragment : AddDepositFragmentBase(R.layout.fragment_add_deposit) {

    /**
     * Non-null only between onCreateView and onDestroyView. Every access uses !!, including the
     * one from SelectedDateListener, so touching it outside that window throws.
     */
    var binding: FragmentAddDepositBinding? = null
    val TAG = "AddDepositFragment"

    internal val viewModel: DepositViewModel by viewModels()
    /**
     * Assigned only when the gate in onViewCreated passes, and later replaced by
     * SelectedDateListener. Reading it before either assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var selectedDate: String
    private var memberSummaries: ArrayList<MyMemSummery> = arrayListOf()
    /**
     * Tracks the spinner choice and stays null until the spinner's listener first fires.
     */
    internal var selectedMember: MyMemSummery? = null
    /**
     * Set in onAttach, which runs before onCreateView and onViewCreated, so those methods can rely
     * on it.
     */
    lateinit var contxt: Context

    /**
     * Coin price of this action, taken from Define.COIN_COST_SINGLE. It is deducted from the
     * cached balance only after a successful deposit by a non-premium user.
     */
    var coinCost = 0L
    /**
     * Both flags start false and are written only by the checkProOrCoinBalance callback.
     */
    var hasEnoughCoin : Boolean = false
    var isPremium : Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentAddDepositBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onResume() {
        super.onResume()
        // Returns early when no view exists, because requireView and binding!! below would throw.
        if (view == null) {
            return
        }
        val depositView = requireView()
        val navController = findNavController()
        val editTexts = arrayOf<EditText>(binding!!.depoAmount)
        if (editTexts.isNotEmpty()) {
            for (editText in editTexts) {
                com.ralratec.messmanager.app.views.BackKeys.clearFocusOnBack(editText)
            }
        }
        // A back press on this view navigates to the dashboard destination.
        com.ralratec.messmanager.app.views.BackKeys.navigateOnBack(depositView, true, navController, R.id.gotoDashFragment)
    }

    companion object {
        /**
         * Spinner index used when nothing is selected. Index 0 exists because the gate rejects an
         * empty member list.
         */
        const val DEFAULT_POSITION = 0
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val appCompatActivity = requireActivity() as AppCompatActivity
        val navController = findNavController()

        MyViewUtils.initFragmentWithDefaults(
            "Add Member's Deposit",
            appCompatActivity,
            navController,
            binding!!.toolbarAc
        )

        if (arguments != null) {
            // Throws if the arguments lack a "mem_list" parcelable list, since the result is
            // forced with !!.
            memberSummaries =
                arguments?.getParcelableArrayList<MyMemSummery>("mem_list")!!

            // Check premium status or coin balance for this action's cost
            coinCost = Define.COIN_COST_SINGLE.toLong()
            MyViewUtils.checkProOrCoinBalance(coinCost) { premium,  enoughCoin ->
                isPremium = premium
                hasEnoughCoin = enoughCoin

                Log.d(TAG, "onViewCreated: $isPremium, $hasEnoughCoin")
            }
            // Reads the two flags as the callback above has left them, both false by default. The
            // action is blocked unless the user is premium or has enough coin, and it is also
            // blocked when the member list is empty; either way it returns before any view setup.
            if (!(hasEnoughCoin || (isPremium)) || memberSummaries.size == 0) {
                MyViewUtils.showDialogWithDefaults(
                    contxt,
                    "Not Have Enough Coin",
                    "You Don't Have Enough Coin to Perform this action.",
                    "Earn Free Coin",
                    {
                        (contxt as AppCompatActivity).finish()
                        // The host activity is finished first, so it is not left underneath the
                        // coin or membership screen.
                        startActivity(Intent(contxt, EarnCoinActivity::class.java))
                    },
                    "Get Membership",
                    {
                        (contxt as AppCompatActivity).finish()
                        startActivity(
                            Intent(
                                contxt,
                                MembershipActivity::class.java
                            )
                        )
                    },
                    "Go Back",
                    {
                        findNavController().navigate(R.id.gotoDashFragment)
                    }
                )
                println("$TAG we don't have enough coin and not premium")
                return
            } else {
                println("$TAG we do have enough coin $isPremium $hasEnoughCoin")
            }
            selectedDate = Utils.getCurrentDateAsString()

            // Shows only the text before the first space of the date string; with no space, the
            // whole string appears.
            binding!!.btndate.text = selectedDate.split(" ")[0]

            // Observe ViewModel state for handling UI updates
            viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                // With launchWhenStarted, collection is suspended while the view is below
                // STARTED, so views are not touched while stopped; it ends with the view.
                viewModel.state.collect { state ->
                    when (state) {
                        is DataState.Loading -> {
                            // Show loading UI
                            binding!!.progId.visibility = View.VISIBLE
                            binding!!.submitDeposit.isEnabled = false
                        }

                        is DataState.Success -> {
                            // Handle success
                            binding!!.progId.visibility = View.GONE
                            binding!!.submitDeposit.isEnabled = true
                            // Only ADD_DEPOSIT results get further handling; other Success events
                            // just reset the progress bar and button above.
                            if (state.event == DepositEvent.ADD_DEPOSIT) {
                                var messagetoDashboard = ""
                                // For this event the payload is read as a Boolean: true means the
                                // deposit was stored, false shows the failure message.
                                if (state.data as Boolean) {
                                    if (!isPremium) {
                                        // Coins come off the cached balance only after a confirmed
                                        // success, and never for premium users.
                                        Utils.reduceCoinFromCache(coinCost)
                                    }
                                    // Empties the amount field before the dialog offers "Add More
                                    // Deposit".
                                    binding!!.depoAmount.setText("")
                                    messagetoDashboard = "Added Deposit Info Successfully"
                                    Dialog.backtoDahboard(
                                        findNavController(),
                                        getContext(),
                                        messagetoDashboard,
                                        true,
                                        "Add More Deposit"
                                    )
                                    Helper.TOAST(contxt, messagetoDashboard)
                                    println(
                                        "$TAG Success in Deposit VM Observer: ${state.data} ----- ${state.message}"
                                    )
                                } else {
                                    Helper.TOAST(contxt, "Failed: ${state.message}")
                                    println("$TAG Error in Deposit VM Observer: ${state.message}")
                                }
                            }
                        }

                        is DataState.Error -> {
                            // Handle error
                            binding!!.progId.visibility = View.GONE
                            binding!!.submitDeposit.isEnabled = true
                            // Show a toast with the error message
                            println("$TAG Error in Deposit VM Observer: ${state.message}")
                            Helper.TOAST(contxt, "Failed: ${state.message}")
                        }
                        is DataState.Empty -> {
                            binding!!.progId.visibility = View.GONE
                            binding!!.submitDeposit.isEnabled = true
                        }
                    }
                }
            }
            // The date button and the submit button use the same AddDepositClickListener class,
            // told apart by the second argument, 0 or 1.
            binding!!.btndate.setOnClickListener(AddDepositClickListener(this, 0))
            // Initialize GenericSpinnerAdapter for the spinner
            val genericAdapter = GenericSpinnerAdapter(
                contxt,
                memberSummaries,
                0
            )
            binding!!.spiner.adapter = genericAdapter

            binding!!.spiner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parentView: AdapterView<*>?,
                    selectedItemView: View?,
                    position: Int,
                    id: Long,
                ) {
                    // The position indexes the same memberSummaries list handed to the adapter, so
                    // the entry matches the row shown.
                    selectedMember = memberSummaries[position]
                }

                override fun onNothingSelected(parentView: AdapterView<*>?) {
                    // Set default member when nothing is selected
                    selectedMember = memberSummaries[DEFAULT_POSITION]
                }
            }

            // Handle submit button click
            binding!!.submitDeposit.setOnClickListener(AddDepositClickListener(this, 1))
        } else {
            // Without arguments there is no member list, so only the error message is shown
            // through Dialog.backtoDahboard.
            Dialog.backtoDahboard(
                findNavController(),
                contxt,
                "Something Went Wrong, Try Again Later."
            )
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.contxt = context
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding so destroyed views are not kept. The state collector runs in the
        // view lifecycle scope, so it ends together with the view.
        binding = null  // Clear binding
    }
}
