/*
 * Holds one feed post with its author, to-let listing details, coordinates and like and comment
 * counts, all mutable except post_type.
 */
package com.ralratec.messmanager.app.data.models.feed

/**
 * Equality covers every constructor field, so updating likes, comments or liked changes how this
 * post compares.
 */
data class MyFeedPost(
    var id: Long,
    var mem_id: String,
    val post_type: POST_TYPE,
    var post_content: String,
    var published: Boolean,
    var pin_post: Boolean,
    var comment_status: Boolean,
    var rent: Double,
    var facility_list: String,
    var to_let_type_list: String,
    var to_let_start_from: String,
    var to_let_address: String,
    var latitude: Double,
    var longitude: Double,
    var contact_num: String,
    var created_at: String,
    var updated_at: String,
    var author: String,
    var author_pic: String,
    var likes: Int,
    var comments: Int,
    var liked: Boolean
)
