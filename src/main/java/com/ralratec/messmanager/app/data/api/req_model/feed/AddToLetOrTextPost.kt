/*
 * Data class for a text or to-let post, with the kind given by a POST_TYPE value.
 */
package com.ralratec.messmanager.app.data.api.req_model.feed

import com.ralratec.messmanager.app.data.models.feed.POST_TYPE

/**
 * By default the post is published, unpinned and open to comments, and every to-let field stays
 * null unless supplied, so a text post needs only post_type and post_content.
 */
data class AddToLetOrTextPost(
    val post_type: POST_TYPE,
    val post_content: String,
    val published: Boolean = true,
    val pin_post: Boolean = false,
    val comment_status: Boolean = true,
    val rent: Double? = null,
    val facility_list: String? = null,
    val to_let_type_list: String? = null,
    val to_let_start_from: String? = null,
    val to_let_address: String? = null,
    val contact_num: String? = null
)
