/*
 * Read-only deposit edit holder; it adds mess_id to the deposit add body's fields and drops
 * pending.
 */
package com.ralratec.messmanager.app.data.api.req_model.deposit

class UpdateDeposit(
    val who_id: String,
    val coin: Long,
    val mess_id: Long,
    val mem_id: String,
    val mem_token: String,
    val amount: Double,
    val created_at: String,

    )
