/*
 * Same shape as CreateCommentEvent: one MyComment wrapped as a ViewEvent.
 */
package com.ralratec.messmanager.app.viewmodels

import com.ralratec.messmanager.app.data.ViewEvent
import com.ralratec.messmanager.app.data.models.feed.MyComment

data class CreateReplyEvent(
    val newComment: MyComment
) : ViewEvent
