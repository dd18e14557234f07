/*
 * Edits a cost keyed by mess_id; here cost_details has no default and there is no pending flag.
 */
package com.ralratec.messmanager.app.data.api.req_model.other_cost

import java.util.ArrayList

class UpdateOtherCost(
    val who_id: String,
    val coin: Long,

    val mess_id: Long,
    val mem_token: ArrayList<String>,
    val amount: Double,
    val cost_details: String,
    val created_at: String
)
