package com.ralratec.messmanager.app.viewmodels

import com.ralratec.messmanager.app.data.ViewEvent

/**
 * Emitted by MessViewModel.switchMonth.
 */
object SWITCH_MONTH_TRANSACTION : ViewEvent
