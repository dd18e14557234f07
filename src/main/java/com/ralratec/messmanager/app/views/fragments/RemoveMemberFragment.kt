/*
 * Shows a screen where a mess member is picked from a spinner and removed through
 * MessMemberViewModel. The member list and a flag saying whether removal is allowed arrive as
 * fragment arguments and are read in onViewCreated. A click on the remove button runs
 * validateInfoAndRemove, which checks the selection in a fixed order before calling the view
 * model. The view model's publicMemberState is collected for the view's lifetime and switches the
 * progress bar and button, and reports the outcome by toast or dialog. The context is stored in
 * onAttach and the binding is cleared in onDestroyView.
 */
package com.ralratec.messmanager.app.views.fragments

import app.adapter.GenericSpinnerAdapter
import android.content.Context
import android.os.Bundle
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
import com.ralratec.messmanager.app.Helper.DialogHelper
import com.ralratec.messmanager.app.Helper.Helper
import com.ralratec.messmanager.app.R
import com.ralratec.messmanager.app.data.DataState
import com.ralratec.messmanager.app.data.models.MyMemSummery
import com.ralratec.messmanager.app.databinding.FragmentRemoveMemberBinding
import com.ralratec.messmanager.app.viewmodels.DepositEvent
import com.ralratec.messmanager.app.viewmodels.MessMemberViewModel
import com.ralratec.messmanager.app.views.ClearFocusOnKeyListener
import com.ralratec.messmanager.app.views.MyViewUtils

class RemoveMemberFragment : RemoveMemberFragmentBase(R.layout.fragment_remove_member) {
    /**
     * Set in onAttach, which runs before onCreateView and onViewCreated, so code in those methods
     * can read it.
     */
    lateinit var contxt: Context
    private val viewModelLazy: MessMemberViewModel by viewModels()
    /**
     * Non-null only between onCreateView and onDestroyView; the state collector is tied to the
     * view lifecycle so it stops before this becomes null.
     */
    private var binding: FragmentRemoveMemberBinding? = null
    private var memSumList: ArrayList<MyMemSummery> = arrayListOf()

    /**
     * Assigned by the spinner listener; onItemSelected fires for the spinner's first selection
     * once the adapter is set, which fills it before a click is likely.
     */
    lateinit var selectedMem: MyMemSummery

    /**
     * Comes from the "REMOVE_MEM_POSSIBLE_KEY" argument and gates removal in
     * validateInfoAndRemove.
     */
    private var isRemovePossible = false

    private val TAG = "RemoveMemberFragment"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentRemoveMemberBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onResume() {
        super.onResume()
        if (view != null) {
            val rootView = requireView()
            val navController = findNavController()
            val editTexts = arrayOf<EditText>()
            if (editTexts.isNotEmpty()) {
                for (editText in editTexts) {
                    editText.setOnKeyListener(ClearFocusOnKeyListener(editText))
                }
            }
            MyViewUtils.gotoDashFragment(rootView, true, navController, R.id.gotoDashFragment)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        MyViewUtils.initFragmentWithDefaults(
            " Remove Mess Member ", requireActivity() as AppCompatActivity,
            this.findNavController(),
            binding!!.toolbarAc
        )
        if (arguments != null) {
            // Both arguments are force-unwrapped, so a bundle that lacks "mem_list" throws here
            // instead of showing an empty spinner.
            memSumList = arguments?.getParcelableArrayList("mem_list")!!
            isRemovePossible = arguments?.getBoolean("REMOVE_MEM_POSSIBLE_KEY")!!

            // launchWhenStarted suspends collection while the view is below STARTED and cancels it
            // with the view lifecycle.
            viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                viewModelLazy.publicMemberState.collect {
                    when (it) {
                        is DataState.Empty -> {
                            binding!!.progId.visibility = View.GONE
                            binding!!.removeMem.isEnabled = true
                        }
                        is DataState.Loading -> {
                            binding!!.progId.visibility = View.VISIBLE
                            binding!!.removeMem.isEnabled = false
                        }
                        is DataState.Error -> {
                            binding!!.progId.visibility = View.GONE
                            binding!!.removeMem.isEnabled = true
                            println("$TAG Error in Remove Member VM Observer: ${it.message}")
                            Helper.TOAST(contxt, "Failed: ${it.message}")

                        }
                        is DataState.Success -> {
                            binding!!.progId.visibility = View.GONE
                            binding!!.removeMem.isEnabled = true

                            when (it.event) {
                                DepositEvent.REMOVE_MEMBER -> {
                                    // Success carries a Boolean result, so a successful call can
                                    // still report that the member was not removed; true goes back
                                    // to the dashboard, false only shows a toast.
                                    if (it.data as Boolean) {
                                        Dialog.backtoDahboard(
                                            findNavController(), contxt, it.message
                                        )
                                        Helper.TOAST(contxt, "Removed Member Info Successfully")
                                        println("$TAG Success in Remove Member VM Observer: ${it.data} ----- ${it.message}")

                                    } else {
                                        Helper.TOAST(contxt, "Failed: ${it.message}")
                                        println("$TAG Error in Remove Member VM Observer: ${it.message}")

                                    }
                                }
                            }
                        }
                    }
                }
            }


            // Spinner positions map one to one onto memSumList indexes, which the listener below
            // relies on.
            val adapter = GenericSpinnerAdapter(contxt, memSumList, 0)
            binding!!.spiner.adapter = adapter
            binding!!.spiner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?, view: View?, position: Int, id: Long
                ) {
                    selectedMem = memSumList[position]
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                    // Falls back to the first member, so an empty list would throw an index error
                    // here.
                    selectedMem = memSumList[0]
                }
            }
            binding!!.removeMem.setOnClickListener {
                validateInfoAndRemove()

            }
        } else {
            Dialog.backtoDahboard(findNavController(), contxt, "Something Went Wrong, Try Again Later.")
        }


    }

    /**
     *  Checks that the selected member can be removed, then asks the view model to remove it.
     */
    companion object {
        /** The static form click dispatchers use. */
        @JvmStatic
        fun validateInfoAndRemove(fragment: RemoveMemberFragment) = fragment.validateInfoAndRemove()
    }

    /**
     * Checks run in order and stop at the first failure. The manager can never be removed, even
     * when removal is otherwise allowed. Next the argument flag must be true. Finally, meal and
     * deposit must both be at most 0.0; for example meal 0.0 and deposit 5.0 shows the third
     * dialog.
     */
    internal fun validateInfoAndRemove() {
        if (selectedMem.mem_id == MessMonthInfo.get()?.manager_id) {
            DialogHelper.getDialog(contxt, "Manager Can't be removed!", "Ok", {})
        } else if (!isRemovePossible) {
            DialogHelper.getDialog(
                contxt,
                "Selected Member's cost is not 0.0 tk, So start new month and then remove member.",
                "Ok",
                {})
        } else if (selectedMem.meal > 0.0 || selectedMem.deposit > 0.0) {
            DialogHelper.getDialog(
                contxt,
                "Selected Member's meal and deposit should be Zero(0.0)",
                "Ok",
                {})

        } else {
            // Disabled at once so a second tap cannot send a duplicate request before the Loading
            // state arrives.
            binding!!.removeMem.isEnabled = false
            // Uses the logged-in member's active month and the cached member list; either being
            // null throws before the call is made.
            viewModelLazy.removeMember(
                selectedMem.mem_id,
                AuthLoginInfo.getMember()?.active_month!!,
                MessMonthInfo.get()?.mem_list!!
            )


        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.contxt = context
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped so the fragment holds no views after they are destroyed; any later binding!!
        // access would throw.
        binding = null

    }


}
