/*
 * Carries a password with a default success message as a ViewEvent.
 */
package com.ralratec.messmanager.app.viewmodels

import com.ralratec.messmanager.app.data.ViewEvent

data class UpdatePasswordEvent(
    val password: String,
    val message: String = "Password Updated Successfully"
) : ViewEvent
