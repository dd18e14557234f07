/*
 * Bundles an active month's meal costs, deposits, meals and other costs into one response payload.
 */
package com.ralratec.messmanager.app.data.api.dto

import com.ralratec.messmanager.app.data.models.mess.MyDeposit
import com.ralratec.messmanager.app.data.models.mess.MyMeal
import com.ralratec.messmanager.app.data.models.mess.MyMealCost
import com.ralratec.messmanager.app.data.models.mess.MyOtherCost

import java.util.ArrayList

data class ActiveMonthDetailsDto(
    val costs: ArrayList<MyMealCost>,
    val deposits: ArrayList<MyDeposit>,
    val meals: ArrayList<MyMeal>,
    val others: ArrayList<MyOtherCost>
)
