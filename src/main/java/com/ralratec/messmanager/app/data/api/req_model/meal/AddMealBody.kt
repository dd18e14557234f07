/*
 * Carries who_id, coin, a date and a list of per-member meal items.
 */
package com.ralratec.messmanager.app.data.api.req_model.meal

import java.util.ArrayList

class AddMealBody(val who_id: String, val coin: Long, val date:String, val meals: ArrayList<AddMealItem>)
