/*
 * Bundles a phone number, a transaction ID and a message into one ViewEvent.
 */
package com.ralratec.messmanager.app.viewmodels

import com.ralratec.messmanager.app.data.ViewEvent

data class PlaceOrderEvent(
    val phone: String,
    val txnID: String,
    val msg: String
): ViewEvent
