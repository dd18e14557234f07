/*
 * Routes one success callback by requestCode. Codes 0 and 1 hand a query snapshot and a division
 * or sub-division listener to AddressRepository. Any other code treats returnObjForSecond as a
 * storage reference and requests its download URL. That result goes to the bottom-sheet
 * SuccessDispatcher with the profile fragment and code 4. The constructor values must match the
 * code, since every branch casts them unchecked.
 */
package com.ralratec.messmanager.app.data.repos

import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.firestore.QuerySnapshot
import com.google.firebase.storage.StorageReference
import com.ralratec.messmanager.app.Helper.classes.bottom_sheet.SuccessDispatcher as IndexedSuccessListener
import com.ralratec.messmanager.app.data.models.Division
import com.ralratec.messmanager.app.data.models.SubDivision
import com.ralratec.messmanager.app.data.Listener
import com.ralratec.messmanager.app.views.fragments.MemProfileSettingFragment

class SuccessDispatcher(
    val returnObjForSecond: Any?,
    val _addressListRefSub: Any?,
    val requestCode: Int
) : OnSuccessListener<Any> {
    /**
     * o is cast to QuerySnapshot only for codes 0 and 1; for other codes it is unused.
     */
    override fun onSuccess(o: Any? ) {

        when (requestCode) {
            // The list type is inferred from deliverAddressSnapshot's parameter, so no element
            // check happens here.
            0 -> AddressRepository.deliverAddressSnapshot(returnObjForSecond.uncheckedCast(), _addressListRefSub as Listener.ListRepositoryListener<Division>, o as QuerySnapshot)
            1 -> AddressRepository.deliverSubAddressSnapshot(returnObjForSecond.uncheckedCast(), _addressListRefSub as Listener.ListRepositoryListener<SubDivision>, o as QuerySnapshot)
            else ->{ (returnObjForSecond as StorageReference).downloadUrl.addOnSuccessListener(IndexedSuccessListener(_addressListRefSub as MemProfileSettingFragment, 4)) }
        }
    }
}

// Casts to whatever list type the receiving parameter expects
@Suppress("UNCHECKED_CAST")
private fun <T> Any?.uncheckedCast(): T = this as T
