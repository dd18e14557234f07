/*
 * Screen state without a payload: success carrying a ViewEvent, an error message, loading, or
 * empty.
 */
package com.ralratec.messmanager.app.data

sealed class MyDataState {
    data class Success(val event: ViewEvent) : MyDataState()
    data class Error(val message : String) : MyDataState()
    object Loading : MyDataState()
    object Empty : MyDataState()
}
