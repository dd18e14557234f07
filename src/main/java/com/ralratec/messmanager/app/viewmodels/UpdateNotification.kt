/*
 * Holds a post id, a notification id and a message as a ViewEvent.
 */
package com.ralratec.messmanager.app.viewmodels

import com.ralratec.messmanager.app.data.ViewEvent

data class UpdateNotificationEvent(
    val parentPostId: Long,
    val notificationId: Long,
    val msg: String,
) : ViewEvent
