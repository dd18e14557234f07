/*
 * Carries a Long coin amount together with a message as one ViewEvent.
 */
package com.ralratec.messmanager.app.viewmodels

import com.ralratec.messmanager.app.data.ViewEvent

data class UpdateMemCoinEvent(
    val coin: Long,
    val msg: String
): ViewEvent
