/*
 * Turns member-related repository calls into one observable screen state. Each public method
 * launches a coroutine on the IO dispatcher and sets the shared state to Loading. It then awaits
 * one MemRepository call and publishes either an Error with the repository message or a Success
 * wrapping an event object for that operation. All operations write the same flow, so when calls
 * overlap, whichever finishes last sets the final value; collectors tell results apart by the
 * event type inside Success. The init block resets a leftover Success to Empty once no collectors
 * remain.
 */
package com.ralratec.messmanager.app.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ralratec.messmanager.app.data.ApiState
import com.ralratec.messmanager.app.data.MyDataState
import com.ralratec.messmanager.app.data.repos.MemRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class MemberViewModel(private val memRepo : MemRepository) : ViewModel() {

    /**
     * Starts as Empty and is written from IO-dispatcher coroutines; MutableStateFlow accepts value
     * writes from any thread.
     */
    private val mutableState = MutableStateFlow<MyDataState>(MyDataState.Empty)
    /**
     * Read-only view for the UI, so only this class can change the state.
     */
    val state: StateFlow<MyDataState> = mutableState

    init {
        // A Success stays in the StateFlow. Once its screen's collectors are gone, drop it, so a
        // re-created screen does not replay it.
        viewModelScope.launch { mutableState.subscriptionCount.collect { if (it == 0 && mutableState.value is MyDataState.Success) mutableState.value = MyDataState.Empty } }
    }

    fun getMemInfoWithNotifCount(mess_id : Long){
        viewModelScope.launch(Dispatchers.IO){
            mutableState.value = MyDataState.Loading
            // The success event carries both the notification count and the member object from the
            // repository data.
            when(val result = memRepo.getMemInfoWithNotifCount(mess_id)){
                is ApiState.Error -> { mutableState.value = MyDataState.Error(result.message) }
                is ApiState.Success -> { mutableState.value = MyDataState.Success(GetMemWithNotifCountEvent(result.data.count,result.data.member)) }
            }
        }
    }

    fun getMemNotifications(mess_id: Long,page : Int){
        viewModelScope.launch(Dispatchers.IO) {
            mutableState.value = MyDataState.Loading
            // The requested page number is copied into the success event, so a collector can tell
            // which page arrived, for example page 2 to append rather than replace.
            when(val response = memRepo.getNotificationList(mess_id,page)){
                is ApiState.Error -> { mutableState.value = MyDataState.Error(response.message) }
                is ApiState.Success -> { mutableState.value = MyDataState.Success(GetAllNotificationEvent(page,response.data,response.message)) }
            }
        }
    }

    fun placeOrder(pack_type: String, pay_mem_id: String, pay_ac_num: String, pay_amount: Int, pay_method: String, txn_id: String, membership_day: Long){
        viewModelScope.launch(Dispatchers.IO) {
            mutableState.value = MyDataState.Loading
            // The repository takes the arguments in a different order from this method's
            // parameters: account number and amount come before the member id. The success event
            // keeps only the account number, transaction id and message.
            when(val response = memRepo.placeOrder(pack_type,pay_ac_num,pay_amount,pay_mem_id,pay_method,txn_id,membership_day)){
                is ApiState.Error -> { mutableState.value = MyDataState.Error(response.message) }
                is ApiState.Success -> { mutableState.value = MyDataState.Success(PlaceOrderEvent(pay_ac_num,txn_id,response.message)) }
            }
        }
    }


    fun updateMemCoin(){
        viewModelScope.launch(Dispatchers.IO){
            mutableState.value = MyDataState.Loading
            // The coin amount is fixed at 50, and the same value is reported back in
            // UpdateMemCoinEvent.
            val coinNum : Long = 50
            when(val response = memRepo.updateMemberCoin(coinNum)){
                is ApiState.Error -> { mutableState.value = MyDataState.Error(response.message) }
                is ApiState.Success -> { mutableState.value = MyDataState.Success(UpdateMemCoinEvent(coinNum,response.message)) }
            }
        }
    }

    /**
     * Only notificationId is sent to the repository; parentPostId just travels in the success
     * event so the collector can locate the notification.
     */
    fun markNotificationRead(parentPostId : Long, notificationId: Long){
        viewModelScope.launch(Dispatchers.IO){
            mutableState.value = MyDataState.Loading
            when(val response = memRepo.updateNotificationStatus(notificationId)){
                is ApiState.Error -> { mutableState.value = MyDataState.Error(response.message) }
                is ApiState.Success -> { mutableState.value = MyDataState.Success(UpdateNotificationEvent(parentPostId,notificationId,response.message))  }
            }
        }
    }


    /**
     * One repository call serves both updates. The password flag only picks the success event:
     * UpdatePasswordEvent with newPass, or UpdateEmailEvent with email. Fields not in use default
     * to empty strings.
     */
    fun updateMemEmailPass(
        password : Boolean,
        oldPass: String = "",
        newPass: String = "",
        email: String = "",
    ){
        viewModelScope.launch(Dispatchers.IO){
            mutableState.value = MyDataState.Loading
            when(val response=memRepo.updateMemberEmailPass(oldPass,newPass,email)){
                is ApiState.Error -> { mutableState.value = MyDataState.Error(response.message) }
                is ApiState.Success -> { mutableState.value = if(password) MyDataState.Success(UpdatePasswordEvent(newPass)) else MyDataState.Success(UpdateEmailEvent(email))}
            }
        }
    }


    fun updateMemberInfo(
        mem_id : String,
        mem_name : String = "",
        mem_display_pic : String ="",
        phone_num: String ="",
        mem_address: String = "",
        gender : String = "",
        mem_institution_name: String = "",
    ){
        viewModelScope.launch(Dispatchers.IO) {
            mutableState.value = MyDataState.Loading
            // a non-empty picture means only the display picture is being updated
            var flagUpdImg =0
            if (mem_display_pic != "") flagUpdImg =1
            // All fields are sent in either case. With picture "" the event carries the text
            // fields; with a value such as "pic.jpg" only UpdateMemDpEvent with that picture is
            // published.
            when(val response = memRepo.updateMember(mem_id, mem_name, phone_num, mem_display_pic, mem_address, gender, mem_institution_name)){
                is ApiState.Success -> { mutableState.value = MyDataState.Success(if(flagUpdImg==0) UpdateMemInfoEvent(mem_name,gender,phone_num,mem_address,mem_institution_name) else UpdateMemDpEvent(mem_display_pic)) }
                is ApiState.Error -> { mutableState.value = MyDataState.Error(response.message) }
            }
        }
    }
}
