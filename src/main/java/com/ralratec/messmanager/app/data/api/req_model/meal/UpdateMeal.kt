/*
 * Edits one member's meal amount, keyed by mess_id, with no pending flag.
 */
package com.ralratec.messmanager.app.data.api.req_model.meal

class UpdateMeal(
    val who_id: String,
    val coin: Long,
    val mess_id: Long,
    val mem_id: String,
    val mem_token: String,
    val amount: Double,
    val created_at: String
)
