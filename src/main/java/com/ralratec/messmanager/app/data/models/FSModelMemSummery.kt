/*
 * Holds one member's deposit and meal totals for a month and a mess, and is Serializable. Only
 * mem_id is a constructor property, so equals, hashCode and copy use mem_id alone; the other vars
 * are ignored by them.
 */
package com.ralratec.messmanager.app.data.models

import java.io.Serializable

data class FSModelMemSummery(
    var mem_id: String = ""
): Serializable {

    var total_deposit: Double = 0.0

    var total_meal: Double = 0.0

    var month_id: String = ""

    var mess_id: String = ""

    var mem_name: String = ""

    companion object {

        val MESS_ID = "mess_id"
        val MEM_ID = "mem_id"
        @JvmStatic
        val TOTAL_DEPOSIT = "total_deposit"

        @JvmStatic
        val TOTAL_MEAL = "total_meal"
        val MONTH_ID = "month_id"
        @JvmStatic
        val MEM_NAME = "mem_name"
    }
}
