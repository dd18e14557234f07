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

class MessViewModel(private val messRepo: MessRepository, private val memRepo: MemRepository): ViewModel() {

    private val dataState = MutableStateFlow<DataState>(DataState.Empty)
    val dataStateView: StateFlow<DataState> = dataState

    private val myDataState = MutableStateFlow<MyDataState>(MyDataState.Empty)
    val myDataStateView: StateFlow<MyDataState> = myDataState


    fun addMessMember(email: String?, isManager: Boolean, messId: Long, monthId: Long, memList: String?){
        viewModelScope.launch(Dispatchers.IO) {
            dataState.value = DataState.Loading
            when(val data = messRepo.addMessMem(email, isManager, messId, monthId, memList)){
                is ApiState.Success -> dataState.value = DataState.Success(data = data.data, msg = data.message, event = DepositEvent.MEMBER_ADDED)
                is ApiState.Error -> dataState.value = DataState.Error(message = data.message, event = DepositEvent.MEMBER_ADDED)
                else -> Unit
            }
        }
    }
    fun changeMessManger(messId: Long, memId: String){
        viewModelScope.launch(Dispatchers.IO) {
            dataState.value = DataState.Loading
            when(val data = messRepo.changeManager(memId, messId)){
                is ApiState.Success -> dataState.value = DataState.Success(data = data.data, msg = data.message, event = DepositEvent.MANAGER_CHANGED)
                is ApiState.Error -> dataState.value = DataState.Error(message = data.message, event = DepositEvent.MANAGER_CHANGED)
                else -> Unit
            }
        }
    }
    fun createNewMember(email: String?, name: String, isManager: Boolean, messId: Long, monthId: Long, memList: String?){
        viewModelScope.launch(Dispatchers.IO) {
            dataState.value = DataState.Loading
            // new members start with a fixed default password
            when(val data = messRepo.createNewMessMem(email, name, "123456", isManager, messId, monthId, memList)){
                is ApiState.Success -> dataState.value = DataState.Success(data = data.data, msg = data.message, event = DepositEvent.MEMBER_ADDED)
                is ApiState.Error -> dataState.value = DataState.Error(message = data.message, event = DepositEvent.MEMBER_ADDED)
                else -> Unit
            }
        }
    }
    fun createNewMess(messName: String, memId: String?, isManager: Boolean, monthTitle: String){
        viewModelScope.launch(Dispatchers.IO) {
            dataState.value = DataState.Loading
            when(val data = messRepo.createNewMess(messName, memId, isManager, monthTitle)){
                is ApiState.Success -> dataState.value = DataState.Success(data = data.data, msg = data.message, event = MessJoinedEvent)
                is ApiState.Error -> dataState.value = DataState.Error(message = data.message, event = MessJoinedEvent)
                else -> Unit
            }
        }
    }
    fun deleteMess(messId: Long){
        viewModelScope.launch(Dispatchers.IO) {
            dataState.value = DataState.Loading
            when(val data = messRepo.deleteMess(messId)){
                is ApiState.Success -> dataState.value = DataState.Success(data = data.data, msg = data.message, event = DeleteMessEvent)
                is ApiState.Error -> dataState.value = DataState.Error(message = data.message, event = DeleteMessEvent)
                else -> Unit
            }
        }
    }
    fun getAllMessMember(messId: Long){
        viewModelScope.launch(Dispatchers.IO) {
            dataState.value = DataState.Loading
            when(val data = messRepo.getAllMember(messId)){
                is ApiState.Success -> dataState.value = DataState.Success(data = data.data, msg = data.message, event = ViewEventSuccess)
                is ApiState.Error -> dataState.value = DataState.Error(message = data.message, event = ViewEventSuccess)
                else -> Unit
            }
        }
    }
    fun getAllMonth(messId: Long){
        viewModelScope.launch(Dispatchers.IO) {
            dataState.value = DataState.Loading
            when(val data = messRepo.getAllMonth(messId)){
                is ApiState.Success -> dataState.value = DataState.Success(data = data.data, msg = data.message, event = AllMonthEvent)
                is ApiState.Error -> dataState.value = DataState.Error(message = data.message, event = AllMonthEvent)
                else -> Unit
            }
        }
    }
    fun getMemInfo(lastLoginUpdate: String){
        viewModelScope.launch(Dispatchers.IO) {
            dataState.value = DataState.Loading
            when(val data = memRepo.getMemInfo(lastLoginUpdate)){
                is ApiState.Success -> dataState.value = DataState.Success(data = data.data, msg = data.message, event = MemberLoadedEvent)
                is ApiState.Error -> dataState.value = DataState.Error(message = data.message, event = MemberLoadedEvent)
                else -> Unit
            }
        }
    }
    fun getMessInfo(messId: Long, monthId: Long){
        viewModelScope.launch(Dispatchers.IO) {
            dataState.value = DataState.Loading
            when(val data = messRepo.getMessInfo(messId, monthId)){
                is ApiState.Success -> dataState.value = DataState.Success(data = data.data, msg = data.message, event = MessInfoEvent)
                is ApiState.Error -> dataState.value = DataState.Error(message = data.message, event = MessInfoEvent)
                else -> Unit
            }
        }
    }
    fun startNewMonth(oldMonthId: Long, messId: Long, monthTitle: String, memList: String){
        viewModelScope.launch(Dispatchers.IO) {
            dataState.value = DataState.Loading
            when(val data = messRepo.startNewMonth(oldMonthId, messId, monthTitle, memList)){
                is ApiState.Success -> dataState.value = DataState.Success(data = data.data, msg = data.message, event = StartNewMonthEvent)
                is ApiState.Error -> dataState.value = DataState.Error(message = data.message, event = StartNewMonthEvent)
                else -> Unit
            }
        }
    }
    fun switchMonth(monthId: Long){
        viewModelScope.launch(Dispatchers.IO) {
            dataState.value = DataState.Loading
            when(val data = messRepo.switchMonth(monthId)){
                is ApiState.Success -> dataState.value = DataState.Success(data = data.data, msg = data.message, event = SwitchMonthEvent)
                is ApiState.Error -> dataState.value = DataState.Error(message = data.message, event = SwitchMonthEvent)
                else -> Unit
            }
        }
    }
    fun updateMessInfo(messId: Long, messName: String){
        viewModelScope.launch(Dispatchers.IO) {
            myDataState.value = MyDataState.Loading
            when(val data = messRepo.updateMessInfo(messId, messName, "Not Set Yet")){
                is ApiState.Success -> myDataState.value = MyDataState.Success(MessInfoUpdatedEvent)
                is ApiState.Error -> myDataState.value = MyDataState.Error(data.message)
                else -> Unit
            }
        }
    }
    fun updateMessMember(
        memId: String,
        memName: String = "",
        memBazarDay: String = "",
        phoneNum: String = "",
        memToken: String = "",
        version: String = "",
        totalImgPost: Long = -1L,
        totalToletPost: Long = -1L,
        totalBuysellPost: Long = -1L
    ){
            viewModelScope.launch(Dispatchers.IO) {
                dataState.value = DataState.Loading
                when(val data = memRepo.updateMember(memId, memName, phoneNum, memBazarDay = memBazarDay, memToken = memToken, version = version, totalImgPost = totalImgPost, totalToletPost = totalToletPost, totalBuysellPost = totalBuysellPost)){
                    is ApiState.Success -> dataState.value = DataState.Success(data = data.data, msg = data.message, event = DatesSetEvent)
                    is ApiState.Error -> dataState.value = DataState.Error(message = data.message, event = DatesSetEvent)
                    else -> Unit
                }
            }
    }
}
