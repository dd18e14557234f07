/*
 * Loads and deletes a mess's months through the repository and publishes progress to a Compose
 * state the UI reads. Each call launches in viewModelScope, sets Loading, and awaits the
 * repository. It then sets Success wrapping a GetAllMonth list, or Error with the message. Any
 * other result leaves the state at Loading.
 */
package com.ralratec.messmanager.app.views.fragments.delete_month

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.ralratec.messmanager.app.data.ApiState
import com.ralratec.messmanager.app.data.MyDataState
import com.ralratec.messmanager.app.data.ViewEvent
import com.ralratec.messmanager.app.data.models.MyMonth
import com.ralratec.messmanager.app.data.repos.MessRepository

import java.util.ArrayList

import kotlinx.coroutines.launch

class DeleteMonthViewModel(private val messRepo:MessRepository):ViewModel() {
    /**
     * Stays Empty until the first call.
     */
    val state = mutableStateOf<MyDataState>(MyDataState.Empty)
    fun getMonthList(mess_id:Long){
        viewModelScope.launch {
            state.value = MyDataState.Loading
            val result = messRepo.getAllMonth(mess_id)
            when(result){
                is ApiState.Success->{
                    state.value = MyDataState.Success(GetAllMonth(result.data as ArrayList<MyMonth>))
                }
                is ApiState.Error->{
                    state.value = MyDataState.Error(result.message)
                }
                else->{}
            }
        }
    }
    /**
     * index must be item's position in list. The month is removed locally only after the
     * repository reports success, and the caller's list is left unchanged. For example, three
     * months with index 1 give a two-month list without the middle one.
     */
    fun deleteMonth(item:MyMonth, list:ArrayList<MyMonth>, index:Int){
        viewModelScope.launch {
            state.value = MyDataState.Loading
            val id = item.id
            val result = messRepo.deleteMonth(id)
            when(result){
                is ApiState.Success->{
                    val newList = ArrayList<MyMonth>()
                    newList.addAll(list)
                    // An index outside the list throws here.
                    newList.removeAt(index)
                    state.value =MyDataState.Success(GetAllMonth(newList))
                }
                is ApiState.Error->{
                    state.value = MyDataState.Error(result.message)
                }
                else ->{}
            }
        }
    }

    /**
     * Carries the month list as the Success payload.
     */
    data class GetAllMonth(val data: ArrayList<MyMonth>):ViewEvent
}
