/*
 * Holds one comment on a feed post; parent_comment_id defaults to null, and only childs is
 * mutable.
 */
package com.ralratec.messmanager.app.data.models.feed

data class MyComment(
    val comment_id: Long,
    val post_id: Long,
    val commenter_id: String,
    val commenter_name: String,
    val commenter_pic: String,
    val comment_text: String,
    val parent_comment_id: Long? = null,
    val comment_created_at: String,
    var childs: Int
)
