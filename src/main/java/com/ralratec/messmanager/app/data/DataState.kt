package com.ralratec.messmanager.app.data

sealed class DataState  {
    /**
     * T is not part of DataState, so a consumer has to cast data back to its type.
     */
    data class Success<T>(val data: T?, val message: String, val event: ViewEvent) : DataState()
    data class Error(val message: String, val event: ViewEvent) : DataState()
    object Loading : DataState()
    object Empty : DataState()
}
