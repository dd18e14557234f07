/*
 * Wraps member-related calls on ApiRetrofit so callers get an ApiState instead of a raw response
 * or a thrown exception. These cover member info, profile updates, coins, email and password,
 * notifications and membership orders. Every method follows one pattern: call the suspend API
 * method, return ApiState.Success when the response's error flag is false, and otherwise print the
 * server message and return ApiState.Error with it. Any exception thrown during the call is
 * caught, printed and turned into ApiState.Error carrying the exception message. The repository
 * keeps no state beyond the api, so it imposes no call order of its own.
 */
package com.ralratec.messmanager.app.data.repos

import com.ralratec.messmanager.app.data.ApiState
import com.ralratec.messmanager.app.data.api.ApiRetrofit
import com.ralratec.messmanager.app.data.api.dto.MemberNotificationCountDto
import com.ralratec.messmanager.app.data.models.MyMember
import com.ralratec.messmanager.app.data.models.MyNotification

class MemRepository(private val api: ApiRetrofit) {


    /**
     * Fetches the member for messId together with a notification count. The payload is unwrapped
     * with !!, so an error-free response with a null body throws inside the try and comes back as
     * ApiState.Error rather than Success.
     */
    suspend fun getMemInfoWithNotifCount(messId: Long): ApiState<MemberNotificationCountDto> {

        return try {

            val response = api.getMemberWithNotifCount(mess_id = messId)

            // The server's error flag decides success here, not the HTTP layer. A response with
            // error=false is Success even when its message is empty.
            if (!response.error) {
                return ApiState.Success(response.response!!, response.message)
            } else {
                println("mem repo getMemInfoWithNotifCount ${response.message}")
                // The string template turns a null message into the text "null", so Error never
                // receives null.
                return ApiState.Error("${response.message}")
            }

        } catch (e: Exception) {


            println("mem repo getMemInfoWithNotifCount $e")
            // Network and parsing failures from the API call land here; a null e.message also
            // becomes the text "null".
            return ApiState.Error("${e.message}")
        }
    }

    /**
     * With no argument, lastLoginUpdate is sent as "0".
     */
    suspend fun getMemInfo(lastLoginUpdate: String = "0"): ApiState<MyMember> {

        return try {

            val response = api.getMember(last_login_update = lastLoginUpdate)

            if (!response.error) {
                return ApiState.Success(response.response!!, response.message)
            } else {
                println("mem repo getMemInfo ${response.message}")
                return ApiState.Error("${response.message}")
            }

        } catch (e: Exception) {


            println("mem repo getMemInfo $e")
            return ApiState.Error("${e.message}")
        }
    }

    /**
     * Sends the whole profile in one call, and only memId and memName are required. Omitted text
     * fields go as empty strings and omitted post counts as -1. These are passed to
     * updateMessMember as they are, so what an omitted field does depends on how the server treats
     * an empty string or -1.
     */
    suspend fun updateMember(
        memId: String,
        memName: String,
        phoneNum: String = "",
        memDisplayPic: String = "",
        memAddress: String = "",
        memGender: String = "",
        memInstitutionName: String = "",
        memBazarDay: String = "",
        version: String = "",
        memToken: String = "",
        totalImgPost: Long = -1,
        totalBuysellPost: Long = -1,
        totalToletPost: Long = -1
    ): ApiState<Boolean> {

        return try {

            val response = api.updateMessMember(
                mem_id = memId,
                mem_name = memName,
                mem_bazar_day = memBazarDay,
                phone_num = phoneNum,
                mem_display_pic = memDisplayPic,
                mem_token = memToken,
                version = version,
                mem_address = memAddress,
                mem_gender = memGender,
                mem_institution_name = memInstitutionName,
                total_img_post = totalImgPost,
                total_tolet_post = totalToletPost,
                total_buysell_post = totalBuysellPost
            )
            if (!response.error) {
                // Success carries only true and drops any member data in the response, so a caller
                // that needs fresh values must call getMemInfo again.
                return ApiState.Success(true, response.message)
            } else {
                // Logs the whole response object rather than just its message, unlike the fetch
                // methods.
                println("mem repo updateMember server error : $response")
                return ApiState.Error("${response.message}")
            }

        } catch (e: Exception) {
            println("mem repo updateMember error : $e")
            return ApiState.Error("${e.message}")
        }
    }

    /**
     * No member id is sent alongside the coin value.
     */
    suspend fun updateMemberCoin(coin: Long): ApiState<Boolean> {

        return try {

            val response = api.updateMemberCoin(coin = coin)

            if (!response.error) {
                return ApiState.Success(true, response.message)
            } else {
                println("mem repo updateMemberCoin server error : $response")
                return ApiState.Error("${response.message}")
            }

        } catch (e: Exception) {
            println("mem repo updateMemberCoin error : $e")
            return ApiState.Error("${e.message}")
        }
    }

    /**
     * The old password travels in the same request as the new password and email. A rejected old
     * password comes back as error=true and becomes ApiState.Error with the server's message.
     */
    suspend fun updateMemberEmailPass(
        memOldPass: String,
        memPass: String,
        memEmail: String
    ): ApiState<Boolean> {

        return try {

            val response =
                api.updateMemberEmailPassword(mem_pass = memPass, mem_old_pass = memOldPass, mem_email = memEmail)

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
     * page is passed on without checks, so page=2 with messId=5 calls getNotifications(page=2,
     * messId=5). An error-free page with a null list throws at !! and becomes Error, so an empty
     * page only succeeds if the server sends an empty list.
     */
    suspend fun getNotificationList(messId: Long, page: Int): ApiState<ArrayList<MyNotification>> {

        return try {

            val response = api.getNotifications(page = page, messId = messId)

            if (!response.error) {
                return ApiState.Success(response.response!!, response.message)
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

            // Only the id is sent; the client does not choose the new status.
            val response = api.updateNotification(id = notificationId)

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


    /**
     * Forwards payment details to order or renew a membership. payAmount is an Int while
     * membershipDay is a Long. Success means the server accepted the request; nothing here checks
     * the payment itself.
     */
    suspend fun placeOrder(
        packType: String,
        payAcNum: String,
        payAmount: Int,
        payMemId: String,
        payMethod: String,
        txnId: String,
        membershipDay: Long
    ): ApiState<Boolean> {

        return try {

            val response = api.orderOrRenewMembership(
                pack_type = packType,
                pay_ac_num = payAcNum,
                pay_amount = payAmount,
                pay_mem_id = payMemId,
                pay_method = payMethod,
                txn_id = txnId,
                membership_day = membershipDay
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
