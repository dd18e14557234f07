/*
 * Shows a full-height sheet for editing the logged-in member's name, phone, institution, address
 * and gender. onViewCreated binds the layout, fills the fields from the member stored by
 * AuthLoginInfo and keeps selectedGender in step with the radio group. The update button runs
 * onUpdateInfo, which checks the fields, hands the values to the host profile fragment's view
 * model and then dismisses the sheet. The binding is valid only from onViewCreated until
 * onDismiss.
 */
package com.ralratec.messmanager.app.Helper.classes

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import com.ralratec.messmanager.app.Helper.Cache.AuthLoginInfo
import com.ralratec.messmanager.app.Helper.Helper
import com.ralratec.messmanager.app.Helper.classes.bottom_sheet.FullWidthBottomSheet
import com.ralratec.messmanager.app.R
import com.ralratec.messmanager.app.databinding.LayoutEditMemInfoBottomSheetBinding
import com.ralratec.messmanager.app.views.fragments.MemProfileSettingFragment

class EditMemInfoBottomSheet : FullWidthBottomSheet(R.layout.layout_edit_mem_info_bottom_sheet) {

    // The host profile screen's view model, so the system can recreate a shown sheet (rotation,
    // process restore) through the no-argument constructor.
    private val memViewModel get() = (requireParentFragment() as MemProfileSettingFragment).viewModel

    private var _binding: LayoutEditMemInfoBottomSheetBinding? = null
    /**
     * Throws if read outside the window between onViewCreated and onDismiss.
     */
    private val binding get() = _binding!!

    /**
     * Starts from the member's stored gender and changes when the radio group reports male or
     * female.
     */
    private var selectedGender = Gender.Male
    private val TAG = "EditMemInfoBottomSheet"

    enum class Gender {
        Male, Female
    }

    /**
     * Reads the trimmed text of each field and the current selectedGender. It sends the stored
     * member's mem_id together with these values to updateMemberInfo.
     */
    private fun onUpdateInfo(){
        val name = binding.editMemName.text.toString().trim()
        val phone = binding.editMemPhone.text.toString().trim()
        val institution = binding.editMemInstitution.text.toString().trim()
        val address = binding.editMemberAddress.text.toString().trim()
        val gender = selectedGender.name

        // If any one field is blank, it shows a toast, sends nothing and leaves the sheet open.
        if(name.isBlank() || phone.isBlank() || institution.isBlank() || address.isBlank()){
            Helper.TOAST(context, "Enter All Field Value.")
            return
        }

        // the third parameter is left at its default value
        memViewModel.updateMemberInfo(
            AuthLoginInfo.getMember()?.mem_id!!,
            name,
            phone_num = phone,
            mem_address = address,
            gender = gender,
            mem_institution_name = institution
        )
        // The sheet closes as soon as the request is handed over, without waiting for its result.
        this.dismiss()
    }


    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        // Drops the binding so the closed sheet keeps no references to its views.
        _binding = null
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        _binding = LayoutEditMemInfoBottomSheetBinding.bind(view)
        val mem = AuthLoginInfo.getMember()

        binding.cMName.text = mem?.mem_name

        binding.editMemName.setText(mem?.mem_name)
        binding.editMemPhone.setText(mem?.phone_num)
        binding.editMemInstitution.setText(mem?.mem_institution_name)
        binding.editMemberAddress.setText(mem?.mem_address)

        // Gender is matched ignoring case, so a stored "female" selects Female. Any other value,
        // including null, leaves selectedGender at Male and the radio group as the layout sets it.
        if (mem?.mem_gender.equals(Gender.Female.name, ignoreCase = true)) {
            selectedGender = Gender.Female
            binding.radioGid.check(R.id.female)
        } else if (mem?.mem_gender.equals(Gender.Male.name, ignoreCase = true)) {
            selectedGender = Gender.Male
            binding.radioGid.check(R.id.male)
        }

        binding.apply {
            radioGid.setOnCheckedChangeListener { _, id ->
                selectedGender = when(id){
                    R.id.male -> Gender.Male
                    R.id.female -> Gender.Female
                    else -> return@setOnCheckedChangeListener
                }
            }
            // Both buttons are wired after the fields are filled, so an early update click sends
            // the stored values.
            closeDown.setOnClickListener { dismiss() }
            updateMeminfo.setOnClickListener { onUpdateInfo() }
        }
    }
}
