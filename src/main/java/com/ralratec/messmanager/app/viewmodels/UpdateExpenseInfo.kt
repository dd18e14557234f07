/*
 * Carries a Boolean result and a message as a ViewEvent.
 */
package com.ralratec.messmanager.app.viewmodels

import com.ralratec.messmanager.app.data.ViewEvent

data class UpdateExpenseInfoEvent(
    val data: Boolean,
    val message: String
) : ViewEvent
