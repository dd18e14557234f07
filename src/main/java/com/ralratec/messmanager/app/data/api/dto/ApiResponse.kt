/*
 * Generic envelope holding an error flag, a message and a nullable payload of type T.
 */
package com.ralratec.messmanager.app.data.api.dto

data class ApiResponse<T>(
    val error: Boolean, val message: String, val response: T?
) {
}
