/*
 * Wraps a list of feed posts so it can be delivered as one ViewEvent.
 */
package com.ralratec.messmanager.app.viewmodels

import com.ralratec.messmanager.app.data.ViewEvent
import com.ralratec.messmanager.app.data.models.feed.MyFeedPost

data class GetAllPostEvent(
    val posts: ArrayList<MyFeedPost>
): ViewEvent
