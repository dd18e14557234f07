/*
 * Pairs a member id and token with one meal amount.
 */
package com.ralratec.messmanager.app.data.api.req_model.meal

class AddMealItem(val mem_id: String, val amount: Double, val mem_token: String)
