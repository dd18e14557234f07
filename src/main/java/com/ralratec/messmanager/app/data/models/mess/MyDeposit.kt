/*
 * Holds one member's deposit amount for a mess and month, plus a pending flag.
 */
package com.ralratec.messmanager.app.data.models.mess

data class MyDeposit(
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
