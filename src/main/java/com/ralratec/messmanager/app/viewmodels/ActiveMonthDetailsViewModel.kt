/*
 * Drives one StateFlow of MyDataState from four repository calls. Each call launches on the IO
 * dispatcher, sets Loading, then replaces it with Success wrapping an event object, or Error with
 * the repository's message. All calls share this one flow, so a later call overwrites an earlier
 * result, and collectors see only the latest value.
 */
package com.ralratec.messmanager.app.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ralratec.messmanager.app.data.ApiState
import com.ralratec.messmanager.app.data.MyDataState
import com.ralratec.messmanager.app.data.api.dto.ActiveMonthDetailsDto
import com.ralratec.messmanager.app.data.api.dto.DeleteInfoType
import com.ralratec.messmanager.app.data.models.mess.MyMeal
import com.ralratec.messmanager.app.data.repos.MessRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class ActiveMonthDetailsViewModel(val repo:MessRepository):ViewModel() {

    /**
     * Starts Empty and is reset to Empty by the init block once a Success has no collectors.
     */
    private val mutableState = MutableStateFlow<MyDataState>(MyDataState.Empty)
    /**
     * A read-only view of the same flow, so only this class can change the state.
     */
    val uiState: StateFlow<MyDataState> = mutableState

    init {
        // A Success stays in the StateFlow. Once its screen's collectors are gone, drop it, so a
        // re-created screen does not replay it (and take its coins off the cache again).
        viewModelScope.launch { mutableState.subscriptionCount.collect { if (it == 0 && mutableState.value is MyDataState.Success) mutableState.value = MyDataState.Empty } }
    }

    /**
     * position is never sent to the repository. It only comes back in DeleteExpenseItem, so the
     * screen knows which row was removed; for example, deleting at position 3 emits
     * DeleteExpenseItem(3).
     */
    fun deleteItem(
        position: Int,
        id: Long,
        key: DeleteInfoType
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            // Loading overwrites any earlier Success, so the screen sees a fresh sequence for each
            // delete.
            mutableState.value = MyDataState.Loading

            when (val response = repo.deleteItem(id, key)) {
                is ApiState.Success -> {
                    mutableState.value = MyDataState.Success(DeleteExpenseItem(position))
                }

                is ApiState.Error -> {
                    mutableState.value = MyDataState.Error(response.message)
                }
            }
        }
    }

    fun getAllDataWithPaginate(
        mess_id: Long,
        month_id: Long,
        coinCost: Float?
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            mutableState.value = MyDataState.Loading
            when (val data = repo.getActiveMonthDetailsPaginate(mess_id, month_id, coinCost)) {

                is ApiState.Success -> {
                    // The repository must return an ActiveMonthDetailsDto here; any other type
                    // makes this cast throw inside the coroutine.
                    mutableState.value = MyDataState.Success(
                        GetAllDataWithPaginateEvent( data.data as ActiveMonthDetailsDto)
                        )
                }

                is ApiState.Error -> {
                    mutableState.value = MyDataState.Error(data.message)

                }
            }
        }

    }

    fun getAllMealWithPaginate(
        page: Int,
        mess_id: Long,
        month_id: Long
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            mutableState.value = MyDataState.Loading
            // page is forwarded as is; this class keeps no page counter, so the caller chooses
            // which page comes next.
            when (val data = repo.getMealListPaginate(page, mess_id, month_id)) {

                is ApiState.Success -> {
                    // The cast checks only that the result is an ArrayList, not that its elements
                    // are MyMeal.
                    mutableState.value = MyDataState.Success(GetNextMealPaginateEvent(data.data as ArrayList<MyMeal>))
                }
                is ApiState.Error -> {
                    mutableState.value = MyDataState.Error(data.message)

                }
            }
        }
    }

    /**
     * obj is passed through untouched, so its accepted type is decided by repo.updateExpense.
     */
    fun <T> updateExpense(
        id: Long,
        obj: T
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            mutableState.value = MyDataState.Loading
            when (val data = repo.updateExpense(id, obj)) {

                is ApiState.Success -> {
                    // The Boolean result and the server message are forwarded together.
                    mutableState.value = MyDataState.Success(UpdateExpenseInfoEvent(data.data, data.message))
                }
                is ApiState.Error -> {
                    // The error message replaces Loading, and no earlier Success is restored.
                    mutableState.value = MyDataState.Error(data.message)
                }
            }
        }
    }

}
