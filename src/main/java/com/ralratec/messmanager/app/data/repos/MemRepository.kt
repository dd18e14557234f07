package com.ralratec.messmanager.app.data.repos

import com.ralratec.messmanager.app.data.ApiState
import com.ralratec.messmanager.app.data.api.ApiRetrofit
import com.ralratec.messmanager.app.data.api.dto.MemberNotificationCountDto
import com.ralratec.messmanager.app.data.models.MyMember
import com.ralratec.messmanager.app.data.models.MyNotification

/**
 * Each method wraps one api call and maps it to ApiState. The server's error flag gives Error with
 * the server message. Any thrown Exception gives Error with the exception message. Only
 * non-Exception throwables escape.
 */
class MemRepository(private val api: ApiRetrofit) {


    suspend fun getMemInfoWithNotifCount(memId: Long): ApiState<MemberNotificationCountDto> {

        return try {

            val response = api.getMemberWithNotifCount(mem_id = memId)

            if (!response.error) {
                return ApiState.Success(response.response, response.message)
            } else {
                println("mem repo getMemInfoWithNotifCount ${response.message}")
                // The string template always yields a non-null String, so a null message becomes
                // the literal text "null".
                return ApiState.Error("${response.message}")
            }

        } catch (e: Exception) {


            println("mem repo getMemInfoWithNotifCount $e")
            return ApiState.Error("${e.message}")
        }
    }

    /**
     * With no argument, dbCon is sent as "0".
     */
    suspend fun getMemInfo(dbCon: String = "0"): ApiState<MyMember> {

        return try {

            val response = api.getMember(dbCon = dbCon)

            if (!response.error) {
                return ApiState.Success(response.response, response.message)
            } else {
                println("mem repo getMemInfo ${response.message}")
                return ApiState.Error("${response.message}")
            }

        } catch (e: Exception) {


            println("mem repo getMemInfo $e")
            return ApiState.Error("${e.message}")
        }
    }

    suspend fun updateMember(
        memName: String,
        dbCon: String,
        memAddress: String = "",
        memPhone: String = "",
        memPass: String = "",
        memPhoneCountryCodeIso: String = "",
        memPhoneCountryCode: String = "",
        memFor: String = "",
        memNum: String = "",
        memMgrId: String = "",
        salBasic: Long = -1,
        salEst: Long = -1,
        salDue: Long = -1
    ): ApiState<Boolean> {

        return try {

            // The salBasic parameter is sent as salAmt and memPass as memPassword. Keep this
            // mapping when renaming either side.
            val response = api.updateMessMember(
                memName = memName,
                dbCon = dbCon,
                memFor = memFor,
                memAddress = memAddress,
                memPhone = memPhone,
                memMgrId = memMgrId,
                memNum = memNum,
                memPassword = memPass,
                memPhoneCountryISO = memPhoneCountryCodeIso,
                memPhoneCountryCode = memPhoneCountryCode,
                salAmt = salBasic,
                salDue = salDue,
                salEst = salEst
            )
            if (!response.error) {
                // The server's response payload is dropped. Callers only learn success plus its
                // message.
                return ApiState.Success(true, response.message)
            } else {
                // Update paths log the whole response object, while the get paths log only its
                // message.
                println("mem repo updateMember server error : $response")
                return ApiState.Error("${response.message}")
            }

        } catch (e: Exception) {
            println("mem repo updateMember error : $e")
            return ApiState.Error("${e.message}")
        }
    }

    suspend fun updateMemberCoin(memId: Long): ApiState<Boolean> {

        return try {

            val response = api.updateMemberCoin(memId = memId)

            if (!response.error) {
                return ApiState.Success(true, response.message)
            } else {
                println("mem repo updateMemberCoin server error : $response")
                return ApiState.Error("${response.message}")
            }

        } catch (e: Exception) {
            // Catching Exception also catches CancellationException. A cancelled coroutine
            // therefore returns Error here instead of propagating the cancellation.
            println("mem repo updateMemberCoin error : $e")
            return ApiState.Error("${e.message}")
        }
    }

    suspend fun updateMemberEmailPass(
        memId: String,
        memPass: String,
        dbCon: String
    ): ApiState<Boolean> {

        return try {

            val response =
                api.updateMemberEmailPassword(dbCon = dbCon, memId = memId, memPass = memPass)

            if (!response.error) {
                return ApiState.Success(true, response.message)
            } else {
                println("mem repo updateMemberEmailPass server error : $response")
                return ApiState.Error("${response.message}")
            }

        } catch (e: Exception) {
            println("mem repo updateMemberEmailPass error : $e")
            return ApiState.Error("${e.message}")
        }
    }

    /**
     * The result type allows Success to carry a null list, so callers must handle null as well as
     * empty.
     */
    suspend fun getNotificationList(memId: Long, dbCon: Int): ApiState<ArrayList<MyNotification>?> {

        return try {

            val response = api.getNotifications(mem_id = memId, dbCon = dbCon)

            if (!response.error) {
                return ApiState.Success(response.response, response.message)
            } else {
                println("mem repo getNotificationList server error : $response")
                return ApiState.Error("${response.message}")
            }

        } catch (e: Exception) {
            println("mem repo getNotificationList error : $e")
            return ApiState.Error("${e.message}")
        }
    }

    suspend fun updateNotificationStatus(notificationId: Long): ApiState<Boolean> {

        return try {

            val response = api.updateNotification(notification_id = notificationId)

            if (!response.error) {
                return ApiState.Success(true, response.message)
            } else {
                println("mem repo updateNotificationStatus server error : $response")
                return ApiState.Error("${response.message}")
            }

        } catch (e: Exception) {
            println("mem repo updateNotificationStatus error : $e")
            return ApiState.Error("${e.message}")
        }
    }


    suspend fun placeOrder(
        memId: String,
        planId: String,
        planPrice: Int,
        paymentTxnId: String,
        paymentFor: String,
        paymentProductId: String,
        dbCon: Long
    ): ApiState<Boolean> {

        return try {

            // Both the price and the payment transaction id are passed through unchecked. A failed
            // call returns Error with no retry.
            val response = api.orderOrRenewMembership(
                member_id = memId,
                order_plan_id = planId,
                order_plan_price = planPrice,
                payment_id = paymentTxnId,
                payment_for = paymentFor,
                payment_product_id = paymentProductId,
                dbCon = dbCon
            )

            if (!response.error) {
                return ApiState.Success(true, response.message)
            } else {
                println("mem repo placeOrder server error : $response")
                return ApiState.Error("${response.message}")
            }

        } catch (e: Exception) {
            println("mem repo placeOrder error : $e")
            return ApiState.Error("${e.message}")
        }
    }

}
