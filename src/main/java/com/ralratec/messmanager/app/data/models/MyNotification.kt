/*
 * Mutable notification record; all eight properties must be passed, since none has a default.
 */
package com.ralratec.messmanager.app.data.models

data class MyNotification(
    var id: Long,
    var mem_id: String,
    var mess_id: Long,
    var is_read: Boolean,
    var message: String,
    var message_type: String,
    var parent_id: Long,
    var created_at: String
)
