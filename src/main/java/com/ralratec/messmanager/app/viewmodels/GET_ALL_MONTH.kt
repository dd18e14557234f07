package com.ralratec.messmanager.app.viewmodels

import com.ralratec.messmanager.app.data.ViewEvent

/**
 * Emitted by MessViewModel.getAllMonth; the state's data is the ArrayList of MyMonth.
 */
object GET_ALL_MONTH : ViewEvent
