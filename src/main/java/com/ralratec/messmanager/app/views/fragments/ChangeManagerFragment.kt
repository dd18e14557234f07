/*
 * Lets the user pick a mess member from a spinner and make that member the mess manager. The
 * fragment arguments supply the member list and a first-manager flag; the spinner listener keeps
 * selectedMem in step with the list. The change button goes through validateInfoAndChange, which
 * asks for password confirmation unless the flag is set, and then through changeManager to
 * MessViewModel.changeMessManager. StateCollector watches the view model's state flow to toggle
 * the progress bar and button, and goes back to the dashboard after a successful change.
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
import com.ralratec.messmanager.app.Helper.Dialog
import com.ralratec.messmanager.app.Helper.Helper
import com.ralratec.messmanager.app.R
import com.ralratec.messmanager.app.data.DataState
import com.ralratec.messmanager.app.data.models.MyMemSummery
import com.ralratec.messmanager.app.databinding.FragmentChangeManagerBinding
import com.ralratec.messmanager.app.viewmodels.DepositEvent
import com.ralratec.messmanager.app.viewmodels.MessViewModel
import com.ralratec.messmanager.app.views.ClearFocusOnKeyListener
import com.ralratec.messmanager.app.views.MyViewUtils
import com.ralratec.messmanager.app.views.dialogs.ConfirmManagerPasswordDialog
import kotlinx.coroutines.flow.FlowCollector

class ChangeManagerFragment : ChangeManagerFragmentBase(R.layout.fragment_change_manager) {

    /**
     * Prefix for the console messages printed by StateCollector.
     */
    private val tag = "ChangeManagerFragment"

    /**
     * Set in onCreateView and cleared in onDestroyView; every access uses !!, so it may only be
     * touched between those two callbacks.
     */
    var binding : FragmentChangeManagerBinding? = null
    /**
     * Assigned in onAttach; the adapter, toasts and dialogs all read it, so it must not be used
     * before attachment.
     */
    lateinit var contxt: Context
    private val viewModel: MessViewModel by viewModels()
    /**
     * Replaced by the "mem_list" argument; spinner positions index directly into this list.
     */
    var memSumList: ArrayList<MyMemSummery> = arrayListOf()
    /**
     * Written only by the spinner listener; changeManager reads it, so a selection callback must
     * have run first or the lateinit access throws.
     */
    lateinit var selectedMem: MyMemSummery
    /**
     * Read from IS_FIRST_MANAGER_KEY; when true, validateInfoAndChange skips the password dialog.
     */
    var isFirstManager = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Not attached to the container here, because the fragment manager adds the returned root
        // itself.
        binding = FragmentChangeManagerBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onResume() {
        super.onResume()
        if (view != null ){
            val rootView = requireView()
            val navController = findNavController()
            val texts = arrayOf<EditText>()
            if (texts.isNotEmpty()) {
                for (text in texts) {
                    text.setOnKeyListener(ClearFocusOnKeyListener(text))
                }
            }
            MyViewUtils.gotoDashFragment(rootView, true, navController, R.id.gotoDashFragment)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        MyViewUtils.initFragmentWithDefaults(
            title = " Change Manager ",
            activity = (requireActivity() as AppCompatActivity),
            navController = findNavController(),
            toolbar = binding!!.toolbarAc
        )

        // A null arguments bundle falls to the run block below, which leaves the screen with an
        // error message.
        arguments?.let { bndl ->
            memSumList = bndl.getParcelableArrayList<MyMemSummery>("mem_list")!!
            isFirstManager = bndl.getBoolean("IS_FIRST_MANAGER_KEY")

            // launchWhenStarted suspends collection while the view lifecycle is below STARTED and
            // cancels it when the view is destroyed, so StateCollector's binding!! calls run only
            // while a view exists.
            viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                viewModel.dataStateView.collect(StateCollector(this@ChangeManagerFragment))
            }

            // The adapter is built on the same list the listener indexes, so adapter position n is
            // memSumList[n].
            val myCustomAdapter = GenericSpinnerAdapter(contxt, memSumList, 0)
            binding!!.spiner.adapter = myCustomAdapter

            binding!!.spiner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // when select something from spinner list
                    selectedMem = memSumList[position]
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                    // Falls back to the first member, which requires the list to be non-empty.
                    selectedMem = memSumList[0]
                }
            }

            binding!!.changeBtn.setOnClickListener {
                validateInfoAndChange()
            }

        } ?: run {
            Dialog.backtoDahboard(
                findNavController(),
                contxt,
                "Something Went Wrong, Try Again Later."
            )
        }
    }

    companion object {
        /** The static form click dispatchers use. */
        @JvmStatic
        fun validateInfoAndChange(fragment: ChangeManagerFragment) = fragment.validateInfoAndChange()
    }

    /**
     * Two paths lead to changeManager: a direct call for the first manager, or a call after a
     * confirmed dialog.
     */
    internal fun validateInfoAndChange() {

        // the first manager is changed without a confirmation dialog
        if (isFirstManager) {
            changeManager()
            return
        }
        // ask the user to confirm before changing the manager
        val dialog = ConfirmManagerPasswordDialog(contxt) { isOk ->
            if (isOk) {
                Helper.TOAST(contxt, "Changing Manger....")
                changeManager()
            }
        }
        dialog.show()
    }

    private fun changeManager() {
        // Blocks repeat taps; the button is enabled again only by an Empty, Error or Success state
        // from StateCollector.
        binding!!.changeBtn.isEnabled = false
        val new_manager_id = selectedMem.mem_id
        // The mess id comes from the cached login member; the !! below throws if no member is
        // cached or its mess_id is null.
        val messId = AuthLoginInfo.getMember()?.mess_id
        viewModel.changeMessManager(messId!!, new_manager_id)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.contxt = context
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Maps each DataState to the UI: Loading shows the progress bar and disables the button, and
     * every other state hides the bar and enables the button again.
     */
    private class StateCollector(val fragment: ChangeManagerFragment) : FlowCollector<DataState<*>>{
        override suspend fun emit(value: DataState<*>) {
            when (value) {
                is DataState.Empty -> {
                    fragment.binding!!.progId.visibility = View.GONE
                    fragment.binding!!.changeBtn.isEnabled =true
                }
                is DataState.Error -> {
                    fragment.binding!!.progId.visibility = View.GONE
                    fragment.binding!!.changeBtn.isEnabled =true
                    println("${fragment.tag} Error in Change Manager VM Observer: " + value.message)
                    Helper.TOAST(fragment.contxt, "Failed: " + value.message)
                }
                is DataState.Loading -> {
                    fragment.binding!!.progId.visibility = View.VISIBLE
                    fragment.binding!!.changeBtn.isEnabled =false
                }
                is DataState.Success<*> -> {
                    fragment.binding!!.progId.visibility = View.GONE
                    fragment.binding!!.changeBtn.isEnabled =true
                    // Only CHANGE_MANAGER events get further handling; any other Success event
                    // just resets the progress bar and button.
                    when (value.event) {
                        DepositEvent.CHANGE_MANAGER -> {
                            // The payload is cast to Boolean, and a non-Boolean value throws; for
                            // example, Success with event CHANGE_MANAGER and data true navigates
                            // away and shows the success toast, while data false shows "Failed: "
                            // plus the message.
                            if (value.data as Boolean) {
                                Dialog.backtoDahboard(fragment.findNavController(), fragment.contxt, value.message)
                                Helper.TOAST(fragment.contxt, "Change Manager Successfully")
                                println("${fragment.tag} Success in Change Manager VM Observer: " + value.data + " ----- " + value.message)
                            } else {
                                Helper.TOAST(fragment.contxt, "Failed: " + value.message)
                                println("${fragment.tag} Error in Change Manager VM Observer: " + value.message)
                            }
                        }
                        else -> {}
                    }
                }
            }
        }
    }
}
