/*
 * Lets the user record meals for a list of mess members, but only when the user is premium or has
 * enough coins. onViewCreated reads the member list from the arguments, prices the action per
 * member, checks eligibility, then either wires the adapter, the result observer and the click
 * listeners, or shows a dialog offering coins, membership or a way back. Submitting reaches
 * submitAdapterMeals, which checks member ids and calls mealViewModel.addManyMeal. The result
 * returns through publicManyMealState, which toggles the progress bar and submit button and, on
 * success, returns to the dashboard. contxt is set in onAttach and binding lives from onCreateView
 * to onDestroyView.
 */
package com.ralratec.messmanager.app.views.fragments

import app.adapter.AddMealAdapter
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralratec.messmanager.app.views.BackKeys
import com.ralratec.messmanager.app.R
import com.ralratec.messmanager.app.Helper.Cache.AuthLoginInfo
import com.ralratec.messmanager.app.Helper.Dialog
import com.ralratec.messmanager.app.Helper.Helper
import com.ralratec.messmanager.app.Helper.defines.Define
import com.ralratec.messmanager.app.Helper.utils.Utils
import com.ralratec.messmanager.app.data.DataState
import com.ralratec.messmanager.app.data.models.MyMemSummery
import com.ralratec.messmanager.app.databinding.FragmentAddMealBinding
import com.ralratec.messmanager.app.viewmodels.DepositEvent
import com.ralratec.messmanager.app.viewmodels.MealViewModel
import com.ralratec.messmanager.app.views.MyViewUtils
import com.ralratec.messmanager.app.views.activity.EarnCoinActivity
import com.ralratec.messmanager.app.views.activity.MembershipActivity
import io.paperdb.Paper

class AddMealFragment : AddMealFragmentBase(R.layout.fragment_add_meal) {

    private val TAG = "AddMealFragment"
    private var isPremium : Boolean = false
    /**
     * Set in onViewCreated as the per-member cost times the member count; it is passed to
     * addManyMeal and to the cache coin reduction.
     */
    private var totalCost : Long = 0
    /**
     * Every binding!! access needs the view to be alive, because onDestroyView nulls this field;
     * it is internal so AddMealDateCallback can update btndate.
     */
    internal var binding: FragmentAddMealBinding?=null
    private val mealViewModel by  viewModels< MealViewModel>()
    internal lateinit var contxt: Context
    /**
     * Assigned only in the eligible branch of onViewCreated and by the date callback, so reading
     * it before then throws; it may hold a time part after a space.
     */
    internal lateinit var selectedDate: String
    /**
     * Decides whether addManyMeal gets an empty member id and whether the cached coins are reduced
     * after success.
     */
    private var hasEnoughCoin:Boolean = false
    internal var members: ArrayList<MyMemSummery> = ArrayList<MyMemSummery>()

    companion object {
        // Index of the date token after splitting selectedDate on a space.
        private const val DEFAULT_INDEX = 0

    }



    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentAddMealBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Configure the toolbar
        MyViewUtils.initFragmentWithDefaults(
            title = "Add Member's Meal",
            activity =  requireActivity() as AppCompatActivity,
            navController = findNavController(),
            toolbar =binding!!.toolbarAc,
        )


        // If arguments is null, the trailing elvis sends the user back to the dashboard; the let
        // block itself returns Unit, so it never triggers that branch.
        arguments?.let {

             // The !! throws if the arguments exist but hold no "mem_list" entry.
             members = it.getParcelableArrayList("mem_list")!!

             // For example, with a per-member cost of 5 and 4 members, totalCost is 20.
             totalCost = Define.COIN_COST_ALL.toLong() * members.size.toLong()

            // Check if user has enough balance or is premium
            MyViewUtils.checkProOrCoinBalance(totalCost) { enough, premium ->
                hasEnoughCoin = enough
                isPremium = premium
                Log.d(TAG, "onViewCreated: $hasEnoughCoin, $isPremium")

            }

            // An empty member list also falls to the "Not Have Enough Coin" dialog, even for a
            // premium user.
            if ((isPremium ||  hasEnoughCoin) && members.size != 0) {

                println(TAG +" we do have enough coin ${hasEnoughCoin} ${isPremium}" )

                // Default setup
                selectedDate = Utils.getCurrentDateAsString()

                binding!!.btndate!!.text = selectedDate.split(" ")[0]
                val adapter = AddMealAdapter(contxt, members)


                binding!!.RVmealID!!.layoutManager = LinearLayoutManager(contxt)
                binding!!.RVmealID!!.adapter = adapter
                binding!!.RVmealID!!.isNestedScrollingEnabled = false

                updateDefaultMealText()

                // Collection is tied to the view lifecycle and only runs while at least STARTED,
                // so it stops when the view is destroyed.
                viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                    mealViewModel.publicManyMealState.collect { state ->
                        when (state) {
                            is DataState.Loading -> {
                                binding!!.progId.visibility = View.VISIBLE
                                // The submit button stays disabled until a Success, Error or Empty
                                // state re-enables it.
                                binding!!.submitMeal.isEnabled = false
                            }

                            is DataState.Success -> {
                                binding!!.progId.visibility = View.GONE
                                binding!!.submitMeal.isEnabled = true

                                // Other events only restore the progress bar and button, with no
                                // toast or navigation.
                                if (state.event == DepositEvent.ADD_MANY_MEAL) {
                                    // The payload is cast to Boolean, so a non-Boolean result
                                    // would throw here.
                                    if (state.data as Boolean) {
                                        // The cached coin balance is reduced by totalCost only
                                        // when hasEnoughCoin is false.
                                        if (!hasEnoughCoin) {
                                            Utils.reduceCoinFromCache(totalCost)
                                        }

                                        // This shadows the field and keeps only the date token, so
                                        // it can be compared with today's date string.
                                        val selectedDate = selectedDate.split(" ")[DEFAULT_INDEX]
                                        if (selectedDate == Utils.getOnlyDateAsString()) {
                                            // Records under MEAL_TODAY_KEY that meals were saved
                                            // for today; a saved past date leaves the key
                                            // unchanged.
                                            Paper.book().write("MEAL_TODAY_KEY", Utils.getOnlyDateAsString())
                                        }

                                        Dialog.backtoDahboard(findNavController(),contxt,"Added Meal Info Successfully")
                                        Helper.TOAST(contxt ,"Added Meal Info Successfully")

                                        println("${TAG} Success in Meal VM Observer: ${state.data} ----- ${state.message}")
                                    } else {
                                        Helper.TOAST(contxt , "Failed: ${state.message}")
                                        println("${TAG} Error in Meal VM Observer: ${state.message}")
                                    }
                                }
                            }

                            is DataState.Error -> {
                                binding!!.progId.visibility = View.GONE
                                binding!!.submitMeal.isEnabled = true
                                println(TAG + " Error in Meal VM Observer: ${state.message}")
                                Helper.TOAST(contxt, "Failed: ${state.message}")
                            }

                            is DataState.Empty -> {
                                binding!!.progId.visibility = View.GONE
                                binding!!.submitMeal.isEnabled = true
                            }
                        }
                    }
                }
                // Set click listeners


                binding!!.btndate.setOnClickListener(AddMealClickListener(this,0))

                binding!!.gotoSingleMeal.setOnClickListener(AddMealClickListener(this,1))

                binding!!.submitMeal.setOnClickListener(AddMealSubmitClickListener(this,adapter,0))

                binding!!.editDefaultMeal.setOnClickListener(AddMealClickListener(this,2))

                binding!!.submitDefault.setOnClickListener(AddMealSubmitClickListener(this,adapter,1))
            } else {

                // The first two actions finish the hosting activity before starting the coin or
                // membership screen; the third navigates to the dashboard.
                MyViewUtils.showDialogWithActions (contxt,"Not Have Enough Coin", "You Don't Have Enough Coin to Perform this action.","Earn Free Coin", {
                    (contxt as AppCompatActivity).finish()
                    startActivity( Intent(contxt,EarnCoinActivity::class.java))
                },"Get Membership",{
                    (contxt as AppCompatActivity).finish()
                    startActivity(Intent(contxt,MembershipActivity::class.java))

                },"Go Back",{
                    findNavController().navigate(R.id.gotoDashFragment, null,null);
                })

                println(TAG +" we don't have enough coin and not premium" )

            }
        } ?: Dialog.backtoDahboard(findNavController(),contxt,"Something Went Wrong, Try Again Later.")
    }

    internal fun updateDefaultMealText() {
        // Falls back to 0.0 when no default meal was stored, so the label reads the resource text
        // followed by "0.0".
        val defaultMeal = Paper.book().read("DEFAULT_MEAL_KEY", 0.0)!!
        binding!!.editDefaultMeal.text =  getString(R.string.default_meal_text)+" "+defaultMeal
    }




    internal fun submitAdapterMeals(adapter: AddMealAdapter) {
        // Collects member ids so duplicates can be detected: ids A, B, A give a set of size 2
        // against 3 meals, so the call is rejected with a toast.
        val set = HashSet<Any?>()
        adapter.meals.forEach { meal -> set.add(meal.mem_id) }

        if (set.size == adapter.meals.size) {
            val meals = adapter.meals

            Helper.hideKeyboard(contxt as AppCompatActivity)

            val activeUser = AuthLoginInfo.getMember()!!
            val messId = activeUser.mess_id
            // An empty member id is sent when the balance check passed; otherwise the active
            // member's id is sent.
            val memId = if (hasEnoughCoin) "" else activeUser.mem_id
            val activeMonth = activeUser.active_month

            // The full selectedDate string is sent, including any part after the space.
            mealViewModel.addManyMeal(memId,totalCost, messId, activeMonth, meals, selectedDate)
        } else {
            Helper.TOAST( contxt ," Error: Something went wrong,Try again.")
        }
    }

    override fun onResume() {
        super.onResume()
        // Returns early when there is no view, because requireView below would throw.
        if (view == null) {
            return
        }
        val view = requireView()
        val navController = findNavController()

        // Set up the amount field and back navigation to the dashboard
        val editTexts = arrayOf<EditText>(binding!!.dMealAmount)
        if (editTexts.isNotEmpty()) {
            for (editText in editTexts) {
                BackKeys.clearFocusOnBack(editText)
            }
        }
        // Back presses on the view navigate to the dashboard destination through BackKeys.
        BackKeys.navigateOnBack(view, true, navController, R.id.gotoDashFragment)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Kept for the adapter, dialogs, toasts and activity casts, which all run after
        // attachment.
        this.contxt = context
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Drops the binding so the fragment no longer references the destroyed view hierarchy.
        binding = null
    }


}
