/*
 * Adds one deposit through MessRepository on the IO dispatcher and publishes Loading, then Success
 * or Error, on a single StateFlow. Both outcomes are tagged DepositEvent.ADD_DEPOSIT, so the
 * DataState subtype is what tells success from failure. The init watcher resets a Success to Empty
 * once every collector has gone.
 */
package com.ralratec.messmanager.app.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ralratec.messmanager.app.data.ApiState
import com.ralratec.messmanager.app.data.DataState
import com.ralratec.messmanager.app.data.api.req_model.deposit.AddDepositBody
import com.ralratec.messmanager.app.data.repos.MessRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class DepositViewModel(private val repo: MessRepository) : ViewModel() {

    private val mutableState= MutableStateFlow<DataState<*>>(DataState.Empty)
    val state: StateFlow<DataState<*>> = mutableState

    init {
        // A Success stays in the StateFlow. Once its screen's collectors are gone, drop it, so a
        // re-created screen does not replay it (and take its coins off the cache again).
        viewModelScope.launch { mutableState.subscriptionCount.collect { if (it == 0 && mutableState.value is DataState.Success<*>) mutableState.value = DataState.Empty } }
    }

    fun addDeposit(mess_id: Long, month_id:Long,body:AddDepositBody) {
        viewModelScope.launch(Dispatchers.IO) {
            // Loading is written before the request, so a second addDeposit made while one is
            // pending writes over the first one's state; the result of the call that finishes last
            // is what stays.
            mutableState.value= DataState.Loading
            when(val response = repo.addDeposit(mess_id, month_id, body)){
                is ApiState.Success -> {
                    mutableState.value = DataState.Success(response.data,response.message,DepositEvent.ADD_DEPOSIT)
                }
                is ApiState.Error -> {
                    mutableState.value = DataState.Error(response.message,DepositEvent.ADD_DEPOSIT)
                }
            }

        }
    }
}
