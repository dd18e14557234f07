package com.ralratec.messmanager.app.viewmodels

import com.ralratec.messmanager.app.data.ViewEvent

/**
 * Emitted by AuthViewModel.login; the state's data is the logged-in MyMember.
 */
object LoginSuccessEvent : ViewEvent
