/*
 * Pairs a member with an integer count, delivered together as one ViewEvent.
 */
package com.ralratec.messmanager.app.viewmodels

import com.ralratec.messmanager.app.data.ViewEvent
import com.ralratec.messmanager.app.data.models.MyMember

data class GetMemWithNotifCountEvent(
    val count: Int,
    val mem: MyMember
): ViewEvent
