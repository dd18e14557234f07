/*
 * Holds one cost amount tied to a list of member tokens, with who_id, coin, pending and
 * created_at.
 */
package com.ralratec.messmanager.app.data.api.req_model.other_cost

import com.ralratec.messmanager.app.Helper.defines.MyDefine

import java.util.ArrayList

/**
 * cost_details defaults to MyDefine.NOT_SET_STRING; because later parameters have no default,
 * omitting it forces those to be named.
 */
class AddOtherCostBody(
    val who_id: String,
    val coin: Long,
    val amount: Double,
    val cost_details: String = MyDefine.NOT_SET_STRING,
    val pending: Boolean,
    val mem_token: ArrayList<String>,
    val created_at: String
)
