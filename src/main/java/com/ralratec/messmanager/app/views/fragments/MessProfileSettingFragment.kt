/*
 * Shows the signed-in member's name, the cached mess name and the mess member count, and lets the
 * user rename the mess through a Compose dialog hosted inside the fragment's view layout. The
 * dialog's visibility and its text field are held in two Compose states owned by the fragment, so
 * the view code and the composition share them. Submitting calls the view model with the cached
 * member's mess id. A success event writes the new name into the cached mess info and redraws the
 * labels from that cache. Errors are logged and shown as a toast.
 */
package com.ralratec.messmanager.app.views.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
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
import com.ralratec.messmanager.app.views.ClearFocusOnKeyListener
import com.ralratec.messmanager.app.views.MyViewUtils
import com.ralratec.messmanager.app.views.composable.form.FilledButton
import com.ralratec.messmanager.app.views.composable.form.OutlinedInputField
import com.ralratec.messmanager.app.views.composable.layout.Modal

class MessProfileSettingFragment : ProfileSettingFragmentBase(R.layout.fragment_mess_profile_setting) {

    private val logTag = "MessProfileSetting"
    internal lateinit var contxt: Context
    internal var binding: FragmentMessProfileSettingBinding? = null
    private val viewModel: MessViewModel by viewModels()

    /**
     * Passed to the dialog as its open flag, so setting it to true shows the modal and the Update
     * button sets it back to false.
     */
    internal var isEditing = mutableStateOf(false)
    /**
     * Bound two-way to the dialog's input field and read both on submit and when the success event
     * arrives.
     */
    private var newMessName = mutableStateOf("")

    /**
     * Reads only the cached member and mess info, so it shows the saved values, and calling it
     * again after the cache changes refreshes the labels.
     */
    fun bindProfileInfo() {
        val mess = MessMonthInfo.get()
        val me = AuthLoginInfo.getMember()
        binding!!.username.text = me?.mem_name
        binding!!.messFullName.text = "  Mess Name : " + mess?.mess_name

        // Requires a cached mess whose mem_list is non-null, otherwise the !! throws; the count
        // shown is the number of entries the helper parses from that string.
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
        // The fragment can resume without a view, and requireView would then throw, so it returns
        // early.
        if (view == null) {
            return
        }
        val view = requireView()
        val navController = findNavController()
        val editTexts = arrayOf<EditText>()
        if (editTexts.isNotEmpty()) {
            for (editText in editTexts) {
                editText.setOnKeyListener(ClearFocusOnKeyListener(editText))
            }
        }
        MyViewUtils.gotoDashFragment(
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

        // contxt is set in onAttach, which runs before onViewCreated, so the lateinit field is
        // initialized here.
        AlarmHelper.getOldTime(contxt, binding!!.setBazarAlarm)

        // Disposes the composition together with the view lifecycle, so a recreated fragment view
        // starts a fresh composition instead of keeping one tied to destroyed views.
        binding!!.mpComposeView.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )
        binding!!.mpComposeView.setContent {
            MessInfoDialog(newMessName, isEditing, {
                // The dialog has already closed by the time this runs, so an empty name (for
                // example after the field is cleared to "") only shows a toast and sends no
                // request.
                if (newMessName.value == "") {
                    Helper.TOAST(contxt, "Enter New Mess Name")
                } else {
                    // Throws if there is no cached member or it has no mess_id.
                    val meID: Long = AuthLoginInfo.getMember()?.mess_id!!
                    viewModel.updateMessInfo(meID, newMessName.value)
                }

            })
        }



        // edit mess info (0); choose the bazar alarm time (1)
        binding!!.messinfo.setOnClickListener(MessProfileClickListener(this, 0))

        binding!!.setBazarAlarm.setOnClickListener(MessProfileClickListener(this, 1))

        // event
        MyViewUtils.createEventObserver(viewLifecycleOwner.lifecycleScope, viewModel.myDataStateView, binding!!.updateLoad, {

            // Only SuccessOnlyEvent is acted on in this callback; other states passed here are
            // ignored.
            if (it is SuccessOnlyEvent){
                Helper.TOAST(contxt,"Mess Info Updated Successfully.")
                // keep the cached mess name in sync
                val mess = MessMonthInfo.get();
                // Uses the field's current value, which is the name that was submitted because the
                // dialog is closed while the request runs.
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
        this.contxt = context
    }

    /**
     * Dropping the binding releases the destroyed views; any binding!! access after this point and
     * before the next onCreateView would throw.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

}

/**
 * Renders the rename form inside a Modal driven by openDialog; remember keyed on the states keeps
 * the same lambdas across recompositions until those states change.
 */
@Composable
fun MessInfoDialog(
    mess_name: MutableState<String>,
    openDialog: MutableState<Boolean>,
    onClick: () -> Unit
) {
    Modal(
        openDialog = openDialog,
        content = {
            Text(
                text = "Update Mess Info",
                fontSize = 18.sp,
                color = colorResource(id = com.ralratec.messmanager.app.R.color.textColorBlack),
            )
            Spacer(modifier = Modifier.size(2.dp))

            OutlinedInputField(
                value = mess_name,
                label = "Enter Mess Name",
                placeholder = "e.g. Bachelor Home",
                onValueChange = remember(mess_name) {
                    { name: String ->
                        mess_name.value = name
                    }
                }
            )
            Spacer(modifier = Modifier.size(12.dp))
            FilledButton(
                title = "Update Now",
                onClick = remember(openDialog, onClick) {
                    {
                        // Closes the dialog before calling onClick, so it hides even when the
                        // caller rejects the input.
                        openDialog.value = false
                        onClick()
                    }
                })
        }
    )
}
