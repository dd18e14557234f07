/*
 * Carries one feed post together with its list of comments.
 */
package com.ralratec.messmanager.app.data.api.dto

import com.ralratec.messmanager.app.data.models.feed.MyComment
import com.ralratec.messmanager.app.data.models.feed.MyFeedPost

import java.util.ArrayList

data class SinglePostDto(
    val post: MyFeedPost,
    val comment_list: ArrayList<MyComment>
)
