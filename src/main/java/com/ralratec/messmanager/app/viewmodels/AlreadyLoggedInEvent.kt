package com.ralratec.messmanager.app.viewmodels

import com.ralratec.messmanager.app.data.ViewEvent

/**
 * Emitted by AuthViewModel.isLoggedIn when the server session is still valid.
 */
object AlreadyLoggedInEvent : ViewEvent
