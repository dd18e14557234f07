/*
 * Declares the backend's HTTP endpoints as a Retrofit interface of suspend functions, and Retrofit
 * generates the implementation that builds, runs and decodes each request. Placeholders such as
 * {mess_id} are filled from @Path arguments and @Query arguments are appended to the URL.
 * @FormUrlEncoded methods send their @Field arguments as a form body, while the others send a
 * @Body object through the converter the Retrofit instance is built with. Most routes are scoped
 * by a mess id and a month id, and most results arrive wrapped in ApiResponse, with the payload
 * type named per method.
 */
package com.ralratec.messmanager.app.data.api

import com.ralratec.messmanager.app.data.api.dto.ActiveMonthDetailsDto
import com.ralratec.messmanager.app.data.api.dto.AddMemResDto
import com.ralratec.messmanager.app.data.api.dto.ApiResponse
import com.ralratec.messmanager.app.data.api.dto.DeleteInfoType
import com.ralratec.messmanager.app.data.api.dto.MemberNotificationCountDto
import com.ralratec.messmanager.app.data.api.dto.MessMonthDto
import com.ralratec.messmanager.app.data.api.dto.SinglePostDto
import com.ralratec.messmanager.app.data.api.req_model.daily_cost.AddDailyCostBody
import com.ralratec.messmanager.app.data.api.req_model.daily_cost.UpdateDailyCost
import com.ralratec.messmanager.app.data.api.req_model.deposit.AddDepositBody
import com.ralratec.messmanager.app.data.api.req_model.deposit.UpdateDeposit
import com.ralratec.messmanager.app.data.api.req_model.feed.AddToLetOrTextPost
import com.ralratec.messmanager.app.data.api.req_model.meal.AddMealBody
import com.ralratec.messmanager.app.data.api.req_model.meal.AddSingleMealBody
import com.ralratec.messmanager.app.data.api.req_model.meal.UpdateMeal
import com.ralratec.messmanager.app.data.api.req_model.other_cost.AddOtherCostBody
import com.ralratec.messmanager.app.data.api.req_model.other_cost.UpdateOtherCost
import com.ralratec.messmanager.app.data.models.MyDashboard
import com.ralratec.messmanager.app.data.models.MyMember
import com.ralratec.messmanager.app.data.models.MyMonth
import com.ralratec.messmanager.app.data.models.MyNotification
import com.ralratec.messmanager.app.data.models.feed.MyComment
import com.ralratec.messmanager.app.data.models.feed.MyFeedPost
import com.ralratec.messmanager.app.data.models.mess.MyMeal
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

import java.util.ArrayList
import com.ralratec.messmanager.app.Helper.defines.Define

interface ApiRetrofit {
    /**
     * When the caller omits the argument, last_login_update still goes out as the string "0", so
     * the request is always member?last_login_update=0 or a caller-supplied value.
     */
    @GET("member")
    suspend fun getMember(
        @Query("last_login_update") last_login_update: String = "0"
    )
    : ApiResponse<MyMember>

    @GET("mess/all-mem/{mess_id}")
    suspend fun getAllMember(
        @Path("mess_id") mess_id: Long
    )
    : ApiResponse<ArrayList<MyMember>>

    @GET("mess/active-month/{mess_id}/{month_id}")
    suspend fun getActiveMonthDetails(
        @Path("mess_id") mess_id: Long,
        @Path("month_id") month_id: Long
    )
    : ApiResponse<ActiveMonthDetailsDto>

    @GET("mess/active-month-paginate/{mess_id}/{month_id}")
    suspend fun getActiveMonthDetailsPaginate(
        @Path("mess_id") mess_id: Long,
        @Path("month_id") month_id: Long,
        @Query("coin") coin : String? = null
    )
    : ApiResponse<ActiveMonthDetailsDto>

    /**
     * The page number is a path segment, not a query, so page 2 of mess 5, month 12 is
     * mess/active-month-paginate-only-meal/5/12/2.
     */
    @GET("mess/active-month-paginate-only-meal/{mess_id}/{month_id}/{page}")
    suspend fun getActiveMonthMealsPaginate(
        @Path("mess_id") mess_id: Long,
        @Path("month_id") month_id: Long,
        @Path("page") page: Int
    )
    : ApiResponse<ArrayList<MyMeal>>

    // UPDATE_USER_FIELD:
    @FormUrlEncoded
    @PUT("member/update-ep")
    suspend fun updateMemberEmailPassword(
        @Field("mem_pass") mem_pass: String,
        @Field("mem_old_pass") mem_old_pass: String,
        @Field("mem_email") mem_email: String
    )
    : ApiResponse<Any>

    /**
     * Retrofit binds by the annotation's name, so the Kotlin parameter coin fills {coin_num}, and
     * updateMemberCoin(40) calls member/update-coin/40.
     */
    @PUT("member/update-coin/{coin_num}")
    suspend fun updateMemberCoin(
        @Path("coin_num") coin: Long
    )
    : ApiResponse<Any>

    @GET("mess/summery/{mess_id}/{month_id}")
    suspend fun getMessInfo(
        @Path("mess_id") mess_id: Long,
        @Path("month_id") month_id: Long
    )
    : ApiResponse<MyDashboard>

    @GET("mess/all-month/{mess_id}")
    suspend fun getAllMonth(
        @Path("mess_id") mess_id: Long
    )
    : ApiResponse<ArrayList<MyMonth>>

    @GET("member/mem_notif/{mess_id}")
    suspend fun getMemberWithNotifCount(
        @Path("mess_id") mess_id: Long
    )
    : ApiResponse<MemberNotificationCountDto>

    // UPDATE_MESS_INFO
    @FormUrlEncoded
    @POST("mess/update-info/{mess_id}")
    suspend fun updateMessInfo(
        @Path("mess_id") mess_id: Long,
        @Field("mess_name") mess_name: String,
        @Field("mess_area") mess_area: String
    )
    : ApiResponse<Any>

    // START_NEW_MONTH
    @FormUrlEncoded
    @POST("mess/start-new-month")
    suspend fun startNewMonth(
        @Field("old_month_id") old_month_id: Long,
        @Field("mess_id") mess_id: Long,
        @Field("month_title") month_title: String,
        @Field("mem_list") mem_list: String
    )
    : ApiResponse<MyMonth>

    // DAILY_COST
    @POST("mess/meal-cost/add/{mess_id}/{month_id}")
    suspend fun addDailyCost(
        @Path("mess_id") mess_id: Long,
        @Path("month_id") month_id: Long,
        @Body addDailyCostBody: AddDailyCostBody
    )
    : ApiResponse<Any>

    /**
     * Takes the same AddDailyCostBody and the same path arguments as addDailyCost; only the route
     * segment addboth differs.
     */
    @POST("mess/meal-cost/addboth/{mess_id}/{month_id}")
    suspend fun addDailyCostAndDeposit(
        @Path("mess_id") mess_id: Long,
        @Path("month_id") month_id: Long,
        @Body addDailyCostBody: AddDailyCostBody
    )
    : ApiResponse<Any>

    /**
     * Updates address a cost record by its own id alone, with no mess or month in the path; the
     * same holds for the other update routes below.
     */
    @PUT("mess/meal-cost/update/{id}")
    suspend fun updateMealCost(
        @Path("id") id: Long,
        @Body body: UpdateDailyCost
    )
    : ApiResponse<Any>

    // OTHER_COST
    @POST("mess/other/add/{mess_id}/{month_id}")
    suspend fun addOtherCost(
        @Path("mess_id") mess_id: Long,
        @Path("month_id") month_id: Long,
        @Body addOtherCostBody: AddOtherCostBody
    )
    : ApiResponse<Any>

    @PUT("mess/other/update/{other_id}")
    suspend fun updateOtherCost(
        @Path("other_id") other_id: Long,
        @Body body: UpdateOtherCost
    )
    : ApiResponse<Any>

    // DEPOSIT

    @POST("mess/deposit/add/{mess_id}/{month_id}")
    suspend fun addDeposit(
        @Path("mess_id") mess_id: Long,
        @Path("month_id") month_id: Long,
        @Body body: AddDepositBody
    )
    : ApiResponse<Any>

    @PUT("mess/deposit/update/{depo_id}")
    suspend fun updateDeposit(
        @Path("depo_id") depo_id: Long,
        @Body body: UpdateDeposit
    )
    : ApiResponse<Any>

    // ADD_OR_UPDATE_MEAL

    @POST("mess/meal/add-all/{mess_id}/{month_id}")
    suspend fun addManyMeal(
        @Path("mess_id") mess_id: Long,
        @Path("month_id") month_id: Long,
        @Body body: AddMealBody
    )
    : ApiResponse<Any>

    @POST("mess/meal/add/{mess_id}/{month_id}")
    suspend fun addSingleMeal(
        @Path("mess_id") mess_id: Long,
        @Path("month_id") month_id: Long,
        @Body body: AddSingleMealBody
    )
    : ApiResponse<Any>

    @PUT("mess/meal/update/{id}")
    suspend fun updateMeal(
        @Path("id") id: Long,
        @Body body: UpdateMeal
    )
    : ApiResponse<Any>

    // MESS_MEMBER_ADD_REMOVE
    @FormUrlEncoded
    @POST("mess/add-member")
    suspend fun addMessMember(
        @Field("mem_email") mem_email: String,
        @Field("is_manager") is_manager: Boolean = false,
        @Field("mess_id") mess_id: Long,
        @Field("month_id") month_id: Long,
        @Field("mem_list") mem_list: String
    )
    : ApiResponse<AddMemResDto>

    /**
     * Both default arguments are still sent, so an account created without pass gets
     * Define.DEFAULT_PASSWORD, and Boolean fields are written with toString() as "true" or
     * "false".
     */
    @FormUrlEncoded
    @POST("mess/create-new-member")
    suspend fun createNewMessMember(
        @Field("email") email: String,
        @Field("name") name: String,
        @Field("pass") pass: String = Define.DEFAULT_PASSWORD,
        @Field("is_manager") is_manager: Boolean = false,
        @Field("mess_id") mess_id: Long,
        @Field("month_id") month_id: Long,
        @Field("mem_list") mem_list: String
    )
    : ApiResponse<AddMemResDto>

    /**
     * Retrofit skips only null fields, and these defaults are not null, so every call sends all
     * twelve fields, with any omitted argument arriving as an empty string or -1 rather than being
     * left out.
     */
    @FormUrlEncoded
    @PUT("member/update/{mem_id}")
    suspend fun updateMessMember(
        @Path("mem_id") mem_id: String,
        @Field("mem_name") mem_name: String = "",
        @Field("mem_bazar_day") mem_bazar_day: String = "",
        @Field("phone_num") phone_num: String = "",
        @Field("mem_display_pic") mem_display_pic: String = "",
        @Field("mem_token") mem_token: String = "",
        @Field("version") version: String = "",
        @Field("mem_address") mem_address: String = "",
        @Field("mem_gender") mem_gender: String = "",
        @Field("mem_institution_name") mem_institution_name: String = "",
        @Field("total_img_post") total_img_post: Long = -1,
        @Field("total_tolet_post") total_tolet_post: Long = -1,
        @Field("total_buysell_post") total_buysell_post: Long = -1,
    )
    : ApiResponse<Any>

    /**
     * Unlike most routes here, the member id is a String while the month id is a Long, and the
     * mess is not named at all.
     */
    @FormUrlEncoded
    @POST("mess/remove-member")
    suspend fun removeMember(
        @Field("mem_id") mem_id: String,
        @Field("month_id") month_id: Long,
        @Field("mem_list") mem_list: String
    )
    : ApiResponse<Any>

    @FormUrlEncoded
    @POST("mess/create")
    suspend fun createNewMess(
        @Field("mess_name") mess_name: String,
        @Field("mem_id") mem_id: String,
        @Field("is_manager") is_manager: Boolean,
        @Field("month_title") month_title: String
    )
    : ApiResponse<MessMonthDto>

    /**
     * The template lists mem_id before mess_id while the parameters run the other way, so
     * changeManager(3, "m7") requests mess/change-manager/m7/3.
     */
    @GET("mess/change-manager/{mem_id}/{mess_id}")
    suspend fun changeManager(
        @Path("mess_id") mess_id: Long,
        @Path("mem_id") mem_id: String
    )
    : ApiResponse<Any>

    // MESSAGE
    @GET("notification/get-all/{page}")
    suspend fun getNotifications(
        @Path("page") page: Int,
        @Query("mess_id") messId: Long
    )
    : ApiResponse<ArrayList<MyNotification>>

    /**
     * A state change is done with GET here, and the trailing slash is part of the requested path.
     */
    @GET("notification/update/{id}/")
    suspend fun updateNotification(
        @Path("id") id: Long
    )
    : ApiResponse<Any>

    // AUTH
    @GET("auth/logout")
    suspend fun logout(): Boolean

    /**
     * Returns a bare Boolean rather than ApiResponse, so the configured converter must turn the
     * response body straight into true or false; logout above does the same.
     */
    @GET("auth/is-loggedin")
    suspend fun isLoggedIn(): Boolean

    @FormUrlEncoded
    @POST("auth/login")
    suspend fun login(
        @Field("email") email: String,
        @Field("pass") pass: String
    )
    : ApiResponse<MyMember>

    /**
     * ref_by goes in the URL while the other three values go in the form body, and a null ref_by
     * is left out of the URL.
     */
    @FormUrlEncoded
    @POST("auth/signup")
    suspend fun signup(
        @Field("email") email : String,
        @Field("pass") pass: String,
        @Field("name") name: String,
        @Query("ref_by") ref_by: String? = null
    )
    : ApiResponse<MyMember>

    // MEMBERSHIP
    @FormUrlEncoded
    @POST("member/place-order/")
    suspend fun orderOrRenewMembership(
        @Field("pack_type") pack_type: String,
        @Field("pay_ac_num") pay_ac_num: String,
        @Field("pay_amount") pay_amount: Int,
        @Field("pay_mem_id") pay_mem_id: String,
        @Field("pay_method") pay_method: String,
        @Field("txn_id") txn_id: String,
        @Field("membership_day") membership_day: Long
    ): ApiResponse<Any>

    /**
     * The enum-typed key is put into the path with toString(), so the segment is whatever
     * DeleteInfoType.toString() yields for the chosen value.
     */
    @DELETE("mess/delete/{id}/{key}")
    suspend fun deleteFromDb(
        @Path("id") id: Long,
        @Path("key") key: DeleteInfoType
    )
    : ApiResponse<Any>

    /**
     * Shares the mess/delete prefix with deleteFromDb; the two requests differ only in having one
     * or two segments after it.
     */
    @DELETE("mess/delete/{mess_id}")
    suspend fun deleteMess(@Path("mess_id") mess_id: Long): ApiResponse<Any>

    @DELETE("mess/delete-month/{id}")
    suspend fun deleteMonth(@Path("id") id: Long): ApiResponse<Any>

    /**
     * The target member is chosen by the path, while the message, its type and the save flag
     * travel as form fields.
     */
    @FormUrlEncoded
    @POST("notification/send-mem/{mem_id}")
    suspend fun sendPushNotificationByMemId(
        @Path("mem_id") mem_id: String,
        @Field("mess_id") mess_id: Long,
        @Field("title") title: String,
        @Field("body") body: String,
        @Field("type") type: String,
        @Field("save") save: Boolean
    )
    : ApiResponse<Any>

    @GET("mess/switch-month/{month_id}")
    suspend fun switchMonth(
        @Path("month_id") month_id: Long
    )
    : ApiResponse<Any>

    /**
     * Sent as a JSON body, so several device tokens can receive one title, body and type in a
     * single request.
     */
    data class NotifBody(val token: ArrayList<String>, val title: String, val body: String, val type: String)
    @POST("notification/send/token")
    suspend fun sendPushNotificationByToken(
        @Body notifBody: NotifBody
    )
    : ApiResponse<Any>


    // FEED_API
    @POST("post")
    suspend fun addPost(@Body post: AddToLetOrTextPost)
    : ApiResponse<Any>

    @GET("post/get-single/{post_id}")
    suspend fun getSinglePost(
        @Path("post_id") postId: Long
    )
    : ApiResponse<SinglePostDto>

    /**
     * With single_mem left null the query parameter is omitted; passing a value adds ?single_mem=
     * to the same page request.
     */
    @GET("post/get/{page}")
    suspend fun getFeedPost(
        @Path("page") page: Int,
        @Query("single_mem") single_mem: String? = null
    )
    : ApiResponse<ArrayList<MyFeedPost>>

    /**
     * Carries no body: the owner id and the post id in the path are all the request sends.
     */
    @POST("post/like/{owner_id}/{post_id}")
    suspend fun addLikeOrUnlike(
        @Path("owner_id") ownerId: String,
        @Path("post_id") postId: Long
    )
    : ApiResponse<Any>

    /**
     * parent_id travels in the URL while the text and owner ids are form fields; a null parentId
     * or reqOwner is simply not sent.
     */
    @FormUrlEncoded
    @POST("post/comment/{post_id}")
    suspend fun addComment(
        @Path("post_id") postId: Long,
        @Query("parent_id") parentId: String? = null,
        @Field("comment_text") commentText: String,
        @Field("post_owner_id") postOwner: String,
        @Field("comment_owner_id") reqOwner: String? = null
    )
    : ApiResponse<Any>

    /**
     * Fetches the replies under one parent comment in a single call, with no page number.
     */
    @GET("post/get-child-comments/{parent_id}")
    suspend fun getReplyList(@Path("parent_id") idParent: Long)
    : ApiResponse<ArrayList<MyComment>>

    @DELETE("post/delete-comment/{comment_id}")
    suspend fun deleteComment(
        @Path("comment_id") commentId: Long
    )
    : ApiResponse<Any>

    @DELETE("post/delete-post/{post_id}")
    suspend fun deletePost(
        @Path("post_id") postId: Long
    )
    : ApiResponse<Any>
}
