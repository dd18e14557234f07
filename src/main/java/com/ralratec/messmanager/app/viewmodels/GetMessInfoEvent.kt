package com.ralratec.messmanager.app.viewmodels

import com.ralratec.messmanager.app.data.ViewEvent

/**
 * Emitted by MessViewModel.getMessInfo; the state's data is the MyDashboard.
 */
object GetMessInfoEvent : ViewEvent
