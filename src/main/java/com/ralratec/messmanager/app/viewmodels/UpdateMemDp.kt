package com.ralratec.messmanager.app.viewmodels

import com.ralratec.messmanager.app.data.ViewEvent

/**
 * Carries only the picture value as a String; its format is unchecked here.
 */
data class UpdateMemDp(
    val mem_display_pic: String
): ViewEvent
