/*
 * Adds a member to the current mess month, either by finding an existing account by email or by
 * creating a new one from an email and a name. Button clicks switch between an option panel and
 * the two form panels. Each add button checks its input, the 40-member cap and the one-manager
 * rule, then calls the view model with the mess id, active month and member list taken from the
 * cached login and month data. An observer started in onViewCreated shows or dismisses a progress
 * dialog and, on success, writes the returned member list back into the cached month. contxt comes
 * from onAttach, which must run before onViewCreated uses it.
 */
package com.ralratec.messmanager.app.views.fragments

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.ralratec.messmanager.app.Helper.Cache.AuthLoginInfo
import com.ralratec.messmanager.app.Helper.Cache.MessMonthInfo
import com.ralratec.messmanager.app.Helper.Dialog
import com.ralratec.messmanager.app.Helper.Helper
import com.ralratec.messmanager.app.Helper.defines.MyDefine
import com.ralratec.messmanager.app.R
import com.ralratec.messmanager.app.data.api.dto.AddMemResDto
import com.ralratec.messmanager.app.databinding.FragmentAddMemberBinding
import com.ralratec.messmanager.app.viewmodels.MessViewModel
import com.ralratec.messmanager.app.views.ClearFocusOnKeyListener
import com.ralratec.messmanager.app.views.MyViewUtils

class AddMemberFragment : AddMemberFragmentBase(R.layout.fragment_add_member), View.OnClickListener {
    /**
     * Chosen role, sent with either add request and checked against an already assigned manager.
     */
    var isManager: Boolean = false
    private var _binding: FragmentAddMemberBinding? = null
    /**
     * Valid only after onCreateView and before onDestroyView clears _binding; any access outside that
     * span throws.
     */
    private val binding get() = _binding!!
    private val tag = "AddMemberFragment"
    private val viewModel: MessViewModel by viewModels()
    /**
     * Set in onAttach; being lateinit, any read before attach throws.
     */
    lateinit var contxt: Context
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        _binding = FragmentAddMemberBinding.inflate(inflater, container, false)
        return binding.root

    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, and each setOnKeyListener call replaces the earlier listener
        // rather than adding another. The early return keeps binding from being touched when no
        // view exists.
        val view = view ?: return;
        val NC = findNavController()
        listOf(binding.existingEmail, binding.profileEmail, binding.profileName).forEach {
            it.setOnKeyListener(ClearFocusOnKeyListener(it))
        }
        MyViewUtils.gotoDashFragment(view, true, NC, R.id.gotoDashFragment)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        MyViewUtils.MyActionBar(
            "Add Member", requireActivity() as AppCompatActivity,
            findNavController(), binding.toolbarAc
        )

        // With no cached month, or a finished one, the dialog is shown and the method returns
        // before any listener or observer is attached, so the buttons stay inert.
        val message1 = MessMonthInfo.get()
        if (message1 == null || message1.finished) {
            Dialog.backtoDahboard(
                findNavController(), context,
                "Select Current Month to add new member."
            )
            return;
        }
        binding.create.setOnClickListener(this)
        binding.addExistingUserbtn.setOnClickListener(this)
        // Both radio groups write the same isManager flag, so the last change in either one wins;
        // it stays false until a group reports its manager (admin) button.
        binding.radiogid.setOnCheckedChangeListener { radioGroup: RadioGroup, i: Int ->
            isManager = i == R.id.roleAdmin || i == R.id.roleAdminc
            println("$tag Radio changed $isManager")
        }
        binding.radiogid1.setOnCheckedChangeListener { radioGroup: RadioGroup, i: Int ->
            isManager = i == R.id.roleAdmin || i == R.id.roleAdminc
            println("$tag Radio changed $isManager")
        }
        binding.ExistingUserBtn.setOnClickListener(this);
        binding.NewUserBtn.setOnClickListener(this);
        binding.backToOption.setOnClickListener(this@AddMemberFragment);
        // One dialog per view, shared by all four observer callbacks; it needs contxt, so it
        // depends on onAttach having already run.
        val progressDialog = Dialog.getProgressDialog(
            contxt,
            "Loading.."
        );
        // The observer is tied to viewLifecycleOwner, so it stops when the view is destroyed;
        // every callback except the first dismisses the dialog.
        MyViewUtils.launchMessObserver<AddMemResDto>(viewLifecycleOwner.lifecycleScope,
            getViewModel(),
            { progressDialog.show() },
            { progressDialog.dismiss() },
            {
                progressDialog.dismiss()
                println("$tag Error-> $it")
                Helper.TOAST(contxt, it)
            },
            { data, message, _ ->
                progressDialog.dismiss()
                // Only mem_list of the cached month is replaced with the server's list before
                // storing it again, so later limit checks and requests use the updated members.
                val month = MessMonthInfo.get()
                month?.let {
                    it.mem_list = data.mem_list
                }
                MessMonthInfo.set(month!!);
                Helper.TOAST(contxt, message);
                // The fields are emptied so that choosing "Add More Member" starts from a blank
                // form.
                binding.profileEmail.setText("")
                binding.profileName.setText("")
                binding.existingEmail.setText("")
                Dialog.backtoDahboard(
                    findNavController(),
                    context,
                    "Member Added Into Mess Successfully", true, "Add More Member"

                )
            })
    }

    /**
     * Java callers see this method as getMessViewModel.
     */
    @JvmName("getMessViewModel")
    fun getViewModel(): MessViewModel {
        return this.viewModel
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onClick(v: View) {
        // The first three cases keep exactly one of the option, existing-user and new-user panels
        // visible, and show the back button only while a form panel is shown.
        when (v.id) {
            R.id.ExistingUserBtn -> {
                binding.backToOption.visibility = View.VISIBLE
                binding.existingUserLayout.visibility = View.VISIBLE
                binding.newUserLayout.visibility = View.GONE
                binding.optionLayout.visibility = View.GONE
            }

            R.id.NewUserBtn -> {
                binding.backToOption.visibility = View.VISIBLE
                binding.existingUserLayout.visibility = View.GONE
                binding.newUserLayout.visibility = View.VISIBLE
                binding.optionLayout.visibility = View.GONE

            }

            R.id.backToOption -> {
                binding.backToOption.visibility = View.GONE
                binding.existingUserLayout.visibility = View.GONE
                binding.newUserLayout.visibility = View.GONE
                binding.optionLayout.visibility = View.VISIBLE
            }

            R.id.addExistingUserbtn -> {
                if (!checkMemberLimit()) return;
                val email = binding.existingEmail.text.toString().trim().lowercase()
                if (!Patterns.EMAIL_ADDRESS.matcher(email).matches() || email.isEmpty()) {
                    binding.existingEmail.error = "Enter a valid Email"
                    binding.existingEmail.requestFocus()
                    return;
                }
                MessMonthInfo.get()?.apply {
                    // A request is blocked only when the month already has a real manager id (not
                    // null, not NOT_SET_STRING, not empty) and the manager role is chosen. Because
                    // apply is inline, the return exits onClick itself.
                    if (this.manager_id != null && this.manager_id != MyDefine.NOT_SET_STRING && this.manager_id != "" && isManager) {
                        Helper.TOAST(contxt, "Manager Already Selected.Change Role.")

                        return;
                    }


                }
                Log.d(tag, "searchAndAddExistingUser: $isManager")
                // Requires a logged-in member with a mess id and active month and a cached month
                // with a member list; the !! operators throw if any of these is null.
                getViewModel().addMessMember(
                    email, isManager,
                    AuthLoginInfo.getMember()?.mess_id!!,
                    AuthLoginInfo.getMember()?.active_month!!,
                    MessMonthInfo.get()?.mem_list!!
                )

            }

            R.id.create -> {
                if (!checkMemberLimit()) return;
                val email = binding.profileEmail.text.toString().trim().lowercase()
                // The name is trimmed but keeps its case, unlike the email.
                val name = binding.profileName.text.toString().trim()


                if (!Patterns.EMAIL_ADDRESS.matcher(email)
                        .matches() || email.isEmpty()
                ) {
                    binding.profileEmail.error = "Enter a valid Email"
                    binding.profileEmail.requestFocus()

                    return
                }
                if (!Helper.isAZazWithSpace(name) || Helper.hasSpecial(name)) {
                    binding.profileName.error =
                        "profile Username can only contain English alphabet,number,underscore.No special character.Length should be 4-15"
                    binding.profileName.requestFocus();
                    return;
                }

                // Reaches the else branch only when the Helper checks above accept an empty name.
                if (name != "") {
                    MessMonthInfo.get()?.apply {
                        // Same manager rule as the existing-user path; the return again leaves
                        // onClick.
                        if (this.manager_id != null && this.manager_id != MyDefine.NOT_SET_STRING && this.manager_id != "" && isManager) {
                            Helper.TOAST(contxt, "Manager Already Selected.Change Role.")
                            return;
                        }


                    }

                    println("$tag createAndAddMember: $email , $isManager ");


                    // Sends the name as well, but otherwise uses the same ids and member list as
                    // addMessMember.
                    getViewModel().createNewMember(
                        email,
                        name,
                        isManager,
                        AuthLoginInfo.getMember()?.mess_id!!,
                        AuthLoginInfo.getMember()?.active_month!!,
                        MessMonthInfo.get()?.mem_list!!
                    )

                } else {
                    binding.profileName.error = "Enter Your Profile User Name"
                    binding.profileName.requestFocus()
                    return;
                }
            }
        }
    }

    /**
     * Blocks at 40 or more cached members: with 39 the add goes ahead and can make 40, while with
     * 40 the dialog is shown and false is returned.
     */
    fun checkMemberLimit(): Boolean {
        if (MessMonthInfo.getTotalMember() >= 40) {
            Dialog.backtoDahboard(
                contxt, "Member Add Limit",
                "You can't add more than 40 member"
            )
            return false;
        }
        return true
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.contxt = context
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not kept; binding reads after this
        // throw until onCreateView runs again.
        _binding = null
    }
}
