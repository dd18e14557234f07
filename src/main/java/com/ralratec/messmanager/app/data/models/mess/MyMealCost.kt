/*
 * Holds a member's amount per mess and month with a cost_details string, timestamp and pending
 * flag.
 */
package com.ralratec.messmanager.app.data.models.mess

data class MyMealCost(
    var id: Long,
    var mess_id: Long,
    var month_id: Long,
    var mem_id: String,
    var mem_name: String,
    val mem_token: String,
    var amount: Double,
    var cost_details: String,
    var created_at: String,
    var pending: Boolean
)
