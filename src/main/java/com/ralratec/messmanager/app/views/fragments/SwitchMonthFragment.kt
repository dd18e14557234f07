/*
 * Lets the member pick one of the mess's months from a spinner and make it the active month. After
 * the view is created, it binds an adapter to a shared month list, requests all months, and routes
 * view-model events through a single observer. A spinner selection only records an id. The button
 * copies that id into requestedMonthId and sends the switch request. On SWITCH_MONTH_TRANSACTION,
 * the cached member and month info are updated from that id, and the user is sent back to the
 * dashboard.
 */
package com.ralratec.messmanager.app.views.fragments

import app.adapter.GenericSpinnerAdapter
import android.content.Context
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
import com.ralratec.messmanager.app.Helper.Cache.AuthLoginInfo
import com.ralratec.messmanager.app.Helper.Cache.MessMonthInfo
import com.ralratec.messmanager.app.Helper.Dialog
import com.ralratec.messmanager.app.Helper.Helper
import com.ralratec.messmanager.app.R
import com.ralratec.messmanager.app.data.models.MyMonth
import com.ralratec.messmanager.app.databinding.FragmentSwitchMonthBinding
import com.ralratec.messmanager.app.viewmodels.GET_ALL_MONTH
import com.ralratec.messmanager.app.viewmodels.MessViewModel
import com.ralratec.messmanager.app.viewmodels.SWITCH_MONTH_TRANSACTION
import com.ralratec.messmanager.app.views.ClearFocusOnKeyListener
import com.ralratec.messmanager.app.views.MyViewUtils

class SwitchMonthFragment : SwitchMonthFragmentBase(R.layout.fragment_switch_month), AdapterView.OnItemSelectedListener {
    /**
     * Set in onCreateView and cleared in onDestroyView, so each `!!` use assumes it runs while the
     * view exists.
     */
    private var binding: FragmentSwitchMonthBinding? = null
    /**
     * Assigned in onAttach, which runs before onViewCreated, so the adapter and toasts can use it.
     */
    private lateinit var contxt: Context
    private val tag = "SwitchMonthFragment"
    internal val messViewModel by viewModels<MessViewModel>()
    private lateinit var monthList: ArrayList<MyMonth>
    private lateinit var adapter: GenericSpinnerAdapter
    /**
     * Stays -1 until the spinner reports a selection through onItemSelected.
     */
    var selectedMonthId: Long = -1L;
    /**
     * Holds the id captured at click time. The switch result is applied to this id, not to
     * selectedMonthId.
     */
    private var requestedMonthId: Long = -1L


    companion object {
        const val DEFAULT_POSITION = 0
    }

    /**
     * Undoes the loading callback: hides the progress bar and re-enables the switch button.
     */
    private fun resetLoadingState() {
        binding!!.progId.visibility = View.GONE
        binding!!.switchMonth.isEnabled = true
    }

    private fun setActiveMonthTitle(s: String) {
        // Produces "<current_active_month text> : <title>", for example "… : March".
        binding!!.activeMonth.text = getString(R.string.current_active_month) + " : " + s
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSwitchMonthBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onResume() {
        super.onResume()
        // requireView would throw when no view exists, so the method returns early instead.
        if (view == null) return
        val view = requireView()
        val navController = findNavController()
        val texts = arrayOf<EditText>()
        if (texts.isNotEmpty()) {
            for (text in texts) {
                text.setOnKeyListener(ClearFocusOnKeyListener(text))
            }
        }
        MyViewUtils.gotoDashFragment(view, true, navController, R.id.gotoDashFragment)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val activity = requireActivity() as AppCompatActivity
        MyViewUtils.initFragmentWithDefaults(
            "Switch Month", activity,
            findNavController(),
            binding!!.toolbarAc
        )

        // The adapter wraps this same list instance, so later clear/addAll plus
        // notifyDataSetChanged refresh the spinner without a new adapter.
        monthList = ArrayList()
        adapter = GenericSpinnerAdapter(contxt, monthList, 1)
        binding!!.switchMonthList.adapter = adapter

        // Needs a cached member with a mess_id; otherwise the `!!` throws before any request is
        // sent.
        messViewModel.getAllMonth(AuthLoginInfo.getMember()?.mess_id!!)

        // Runs in the view lifecycle scope, so the observer stops when the view is destroyed.
        MyViewUtils.launchMessObserver<Any?>(viewLifecycleOwner.lifecycleScope, messViewModel, {
            // Disabling the button while a request is in flight blocks a second switch request.
            binding!!.progId.visibility = View.VISIBLE
            binding!!.switchMonth.isEnabled = false
        }, {
            resetLoadingState()
        }, {
            resetLoadingState()
            Helper.TOAST(contxt, it)
            Log.d(tag, "observeViewModel Switch Month: $it")
        }, { data, msg, type ->
            resetLoadingState()
            when (type) {
                is GET_ALL_MONTH -> {
                    Log.d(tag, "observeViewModel: $data")
                    monthList.clear()
                    // For GET_ALL_MONTH, data is cast to ArrayList<MyMonth> without a check.
                    monthList.addAll(data as ArrayList<MyMonth>)
                    adapter.notifyDataSetChanged()

                    // For example, if the member's active_month is 5 and the loaded ids are [3, 5,
                    // 7], the title of month 5 is shown.
                    val findCurrentMonth = monthList.firstOrNull {
                        val me = AuthLoginInfo.getMember()
                        me != null && it.id == me.active_month
                    }
                    // No loaded month matches active_month (e.g. -1): the title stays unset.
                    findCurrentMonth?.let { setActiveMonthTitle(it.month_title) }
                }

                is SWITCH_MONTH_TRANSACTION -> {
                    // Looks up the id that was sent with the switch request, so a spinner change
                    // made while the request is in flight does not change which title is shown.
                    val findCurrentMonth = monthList.firstOrNull { it.id == requestedMonthId }
                    // The requested month must be in monthList here, or the `!!` throws.
                    setActiveMonthTitle(findCurrentMonth?.month_title!!)

                    //update local member data
                    val me = AuthLoginInfo.getMember()!!
                    // Updates the cached member so the next GET_ALL_MONTH picks this month as
                    // active.
                    me.active_month = requestedMonthId
                    AuthLoginInfo.memLogin(me)

                    // now update the month
                    val monMess = MessMonthInfo.get()?.copy(
                        mem_list = findCurrentMonth!!.mem_list,
                        finished = findCurrentMonth!!.finished
                    )!!
                    MessMonthInfo.set(monMess)

                    Helper.TOAST(contxt, msg)
                    // Shows the same message a second time in a dialog that navigates back to the
                    // dashboard.
                    Dialog.backtoDahboard(
                        findNavController(),
                        this.context,
                        msg
                    )
                }

                else -> {}
            }
        })

        binding!!.switchMonthList.onItemSelectedListener = this

        // Copying the id at click time fixes which month this request's result will apply to.
        binding!!.switchMonth.setOnClickListener {
            // Get selected month id
            requestedMonthId = selectedMonthId
            messViewModel.switchMonth(requestedMonthId)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.contxt = context
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // The position indexes monthList directly, because the spinner's items come from that same
        // list in the same order.
        selectedMonthId = monthList.get(position).id
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }

}
