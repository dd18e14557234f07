/*
 * Read-only holder for one daily-cost entry, with every field set at construction.
 */
package com.ralratec.messmanager.app.data.api.req_model.daily_cost

import com.ralratec.messmanager.app.Helper.defines.MyDefine

/**
 * Only cost_details may be omitted, and it then falls back to MyDefine.NOT_SET_STRING.
 */
class AddDailyCostBody(
    val who_id: String,
    val coin: Long,
    val mem_id: String,
    val amount: Double,
    val pending: Boolean,
    val mem_token: String,
    val created_at: String,
    val cost_details: String = MyDefine.NOT_SET_STRING

)
