package com.ralratec.messmanager.app.viewmodels

import com.ralratec.messmanager.app.data.ViewEvent

/**
 * Emitted by MessViewModel.updateMessInfo; carries nothing beyond success.
 */
object SuccessOnlyEvent : ViewEvent
