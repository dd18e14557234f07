package com.ralratec.messmanager.app.viewmodels

import com.ralratec.messmanager.app.data.ViewEvent

/**
 * Emitted by MessViewModel.startNewMonth; the state's data is the new MyMonth.
 */
object StartNewMonthEvent : ViewEvent
