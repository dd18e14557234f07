/*
 * Carries one page of notifications, its page number and a message together as one ViewEvent.
 */
package com.ralratec.messmanager.app.viewmodels

import com.ralratec.messmanager.app.data.ViewEvent
import com.ralratec.messmanager.app.data.models.MyNotification

data class GetAllNotificationEvent(
    val page: Int,
    val notifications: ArrayList<MyNotification>,
    val msg: String
): ViewEvent
