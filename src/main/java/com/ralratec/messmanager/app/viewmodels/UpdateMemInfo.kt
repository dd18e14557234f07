/*
 * Bundles five text fields, from name through institution, into one ViewEvent for delivery.
 */
package com.ralratec.messmanager.app.viewmodels

import com.ralratec.messmanager.app.data.ViewEvent

data class UpdateMemInfoEvent(
    val name: String,
    val gender: String,
    val phone: String,
    val address: String,
    val institution: String
): ViewEvent
