package com.ralratec.messmanager.app.views.fragments

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.ralratec.messmanager.app.views.BackKeys
import com.ralratec.messmanager.app.Helper.defines.Define
import com.ralratec.messmanager.app.Helper.utils.Utils
import com.ralratec.messmanager.app.R
import com.ralratec.messmanager.app.Helper.Dialog
import com.ralratec.messmanager.app.data.models.MyMemSummery
import com.ralratec.messmanager.app.databinding.FragmentAddOtherCostBinding
import com.ralratec.messmanager.app.Helper.classes.bottom_sheet.ClickDispatcher
import com.ralratec.messmanager.app.viewmodels.OtherCostViewModel
import com.ralratec.messmanager.app.views.MyViewUtils
import com.ralratec.messmanager.app.views.activity.EarnCoinActivity
import com.ralratec.messmanager.app.views.activity.MembershipActivity

class AddOtherCostFragment : AddOtherCostFragmentBase(R.layout.fragment_add_other_cost) {

    var _binding: FragmentAddOtherCostBinding? = null
    /**
     * Reading binding throws a NullPointerException before onCreateView or after onDestroyView clears
     * _binding.
     */
    val binding get() = _binding!!
    internal var currentDate: String? = null
    lateinit var attachedContext: Context
    val logTag = "AddOtherCostFragment"
    var memberList = ArrayList<MyMemSummery>()

    //The viewModels() are intialized when their first used (viewModel.value).
    internal val viewModel = viewModels<OtherCostViewModel>()

    // The names the submit handler (ClickDispatcher kind 10) reads.
    internal val contxt: Context get() = attachedContext
    internal val selectedDate: String get() = currentDate!!

    var totalCoinCost = 0L
    var isPremium = false
    var hasEnoughCoin = false

    companion object {
        /**
         * Passed as the last OtherCost argument on every submit.
         */
        const val DEFAULT_COUNT = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // TODO AGAIN check if we really need viewbindig or should we stick with orginal one
        _binding = FragmentAddOtherCostBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs only while a view exists, so the binding lookups below are set.
        view?.let { it ->
            val navCon = findNavController()
            //TODO show dialog before going back in progress
            val allViews1 = arrayOf(binding.otherCostAmount, binding.otherCostDetails)
            if (allViews1.isNotEmpty()) {
                for (editText in allViews1) {
                    BackKeys.clearFocusOnBack(editText)
                }
            }
            BackKeys.navigateOnBack(it, true, navCon, R.id.gotoDashFragment)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)
        val toolbar = binding.toolbarAc
        val activity = requireActivity()
        val activity_ = activity as AppCompatActivity
        val fragmentName = "Add Other Cost Info"
        val navControler = findNavController()
        MyViewUtils.initFragmentWithDefaults(
            fragmentName,
            activity_,
            navControler,
            toolbar
        )

        arguments?.let { it ->
            val arguments = arguments
            val memberListx = arguments?.getParcelableArrayList<MyMemSummery>("mem_list")
            // "mem_list" must be present. If it is missing, !! throws here instead of showing the
            // fallback dialog, which only covers a null arguments Bundle.
            memberList = memberListx!!
            // The cost scales with the member count. For example, a per-member cost of 2 with 5
            // members gives 10. The product is computed as Int before widening to Long.
            totalCoinCost = (Define.COIN_COST_ALL * memberList.size).toLong()
            MyViewUtils.checkProOrCoinBalance(
                totalCoinCost
            ) { isAvail, hasEnoughCoin ->
                this.isPremium = isAvail
                this.hasEnoughCoin = hasEnoughCoin
                Log.d(logTag, "onViewCreated: ${isAvail}, ${hasEnoughCoin}")
            }

            // TODO isAvail == true meaning this is premium if this false
            //  so we dont have enough coin to do this action so lets show him a dialog fragment
            if (((this.hasEnoughCoin == true || this.isPremium == true)) != false && memberList.size != 0) {

                System.out.println("$logTag we do have enough coin $isPremium $hasEnoughCoin")
                currentDate = Utils.getCurrentDateAsString()

                // viewLifecycleOwner.lifecycleScope is scoped to this fragment's view.
                //When the view is destroyed, the coroutine is canceled automatically
                viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                    // Each state is handled by a collector bound to this fragment instance.
                    // Collection pauses below STARTED.
                    viewModel.value.publicOtherCostState.collect(DataStateCollector(this@AddOtherCostFragment))
                }

                // currentDate is fixed at view creation, so every submit from this screen uses
                // that date. It is always set before this listener exists. The submit (checks and
                // the AddOtherCostBody for all members) is ClickDispatcher kind 10.
                binding.submitOCost.setOnClickListener(ClickDispatcher(this, 10))
            } else {
                // The two coin options finish the host activity before opening the next screen, so
                // Back does not return here. "Go Back" keeps the activity and navigates to the
                // dashboard.
                MyViewUtils.showDialogWithDefaults(this@AddOtherCostFragment.attachedContext,
                    "Not Have Enough Coin",
                    "You Don't Have Enough Coin to Perform this action.",
                    "Earn Free Coin",
                    {
                        (this@AddOtherCostFragment.attachedContext as AppCompatActivity).finish()
                        val nextPage =
                            Intent(
                                this@AddOtherCostFragment.attachedContext,
                                EarnCoinActivity::class.java
                            )
                        startActivity(nextPage)
                    },
                    "Get Membership",
                    {
                        (this@AddOtherCostFragment.attachedContext as AppCompatActivity).finish()
                        val nextPage =
                            Intent(
                                this@AddOtherCostFragment.attachedContext,
                                MembershipActivity::class.java
                            )
                        startActivity(nextPage)
                    },
                    "Go Back",
                    {
                        val navController2 = findNavController()
                        navController2.navigate(R.id.gotoDashFragment, null, null)
                    }
                )
                System.out.println("$logTag we don't have enough coin and not premium")
            }
        } ?:
        // So if in case this value is null meaning we launce this request without any valid info
        // in that case sotem thing went wrong with application
        run {
            // Reached only when the fragment was opened with no arguments Bundle.
            Dialog.backtoDahboard(
                findNavController(),
                attachedContext,
                "Something Went Wrong, Try Again Later."
            )
        }
    }

    // in order to have access on the attached context
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // attachedContext is lateinit. The dialogs and DataStateCollector read it, and reading it
        // before onAttach throws UninitializedPropertyAccessException.
        attachedContext = context
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // release the binding reference together with the view
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // release the binding reference
        _binding = null
    }

}
