/*
 * Removes a member through MessRepository and reports progress on one StateFlow: Loading first,
 * then Success with payload and message, or Error with the message. Any other ApiState leaves the
 * flow at Loading. Unlike the meal and other-cost view models, nothing here clears a stale Success
 * when collectors leave.
 */
package com.ralratec.messmanager.app.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ralratec.messmanager.app.data.ApiState
import com.ralratec.messmanager.app.data.DataState
import com.ralratec.messmanager.app.data.repos.MessRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class MessMemberViewModel(
    private val repo: MessRepository
): ViewModel() {

    private val _memberState = MutableStateFlow<DataState<*>>(DataState.Empty)
    val publicMemberState = _memberState

    fun removeMember(
        memId: String,
        monthId: Long,
        memList: String
    ) {
        // The repository call runs on the IO dispatcher; memList is forwarded unchanged.
        viewModelScope.launch(Dispatchers.IO) {

            _memberState.value = DataState.Loading

            when (val res = repo.removeMember(memId, monthId, memList)){

                is ApiState.Success -> {
                    // Both outcomes carry DepositEvent.REMOVE_MEMBER, so observers can tell which action
                    // finished.
                    _memberState.value = DataState.Success(res.data,res.message,DepositEvent.REMOVE_MEMBER)
                }

                is ApiState.Error -> {
                    _memberState.value = DataState.Error(res.message, DepositEvent.REMOVE_MEMBER)
                }

                else -> {}
            }

        }
    }
}
