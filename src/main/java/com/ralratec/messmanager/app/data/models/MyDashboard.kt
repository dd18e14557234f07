/*
 * Holds one mess and month view: ids, names, flags, cost totals and a per-member summary list. As
 * a data class, equality compares every one of these fields.
 */
package com.ralratec.messmanager.app.data.models

import java.util.ArrayList

data class MyDashboard(
    val mess_id: Long, val month_id: Long, val mess_name: String, val manager_id: String,
    val month_title: String, val mem_list: String, val finished: Boolean,
    val add_permission: Boolean,
    val total_deposit: Double, val total_meal: Double, val total_meal_cost: Double,
    val total_other_cost: Double,
    val mem_summery: ArrayList<MyMemSummery>
)
