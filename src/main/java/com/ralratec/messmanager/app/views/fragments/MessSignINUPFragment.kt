/*
 * Lets a logged-in member set up or join a mess. A radio group switches between manager fields
 * (month amount) and member join fields. Four views share MessSignInUpClickListener, each getting
 * this fragment and its own index from 0 to 3. Results come back through one view model observer:
 * a join event writes the new mess and month ids into the cached login member, while a loaded
 * member with a real mess id replaces it. Both cases then open the dashboard. onAttach must set
 * contxt before onViewCreated builds the progress dialog.
 */
package com.ralratec.messmanager.app.views.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.ralratec.messmanager.app.Helper.Cache.AuthLoginInfo
import com.ralratec.messmanager.app.Helper.Dialog
import com.ralratec.messmanager.app.Helper.Helper
import com.ralratec.messmanager.app.Helper.defines.MyDefine
import com.ralratec.messmanager.app.Helper.utils.Utils
import com.ralratec.messmanager.app.R
import com.ralratec.messmanager.app.data.api.dto.MessMonthDto
import com.ralratec.messmanager.app.data.models.MyMember
import com.ralratec.messmanager.app.databinding.FragmentMessSignInupBinding
import com.ralratec.messmanager.app.viewmodels.MemberLoadedEvent
import com.ralratec.messmanager.app.viewmodels.MessJoinedEvent
import com.ralratec.messmanager.app.viewmodels.MessViewModel
import com.ralratec.messmanager.app.views.MyViewUtils

class MessSignINUPFragment: SignInUpFragmentBase(R.layout.fragment_mess_sign_inup) {
    companion object{
        const val INITIAL_STATE = 0
    }
    internal lateinit var contxt: Context
    val TAG: String = MessSignINUPFragment::class.java.simpleName
    internal var binding: FragmentMessSignInupBinding? = null
    private val viewModel: MessViewModel by viewModels()
    /**
     * Taken from the cached login member in onViewCreated, so it stays null when no member is
     * cached.
     */
    internal var memberId: String? = null

    /**
     * Internal getter for the otherwise private fragment-scoped view model, so code in the same
     * module that holds this fragment reaches the same instance.
     */
    internal fun getViewModel(): MessViewModel = viewModel

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentMessSignInupBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Utils.stateBarColor(requireActivity())


        val member = AuthLoginInfo.member
        memberId = member?.mem_id

        // Checking the manager option hides the join fields and shows the month amount; any other
        // checked id does the reverse.
        binding!!.iamManagerMember.setOnCheckedChangeListener { _, checkedId: Int ->
            if (checkedId == R.id.iam_manager) {
                binding!!.joinMessSmInUp.visibility = GONE
                binding!!.layoutInUp.messMonthAmount.visibility = VISIBLE
            } else {
                binding!!.layoutInUp.messMonthAmount.visibility = GONE
                binding!!.joinMessSmInUp.visibility = VISIBLE
            }
        }

        binding!!.signUpView.setOnClickListener(MessSignInUpClickListener(this, 0))
        binding!!.joinView.setOnClickListener(MessSignInUpClickListener(this, 1))
        binding!!.fbFollow.setOnClickListener(MessSignInUpClickListener(this, 2))
        binding!!.psRate.setOnClickListener(MessSignInUpClickListener(this, 3))


        // Built once and shared by every observer callback, so each loading state reuses one
        // dialog.
        val progressDialog = Dialog.getProgressDialog(contxt, "loading....")

        MyViewUtils.observeMessViewModel<Any?>(
            viewLifecycleOwner.lifecycleScope,
            viewModel,
            loading = {
                progressDialog.show()
            },
            error = { errorMessage ->
                progressDialog.dismiss()
                Helper.TOAST(contxt, errorMessage)
            },
            success = { dto, message, type ->
                progressDialog.dismiss()
                if (type is MessJoinedEvent) {
                    // The observer is typed Any?, so this cast throws if a join event arrives with
                    // any other payload.
                    dto as MessMonthDto

                    // Assumes a member is cached; the same object is updated in place and then
                    // stored again through memLogin.
                    val memLogin = AuthLoginInfo.member!!
                    memLogin.mess_id   = dto.mess.id
                    memLogin.active_month = dto.month.id

                    AuthLoginInfo.memLogin(memLogin)

                    Helper.TOAST(contxt, message)                } else if (type is MemberLoadedEvent) {
                    println("tst me here: $message$dto")
                    val me = dto as MyMember
                    // Either sentinel mess id returns early, before memLogin and navigation, so
                    // the member stays here with the cache unchanged.
                    if (me.mess_id == MyDefine.NOT_SET_INT.toLong() || me.mess_id == -7L) return@observeMessViewModel

                    AuthLoginInfo.memLogin(me)
                    println("tst me here2 ${AuthLoginInfo.member}")
                } else {
                    // Events of any other type end here without navigating.
                    return@observeMessViewModel
                }

                findNavController().navigate(R.id.gotoDashFragment)
            }
        )

        binding!!.messSignUpSwipe.setOnRefreshListener {
            // Pull to refresh reloads the member to see whether a manager has added it to a mess;
            // the MemberLoadedEvent branch above opens the dashboard once mess_id is set. The
            // spinner stops at once, the progress dialog shows the loading.
            binding!!.messSignUpSwipe.isRefreshing = false
            viewModel.getMemInfo("0")
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // onAttach runs before onCreateView and onViewCreated, so contxt is ready when the
        // progress dialog and toasts need it.
        this.contxt = context
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Every binding!! access after this point throws, so listeners must not fire once the
        // view is destroyed.
        binding = null
    }
}
