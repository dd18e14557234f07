/*
 * Routes taps on the dashboard's views to navigation, sharing and external links, with the branch
 * fixed by the integer passed at construction. Every branch runs inside the FragmentDashBoard it
 * holds, so calls such as findNavController, isMonthOpen and navigateWithMemberList act on that
 * fragment's state. The three add-entry actions share one gate: the month must be open and the
 * logged-in member's id must match the month's manager id, otherwise a toast explains the refusal.
 */
package com.ralratec.messmanager.app.views.fragments

import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.findNavController
import com.ralratec.messmanager.app.Helper.Cache.AuthLoginInfo
import com.ralratec.messmanager.app.Helper.Cache.MessMonthInfo
import com.ralratec.messmanager.app.Helper.Helper
import com.ralratec.messmanager.app.R
import com.ralratec.messmanager.app.views.activity.HomeViewPagerActivity

class DashBoardClickListener(val board: FragmentDashBoard,val action: Int): View.OnClickListener{
    /**
     * The view argument is ignored, so a listener behaves the same whichever view it is attached
     * to.
     */
    override fun onClick(view: View?) {
        when(action){
            // Actions 0 and 1 lead to the same mess profile settings destination, with no
            // arguments or options.
            0->{
                board.apply {
                    findNavController().navigate(R.id.gotoMessProfileSettingFragment,null,null)
                }
            }
            1->{
                board.apply {
                    findNavController().navigate(R.id.gotoMessProfileSettingFragment,null,null)
                }
           }
            2->{
                board.apply {
                    MemProfileSettingFragment.shareReferralCode(requireContext())
                }
            }
            3->{
                board.apply {
                    navigateToPresentMonth()
                }
            }
            // Switches the host's pager to page index 4 instead of navigating; the cast throws if
            // the dashboard is hosted by any other activity.
            4->{
                board.apply {
                    (requireActivity() as HomeViewPagerActivity).selectPage(4)
                }
            }
            5->{
                board.apply {

                    // If isMonthOpen() is false this branch does nothing further, so no toast is
                    // shown from this listener.
                    if (isMonthOpen()) {
                        // Compares ids from two caches, the logged-in member and the current month
                        // info; a match opens the deposit screen with the member list attached.
                        val isManger = AuthLoginInfo.getMember()?.mem_id == MessMonthInfo.get()?.manager_id
                        if (isManger) {
                            navigateWithMemberList(R.id.gotoAddDepositFragment)
                        } else {
                            Helper.TOAST(
                                contxt,
                                "Only Manager have permission to access it"
                            )
                        }
                    }
                }
            }

            6->{
                board.apply {
                    if (isMonthOpen()) {
                        val isManger = AuthLoginInfo.getMember()?.mem_id == MessMonthInfo.get()?.manager_id
                        if (isManger) {
                            navigateWithMemberList(R.id.gotoAddMealFragment)
                        } else {
                            Helper.TOAST(
                                contxt,
                                "Only Manager have permission to access it"
                            )
                        }
                    }
                }
            }
            7->{
                board.apply {
                    if (isMonthOpen()) {
                        val isManger = AuthLoginInfo.getMember()?.mem_id == MessMonthInfo.get()?.manager_id
                        if (isManger) {
                            navigateWithMemberList(R.id.gotoAddDailyCostFragment)
                        } else {
                            Helper.TOAST(
                                contxt,
                                "Only Manager have permission to access it"
                            )
                        }
                    }
                }
            }

            8->{
                board.apply {
                    navigateToPresentMonth()
                }
            }
            else->{
                board.apply {
                    // Any action number outside 0 to 8 opens the external page: the app-scheme URI
                    // is tried first, and startActivity throws when no installed app handles it,
                    // which triggers the web fallback.
                    try {

                        // The ?. call skips the launch, and with it the fallback, when the
                        // fragment is no longer attached to a context.
                        context?.startActivity(
                            Intent(Intent.ACTION_VIEW, Uri.parse("fb://page/123456789012345/"))
                        )
                    } catch (e: Exception) {
                        Log.d(
                            "FragmentDashBoard",
                            "setUpUI: " + e.message
                        )

                        // Open the page in the browser when the Facebook app can't handle it
                        val viewIntent = Intent("android.intent.action.VIEW")
                        viewIntent.data = Uri.parse("https://www.facebook.com/ExamplePage/")
                        (contxt as AppCompatActivity).startActivity(viewIntent)
                    }
                }

            }
        }
    }


}
