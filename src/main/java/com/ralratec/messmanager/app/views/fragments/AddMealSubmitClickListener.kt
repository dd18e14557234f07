/*
 * Handles two meal-screen buttons that share the fragment and one AddMealAdapter: action 0 submits
 * meals, and any other action saves a default meal amount. Submitting first checks the member
 * limit, then refuses if the adapter holds an invalid meal or the default-meal editor is still
 * open. If the selected day matches the day stored under MEAL_TODAY_KEY, it asks for confirmation
 * before AddMealSubmitCallback runs; otherwise fragment.submitAdapterMeals is called directly.
 * Saving stores the validated amount under DEFAULT_MEAL_KEY, refreshes the fragment's text,
 * empties the adapter's meals and closes the editor.
 */
package com.ralratec.messmanager.app.views.fragments

import app.adapter.AddMealAdapter
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.ralratec.messmanager.app.Helper.Helper
import com.ralratec.messmanager.app.Helper.utils.Utils
import com.ralratec.messmanager.app.R
import com.ralratec.messmanager.app.views.MyViewUtils
import io.paperdb.Paper

// action: 0 = submit meals, otherwise save the default meal amount
class AddMealSubmitClickListener(private val fragment: AddMealFragment, private val addMultiMealAdapter: AddMealAdapter, private val action: Int) : View.OnClickListener{
    override fun onClick(view: View?) {
        when (action)
        {
            0 -> {
                val controller: NavController = fragment.findNavController()
                if (MyViewUtils.checkMemberLimit(controller, fragment.contxt))
                {
                    // The checks run in order and only the first one that matches acts, so an
                    // invalid meal is reported even when the editor is also open.
                    if (addMultiMealAdapter.hasInvalidMeal)
                    {
                        Helper.TOAST(fragment.contxt, " Please Check Your meal number properly.")
                    }
                    else if (fragment.binding!!.layoutSetDefault.visibility == View.VISIBLE)
                    {
                        Helper.TOAST(fragment.contxt, " Close Default Meal Option or Set Default Meal.")
                    }
                    else if(fragment.selectedDate.split(" ")[0] == Paper.book().read<String>("MEAL_TODAY_KEY"))
                    {
                        // Choosing "Yes, Add Again" runs AddMealSubmitCallback with the same
                        // fragment and adapter, while "Cancel" runs AddMealNoOpCallback.
                        MyViewUtils.showDialogWithDefaults(fragment.contxt, fragment.getString(R.string.already_meal_added_title), fragment.getString(R.string.already_meal_added_notice), "Yes, Add Again", AddMealSubmitCallback(fragment, addMultiMealAdapter), "Cancel", AddMealNoOpCallback)
                    }
                    else
                    {
                        fragment.submitAdapterMeals(addMultiMealAdapter)
                    }
                }
            }
            else -> {
                val defaultMeal = fragment.binding!!.dMealAmount.getText().toString().trim()
                // Blankness is checked before validity, and the 100 cap is checked last.
                if (defaultMeal.isBlank())
                {
                    fragment.binding!!.dMealAmount.requestFocus()
                    fragment.binding!!.dMealAmount.error = "Enter an Amount."
                }
                else if (!Utils.isValidDoubleNumber(defaultMeal))
                {
                    fragment.binding!!.dMealAmount.error = "Enter Valid Meal Number"
                    fragment.binding!!.dMealAmount.requestFocus()
                }
                else if (defaultMeal.toDouble() > 100)
                {
                    fragment.binding!!.dMealAmount.requestFocus()
                    fragment.binding!!.dMealAmount.error = "Amount Should be less than 100."
                }
                else
                {
                    Paper.book().write("DEFAULT_MEAL_KEY", defaultMeal.toDouble())
                    // The write happens before updateDefaultMealText is called.
                    fragment.updateDefaultMealText()
                    // The adapter's meals are cleared and the list is redrawn. Hiding the editor
                    // afterwards lets a later submit get past the open-editor check.
                    addMultiMealAdapter.meals.clear()
                    addMultiMealAdapter.notifyDataSetChanged()
                    fragment.binding!!.layoutSetDefault.visibility = View.GONE
                    Helper.hideKeyboard(fragment.contxt as AppCompatActivity)
                }
            }
        }
    }
}
