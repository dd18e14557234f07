/*
 * Holds an amount with cost_details per mess and month, with no member fields.
 */
package com.ralratec.messmanager.app.data.models.mess

data class MyOtherCost(
    var id: Long,
    var mess_id: Long,
    var month_id: Long,
    var amount: Double,
    var cost_details: String,
    var created_at: String,
    var pending: Boolean
)
