/*
 * Records a member's meal amount per mess and month; only mem_token cannot be reassigned.
 */
package com.ralratec.messmanager.app.data.models.mess

data class MyMeal(
    var id: Long,
    var mess_id: Long,
    var month_id: Long,
    var mem_id: String,
    var mem_name: String,
    val mem_token: String,
    var amount: Double,
    var created_at: String,
    var pending: Boolean
)
