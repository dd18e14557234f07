package com.ralratec.messmanager.app.views.activity

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.ralratec.messmanager.app.R
import com.ralratec.messmanager.app.Helper.Cache.AuthLoginInfo
import com.ralratec.messmanager.app.Helper.Cache.MessMonthInfo
import com.ralratec.messmanager.app.Helper.defines.MyDefine
import com.ralratec.messmanager.app.Models.MyPackage
import com.ralratec.messmanager.app.Models.MyPackageInfo
import com.ralratec.messmanager.app.views.composable.form.DropDownComp
import com.ralratec.messmanager.app.views.composable.form.OutlinedButton

@Composable
fun PackageCard(packInfo: MyPackageInfo, onClick: (position:Int,
                                               pname:String,
                                               tprice:Int,
                                               memList:String) -> Unit) {

    // True when the member's mess_id is set and this card is the BASIC package; gates the
    // member-count choice.
    val isNoMessAndBasic = AuthLoginInfo.member?.mess_id != MyDefine.NOT_SET_INT && packInfo.pack.name == MyPackage.BASIC.name
    //DuraSelection
    var itemDuration by remember { mutableStateOf(1) }
    var itemPrice by remember { mutableStateOf(packInfo.pack.price) }

    //MemberList
    var callbackMemBerList by remember {
        // Defaults to the month's member list, else the member's own id; the !! throws if there is
        // no logged-in member.
        var memList = MessMonthInfo.get()?.mem_list?:AuthLoginInfo.member?.mem_id!!
        // With more than one member the default is the member's own id, matching option 0 of the
        // member dropdown.
        if(isNoMessAndBasic && MessMonthInfo.totalMember > 1){
            memList = AuthLoginInfo.member?.mem_id!!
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

            // Total is price times months, e.g. 40 for 2 months shows 80.
            Text(text = "${itemPrice * itemDuration} ${stringResource(id = R.string.tk)}",
                color = colorResource(id = R.color.tintColor), fontSize = 32.sp, fontWeight = FontWeight.Bold)

            Spacer(modifier = Modifier.size(12.dp))

            // Every "1" in the description becomes the chosen duration, so other 1s in the text
            // change too.
            Text(text = packInfo.packDesc.replace("1",itemDuration.toString()), fontSize = 14.sp, color = colorResource(
                id = R.color.textColorBlack
            ), fontWeight = FontWeight.Medium)

            Spacer(modifier = Modifier.size(12.dp))

            if(isNoMessAndBasic){
                //Select Total Member
                if(MessMonthInfo.totalMember > 1){
                    // The saving shown is 5 per member per month, e.g. 4 members for 2 months
                    // shows 40tk.
                    val memberList = listOf("For Only Me","For All Member (Save ${(MessMonthInfo.totalMember*5)*itemDuration}tk)")
                    // Option 0 sets the price to 15; otherwise it is 10 per member, e.g. 4 members
                    // gives 40.
                    DropDownComp(headerText = "Select Total Member" , items = memberList, callback = {
                        itemPrice = if(it == 0) 15 else MessMonthInfo.totalMember*10
                        callbackMemBerList = if(it == 0) AuthLoginInfo.member?.mem_id!! else MessMonthInfo.get()?.mem_list!!
                    })
                    Spacer(modifier = Modifier.size(12.dp))
                }
            }

            //Select Duration
            val items = listOf("1 Month", "2 Month")
            // Index 0 or 1 maps to a duration of 1 or 2 months.
            DropDownComp(headerText = "Select Membership Duration" , items = items, callback = {
                itemDuration = it + 1
            })
            Spacer(modifier = Modifier.size(12.dp))
            // The position argument receives the duration, and the price sent is the total.
            OutlinedButton(text = "Choose Now",
                onClick =  {
                    onClick(itemDuration, packInfo.pack.name, itemDuration * itemPrice, callbackMemBerList)
                },
                true,
                false
            )
        }
    }
}
