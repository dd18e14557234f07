/*
 * Handles three buttons on the meal screen, chosen by the action number. One button opens the date
 * picker, and another moves to the single-meal screen with the fragment's member list. The last
 * one shows or hides the default-meal editor, but only for a logged-in member whose expiry value
 * Utils.isPremiumMember accepts. It reads and changes only the fragment's members, binding and
 * context.
 */
package com.ralratec.messmanager.app.views.fragments

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.ralratec.messmanager.app.Helper.Cache.AuthLoginInfo
import com.ralratec.messmanager.app.Helper.Helper
import com.ralratec.messmanager.app.Helper.utils.Utils
import com.ralratec.messmanager.app.R
import com.ralratec.messmanager.app.views.MyViewUtils

// action: 0 = pick date, 1 = open single meal screen, otherwise toggle default meal editor
class AddMealClickListener(private val fragment: AddMealFragment, private val action: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                MyViewUtils.showDatePicker(fragment.contxt, AddMealDateCallback(fragment))
            }
            1 -> {
                val context = fragment.contxt
                val members = fragment.members
                val controller = fragment.findNavController()
                // With an empty member list the screen stays put and only a toast is shown, so the
                // next screen never receives an empty list.
                if ( members.size > 0)
                {
                    val bundle = Bundle()
                    // The list is passed under "mem_list" for the single meal screen to read.
                    bundle.putParcelableArrayList("mem_list", members)
                    controller.navigate(R.id.gotoAddSingleMealFragment, (bundle))
                }
                else
                {
                    Helper.TOAST(context, "Loading...")
                }
            }
            else -> {
                // A member who is not premium only gets a toast, and the editor's visibility is
                // never changed.
                if(!Utils.isPremiumMember(AuthLoginInfo.getMember()?.mem_pro_expire_day!!)) {
                    Helper.TOAST(fragment.contxt, "Manager with Premium Membership Can Set Default Meal.")
                }
                else
                {
                    // The end icon follows the editor's state: a pencil while it is hidden and a
                    // close icon while it is shown. The four arguments are the start, top, end and
                    // bottom drawables.
                    if (fragment.binding!!.layoutSetDefault.visibility == View.VISIBLE) {
                        fragment.binding!!.editDefaultMeal.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_mode_edit, 0)
                        fragment.binding!!.layoutSetDefault.visibility = View.GONE
                    } else {
                        fragment.binding!!.editDefaultMeal.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_close, 0)
                        fragment.binding!!.layoutSetDefault.visibility = View.VISIBLE
                    }
                }
            }
        }
    }
}
