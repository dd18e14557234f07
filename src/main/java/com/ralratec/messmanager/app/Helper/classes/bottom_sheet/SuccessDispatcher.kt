/*
 * Handles success callbacks the same way FailureDispatcher handles failures. Kind picks the
 * handler, and o is cast to the result type that kind expects: QuerySnapshot for 0,
 * DocumentSnapshot for 1 and 2, unused for 3, and Uri for any other value. If a task's result type
 * does not match its kind, the cast throws. Kinds 0 and 1 delegate to static handlers, while the
 * rest update the target's fields or call its view model.
 */
package com.ralratec.messmanager.app.Helper.classes.bottom_sheet

import android.net.Uri
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.QuerySnapshot
import com.ralratec.messmanager.app.Helper.Cache.AuthLoginInfo
import com.ralratec.messmanager.app.Models.ModelAppConfig
import com.ralratec.messmanager.app.data.Listener
import com.ralratec.messmanager.app.data.models.MyMember
import com.ralratec.messmanager.app.data.repos.MemberRepository
import com.ralratec.messmanager.app.views.activity.CheckoutActivity
import com.ralratec.messmanager.app.views.activity.EarnCoinActivity
import com.ralratec.messmanager.app.views.fragments.MemProfileSettingFragment

/** Shared [OnSuccessListener]: [kind] selects which success handler runs on [target]. */
class SuccessDispatcher(@JvmField val target: Any, @JvmField val kind: Int) : OnSuccessListener<Any> {

    override fun onSuccess(o: Any?) {
        when (kind) {
            0 -> BottomSheetReactorList.onLikesLoaded(target as BottomSheetReactorList, o as QuerySnapshot)
            1 -> MemberRepository.onMemberFetched(
                target as Listener.SingleRepositoryListener<MyMember>,
                o as DocumentSnapshot
            )
            2 -> {
                val ca = target as CheckoutActivity
                val doc = o as DocumentSnapshot
                // toObject returns null when the document does not exist, and that case falls
                // through to the not-available text below.
                val payModel = doc.toObject(ModelAppConfig::class.java)
                if (payModel != null) {
                    ca.bkashAccountNumber = payModel.app_server_bkashNumber
                    ca.rocketAccountNumber = payModel.app_server_rocketNumber
                    ca.nagadAccountNumber = payModel.app_server_nagadNumber
                    ca.binding.ourAcNum.setText("BKash AC Number : " + ca.bkashAccountNumber)
                    // The list is cleared first so that repeated loads do not duplicate entries;
                    // it is then refilled with one entry per account, in the order the three
                    // numbers were read.
                    ca.paymentMethods.clear()
                    ca.paymentMethods.add("BKASH (" + ca.bkashAccountNumber + ")")
                    ca.paymentMethods.add("ROCKET (" + ca.rocketAccountNumber + ")")
                    ca.paymentMethods.add("NAGAD (" + ca.nagadAccountNumber + ")")
                    // selectBkash is called only after the three account fields and the list are
                    // filled.
                    ca.selectBkash()
                } else {
                    ca.paymentMethods.clear()
                    ca.binding.ourAcNum.setText("AC Number Not Available Try again Later ")
                    ca.binding.ourAcNum.setText("AC Number Not Available Try again Later ")
                }
            }
            3 -> {
                val eca = target as EarnCoinActivity
                // The task result o is ignored; success only triggers updateMemCoin.
                eca.memberViewModel.updateMemCoin()
            }
            else -> {
                val pform = target as MemProfileSettingFragment
                // For kinds outside 0 to 3, o must be a Uri, or this cast throws before any update
                // is made.
                val uri = o as Uri
                // Only the uploaded file's Uri string is passed; every other field keeps its
                // default. A logged-in member is required, or !! throws.
                pform.viewModel.updateMemberInfo(
                    AuthLoginInfo.getMember()?.mem_id!!,
                    mem_display_pic = uri.toString()
                )
            }
        }
    }
}
