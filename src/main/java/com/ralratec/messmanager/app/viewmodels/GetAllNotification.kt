package com.ralratec.messmanager.app.viewmodels

import com.ralratec.messmanager.app.data.ViewEvent
import com.ralratec.messmanager.app.data.models.MyNotification

/**
 * Page, list and message compare together; equal values make equal events.
 */
data class GetAllNotification(
    val page: Int,
    val notificationList: ArrayList<MyNotification>,
    val msg: String
): ViewEvent
