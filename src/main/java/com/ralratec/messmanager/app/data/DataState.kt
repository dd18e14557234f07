package com.ralratec.messmanager.app.data

sealed class DataState<out T>  {
    /**
     * Observers usually hold a DataState<*>, so a consumer has to cast data back to its type.
     */
    data class Success<T>(val data: T?, val message: String, val event: ViewEvent) : DataState<T>()
    data class Error(val message: String, val event: ViewEvent) : DataState<Nothing>()
    object Loading : DataState<Nothing>()
    object Empty : DataState<Nothing>()
}
