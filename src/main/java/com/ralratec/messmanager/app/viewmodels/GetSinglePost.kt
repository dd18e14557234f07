/*
 * Wraps a single SinglePostDto so it can be delivered as one ViewEvent.
 */
package com.ralratec.messmanager.app.viewmodels

import com.ralratec.messmanager.app.data.ViewEvent
import com.ralratec.messmanager.app.data.api.dto.SinglePostDto

data class GetSinglePostEvent(
    val post: SinglePostDto
): ViewEvent
