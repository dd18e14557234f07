/*
 * Shows a screen for adding one meal entry for a chosen member on a chosen date, once the user is
 * known to be premium or to hold coins and at least one member was passed in. onAttach stores the
 * context and onCreateView inflates the binding; onViewCreated then runs the coin check and either
 * offers ways to get coins or wires the date button, member spinner and submit button. The
 * listeners and date callback write back into the shared selectedDate and selectedMember fields.
 * Results come from the view model's single-meal state: success charges coins to non-premium users
 * and returns to the dashboard, and an error re-enables submit.
 */
package com.ralratec.messmanager.app.views.fragments

import app.adapter.GenericSpinnerAdapter
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.ralratec.messmanager.app.views.clearFocusOnBack
import com.ralratec.messmanager.app.views.navigateOnBack
import com.ralratec.messmanager.app.R
import com.ralratec.messmanager.app.Helper.Dialog
import com.ralratec.messmanager.app.Helper.Helper
import com.ralratec.messmanager.app.Helper.defines.Define
import com.ralratec.messmanager.app.Helper.utils.Utils
import com.ralratec.messmanager.app.data.models.MyMemSummery
import com.ralratec.messmanager.app.databinding.FragmentAddSingleMealBinding
import com.ralratec.messmanager.app.viewmodels.MealAddedEvent
import com.ralratec.messmanager.app.viewmodels.MealViewModel
import com.ralratec.messmanager.app.views.MyViewUtils
import com.ralratec.messmanager.app.views.activity.EarnCoinActivity
import com.ralratec.messmanager.app.views.activity.MembershipActivity

class AddSingleMealFragment : AddSingleMealFragmentBase(R.layout.fragment_add_single_meal) {
    /**
     * Exists only between onCreateView and onDestroyView; every binding!! outside that window
     * throws.
     */
    internal var binding: FragmentAddSingleMealBinding?=null
    /**
     * Assigned only when the coin check passes, so reading it on the failure path throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var selectedDate: String
    internal var selectedMember: MyMemSummery? = null
    internal var isPremium: Boolean = false
    private var hasCoin: Boolean = false
    /**
     * Set to the single-meal coin price before the balance check and subtracted from the cached
     * balance after a successful add.
     */
    internal var coinCost:Long = 0
    private val tag = "AddSingleMealFragment"
    internal val mealViewModel: MealViewModel by viewModels()
    internal var memList=ArrayList<MyMemSummery>()
    internal lateinit var contxt: Context
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentAddSingleMealBinding.inflate(inflater, container, false)
        return binding!!.root
    }
    override fun onResume() {
        super.onResume()
        // Returns early when the fragment has no view yet, so the binding!! below is not reached.
        if (view == null) {
            return
        }
        val editTexts = arrayOf<EditText>(binding!!.mealAmount)
        if (editTexts.isNotEmpty()) {
            for (editText in editTexts) {
                editText.clearFocusOnBack()
            }
        }
        // While this view is shown, the back action goes to the dashboard destination.
        requireView().navigateOnBack(
            true,
            findNavController(),
            R.id.gotoDashFragment,

            )
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val act=requireActivity() as AppCompatActivity
        val navController=findNavController()
        MyViewUtils.initFragmentWithDefaults("Add Single Member Meal",act,navController,binding!!.toolbarAc )
        // Without arguments there is no member list, so the user is sent back to the dashboard
        // with an error message.
        if(arguments==null){
            Dialog.backtoDahboard(findNavController(),contxt,"Something Went Wrong, Try Again Later.")
            return
        }
        // Throws NullPointerException if the bundle lacks "mem_list".
        memList=arguments?.getParcelableArrayList("mem_list")!!


        coinCost = Define.COIN_COST_SINGLE.toLong()
        MyViewUtils.checkProOrCoinBalance(coinCost){ locIsPremium,locHasCoin->
                    isPremium=locIsPremium
                    hasCoin=locHasCoin
        }
        // Reads isPremium and hasCoin as they stand once checkProOrCoinBalance returns. An empty
        // member list also takes this branch even when the user can pay.
        if((!hasCoin && !isPremium) || memList.size==0){
            MyViewUtils.showDialogWithDefaults(contxt,"Not Have Enough Coin","You Don't Have Enough Coin to Perform this action.","Earn Free Coin",{
                (contxt as AppCompatActivity).finish()
                startActivity(Intent(contxt, EarnCoinActivity::class.java))
            },"Get Membership",{
                (contxt as AppCompatActivity).finish()
                startActivity(Intent(contxt, MembershipActivity::class.java))
            },"Go Back",{
                findNavController().navigate(R.id.gotoDashFragment)
            })
            println("$tag we don't have enough coin and not premium")
        }else{
                println("$tag we do have enough coin $isPremium $hasCoin")
            selectedDate = Utils.getCurrentDateAsString()
            //---date
            binding!!.btndate.text = selectedDate.split(" ")[0]
            // One listener class serves both buttons: 0 here for the date button, 1 below for
            // submit.
            binding!!.btndate.setOnClickListener(AddSingleMealClickListener(this,0))
            //---spinner

        val ad = GenericSpinnerAdapter(contxt, memList, 0)

        binding!!.spiner.adapter = ad
        binding!!.spiner.onItemSelectedListener = AddSingleMealItemSelectedListener(this)

        binding!!.submitSingleMeal.setOnClickListener(AddSingleMealClickListener(this,1))
        // Collects the view model's single-meal state in the view lifecycle scope, with the
        // progress view passed along. The first lambda handles events and the second handles error
        // messages.
        MyViewUtils.observeViewModel(
            viewLifecycleOwner.lifecycleScope,
            mealViewModel.publicSingleMealState, binding!!.progId,{
                event ->
        when (event) {
            is MealAddedEvent -> {
                // Premium users are not charged. Others lose coinCost from the cached balance,
                // only after a successful add.
                if(!isPremium) {
                    Utils.reduceCoinFromCache(coinCost)
                }
                binding!!.mealAmount.setText("")
                Dialog.backtoDahboard(findNavController(),context,"Added Meal Successfully")
                Helper.TOAST(contxt,"Meal Added Successfully")
            }
        }
            },{
                message ->
                Helper.LOG(tag, "Add Single meal error : $message")
                // Turns submit back on after a failure so the user can retry.
                binding!!.submitSingleMeal.isEnabled = true
                Helper.TOAST(contxt, message)
            }
        )

        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // onAttach runs before onViewCreated, so contxt is set before the code above reads it.
        this.contxt=context
    }
    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view is not held while the fragment lives on.
        binding = null
    }
    fun setSelectedMember(mem: MyMemSummery) {
        this.selectedMember = mem
    }
    companion object {
        const val INITIAL_VALUE = 0
    }
}
