/*
 * Read-only holder for editing a daily cost; unlike the add body, it carries mess_id, has no
 * pending flag and has no defaults.
 */
package com.ralratec.messmanager.app.data.api.req_model.daily_cost

class UpdateDailyCost(
    val who_id: String,
    val coin: Long,
    val mess_id: Long,
    val mem_id: String,
    val mem_token: String,
    val amount: Double,
    val cost_details: String,
    val created_at: String,

    )
