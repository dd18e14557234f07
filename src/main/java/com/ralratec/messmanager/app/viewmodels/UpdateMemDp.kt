/*
 * Carries a single display picture string so it travels as one ViewEvent.
 */
package com.ralratec.messmanager.app.viewmodels

import com.ralratec.messmanager.app.data.ViewEvent

data class UpdateMemDpEvent(
    val displayPic: String
): ViewEvent
