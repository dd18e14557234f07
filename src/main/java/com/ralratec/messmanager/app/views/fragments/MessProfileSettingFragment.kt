package com.ralratec.messmanager.app.views.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.ralratec.messmanager.app.R
import com.ralratec.messmanager.app.Helper.Cache.AuthLoginInfo
import com.ralratec.messmanager.app.Helper.Cache.MessMonthInfo
import com.ralratec.messmanager.app.Helper.Helper
import com.ralratec.messmanager.app.Helper.utils.AlarmHelper
import com.ralratec.messmanager.app.Helper.utils.Utils
import com.ralratec.messmanager.app.databinding.FragmentMessProfileSettingBinding
import com.ralratec.messmanager.app.viewmodels.MessViewModel
import com.ralratec.messmanager.app.viewmodels.SuccessOnlyEvent
import com.ralratec.messmanager.app.views.MyViewUtils

class MessProfileSettingFragment : ProfileSettingFragmentBase(R.layout.fragment_mess_profile_setting) {

    private val logTag = "MessProfileSetting"
    private lateinit var contxt: Context
    private var binding: FragmentMessProfileSettingBinding? = null
    private val viewModel: MessViewModel by viewModels()

    /**
     * Compose state shared with MessInfoDialog; setting it from the plain View click listener
     * recomposes the dialog.
     */
    private var isEditing = mutableStateOf(false)
    private var newMessName = mutableStateOf("")

    fun bindProfileInfo() {
        val mess = MessMonthInfo.get()
        val me = AuthLoginInfo.getMember()
        binding!!.username.text = me?.mem_name
        binding!!.messFullName.text = "  Mess Name : " + mess?.mess_name

        // Requires a cached mess with a member list; the !! throws if either is null.
        val memList = Utils.getArrayListFromMySqlStr(mess?.mem_list!!)
        binding!!.memNum.text = " Total Mess Member: ${memList.size}"

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMessProfileSettingBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onResume() {
        super.onResume()
        // Returns early without a view, since requireView would throw.
        if (view == null) {
            return
        }
        val view = requireView()
        val navController = findNavController()
        val editTexts = arrayOf<EditText>()
        if (editTexts.isNotEmpty()) {
            for (editText in editTexts) {
                com.google.android.gms.internal.firebase_auth_api.a_2.n(editText)
            }
        }
        com.google.android.gms.internal.firebase_auth_api.a_2.m(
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
            "Mess Profile Settings",
            activity,
            navController,
            binding!!.toolbarAc
        )

        bindProfileInfo()

        AlarmHelper.getOldTime(contxt, binding!!.setBazarAlarm)

        // Disposes the composition when the view tree's lifecycle is destroyed, not when the
        // fragment is detached.
        binding!!.mpComposeView.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )
        binding!!.mpComposeView.setContent {
            MessInfoDialog(newMessName, isEditing, {
                // Only an exactly empty name is rejected; whitespace-only input is still sent.
                if (newMessName.value == "") {
                    Helper.TOAST(contxt, "Enter New Mess Name")
                } else {
                    // Requires a logged-in member with a mess_id; the !! throws otherwise.
                    val meID: Long = AuthLoginInfo.getMember()?.mess_id!!
                    viewModel.updateMessInfo(meID, newMessName.value)
                }

            })
        }



        binding!!.messinfo.setOnClickListener(View.OnClickListener {
            // edit mess info ...
            isEditing.value = true
        })



        binding!!.setBazarAlarm.setOnClickListener(View.OnClickListener {
            // choose the bazar alarm time
            AlarmHelper.pickAlarmTime(contxt, binding!!.setBazarAlarm)
        })

        // event
        MyViewUtils.createEventObserver(lifecycleScope, viewModel.myDataStateView, binding!!.updateLoad, {

            // Only SuccessOnlyEvent updates the cache; other successful states leave it unchanged.
            if (it is SuccessOnlyEvent){
                Helper.TOAST(contxt,"Mess Info Updated Successfully.")
                // keep the cached mess name in sync
                val mess = MessMonthInfo.get();
                // The dialog's current text becomes the cached name, and the cache is written
                // before rebinding because bindProfileInfo reads the name back from MessMonthInfo.
                mess!!.mess_name = newMessName.value
                MessMonthInfo.set(mess)
                bindProfileInfo()
            }
        },{onError->
            Helper.LOG(logTag,"MessProfileSettingFragment: update mess info failed: $onError")
            Helper.TOAST(contxt, "Update mess info failed")
        })
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // onAttach runs before onCreateView and onViewCreated, so the lateinit contxt is set
        // before the toasts and alarm helpers use it.
        this.contxt = context
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

}
