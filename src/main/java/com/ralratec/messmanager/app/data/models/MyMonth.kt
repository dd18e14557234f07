/*
 * Read-only month record; mem_list and created_at are kept as plain strings.
 */
package com.ralratec.messmanager.app.data.models

data class MyMonth(
    val id: Long,
    val mess_id: Long,
    val month_title: String,
    val finished: Boolean,
    val mem_list: String,
    val created_at: String
)
