/*
 * Wraps a list of comments as replies, delivered together as one ViewEvent.
 */
package com.ralratec.messmanager.app.viewmodels

import com.ralratec.messmanager.app.data.ViewEvent
import com.ralratec.messmanager.app.data.models.feed.MyComment

data class GetReplyListEvent(
    val replies: ArrayList<MyComment>
): ViewEvent
