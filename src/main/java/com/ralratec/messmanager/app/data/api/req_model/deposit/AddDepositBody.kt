/*
 * Read-only deposit entry holder with the same fields as the daily-cost add body except
 * cost_details.
 */
package com.ralratec.messmanager.app.data.api.req_model.deposit

class AddDepositBody(
    val who_id: String,
    val coin: Long,
    val mem_id: String,
    val amount: Double,
    val pending: Boolean,
    val mem_token: String,
    val created_at: String,
)
