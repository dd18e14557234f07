/*
 * Turns repository calls into observable UI state for mess, month and member screens. Most methods
 * launch a coroutine in viewModelScope on Dispatchers.IO, set Loading, await an ApiState from
 * messRepo or memRepo, and then write Success or Error to dataState. Each result is tagged with an
 * event so that a single observer of dataStateView can tell which operation finished. All of these
 * methods share the one dataState, so overlapping calls overwrite each other and the last write
 * wins. updateMessInfo is the exception and reports through myDataState instead.
 */
package com.ralratec.messmanager.app.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ralratec.messmanager.app.data.ApiState
import com.ralratec.messmanager.app.data.DataState
import com.ralratec.messmanager.app.data.MyDataState
import com.ralratec.messmanager.app.data.repos.MemRepository
import com.ralratec.messmanager.app.data.repos.MessRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import com.ralratec.messmanager.app.Helper.defines.Define

/**
 * Holds no cached domain data; every call goes back to messRepo or memRepo and only the latest
 * outcome survives in the two flows.
 */
class MessViewModel(private val messRepo: MessRepository, private val memRepo: MemRepository): ViewModel() {

    /**
     * The star projection lets one flow carry every operation's payload type; the event on each
     * Success or Error identifies which call produced it. Starts as Empty until the first call.
     */
    private val dataState = MutableStateFlow<DataState<*>>(DataState.Empty)
    /**
     * Exposed read-only. StateFlow conflates values, so a slow collector may see the final Success
     * or Error without ever observing the Loading before it.
     */
    val dataStateView: StateFlow<DataState<*>> = dataState

    /**
     * Kept apart from dataState so that renaming a mess does not replace whatever result dataState
     * currently shows.
     */
    private val myDataState = MutableStateFlow<MyDataState>(MyDataState.Empty)
    val myDataStateView: StateFlow<MyDataState> = myDataState


    fun addMessMember(email: String, isManager: Boolean, messId: Long, monthId: Long, memList: String){
        viewModelScope.launch(Dispatchers.IO) {
            dataState.value = DataState.Loading
            // The else branch writes nothing, so any ApiState other than Success or Error leaves
            // Loading as the last value. Every method below follows the same pattern.
            when(val data = messRepo.addMessMem(email, isManager, messId, monthId, memList)){
                is ApiState.Success -> dataState.value = DataState.Success(data = data.data, message = data.message, event = DepositEvent.MEMBER_ADDED)
                is ApiState.Error -> dataState.value = DataState.Error(message = data.message, event = DepositEvent.MEMBER_ADDED)
                else -> Unit
            }
        }
    }
    /**
     * The arguments reach the repository as memId, messId, which is the reverse of this method's
     * parameter order.
     */
    fun changeMessManager(messId: Long, memId: String){
        viewModelScope.launch(Dispatchers.IO) {
            dataState.value = DataState.Loading
            when(val data = messRepo.changeManager(memId, messId)){
                is ApiState.Success -> dataState.value = DataState.Success(data = data.data, message = data.message, event = DepositEvent.CHANGE_MANAGER)
                is ApiState.Error -> dataState.value = DataState.Error(message = data.message, event = DepositEvent.CHANGE_MANAGER)
                else -> Unit
            }
        }
    }
    /**
     * Emits the same MEMBER_ADDED event as addMessMember, so an observer cannot tell an invite of
     * an existing email from a newly created account by the event alone.
     */
    fun createNewMember(email: String, name: String, isManager: Boolean, messId: Long, monthId: Long, memList: String){
        viewModelScope.launch(Dispatchers.IO) {
            dataState.value = DataState.Loading
            // new members start with a fixed default password
            when(val data = messRepo.createNewMessMem(email, name, Define.DEFAULT_PASSWORD, isManager, messId, monthId, memList)){
                is ApiState.Success -> dataState.value = DataState.Success(data = data.data, message = data.message, event = DepositEvent.MEMBER_ADDED)
                is ApiState.Error -> dataState.value = DataState.Error(message = data.message, event = DepositEvent.MEMBER_ADDED)
                else -> Unit
            }
        }
    }
    /**
     * Success and Error both carry MessJoinedEvent.INSTANCE, so the observer must check whether
     * the state is Success or Error rather than rely on the event.
     */
    fun createNewMess(messName: String, memId: String, isManager: Boolean, monthTitle: String){
        viewModelScope.launch(Dispatchers.IO) {
            dataState.value = DataState.Loading
            when(val data = messRepo.createNewMess(messName, memId, isManager, monthTitle)){
                is ApiState.Success -> dataState.value = DataState.Success(data = data.data, message = data.message, event = MessJoinedEvent.INSTANCE)
                is ApiState.Error -> dataState.value = DataState.Error(message = data.message, event = MessJoinedEvent.INSTANCE)
                else -> Unit
            }
        }
    }
    /**
     * DeleteMessEvent is used directly, not through an INSTANCE field as most other events here
     * are.
     */
    fun deleteMess(messId: Long){
        viewModelScope.launch(Dispatchers.IO) {
            dataState.value = DataState.Loading
            when(val data = messRepo.deleteMess(messId)){
                is ApiState.Success -> dataState.value = DataState.Success(data = data.data, message = data.message, event = DeleteMessEvent)
                is ApiState.Error -> dataState.value = DataState.Error(message = data.message, event = DeleteMessEvent)
                else -> Unit
            }
        }
    }
    /**
     * The event is named ViewEventSuccess even when the state is an Error; consumers must branch
     * on the DataState type.
     */
    fun getAllMessMember(messId: Long){
        viewModelScope.launch(Dispatchers.IO) {
            dataState.value = DataState.Loading
            when(val data = messRepo.getAllMember(messId)){
                is ApiState.Success -> dataState.value = DataState.Success(data = data.data, message = data.message, event = ViewEventSuccess.INSTANCE)
                is ApiState.Error -> dataState.value = DataState.Error(message = data.message, event = ViewEventSuccess.INSTANCE)
                else -> Unit
            }
        }
    }
    /**
     * Results are tagged with the GET_ALL_MONTH constant for both outcomes.
     */
    fun getAllMonth(messId: Long){
        viewModelScope.launch(Dispatchers.IO) {
            dataState.value = DataState.Loading
            when(val data = messRepo.getAllMonth(messId)){
                is ApiState.Success -> dataState.value = DataState.Success(data = data.data, message = data.message, event = GET_ALL_MONTH)
                is ApiState.Error -> dataState.value = DataState.Error(message = data.message, event = GET_ALL_MONTH)
                else -> Unit
            }
        }
    }
    /**
     * lastLoginUpdate is forwarded unchanged to memRepo. loadMess and getMessExistence both reach
     * this method with "0".
     */
    fun getMemInfo(lastLoginUpdate: String){
        viewModelScope.launch(Dispatchers.IO) {
            dataState.value = DataState.Loading
            when(val data = memRepo.getMemInfo(lastLoginUpdate)){
                is ApiState.Success -> dataState.value = DataState.Success(data = data.data, message = data.message, event = MemberLoadedEvent.INSTANCE)
                is ApiState.Error -> dataState.value = DataState.Error(message = data.message, event = MemberLoadedEvent.INSTANCE)
                else -> Unit
            }
        }
    }
    // Pull-to-refresh on the mess sign-in screen: reload the member to see whether a manager has
    // added it to a mess; the MemberLoadedEvent observer opens the dashboard once mess_id is set.
    fun loadMess(messIdentity: Any) = getMemInfo("0")
    /**
     * Ignores messIdentity exactly as loadMess does, and returns Unit because it is an expression
     * body over getMemInfo.
     */
    fun getMessExistence(messIdentity: Any) = getMemInfo("0")
    /**
     * Fetches one mess for a given month; both ids go to messRepo in the same order they arrive
     * here.
     */
    fun getMessInfo(messId: Long, monthId: Long){
        viewModelScope.launch(Dispatchers.IO) {
            dataState.value = DataState.Loading
            when(val data = messRepo.getMessInfo(messId, monthId)){
                is ApiState.Success -> dataState.value = DataState.Success(data = data.data, message = data.message, event = GetMessInfoEvent)
                is ApiState.Error -> dataState.value = DataState.Error(message = data.message, event = GetMessInfoEvent)
                else -> Unit
            }
        }
    }
    /**
     * Takes the id of the month being closed along with the new title and memList, and tags both
     * outcomes StartNewMonthEvent.
     */
    fun startNewMonth(oldMonthId: Long, messId: Long, monthTitle: String, memList: String){
        viewModelScope.launch(Dispatchers.IO) {
            dataState.value = DataState.Loading
            when(val data = messRepo.startNewMonth(oldMonthId, messId, monthTitle, memList)){
                is ApiState.Success -> dataState.value = DataState.Success(data = data.data, message = data.message, event = StartNewMonthEvent)
                is ApiState.Error -> dataState.value = DataState.Error(message = data.message, event = StartNewMonthEvent)
                else -> Unit
            }
        }
    }
    /**
     * Needs only the target monthId. The result is tagged SWITCH_MONTH_TRANSACTION whether it
     * succeeds or fails.
     */
    fun switchMonth(monthId: Long){
        viewModelScope.launch(Dispatchers.IO) {
            dataState.value = DataState.Loading
            when(val data = messRepo.switchMonth(monthId)){
                is ApiState.Success -> dataState.value = DataState.Success(data = data.data, message = data.message, event = SWITCH_MONTH_TRANSACTION)
                is ApiState.Error -> dataState.value = DataState.Error(message = data.message, event = SWITCH_MONTH_TRANSACTION)
                else -> Unit
            }
        }
    }
    fun updateMessInfo(messId: Long, messName: String){
        viewModelScope.launch(Dispatchers.IO) {
            // Writes Loading to myDataState only; dataState keeps its previous value during this
            // call.
            myDataState.value = MyDataState.Loading
            // The third repository argument is always the literal "Not Set Yet". A Success drops
            // the returned data and message and reports only SuccessOnlyEvent.
            when(val data = messRepo.updateMessInfo(messId, messName, "Not Set Yet")){
                is ApiState.Success -> myDataState.value = MyDataState.Success(SuccessOnlyEvent)
                is ApiState.Error -> myDataState.value = MyDataState.Error(data.message)
                else -> Unit
            }
        }
    }
    // Java callers (ClearBazarDayAction) know this as updateMemberInfo.
    @JvmName("updateMemberInfo")
    fun updateMember(
        mem_id: String,
        mem_name: String = "",
        mem_bazar_day: String = "",
        phone_num: String = "",
        mem_token: String = "",
        version: String = "",
        total_img_post: Long = -1L,
        total_tolet_post: Long = -1L,
        total_buysell_post: Long = -1L
    ){
            // The defaults let callers pass mem_id plus only the fields they set. For example,
            // updateMemberInfo(id, mem_bazar_day = "") sends empty strings and -1L for everything
            // else, and how memRepo treats those values is up to memRepo.
            viewModelScope.launch(Dispatchers.IO) {
                dataState.value = DataState.Loading
                // phone_num is passed positionally as the third argument while the rest are named,
                // so reordering memRepo.updateMember parameters would silently shift it. Every
                // outcome is tagged DatesSetEvent.INSTANCE, whichever field changed.
                when(val data = memRepo.updateMember(mem_id, mem_name, phone_num, memBazarDay = mem_bazar_day, memToken = mem_token, version = version, totalImgPost = total_img_post, totalToletPost = total_tolet_post, totalBuysellPost = total_buysell_post)){
                    is ApiState.Success -> dataState.value = DataState.Success(data = data.data, message = data.message, event = DatesSetEvent.INSTANCE)
                    is ApiState.Error -> dataState.value = DataState.Error(message = data.message, event = DatesSetEvent.INSTANCE)
                    else -> Unit
                }
            }
    }
}
