/*
 * Holds one mess record; every field is read-only except mess_area.
 */
package com.ralratec.messmanager.app.data.models

data class MyMess(
    val id: Long,
    val mess_name: String,
    val manager_id: String,
    var mess_area: String,
    val mess_gender: String,
    val add_permission: Boolean
)
