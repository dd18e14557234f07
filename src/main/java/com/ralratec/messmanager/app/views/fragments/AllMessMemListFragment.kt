/*
 * Shows the members of the logged-in member's mess in a list. The fragment inflates its view
 * binding, sets up the toolbar, then starts an observer on its view model and only after that asks
 * the model for the members. The observer callbacks toggle the loading bar, toast errors, and fill
 * the RecyclerView with a MemberListAdapter on a success event. The context stored in onAttach
 * feeds the toasts and the adapter, and the binding is dropped in onDestroyView.
 */
package com.ralratec.messmanager.app.views.fragments

import app.adapter.MemberListAdapter
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralratec.messmanager.app.Helper.Cache.AuthLoginInfo
import com.ralratec.messmanager.app.Helper.Helper
import com.ralratec.messmanager.app.R
import com.ralratec.messmanager.app.data.models.MyMember
import com.ralratec.messmanager.app.databinding.FragmentAllMessMemListBinding
import com.ralratec.messmanager.app.viewmodels.DatesSetEvent
import com.ralratec.messmanager.app.viewmodels.MessViewModel
import com.ralratec.messmanager.app.viewmodels.ViewEventSuccess
import com.ralratec.messmanager.app.views.ClearFocusOnKeyListener
import com.ralratec.messmanager.app.views.MyViewUtils
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AllMessMemListFragment : AllMessMemListFragmentBase(R.layout.fragment_all_mess_mem_list) {
    private val logTag = "AllMessMemListFragment"
    /**
     * viewModels() scopes this model to the fragment, so it is not shared with the activity or
     * other fragments.
     */
    private val viewModel: MessViewModel by viewModels()
    private var binding: FragmentAllMessMemListBinding? = null
    /**
     * Assigned in onAttach, which runs before the view callbacks, so they can read it; reading it
     * before attach throws UninitializedPropertyAccessException.
     */
    lateinit var contxt: Context

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // binding is non-null from here until onDestroyView; the callbacks below rely on that through
        // !!.
        binding = FragmentAllMessMemListBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onResume() {
        super.onResume()
        // onResume can run without a view, and requireView would then throw.
        if (view == null) return
        val currentView = requireView()
        val navController = findNavController()
        // This screen has no input fields to handle
        val texts = arrayOf<EditText>()
        if (texts.isNotEmpty()) {
            for (text in texts) {
                text.setOnKeyListener(ClearFocusOnKeyListener(text))
            }
        }
        MyViewUtils.gotoDashFragment(currentView, true, navController, R.id.gotoDashFragment)
    }

    val model: MessViewModel
        get() = viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        MyViewUtils.initFragmentWithDefaults(
            "All Member",
            requireActivity() as AppCompatActivity,
            findNavController(),
            binding!!.toolbarAc
        )

        // Bound to viewLifecycleOwner's scope, so collection stops when the view is destroyed,
        // before binding is nulled; it is started before the request below.
        MyViewUtils.launchMessObserver<Any?>(viewLifecycleOwner.lifecycleScope, model,
            onStartLoading = {
                binding!!.allMemLoadingBar.visibility = View.VISIBLE
            },
            onStopLoading = {
                binding!!.allMemLoadingBar.visibility = View.GONE
            },
            onError = {
                binding!!.allMemLoadingBar.visibility = View.GONE
                println("$logTag -> $it")
                Helper.TOAST(contxt, it)
            },
            onSuccess = { resp, msg, event ->
                binding!!.allMemLoadingBar.visibility = View.GONE
                if (event is ViewEventSuccess) {
                    println("$logTag -> $msg -> $resp")
                    // Assumes a success event always carries an ArrayList of MyMember; any other
                    // type throws ClassCastException here.
                    val res: ArrayList<MyMember> = resp as ArrayList<MyMember>
                    // An empty result leaves the list's current adapter and layout manager
                    // untouched.
                    if (res.isNotEmpty()) {
                        val adapter = MemberListAdapter(contxt, res, model)
                        binding!!.prolist.layoutManager = LinearLayoutManager(contxt)
                        binding!!.prolist.adapter = adapter
                    }
                } else if (event is DatesSetEvent){
                    binding!!.allMemLoadingBar.visibility = View.GONE
                    Helper.TOAST(contxt, "Bazar Dates Set Successfully.")
                } else {
                    println("$logTag -> $msg -> Event doesn't match")
                }
            })

        // Throws NullPointerException when no member is cached or its mess_id is null, so this
        // screen requires a logged-in member.
        val messId = AuthLoginInfo.getMember()?.mess_id!!
        model.getAllMessMember(messId)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.contxt = context
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
