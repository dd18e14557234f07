/*
 * Carries an email and a message, which falls back to a fixed text when omitted.
 */
package com.ralratec.messmanager.app.viewmodels

import com.ralratec.messmanager.app.data.ViewEvent

data class UpdateEmailEvent(
    val email: String,
    val msg: String = "Email Updated Successfully"
): ViewEvent
