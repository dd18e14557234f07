/*
 * The outcome of an API call: typed data with a message, or an error message.
 */
package com.ralratec.messmanager.app.data

sealed class ApiState <out R> {
    data class Success<out T> (val data: T, val message: String) : ApiState<T>()
    data class Error(val message: String) : ApiState<Nothing>()
}
