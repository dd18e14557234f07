/*
 * Routes Play services task failures to a handler picked by kind, casting target to match. Any
 * kind other than 0 to 4 goes to the profile-settings handler. The handlers for kinds 2 to 4 and
 * the default handler reset screen state or show a toast.
 */
package com.ralratec.messmanager.app.Helper.classes.bottom_sheet

import android.util.Log
import com.google.android.gms.tasks.OnFailureListener
import com.ralratec.messmanager.app.Helper.Helper
import com.ralratec.messmanager.app.R
import com.ralratec.messmanager.app.data.Listener
import com.ralratec.messmanager.app.data.models.MyMember
import com.ralratec.messmanager.app.data.repos.MemberRepository
import com.ralratec.messmanager.app.views.activity.CheckoutActivity
import com.ralratec.messmanager.app.views.activity.EarnCoinActivity
import com.ralratec.messmanager.app.views.activity.ForgetMemberPassActivityActivity
import com.ralratec.messmanager.app.views.fragments.MemProfileSettingFragment

/** Shared [OnFailureListener]: [kind] selects which failure handler runs on [target]. */
class FailureDispatcher(@JvmField val target: Any, @JvmField val kind: Int) : OnFailureListener {

    override fun onFailure(e: Exception) {
        when (kind) {
            0 -> BottomSheetReactorList.onLoadFailed(target as BottomSheetReactorList, e)
            1 -> MemberRepository.onMemberFetchFailed(target as Listener.SingleRepositoryListener<MyMember>, e)
            2 -> {
                val ca = target as CheckoutActivity
                // This clears the methods list and shows the same text as SuccessDispatcher kind 2
                // does when the config document is empty.
                ca.paymentMethods.clear()
                ca.binding.ourAcNum.setText("AC Number Not Available Try again Later ")
                ca.binding.ourAcNum.setText("AC Number Not Available Try again Later ")
            }
            3 -> {
                val eca = target as EarnCoinActivity
                // The exception is logged under the activity's tag before the generic toast is
                // shown.
                Log.d(eca.tag, "saveEarnCoinToServer: $e")
                Helper.TOAST(eca, "Something went wrong try again.")
            }
            4 -> {
                val frac = target as ForgetMemberPassActivityActivity
                // The progress dialog is dismissed before the toast, so the screen does not stay
                // blocked after the failure.
                frac.progressDialog.dismiss()
                Helper.TOAST(frac, frac.getString(R.string.something_went_wrong_try_again))
            }
            else -> {
                val frag = target as MemProfileSettingFragment
                Helper.TOAST(frag.context, "upload failed,try again")
            }
        }
    }
}
