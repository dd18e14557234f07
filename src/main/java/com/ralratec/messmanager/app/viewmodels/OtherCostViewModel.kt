package com.ralratec.messmanager.app.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ralratec.messmanager.app.data.ApiState
import com.ralratec.messmanager.app.data.DataState
import com.ralratec.messmanager.app.data.api.req_model.other_cost.AddOtherCostBody
import com.ralratec.messmanager.app.data.repos.MessRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Publishes Loading, then Success or Error, for each request to add an other cost.
 */
class OtherCostViewModel(
    private val repo: MessRepository
): ViewModel() {

    private val _otherCostState = MutableStateFlow<DataState<*>>(DataState.Empty)
    val publicOtherCostState = _otherCostState

    init {
        // A Success stays in the StateFlow. Once its screen's collectors are gone, drop it, so a
        // re-created screen does not replay it (and take its coins off the cache again).
        viewModelScope.launch { _otherCostState.subscriptionCount.collect { if (it == 0 && _otherCostState.value is DataState.Success<*>) _otherCostState.value = DataState.Empty } }
    }

    fun addOtherCost (
        messId: Long,
        monthId: Long,
        body: AddOtherCostBody
    ) {
        viewModelScope.launch(Dispatchers.IO) {

            _otherCostState.value = DataState.Loading

            // Any other ApiState result leaves the state at Loading.
            when (val res = repo.addOtherCost(messId, monthId, body)){

                is ApiState.Success -> {
                    // Both outcomes carry DepositEvent.ADD_OTHER_COST, so a shared observer can tell
                    // where they came from.
                    _otherCostState.value = DataState.Success(res.data,res.message,DepositEvent.ADD_OTHER_COST)
                }

                is ApiState.Error -> {
                    _otherCostState.value = DataState.Error(res.message, DepositEvent.ADD_OTHER_COST)
                }

                else -> {}
            }

        }
    }

}
