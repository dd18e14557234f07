/*
 * Runs the login, sign-up, session-check and logout calls of AuthRepository in viewModelScope and
 * reports each outcome through one shared StateFlow of DataState. Every call sets Loading first,
 * then replaces it with Success or Error, tagged with an event object that names the operation.
 * Calls are not queued, so whichever coroutine writes last decides what collectors see.
 */
package com.ralratec.messmanager.app.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ralratec.messmanager.app.data.ApiState
import com.ralratec.messmanager.app.data.DataState
import com.ralratec.messmanager.app.data.repos.AuthRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class AuthViewModel(private val repository: AuthRepository) : ViewModel(){

    private val mutableState= MutableStateFlow<DataState<*>>(DataState.Empty)
    val state:StateFlow<DataState<*>> = mutableState

    fun login(email:String,pass:String){
        viewModelScope.launch(Dispatchers.IO) {
            mutableState.value= DataState.Loading
            // LoginSuccessEvent goes with both outcomes, so a collector must check Success against
            // Error, not the event, to know whether login worked.
            when(val response = repository.userLogin(email,pass)){
                is ApiState.Success -> mutableState.value = DataState.Success(response.data,response.message,LoginSuccessEvent)
                is ApiState.Error -> mutableState.value = DataState.Error(response.message,LoginSuccessEvent)
            }

        }
    }
    fun signUp(email:String,pass: String,name: String,ref_by:String?){
        viewModelScope.launch(Dispatchers.IO) {
            mutableState.value= DataState.Loading
            when(val response = repository.userSignUp(email,pass,name,ref_by)){
                is ApiState.Success -> mutableState.value = DataState.Success(response.data,response.message,SignUpSuccessEvent.INSTANCE)
                is ApiState.Error -> mutableState.value = DataState.Error(response.message,SignUpSuccessEvent.INSTANCE)
            }
        }
    }

    fun isLoggedIn() {
        // Unlike login and signUp, this launch names no dispatcher, so the repository call runs on
        // viewModelScope's default context.
        viewModelScope.launch {
            mutableState.value = DataState.Loading
            // A failed check maps to Empty rather than Error, so the screen goes back to its idle
            // state and shows no message.
            when (val response = repository.isLoggedIn()) {
                is ApiState.Success -> mutableState.value = DataState.Success(data = true, message = "logged in", event = AlreadyLoggedInEvent)
                is ApiState.Error -> mutableState.value = DataState.Empty
            }
        }

    }
    fun logOut() {
        viewModelScope.launch {
            mutableState.value = DataState.Loading
            // On success the result is tagged DepositEvent.LoggedOut, and a failure falls back to
            // Empty.
            when (val response = repository.logout()) {
                is ApiState.Success -> mutableState.value = DataState.Success(data = true, message = "logged out", event = DepositEvent.LoggedOut)
                is ApiState.Error -> mutableState.value = DataState.Empty
            }
        }

    }

}
