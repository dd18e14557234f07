/*
 * Sends meal-adding requests to MessRepository and publishes their progress through two
 * independent StateFlows, one for bulk adds and one for single adds. Each call launches on the IO
 * dispatcher, sets its flow to Loading, awaits the repository, then maps ApiState.Success or
 * ApiState.Error onto that flow. Any other ApiState leaves the flow at Loading. The init block
 * clears a leftover Success once no collector remains.
 */
package com.ralratec.messmanager.app.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ralratec.messmanager.app.data.ApiState
import com.ralratec.messmanager.app.data.DataState
import com.ralratec.messmanager.app.data.MyDataState
import com.ralratec.messmanager.app.data.api.req_model.meal.AddMealItem
import com.ralratec.messmanager.app.data.api.req_model.meal.AddSingleMealBody
import com.ralratec.messmanager.app.data.repos.MessRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class MealViewModel(
    private val repo: MessRepository
): ViewModel() {

    /**
     * Typed DataState<*>, so a Success carries the repository payload, its message and the
     * DepositEvent.ADD_MANY_MEAL tag.
     */
    private val _manyMealState = MutableStateFlow<DataState<*>>(DataState.Empty)
    val publicManyMealState = _manyMealState

    /**
     * Single adds report only through MyDataState; a success carries MealAddedEvent.INSTANCE and
     * no payload.
     */
    private val _singleMealState = MutableStateFlow<MyDataState>(MyDataState.Empty)
    val publicSingleMealState = _singleMealState

    init {
        // A Success stays in the StateFlow. Once its screen's collectors are gone, drop it, so a
        // re-created screen does not replay it (and take its coins off the cache again).
        viewModelScope.launch { _manyMealState.subscriptionCount.collect { if (it == 0 && _manyMealState.value is DataState.Success<*>) _manyMealState.value = DataState.Empty } }
        viewModelScope.launch { _singleMealState.subscriptionCount.collect { if (it == 0 && _singleMealState.value is MyDataState.Success) _singleMealState.value = MyDataState.Empty } }
    }

    fun addManyMeal(
        whoId: String,
        coin: Long,
        messId: Long,monthId: Long, meals: ArrayList<AddMealItem>,date: String,
    ) {
        // Each call starts its own coroutine, and overlapping calls write the same flow, so the
        // last write wins.
        viewModelScope.launch(Dispatchers.IO) {

            _manyMealState.value = DataState.Loading

            // whoId and coin are passed to the repository unchanged; this class does no arithmetic
            // on them.
            when (val res = repo.addManyMeal(whoId,coin,messId, monthId, meals,date)) {
                is ApiState.Success -> {
                    _manyMealState.value = DataState.Success(res.data,res.message,DepositEvent.ADD_MANY_MEAL)
                }

                is ApiState.Error -> {
                    _manyMealState.value = DataState.Error(res.message,DepositEvent.ADD_MANY_MEAL)
                }

                else -> {}
            }

        }
    }

    fun addSingleMeal(
        messId: Long,
        monthId: Long,
        body: AddSingleMealBody
    ) {
        viewModelScope.launch(Dispatchers.IO) {

            _singleMealState.value = MyDataState.Loading

            when (val res = repo.addSingleMeal(messId, monthId, body)) {
                is ApiState.Success -> {
                    _singleMealState.value = MyDataState.Success(MealAddedEvent.INSTANCE)
                }

                is ApiState.Error -> {
                    _singleMealState.value = MyDataState.Error(res.message)
                }

                else -> {}
            }

        }
    }
}
