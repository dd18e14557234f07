/*
 * Sends push-notification requests through an ApiRetrofit instance, addressed either by member id
 * or by a list of device tokens. Both methods start their own IO coroutine and return at once, so
 * callers get no result; the response or error message is only printed.
 */
package com.ralratec.messmanager.app.data.repos

import com.ralratec.messmanager.app.data.api.ApiRetrofit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PushNotificationRepo {
    fun sendPushNotifByMemId(
        api: ApiRetrofit,
        mem_id: String,
        mess_id: Long = -1L,
        title: String,
        body: String,
        type: String,
        save:Boolean
    ) {
        // This scope is not tied to any lifecycle, so the request keeps running after the caller
        // is gone.
        CoroutineScope(Dispatchers.IO).launch {
            // Do the request and get response
            try {
                val response = api.sendPushNotificationByMemId(mem_id,mess_id, title,body,type,save)
                println("sendPushNotif-> $response")
            } catch (e: Exception) {
                // Every exception, network failures included, stops here and is only logged.
                println("sendPushNotif-> ${e.message}")
            }
        }
    }

    fun sendPushNotifByToken(
        api: ApiRetrofit,
        token: ArrayList<String>,
        title: String,
        body: String,
        type: String
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            println("sendPushNotifbyToken-> ${token.size}")
            // Do the request and get response
            try {
                // All fields go in one NotifBody, unlike the member-id call, which passes them
                // separately.
                val response = api.sendPushNotificationByToken(ApiRetrofit.NotifBody(token,title, body, type))
                println("sendPushNotifbyToken-> $response")
            } catch (e: Exception) {
                println("sendPushNotifbyToken-> ${e.message}")
            }
        }
    }
}
