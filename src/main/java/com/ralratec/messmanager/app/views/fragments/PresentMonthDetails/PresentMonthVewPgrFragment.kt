/*
 * Shows the active mess month's details in four tabbed pages, but only after checking that the
 * user is a member or has enough coins. On view creation it reads the cached month's finished flag
 * and asks MyViewUtils for the member and coin status. If both are false, it shows a dialog and
 * stops. Otherwise it builds four detail pages, asks the view model for paginated data, and pushes
 * each result into every page. The pager is then linked to the tabs, and the options menu opens
 * web pages for the active month.
 */
package com.ralratec.messmanager.app.views.fragments.PresentMonthDetails

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.menu.MenuBuilder
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.android.material.tabs.TabLayoutMediator
import com.ralratec.messmanager.app.Helper.Cache.AuthLoginInfo
import com.ralratec.messmanager.app.Helper.Cache.MessMonthInfo
import com.ralratec.messmanager.app.Helper.Helper
import com.ralratec.messmanager.app.Helper.utils.Utils
import com.ralratec.messmanager.app.R
import com.ralratec.messmanager.app.databinding.FragmentPresentMonthViewPagerBinding
import com.ralratec.messmanager.app.viewmodels.ActiveMonthDetailsViewModel
import com.ralratec.messmanager.app.viewmodels.GetAllDataWithPaginateEvent
import com.ralratec.messmanager.app.views.MyViewUtils
import com.ralratec.messmanager.app.views.activity.EarnCoinActivity
import com.ralratec.messmanager.app.views.activity.MembershipActivity

class PresentMonthVewPgrFragment :
    PresentMonthVewPgrFragmentBase(R.layout.fragment_present_month_view_pager) {
    private lateinit var contxt: Context
    private var binding: FragmentPresentMonthViewPagerBinding? = null
    /**
     * Stays true when no month is cached, so each page is built as if the month were finished.
     */
    private var isFinished: Boolean = true
    private var isMember: Boolean = false
    private var hasCoin: Boolean = false
    /**
     * This one value sets the threshold for the check, the amount in the dialog text, the charge
     * sent to the view model and the local cache deduction.
     */
    private val coinCost: Long = 5L

    private val logTag = "PMVewPgrFragment"
    private val viewModel: ActiveMonthDetailsViewModel by viewModels()
    private lateinit var vpAdapter: PresentMonthPagerAdapter

    private lateinit var mealDetails: PresentMonthDetailsFragment
    private lateinit var mealCostDetails: PresentMonthDetailsFragment
    private lateinit var depositDetails: PresentMonthDetailsFragment
    private lateinit var otherCostDetails: PresentMonthDetailsFragment

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPresentMonthViewPagerBinding.inflate(inflater, container, false) // it will not attach with container
        // The binding is non-null only between onCreateView and onDestroyView, so each `!!` here
        // relies on being called inside that window.
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val titleTxt = "Active Month Details"
        val acOwner = requireActivity() as AppCompatActivity
        val navController = findNavController()
        MyViewUtils.initFragmentWithDefaults(
            titleTxt, acOwner, navController, binding!!.toolbarAc
        )

        val activeMonthCache = MessMonthInfo.get()
        // A missing cache entry or a null flag both fall back to true.
        isFinished = activeMonthCache?.finished ?: true

        MyViewUtils.checkProOrCoinBalance(
            coinCost
        ) { _isMember, _hasCoin ->
            isMember = _isMember
            hasCoin = _hasCoin

            // With neither membership nor coins, the fragment toasts, shows the dialog and returns
            // before any page or adapter is created, so the pager stays empty.
            if (!hasCoin && !isMember) {
                Helper.TOAST(contxt, "You Need $coinCost Coin!")

                val dialogMessage = "You Need $coinCost Coin!"

                // The first two buttons finish the host activity and then start the coin or
                // membership screen. The third button navigates to the dashboard instead.
                MyViewUtils.showDialogWithDefaults(
                    contxt,
                    dialogMessage, "You don't have enough coin",
                    "Earn Free Coin", { ( contxt as AppCompatActivity).finish(); startActivity(Intent(contxt, EarnCoinActivity::class.java)) },
                    "Get Membership", { ( contxt as AppCompatActivity).finish(); startActivity(Intent(contxt, MembershipActivity::class.java)) },
                    "Go Back", {findNavController().navigate(R.id.gotoDashFragment) }
                )
                return@checkProOrCoinBalance
            }

            // Every page is the same fragment class. Pages differ only by their tag string, and
            // all of them share one finished flag.
            mealDetails = PresentMonthDetailsFragment("MEAL_TAG", isFinished)
            mealCostDetails = PresentMonthDetailsFragment("COST_TAG", isFinished)
            depositDetails = PresentMonthDetailsFragment("DEPOSIT_TAG", isFinished)
            otherCostDetails = PresentMonthDetailsFragment("OTHER_COST_TAG", isFinished)
            // The charge stays null for members, so they are never billed. For example, a
            // non-member with coins sends 5.0f.
            var reduceCoin: Float? = null
            if (hasCoin && !isMember) {
                reduceCoin = coinCost.toFloat()
            }
            // Throws if no logged-in member is cached, or if its mess id or active month is null.
            viewModel.getAllDataWithPaginate(
                AuthLoginInfo.getMember()?.mess_id!!,
                AuthLoginInfo.getMember()?.active_month!!,
                reduceCoin
            )

            // Collects uiState in the view's lifecycle scope. Only GetAllDataWithPaginateEvent is
            // acted on, and errors are only logged.
            MyViewUtils.observeViewModel(
                viewLifecycleOwner.lifecycleScope,
                viewModel.uiState,
                binding!!.progId,
                { event ->
                    when (event) {
                        is GetAllDataWithPaginateEvent -> {
                            // Each page receives the same full payload.
                            mealDetails.updateListData(event.data)
                            mealCostDetails.updateListData(event.data)
                            otherCostDetails.updateListData(event.data)
                            depositDetails.updateListData(event.data)
                            // Reduces the cached coin balance only for paying non-members,
                            // matching the charge passed to the view model above.
                            if (hasCoin && !isMember) Utils.reduceCoinFromCache(coinCost)
                        }
                    }
                },
                { errorMsg ->
                    Helper.LOG(logTag, "Error : $errorMsg")
                }
            )

            // List order fixes the tab positions, from Meal Details at 0 to Other Cost Details at
            // 3.
            val fragments =
                arrayListOf(ModelFrag("Meal Details", mealDetails), ModelFrag("Meal Cost Details", mealCostDetails),  ModelFrag("Deposit Details", depositDetails),  ModelFrag("Other Cost Details", otherCostDetails))

            vpAdapter = PresentMonthPagerAdapter(childFragmentManager, lifecycle, fragments)
            binding!!.activePagerId.adapter = vpAdapter
            // With four pages, a limit of 3 keeps every page created alongside the current one.
            binding!!.activePagerId.offscreenPageLimit = 3

            // each tab shows the title of its page
            val callbackWrapper = TabLayoutMediator.TabConfigurationStrategy { tab, position ->
                tab.text = fragments[position].title
            }

            val tabConfigurationStrategy = TabLayoutMediator(
                binding!!.tabLayout, binding!!.activePagerId,
                callbackWrapper
            )

            // attach must run after the adapter is set, because TabLayoutMediator needs an adapter
            // when it attaches.
            tabConfigurationStrategy.attach()

            // Moves the tab indicator to match the pager's current page.
            binding!!.tabLayout.setScrollPosition(binding!!.activePagerId.currentItem, 0f, true, true)
        }
    }

    override fun onResume() {
        super.onResume()
        // Skips the call when there is no view, so requireView below cannot throw.
        view ?: return
        MyViewUtils.gotoDashFragment(requireView(), true, findNavController(), R.id.gotoDashFragment)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The stored context is used for toasts, dialogs and intents. Later casts to
        // AppCompatActivity assume the host activity is one.
        this.contxt = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call, onCreateOptionsMenu is never invoked for this fragment.
        setHasOptionsMenu(true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment keeps no reference to a destroyed view.
        binding = null
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(com.ralratec.messmanager.app.R.menu.option_pdf_menu, menu)
        // MenuBuilder is appcompat's menu class. Enabling optional icons makes the menu items show
        // their icons in the overflow.
        if (menu is MenuBuilder) {
            menu.setOptionalIconsVisible(true)
        }
    }

    @SuppressLint("NonConstantResourceId")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        // Both menu items build a URL from the member's active month id and open it with
        // ACTION_VIEW. The `!!` throws if no member or active month is cached.
        if (item.itemId == R.id.pdf_dwnld) {
            Helper.TOAST(contxt, "Download PDF from web app.")
            val url = "https://webapp.example/download-pdf?month_id=${AuthLoginInfo.getMember()?.active_month!!}"
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(url)
            (contxt as AppCompatActivity).startActivity(intent)
        }
        else if (item.itemId == R.id.month_filter) {
            Helper.TOAST(contxt, "Opening Web App.")
            val url = "https://webapp.example/active-month?active=${AuthLoginInfo.getMember()?.active_month!!}"
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(url)
            (contxt as AppCompatActivity).startActivity(intent)
        }

        // The superclass result is returned even after an item has been handled here.
        return super.onOptionsItemSelected(item)
    }
}
