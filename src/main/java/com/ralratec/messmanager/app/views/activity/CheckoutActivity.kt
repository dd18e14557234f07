/*
 * Runs the checkout screen for a membership pack: onCreate reads the pack type, member list,
 * duration and payable amount from the launching Intent, and sends the user back to
 * MembershipActivity when PACK_TYPE is absent. With a pack present, it shows the price and help
 * text and requests the APP_CONFIGURATION document from Firestore through dispatchers tagged 2.
 * Picking a method in the Compose dropdown updates selectedMethod, the account labels and the
 * clipboard. The Yes button of the confirmation dialog hands off to CheckoutClickListener tagged
 * 1. memberViewModel.state is then watched for a PlaceOrderEvent, which leads back to the profile
 * screen.
 */
package com.ralratec.messmanager.app.views.activity

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.lifecycleScope
import com.google.firebase.firestore.FirebaseFirestore
import com.ralratec.messmanager.app.Helper.Helper
import com.ralratec.messmanager.app.Helper.classes.bottom_sheet.FailureDispatcher
import com.ralratec.messmanager.app.Helper.classes.bottom_sheet.SuccessDispatcher
import com.ralratec.messmanager.app.Helper.utils.Utils
import com.ralratec.messmanager.app.R
import com.ralratec.messmanager.app.databinding.ActivityCheckoutBinding
import com.ralratec.messmanager.app.viewmodels.MemberViewModel
import com.ralratec.messmanager.app.viewmodels.PlaceOrderEvent
import com.ralratec.messmanager.app.views.composable.form.DropDownComp
import com.ralratec.messmanager.app.views.observeViewModel
import com.ralratec.messmanager.app.views.showDialog

class CheckoutActivity : CheckoutInjectableBase() {

    /**
     * Assigned at the start of onCreate before any view is touched; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityCheckoutBinding

    /**
     * Set only on the branch where PACK_TYPE is present, so these stay uninitialized after the
     * "Try Again" exit.
     */
    lateinit var packType: String
    lateinit var packMemberList: String
    /**
     * Both are parsed from string extras with toInt, so "30" becomes 30 and a non-numeric extra
     * throws NumberFormatException.
     */
    var packDuration: Int = 0
    var payableAmount = 0
    private val logTag = "CheckoutActivity"
    val memberViewModel: MemberViewModel by viewModels()
    /**
     * Kept as the unmodified resource template, so each selection calls replace on the original
     * text rather than on an already substituted one.
     */
    private var paymentHelpText = ""
    /**
     * Defaults to BKASH until a dropdown choice is made; selectBkash and the ROCKET and NAGAD
     * branches overwrite it.
     */
    var selectedMethod = "BKASH"
    /**
     * These start empty and are displayed and copied exactly as they stand when their method is
     * chosen.
     */
    var bkashAccountNumber = ""
    var rocketAccountNumber = ""
    var nagadAccountNumber = ""
    /**
     * The entry order defines the dropdown index used in onCreate: 0 is BKASH, 1 is ROCKET and 2
     * is NAGAD.
     */
    val paymentMethods =
        mutableStateListOf(*arrayOf("BKASH", "ROCKET", "NAGAD"))

    fun selectBkash() {
        selectedMethod = "BKASH"
        binding.ourAcNum.text = "BKash AC Number : $bkashAccountNumber"
        Helper.copy2Clipboard(this, bkashAccountNumber)
        // The help text holds an *ac* placeholder for the selected payment method
        binding.paymentHelpID.text = paymentHelpText.replace("*ac*", selectedMethod)
        binding.yourAcNum.text = "Your $selectedMethod Account Number"
        Helper.TOAST(this, "BKash Selected & A/C Number Copied To Clipboard")
    }

    /**
     * finish runs after startActivity, so checkout is dropped from the back stack and
     * HomeViewPagerActivity opens with FRAGMENT_KEY set to PROFILEFRAGMENT.
     */
    fun openProfileFragment() {
        val intent = Intent(this, HomeViewPagerActivity::class.java)
        intent.putExtra("FRAGMENT_KEY", "PROFILEFRAGMENT")
        startActivity(intent)
        finish()
    }

    /**
     * The super call is followed by a jump to the profile screen.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        openProfileFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCheckoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val actionBar = supportActionBar!!
        Utils.stateBarColor(this)
        actionBar.title = "Check Out"
        actionBar.setDisplayHomeAsUpEnabled(true)
        actionBar.show()
        // All four extras are read with !!, so PACK_TYPE being present is treated as proof that
        // the other three are present too.
        if (intent.getStringExtra("PACK_TYPE") != null) {
            packType = intent.getStringExtra("PACK_TYPE")!!
            packMemberList = intent.getStringExtra("PACK_MEM_LIST")!!
            packDuration = intent.getStringExtra("PACK_DURATION")!!.toInt()
            payableAmount = intent.getStringExtra("PAYABLE_AMOUNT")!!.toInt()
            paymentHelpText = getString(R.string.payment_help)
            binding.paymentHelpID.text = paymentHelpText
            binding.totalPriceID.text =
                "You should pay\ntotal $payableAmount ${Utils.getCurrency(this)}"
            // A single fixed document holds app configuration; its result reaches the dispatchers
            // with request code 2.
            val document =
                FirebaseFirestore.getInstance().collection("APP_CONFIGURATION").document(
                    "APP_CONFIGURATION"
                )
            document.get()
                .addOnSuccessListener(SuccessDispatcher(this, 2))
                .addOnFailureListener(FailureDispatcher(this, 2))
            // Copies the whole label text, including its "AC Number :" prefix, not just the bare
            // number.
            binding.ourAcNum.setOnClickListener {
                Helper.copy2Clipboard(this, binding.ourAcNum.text.toString())
                Helper.TOAST(this, "Payment Account Number Copied To Clipboard")
            }

            // The order is placed only through the Yes action; the NO action is an empty lambda.
            binding.placeOrderID.setOnClickListener {
                showDialog(
                    this,
                    "Confirmation",
                    "Confirm placing order?",
                    "Yes",
                    { placeOnClick() },
                    "NO",
                    {}
                )
            }

            val composeView = binding.composeViewId
            // Disposes the composition when the view tree's lifecycle is destroyed, so the
            // dropdown does not outlive the activity's views.
            composeView
                .setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            composeView.setContent {
                // The callback receives the index of the chosen item in paymentMethods; an index
                // outside 0 to 2 matches no branch and changes nothing.
                DropDownComp("Select Payment Method", paymentMethods) { index ->
                    when (index) {
                        0 -> selectBkash()
                        1 -> {
                            selectedMethod = "ROCKET"
                            binding.ourAcNum.text = "Rocket AC Number : $rocketAccountNumber"
                            Helper.copy2Clipboard(this, rocketAccountNumber)
                            binding.paymentHelpID.text =
                                paymentHelpText.replace("*ac*", selectedMethod)
                            binding.yourAcNum.text =
                                "Your $selectedMethod Account Number"
                            Helper.TOAST(
                                this,
                                "Rocket Selected & A/C Number Copied To Clipboard"
                            )
                        }

                        2 -> {
                            selectedMethod = "NAGAD"
                            binding.ourAcNum.text = "Nagad AC Number : $nagadAccountNumber"
                            Helper.copy2Clipboard(this, nagadAccountNumber)
                            binding.paymentHelpID.text =
                                paymentHelpText.replace("*ac*", selectedMethod)
                            binding.yourAcNum.text =
                                "Your $selectedMethod Account Number"
                            Helper.TOAST(
                                this,
                                "Nagad Selected & A/C Number Copied To Clipboard"
                            )
                        }
                    }
                }
            }
            // binding.orderLoad is passed along with the state flow; only a PlaceOrderEvent
            // success triggers the toasts and the dialog.
            lifecycleScope.observeViewModel(memberViewModel.state, binding.orderLoad,
                successHandler = { data ->
                    if (data is PlaceOrderEvent) {
                        // Two toasts are queued back to back before the dialog appears.
                        Helper.TOAST(
                            this,
                            "order Placed Successfully.Please Wait!"
                        )
                        Helper.TOAST(
                            this,
                            "Order Placed Successfully."
                        )
                        showDialog(
                            this,
                            "Order Placed Successfully.",
                            "Placed order successfully.Order will be confirmed within 24 hours.Still If you didn't get premium membership then contact us on our facebook page.",
                            "ok",
                            { openProfileFragment() },
                        )
                    }
                },
                errorHandler = { error->
                    Log.d(
                        logTag,
                        "observeViewModel: order Placed failed $error"
                    )
                    Helper.TOAST(
                        this,
                        "order Placed failed"
                    )
                }
            )
            // This return keeps the valid-pack path from falling through to the "Try Again" exit
            // below.
            return
        }
        // Reached only when PACK_TYPE is missing; finish runs before MembershipActivity is
        // launched.
        Helper.TOAST(this, "Try Again")
        finish()
        startActivity(
            Intent(
                this,
                MembershipActivity::class.java
            )
        )
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the action bar's up button is handled; returning false leaves any other item
        // unconsumed.
        if (item.itemId == android.R.id.home) {
            openProfileFragment()
            return true
        }
        return false
    }

    /**
     * The listener checks the sender account, transaction id and paid amount, then places the
     * order with the duration in days (membership_day).
     */
    private fun placeOnClick() {
        // The tag 1 selects this listener's order placement behavior, and the view passed in is
        // the place-order button.
        CheckoutClickListener(this, 1).onClick(binding.placeOrderID)
    }
}
