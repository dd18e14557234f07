/*
 * Wraps one ActiveMonthDetailsDto as a ViewEvent so observers receive it through one event type.
 */
package com.ralratec.messmanager.app.viewmodels

import com.ralratec.messmanager.app.data.ViewEvent
import com.ralratec.messmanager.app.data.api.dto.ActiveMonthDetailsDto

data class GetAllDataWithPaginateEvent(
    val data: ActiveMonthDetailsDto
): ViewEvent
