package com.ralratec.messmanager.app.views.activity

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ralratec.messmanager.app.Helper.Cache.MessMonthInfo
import com.ralratec.messmanager.app.Helper.utils.Utils
import com.ralratec.messmanager.app.Models.getPack
import com.ralratec.messmanager.app.R
import com.ralratec.messmanager.app.databinding.LayoutComposeBinding
import com.ralratec.messmanager.app.views.composable.layout.ScreenLayout

class MembershipActivity : MembershipActivityBase() {

    private lateinit var binding: LayoutComposeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = LayoutComposeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        supportActionBar!!.apply {
            Utils.stateBarColor(this@MembershipActivity)
            title = "Get Membership"
            setDisplayHomeAsUpEnabled(true)
            show()
        }

        binding.composeLayoutId.apply {
            // Releases the composition when the hosting view tree's lifecycle is destroyed.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                ScreenLayout {
                    // Without cached month info the count falls back to 1, which takes the default
                    // pack.
                    val totalMember = if (MessMonthInfo.have()) MessMonthInfo.totalMember else 1
                    // Up to 17 members get the default pack. Larger messes get a pack sized by
                    // count, e.g. 20 members calls getPack(20).
                    val packInfo = if (totalMember <= 17) getPack() else getPack(totalMember)
                    PackageCard(packInfo) { packDuration,packType,payableAmount,memIdList ->
                        startCheckout(this@MembershipActivity, packDuration,packType,payableAmount,memIdList)
                    }
                    Spacer(modifier = Modifier.height(8.dp))
                    Text(text = "If you are from outside bangladesh, to get premium membership inbox in our facebook page.",
                        fontSize = 16.sp,
                        color = colorResource(id = R.color.tintColor),
                        textAlign = TextAlign.Center
                    )
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun startCheckout(
            activity: MembershipActivity, packDuration: Int, packType: String, payableAmount: Int,
            memIdList: String
        ) {
            Intent(activity, CheckoutActivity::class.java).apply {
                putExtra("PACK_TYPE", packType)
                // Duration and amount are sent as strings, so readers must use getStringExtra and
                // parse them.
                putExtra("PACK_DURATION", packDuration.toString())
                putExtra("PAYABLE_AMOUNT", payableAmount.toString())
                putExtra("PACK_MEM_LIST", memIdList)
            }.also {
                // Finishing first keeps this screen off the back stack behind checkout.
                activity.finish()
                activity.startActivity(it)
            }
        }
    }

    fun navigateToProfile() {
        val intent = Intent(this, HomeViewPagerActivity::class.java)
        // This key makes home open its profile fragment.
        intent.putExtra("FRAGMENT_KEY", "PROFILEFRAGMENT")
        startActivity(intent)
        finish()
    }

    /**
     * The super call finishes this activity, and then the profile tab is opened in its place.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        navigateToProfile()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId){
            android.R.id.home -> {
                navigateToProfile()
                return true
            }
        }
        // Other menu items are reported as unhandled.
        return false
    }
}
