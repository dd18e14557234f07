/*
 * Holds one member's meal amount with who_id, coin, a pending flag and a created_at string.
 */
package com.ralratec.messmanager.app.data.api.req_model.meal

class AddSingleMealBody(
    val who_id: String,
    val coin: Long,

    val mem_id: String,
    val mem_token: String,
    val amount: Double,
    val pending: Boolean,
    val created_at: String
)
