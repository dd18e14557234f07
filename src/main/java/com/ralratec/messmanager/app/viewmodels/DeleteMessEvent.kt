package com.ralratec.messmanager.app.viewmodels

import com.ralratec.messmanager.app.data.ViewEvent

/**
 * Emitted by MessViewModel.deleteMess.
 */
object DeleteMessEvent : ViewEvent
