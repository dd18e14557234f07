/*
 * Shows the membership purchase screen as Compose content inside a view layout and hands the
 * chosen plan to checkout. onCreate picks a package from the mess's member count and renders
 * PackageCard, whose button reports duration, package name, total price and member id list.
 * startCheckout puts these into CheckoutActivity extras, with duration and amount converted to
 * strings, and closes this screen. Back and the up arrow both return to the home pager with the
 * profile fragment key.
 */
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
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import com.ralratec.messmanager.app.Helper.Cache.AuthLoginInfo
import com.ralratec.messmanager.app.Helper.defines.MyDefine
import com.ralratec.messmanager.app.Models.MyPackage
import com.ralratec.messmanager.app.Models.MyPackageInfo
import com.ralratec.messmanager.app.views.composable.form.DropDownComp
import com.ralratec.messmanager.app.views.composable.form.OutlinedButton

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
            // Keeps the composition alive until the view tree's lifecycle is destroyed, rather
            // than when the view detaches.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                ScreenLayout {
                    // Without cached month info the count falls back to 1; for example 17 members
                    // use the default getPack(), while 18 use getPack(18).
                    val totalMember = if (MessMonthInfo.have()) MessMonthInfo.getTotalMember() else 1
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
                putExtra("PACK_DURATION", packDuration.toString())
                putExtra("PAYABLE_AMOUNT", payableAmount.toString())
                putExtra("PACK_MEM_LIST", memIdList)
            }.also {
                // This screen is finished as checkout opens, so Back from checkout does not come
                // back here.
                activity.finish()
                activity.startActivity(it)
            }
        }
    }

    fun navigateToProfile() {
        val intent = Intent(this, HomeViewPagerActivity::class.java)
        intent.putExtra("FRAGMENT_KEY", "PROFILEFRAGMENT")
        startActivity(intent)
        finish()
    }

    override fun onBackPressed() {
        // The default back handling finishes this activity, then navigateToProfile opens the home
        // pager on the profile fragment and finishes again.
        super.onBackPressed()
        navigateToProfile()
    }

    /**
     * Only the up arrow is handled; every other item returns false so default handling applies.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId){
            android.R.id.home -> {
                navigateToProfile()
                return true
            }
        }
        return false
    }
}

/**
 * Keeps duration, monthly price and member id list in remembered state; the button passes the
 * duration as the first callback argument and the total as duration times price.
 */
@Composable
fun PackageCard(packInfo: MyPackageInfo, onClick: (position:Int,
                                               pname:String,
                                               tprice:Int,
                                               memList:String) -> Unit) {

    // True when the member's mess_id differs from MyDefine.NOT_SET_INT and the package is BASIC;
    // this gates the member-count dropdown and the starting member list.
    val isNoMessAndBasic = AuthLoginInfo.getMember()?.mess_id != MyDefine.NOT_SET_INT && packInfo.pack.name == MyPackage.BASIC.name
    //DuraSelection
    var itemDuration by remember { mutableStateOf(1) }
    // Starts at the package price; the member-count dropdown can replace it.
    var itemPrice by remember { mutableStateOf(packInfo.pack.price) }

    //MemberList
    var callbackMemBerList by remember {
        // Uses the month's member list, or else the member's own id; with no month info and no
        // member, the `!!` throws. In the gated case with more than one member, it starts with
        // just the member's own id.
        var memList = MessMonthInfo.get()?.mem_list?:AuthLoginInfo.getMember()?.mem_id!!
        if(isNoMessAndBasic && MessMonthInfo.getTotalMember() > 1){
            memList = AuthLoginInfo.getMember()?.mem_id!!
        }
        mutableStateOf(memList)
    }

    Card(
        modifier = Modifier.padding(10.dp),
        shape = RoundedCornerShape(16.dp),
        backgroundColor = colorResource(id = R.color.whiteBgcolor),
        elevation = 2.dp

    ){
        Column (
            modifier = Modifier.fillMaxWidth().padding(16.dp, 22.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally) {
            Text(text = packInfo.pack.name, fontSize = 24.sp, color = colorResource(
                id = R.color.textColorBlack
            ))

            Spacer(modifier = Modifier.size(12.dp))

            // Shows the total, for example a price of 15 over 2 months gives 30 followed by the
            // currency string.
            Text(text = "${itemPrice * itemDuration} ${stringResource(id = R.string.tk)}",
                color = colorResource(id = R.color.tintColor), fontSize = 32.sp, fontWeight = FontWeight.Bold)

            Spacer(modifier = Modifier.size(12.dp))

            // Every "1" character in the description is replaced by the chosen duration.
            Text(text = packInfo.packDesc.replace("1",itemDuration.toString()), fontSize = 14.sp, color = colorResource(
                id = R.color.textColorBlack
            ), fontWeight = FontWeight.Medium)

            Spacer(modifier = Modifier.size(12.dp))

            if(isNoMessAndBasic){
                //Select Total Member
                if(MessMonthInfo.getTotalMember() > 1){
                    // The saving shown is members × 5 × months; for example 4 members over 2
                    // months shows 40tk.
                    val memberList = listOf("For Only Me","For All Member (Save ${(MessMonthInfo.getTotalMember()*5)*itemDuration}tk)")
                    // Index 0 sets the price to 15 and the list to the member's own id; any other
                    // index sets members × 10 (40 for 4 members) and the full member list.
                    DropDownComp(title = "Select Total Member" , list = memberList, onChange = {
                        itemPrice = if(it == 0) 15 else MessMonthInfo.getTotalMember()*10
                        callbackMemBerList = if(it == 0) AuthLoginInfo.getMember()?.mem_id!! else MessMonthInfo.get()?.mem_list!!
                    })
                    Spacer(modifier = Modifier.size(12.dp))
                }
            }

            //Select Duration
            val items = listOf("1 Month", "2 Month")
            DropDownComp(title = "Select Membership Duration" , list = items, onChange = {
                itemDuration = it + 1
            })
            Spacer(modifier = Modifier.size(12.dp))
            // Reports duration, package name, total price (duration × price) and the chosen member
            // list.
            OutlinedButton(title = "Choose Now",
                onClick =  {
                    onClick(itemDuration, packInfo.pack.name, itemDuration * itemPrice, callbackMemBerList)
                },
                true,
                false
            )
        }
    }
}
