/*
 * Shows one tab of the active month (meals, deposits, daily costs or other costs) as a list, and
 * turns edits and deletes made in that list into view model requests. Month data comes in through
 * updateListData, which keeps four typed lists and rebuilds the shown list from the one the tab
 * selects. Data that arrives before the view exists is held and replayed once the adapter is
 * created. A single observer on the view model's UI state handles appended meal pages, finished
 * edits and deletes, and splits errors between paging and other failures.
 */
package com.ralratec.messmanager.app.views.fragments.PresentMonthDetails

import app.adapter.MonthDetailsAdapter
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralratec.messmanager.app.Helper.Cache.AuthLoginInfo
import com.ralratec.messmanager.app.Helper.Cache.MessMonthInfo
import com.ralratec.messmanager.app.Helper.Helper
import com.ralratec.messmanager.app.Helper.classes.bottom_sheet.ClickDispatcher
import com.ralratec.messmanager.app.Helper.defines.Define
import com.ralratec.messmanager.app.Helper.utils.Utils
import com.ralratec.messmanager.app.data.api.dto.ActiveMonthDetailsDto
import com.ralratec.messmanager.app.data.api.req_model.daily_cost.UpdateDailyCost
import com.ralratec.messmanager.app.data.api.req_model.deposit.UpdateDeposit
import com.ralratec.messmanager.app.data.api.req_model.meal.UpdateMeal
import com.ralratec.messmanager.app.data.api.req_model.other_cost.UpdateOtherCost
import com.ralratec.messmanager.app.data.models.mess.MyDeposit
import com.ralratec.messmanager.app.data.models.mess.MyMeal
import com.ralratec.messmanager.app.data.models.mess.MyMealCost
import com.ralratec.messmanager.app.data.models.mess.MyOtherCost
import com.ralratec.messmanager.app.databinding.FragmentPresentMonthDetailsBinding
import com.ralratec.messmanager.app.viewmodels.ActiveMonthDetailsViewModel
import com.ralratec.messmanager.app.viewmodels.DeleteExpenseItem
import com.ralratec.messmanager.app.viewmodels.GetNextMealPaginateEvent
import com.ralratec.messmanager.app.viewmodels.UpdateExpenseInfoEvent
import com.ralratec.messmanager.app.views.MyViewUtils

/**
 * The constructor arguments are used only to fill the arguments bundle, and every later read goes
 * through that bundle.
 */
class PresentMonthDetailsFragment(selectedTab: String = "MEAL_TAG", editable: Boolean = false) :
    PresentMonthDetailsFragmentBase() {
    // Tab and mode live in the arguments, so a page the system recreates (rotation, process
    // restore) through the no-argument constructor keeps them.
    init { arguments = bundleOf("selectedTab" to selectedTab, "editable" to editable) }
    /**
     * The init block always stores this key, so the non-null assertion holds as long as the bundle
     * is not replaced.
     */
    private val selectedTab get() = requireArguments().getString("selectedTab")!!
    private val editable get() = requireArguments().getBoolean("editable")
    internal val logTag = "PresentMonthFragment"

    private var binding: FragmentPresentMonthDetailsBinding? = null
    /**
     * Scoped to this fragment, so each tab page gets its own view model instance; the adapter
     * receives the same instance.
     */
    internal val viewModel: ActiveMonthDetailsViewModel by viewModels()

    /**
     * Set in onAttach, which runs before onViewCreated, so it is ready when the adapter is built.
     */
    private lateinit var contxt: Context
    /**
     * The list the adapter displays; it holds the elements of exactly one of the four typed lists
     * below.
     */
    private lateinit var dataList: ArrayList<Any>
    private lateinit var mealList: ArrayList<MyMeal>
    private lateinit var depositList: ArrayList<MyDeposit>
    private lateinit var dailyCostList: ArrayList<MyMealCost>
    private lateinit var otherCostList: ArrayList<MyOtherCost>
    /**
     * Cleared when a page load fails; nothing in this class sets it back to true.
     */
    internal var hasMoreData: Boolean = true
    /**
     * Starts at 2, grows by one per loaded page and is reset to 0 when a page fails to load.
     */
    internal var pageNumber = 2
    // True while a requested meal page has not answered; errors of edits and deletes leave paging alone.
    internal var loadingPage = false
    private lateinit var adapter: MonthDetailsAdapter
    /**
     * Row that the last edit targeted; it is read when the update event arrives so that only that
     * row is redrawn.
     */
    private var updatePosition = -1
    // Data that arrives before this page's view exists; shown once the view is built.
    private var pendingData: ActiveMonthDetailsDto? = null

    // Invoked by the adapter after an item was edited; sends the matching update request.
    private val onUpdateLamda: (Any, tag: String, position: Int) -> Unit =
        { updatedInfo: Any, callBackTag: String, i: Int ->
            updatePosition = i
            binding!!.progId.visibility = View.VISIBLE
            val isPremium = Utils.isPremiumMember(AuthLoginInfo.member?.mem_pro_expire_day!!)
            when (callBackTag) {
                "MEAL_TAG" -> {
                    // The cast relies on the adapter passing an item whose type matches the tag; a
                    // mismatch throws ClassCastException.
                    val updateItem = updatedInfo as MyMeal
                    // Premium members send an empty member id, and other members send their own id
                    // together with the single-item coin cost.
                    val updateReq = UpdateMeal(
                        if (isPremium) "" else AuthLoginInfo.member?.mem_id!!,
                        Define.COIN_COST_SINGLE.toLong(),
                        updateItem.mess_id,
                        updateItem.mem_id,
                        updateItem.mem_token,
                        updateItem.amount,
                        updateItem.created_at
                    )
                    viewModel.updateExpense(updateItem.id, updateReq)
                }
                "COST_TAG" -> {
                    val updateItem = updatedInfo as MyMealCost
                    val updateReq = UpdateDailyCost(
                        if (isPremium) "" else AuthLoginInfo.member?.mem_id!!,
                        Define.COIN_COST_SINGLE.toLong(),
                        updateItem.mess_id,
                        updateItem.mem_id,
                        updateItem.mem_token,
                        updateItem.amount,
                        updateItem.cost_details,
                        updateItem.created_at
                    )
                    viewModel.updateExpense(updateItem.id, updateReq)
                }
                "OTHER_COST_TAG" -> {
                    val updateItem = updatedInfo as MyOtherCost
                    // A HashSet drops duplicate tokens, so a member with several loaded meals is
                    // listed once, and members marked "NO_TOKEN" are left out.
                    val memTokens = HashSet<String>()
                    mealList.forEach { meal ->
                        if(meal.mem_token != "NO_TOKEN")
                            memTokens.add(meal.mem_token)
                    }

                    val updateReq = UpdateOtherCost(
                        if (isPremium) "" else AuthLoginInfo.member?.mem_id!!,
                        (Define.COIN_COST_ALL * Utils.getArrayListFromMySqlStr(MessMonthInfo.get()?.mem_list!!).size).toLong(),
                        updateItem.mess_id,
                        ArrayList(memTokens),
                        updateItem.amount,
                        updateItem.cost_details,
                        updateItem.created_at
                    )
                    viewModel.updateExpense(updateItem.id, updateReq)
                }
                "DEPOSIT_TAG" -> {
                    val updateItem = updatedInfo as MyDeposit
                    val updateReq = UpdateDeposit(
                        if (isPremium) "" else AuthLoginInfo.member?.mem_id!!,
                        Define.COIN_COST_SINGLE.toLong(),
                        updateItem.mess_id,
                        updateItem.mem_id,
                        updateItem.mem_token,
                        updateItem.amount,
                        updateItem.created_at
                    )
                    viewModel.updateExpense(updateItem.id, updateReq)
                }
            }
        }

    fun updateListData(activeMonthData: ActiveMonthDetailsDto) {
        // Before onViewCreated the lists and adapter do not exist, so the latest data is kept
        // (replacing any earlier pending data) and shown later.
        if (!::adapter.isInitialized) { pendingData = activeMonthData; return }
        // All four lists are appended to, whatever the tab, so calling this twice with the same
        // data shows each item twice.
        mealList.addAll(activeMonthData.meals)
        depositList.addAll(activeMonthData.deposits)
        dailyCostList.addAll(activeMonthData.costs)
        otherCostList.addAll(activeMonthData.others)

        // The shown list is rebuilt from scratch because it is the same instance the adapter
        // holds; assigning a new list would leave the adapter on the old one.
        dataList.clear()
        adapter.tag = selectedTab
        when (selectedTab) {
            "OTHER_COST_TAG" -> {
                Log.d(logTag, "updateListData: other cost tab==")
                dataList.addAll(otherCostList)
            }
            "MEAL_TAG" -> {
                Log.d(logTag, "updateListData: meal tab==")
                dataList.addAll(mealList)
            }
            "COST_TAG" -> {
                Log.d(logTag, "updateListData: daily cost tab==")
                dataList.addAll(dailyCostList)
            }
            "DEPOSIT_TAG" -> {
                Log.d(logTag, "updateListData: deposit tab==")
                dataList.addAll(depositList)
            }
            else -> return
        }
        // A full refresh is used because the whole contents may have changed.
        adapter.notifyDataSetChanged()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentPresentMonthDetailsBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The lists are recreated with each new view, so a rebuilt view starts empty until
        // updateListData or pending data fills it.
        dataList = ArrayList()
        mealList = ArrayList()
        depositList = ArrayList()
        dailyCostList = ArrayList()
        otherCostList = ArrayList()

        adapter = MonthDetailsAdapter(contxt, dataList, selectedTab, editable, onUpdateLamda, viewModel)
        binding!!.PresentMonthDetailsRV.layoutManager = LinearLayoutManager(contxt)
        binding!!.PresentMonthDetailsRV.adapter = adapter
        // Pending data is cleared before replay so that a second view creation does not apply it
        // again.
        pendingData?.let { pendingData = null; updateListData(it) }

        MyViewUtils.observeViewModel(viewLifecycleOwner.lifecycleScope, viewModel.uiState, binding!!.progId, { event ->
            when (event) {
                is GetNextMealPaginateEvent -> {
                    loadingPage = false
                    // The next request uses the increased number, so after the first page arrives
                    // it is 3.
                    pageNumber++
                    mealList.addAll(event.data)
                    dataList.addAll(event.data)
                    // A page shorter than 10 items is taken as the last one: 7 items hide the
                    // button, 10 keep it shown.
                    binding!!.loadMoreMeal.visibility = if (event.data.size < 10) View.GONE else View.VISIBLE
                    adapter.notifyDataSetChanged()
                }
                is UpdateExpenseInfoEvent -> {
                    // If no edit has set the position, it is still -1.
                    adapter.notifyItemChanged(updatePosition)
                }
                is DeleteExpenseItem -> {
                    Helper.TOAST(context, "Successfully Deleted.")
                    // Removes the row at the position the delete was sent for.
                    val removed = dataList.removeAt(event.pos)
                    // The item is also removed from its typed list so that a later rebuild in
                    // updateListData does not bring it back; remove drops the first equal element.
                    when (removed) {
                        is MyMeal -> mealList.remove(removed)
                        is MyDeposit -> depositList.remove(removed)
                        is MyMealCost -> dailyCostList.remove(removed)
                        is MyOtherCost -> otherCostList.remove(removed)
                    }
                    adapter.notifyDataSetChanged()
                }
                else -> {}
            }
        }, { errMsg ->
            // A failed page load ends paging and hides the button; a failed edit or delete shows
            // its own message.
            if (loadingPage) {
                loadingPage = false
                // Paging is reset along with the flag, so further load attempts start from page 0.
                pageNumber = 0
                hasMoreData = false
                binding!!.loadMoreMeal.visibility = View.GONE
                Helper.TOAST(contxt, "No More Data!")
            } else Helper.TOAST(contxt, errMsg)

            Log.d(logTag, "MyViewUtils.observeViewModel: Error -> ${errMsg}")
        })

        /* <---- implementation for only MEAL_TAG of this PresentMonthDetailsFragment ----> */
        if (selectedTab == "MEAL_TAG") {
            // Only the meal tab pages, so the load-more button is shown only there.
            binding!!.loadMoreMeal.visibility = View.VISIBLE
            binding!!.loadMoreMeal.setOnClickListener(ClickDispatcher(this, 14))
        } else binding!!.loadMoreMeal.visibility = View.GONE
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Kept for building the adapter, the layout manager and the toasts.
        this.contxt = context
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Binding is released with the view, so the destroyed view hierarchy is not kept alive.
        binding = null
    }

    companion object {
        /**
         * Constant zero exposed on the class.
         */
        const val DEFAULT_INDEX = 0
    }
}
