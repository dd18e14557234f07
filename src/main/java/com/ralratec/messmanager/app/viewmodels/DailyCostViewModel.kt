/*
 * Sends one daily cost entry to MessRepository on the IO dispatcher and publishes Loading, then
 * Success or Error, through a single StateFlow. Both outcomes carry DepositEvent.DEPOSIT, so a
 * collector tells them apart by the DataState subtype. The init watcher clears a finished Success
 * once no collector remains, while Loading and Error are left in place.
 */
package com.ralratec.messmanager.app.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ralratec.messmanager.app.data.ApiState
import com.ralratec.messmanager.app.data.DataState
import com.ralratec.messmanager.app.data.api.req_model.daily_cost.AddDailyCostBody
import com.ralratec.messmanager.app.data.repos.MessRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class DailyCostViewModel(private val repo: MessRepository) : ViewModel() {

    private val mutableState= MutableStateFlow<DataState<*>>(DataState.Empty)
    val state: StateFlow<DataState<*>> = mutableState

    init {
        // A Success stays in the StateFlow. Once its screen's collectors are gone, drop it, so a
        // re-created screen does not replay it (and take its coins off the cache again).
        viewModelScope.launch { mutableState.subscriptionCount.collect { if (it == 0 && mutableState.value is DataState.Success<*>) mutableState.value = DataState.Empty } }
    }

    fun addDailyCost(mess_id:Long,month_id:Long,body: AddDailyCostBody,isBoth:Boolean){
        viewModelScope.launch(Dispatchers.IO) {
            mutableState.value = DataState.Loading
            when(val response = repo.addDailyCost(mess_id,month_id,body,isBoth)){
                is ApiState.Success -> {
                    mutableState.value = DataState.Success(response.data,response.message,DepositEvent.DEPOSIT)
                }
                is ApiState.Error -> {
                    mutableState.value = DataState.Error(response.message,DepositEvent.DEPOSIT)
                }
            }
        }
    }
}
