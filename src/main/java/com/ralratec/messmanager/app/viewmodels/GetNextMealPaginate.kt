/*
 * Carries a mutable ArrayList of MyMeal items to observers as a ViewEvent.
 */
package com.ralratec.messmanager.app.viewmodels

import com.ralratec.messmanager.app.data.ViewEvent
import com.ralratec.messmanager.app.data.models.mess.MyMeal

data class GetNextMealPaginateEvent(
    val data: ArrayList<MyMeal>
) : ViewEvent
