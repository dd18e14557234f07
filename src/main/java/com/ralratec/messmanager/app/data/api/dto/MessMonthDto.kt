/*
 * Pairs a mess with one month in a single payload.
 */
package com.ralratec.messmanager.app.data.api.dto

import com.ralratec.messmanager.app.data.models.MyMess
import com.ralratec.messmanager.app.data.models.MyMonth

data class MessMonthDto(
    val mess: MyMess,
    val month: MyMonth
)
