/*
 * Mutable record; mess_name is the only property callers may omit.
 */
package com.ralratec.messmanager.app.data.models

data class MyMessMonth(
    var mess_name: String = "",
    var manager_id: String,
    var mem_list: String,
    var finished: Boolean,
    var add_permission: Boolean
)
