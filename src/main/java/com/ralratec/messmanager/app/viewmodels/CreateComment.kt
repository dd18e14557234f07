/*
 * Wraps a MyComment, held as newComment, in a ViewEvent for observers.
 */
package com.ralratec.messmanager.app.viewmodels

import com.ralratec.messmanager.app.data.ViewEvent
import com.ralratec.messmanager.app.data.models.feed.MyComment

data class CreateCommentEvent(
    val newComment: MyComment
) : ViewEvent
