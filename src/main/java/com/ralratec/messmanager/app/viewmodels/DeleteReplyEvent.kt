package com.ralratec.messmanager.app.viewmodels

import com.ralratec.messmanager.app.data.ViewEvent

/**
 * Emitted by FeedViewModel.deleteComment when the deleted comment was a reply.
 */
object DeleteReplyEvent : ViewEvent
