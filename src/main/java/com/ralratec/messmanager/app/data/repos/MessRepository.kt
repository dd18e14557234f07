/*
 * Wraps the mess manager's remote API calls in suspend functions that return ApiState instead of
 * throwing. Each method forwards its arguments to an ApiRetrofit call and checks the response's
 * error flag. It then builds ApiState.Success, carrying either a fixed true or the response
 * payload plus the server message, or ApiState.Error carrying the server message. Exceptions
 * raised inside the try, including network failures and a NullPointerException from a missing
 * payload, become ApiState.Error with the exception's message; only addMessMem swaps in fixed text
 * for ConnectException. The class keeps no state besides the api instance and a log tag, so no
 * call order is required.
 */
package com.ralratec.messmanager.app.data.repos

import android.util.Log
import com.ralratec.messmanager.app.data.ApiState
import com.ralratec.messmanager.app.data.api.ApiRetrofit
import com.ralratec.messmanager.app.data.api.dto.ActiveMonthDetailsDto
import com.ralratec.messmanager.app.data.api.dto.AddMemResDto
import com.ralratec.messmanager.app.data.api.dto.DeleteInfoType
import com.ralratec.messmanager.app.data.api.dto.MessMonthDto
import com.ralratec.messmanager.app.data.api.req_model.daily_cost.AddDailyCostBody
import com.ralratec.messmanager.app.data.api.req_model.daily_cost.UpdateDailyCost
import com.ralratec.messmanager.app.data.api.req_model.deposit.AddDepositBody
import com.ralratec.messmanager.app.data.api.req_model.deposit.UpdateDeposit
import com.ralratec.messmanager.app.data.api.req_model.meal.AddMealBody
import com.ralratec.messmanager.app.data.api.req_model.meal.AddMealItem
import com.ralratec.messmanager.app.data.api.req_model.meal.AddSingleMealBody
import com.ralratec.messmanager.app.data.api.req_model.meal.UpdateMeal
import com.ralratec.messmanager.app.data.api.req_model.other_cost.AddOtherCostBody
import com.ralratec.messmanager.app.data.api.req_model.other_cost.UpdateOtherCost
import com.ralratec.messmanager.app.data.models.MyDashboard
import com.ralratec.messmanager.app.data.models.MyMember
import com.ralratec.messmanager.app.data.models.MyMonth
import com.ralratec.messmanager.app.data.models.mess.MyMeal
import java.net.ConnectException

/**
 * The only dependency is the injected api; every method builds its request from its own arguments
 * and reads nothing left behind by another call.
 */
class MessRepository(private val api: ApiRetrofit) {
    /**
     * Used only by the Log.d calls in the two paginate methods; the other methods write their
     * diagnostics with println.
     */
    private val TAG = "MessRepository"
    /**
     * isDepositChecked chooses between two endpoints that take the same body: one records the cost
     * together with a deposit, the other records only the cost.
     */
    suspend fun addDailyCost(messId: Long, monthId: Long, body: AddDailyCostBody,isDepositChecked:Boolean): ApiState<Boolean> =
        try {
            val res = if (isDepositChecked)
                api.addDailyCostAndDeposit(messId, monthId, body)
            else
                api.addDailyCost(messId, monthId, body)
            // The success value is a fixed true; apart from error and message, nothing in the
            // response is read.
            if (!res.error) ApiState.Success(true, res.message)
            else {
                println("mess repo daily-cost server error : $res")
                // String templating turns a null server message into the literal text "null", so
                // the Error text is never null.
                ApiState.Error("${res.message}")
            }
        } catch (e: Exception) {
            println("mess repo daily-cost error : $e")
            // e.message can be null for some exceptions, which likewise yields the text "null".
            ApiState.Error("${e.message}")
        }

    /**
     * Same mapping as addDailyCost, with one endpoint and no payload returned.
     */
    suspend fun addDeposit(messId: Long, monthId: Long, body: AddDepositBody): ApiState<Boolean> =
        try {
            val res = api.addDeposit(messId, monthId, body)
            if (!res.error) ApiState.Success(true, res.message)
            else {
                println("mess repo depsit server error : $res")
                ApiState.Error("${res.message}")
            }
        } catch (e: Exception) {
            println("mess repo depsit error : $e")
            ApiState.Error("${e.message}")
        }


    /**
     * Unlike most methods, this one builds its request body from loose arguments instead of
     * receiving a prepared body.
     */
    suspend fun addManyMeal(
        date: String,
        memberId: Long,
        messId: Long,
        monthId: Long,
        items: ArrayList<AddMealItem>,
        note:String,

        ): ApiState<Boolean> = try {
        // AddMealBody takes note before items, which differs from this method's parameter order,
        // so keep the positions aligned if either signature changes.
        val body = AddMealBody(date, memberId,note,items)
        val res = api.addManyMeal(messId, monthId, body)
        if (!res.error) ApiState.Success(true, res.message)
        else {
            println("mess repo addManyMeal server error : $res")
            ApiState.Error("${res.message}")
        }
    } catch (e: Exception) {
        println("mess repo addManyMeal error : $e")
        ApiState.Error("${e.message}")
    }

    /**
     * Returns the server's AddMemResDto so the caller can use the member record the backend
     * created.
     */
    suspend fun addMessMem(
        name: String,
        isManager: Boolean,
        messId: Long,
        userId: Long,
        address: String
    ): ApiState<AddMemResDto> =
        try {
            val res = api.addMessMember(name, isManager, messId, userId, address)
            // If the server reports success without a response, !! throws a NullPointerException,
            // which the catch below turns into an Error.
            if (!res.error) ApiState.Success(res.response!!, res.message)
            else ApiState.Error("${res.message}")
        } catch (e: Exception) {
            println("addMessMem $e")
            // An unreachable server produces a fixed, readable message, while every other failure
            // passes its own exception message through.
            if (e is ConnectException) {
                ApiState.Error("No Internet Connection")
            } else ApiState.Error("${e.message}")
        }

    /**
     * Records a non-meal cost for the given month; the result carries no payload.
     */
    suspend fun addOtherCost(
        messId: Long,
        monthId: Long,
        body: AddOtherCostBody
    ): ApiState<Boolean> =
        try {
            val res = api.addOtherCost(messId, monthId, body)
            if (!res.error) ApiState.Success(true, res.message)
            else {
                println("mess repo other cost server error : $res")
                ApiState.Error("${res.message}")
            }
        } catch (e: Exception) {
            println("mess repo other cost error : $e")
            ApiState.Error("${e.message}")
        }

    /**
     * The branch test is written the other way round from addOtherCost, but the mapping is the
     * same: error true gives Error, otherwise Success(true).
     */
    suspend fun addSingleMeal(
        messId: Long,
        monthId: Long,
        body: AddSingleMealBody
    ): ApiState<Boolean> =
        try {
            val res = api.addSingleMeal(messId, monthId, body)
            if (res.error) {
                println("mess repo addSingleMeal server error : $res")
                ApiState.Error("${res.message}")
            } else ApiState.Success(true, res.message)
        } catch (e: Exception) {
            println("mess repo addSingleMeal server error : $e")
            ApiState.Error("${e.message}")
        }

    /**
     * userId is a String here and is passed after messId, which reverses this method's parameter
     * order when calling the api.
     */
    suspend fun changeManager(userId: String, messId: Long): ApiState<Boolean> =
        try {
            val res = api.changeManager(messId, userId)
            if (res.error) {
                println("mess repo Change Manger server error : $res")
                ApiState.Error("${res.message}")
            } else ApiState.Success(true, res.message)
        } catch (e: Exception) {
            println("mess repo Change Manger error : $e")
            ApiState.Error("${e.message}")
        }

    /**
     * On success the payload is the MessMonthDto the server returns for the new mess; a
     * server-side error is returned without being logged.
     */
    suspend fun createNewMess(
        name: String,
        address: String,
        isPublic: Boolean,
        startDate: String
    ): ApiState<MessMonthDto> =
        try {
            val res = api.createNewMess(name, address, isPublic, startDate)
            if (!res.error) ApiState.Success(res.response!!, res.message)
            else ApiState.Error("${res.message}")
        } catch (e: Exception) {
            println(e)
            ApiState.Error("${e.message}")
        }

    /**
     * Like addMessMem, but it sends contact details (email, phone) to create a new member; a
     * ConnectException gets no special text here.
     */
    suspend fun createNewMessMem(
        name: String,
        address: String,
        email: String,
        isManager: Boolean,
        userId: Long,
        messId: Long,
        phone: String
    ): ApiState<AddMemResDto> =
        try {
            val res = api.createNewMessMember(name, address, email, isManager, userId, messId, phone)
            if (!res.error) ApiState.Success(res.response!!, res.message)
            else ApiState.Error("${res.message}")
        } catch (e: Exception) {
            println("createNewMessMem $e")
            ApiState.Error("${e.message}")

        }

    /**
     * A single endpoint serves every deletable record kind; type tells the backend how to
     * interpret itemId.
     */
    suspend fun deleteItem(itemId: Long,type: DeleteInfoType): ApiState<Boolean> =
        try {
            val res = api.deleteFromDb(itemId, type)
            if (!res.error) ApiState.Success(true, res.message)
            else {
                println("mess repo deleteExpense server error : $res")
                ApiState.Error("${res.message}")
            }
        } catch (e: Exception) {
            println("mess repo deleteExpense error : $e")
            ApiState.Error("${e.message}")
        }

    /**
     * The result is only true or an Error; nothing about the removed mess is returned.
     */
    suspend fun deleteMess(messId: Long): ApiState<Boolean> =
        try {
            val res = api.deleteMess(messId)
            if (!res.error) ApiState.Success(true, res.message)
            else {
                println("mess repo server error : $res")
                ApiState.Error("${res.message}")
            }
        } catch (e: Exception) {
            println("mess repo server error : $e")
            ApiState.Error("${e.message}")
        }

    /**
     * Deletes by monthId alone, with no mess id sent.
     */
    suspend fun deleteMonth(monthId: Long): ApiState<Boolean> =
        try {
            val res = api.deleteMonth(monthId)
            if (!res.error) ApiState.Success(true, res.message)
            else {
                println("mess repo deleteMonth error : $res")
                ApiState.Error("${res.message}")
            }
        } catch (e: Exception) {
            println("mess repo deleteMonth error : $e")
            ApiState.Error("${e.message}")
        }

    /**
     * Returns the full ActiveMonthDetailsDto; a success without a payload becomes an Error through
     * the !! below.
     */
    suspend fun getActiveMonthDetails(
        messId: Long, monthId: Long
    ): ApiState<ActiveMonthDetailsDto> =
        try {
            val res = api.getActiveMonthDetails(messId, monthId)
            if (!res.error) ApiState.Success(res.response!!, res.message)
            else {
                println("mess repo ActiveMonth server error : $res")
                ApiState.Error("${res.message}")
            }
        } catch (e: Exception) {
            println("mess repo ActiveMonth error : $e")
            ApiState.Error("${e.message}")
        }

    suspend fun getActiveMonthDetailsPaginate(
        messId: Long, monthId: Long, date: Float?=null
    ): ApiState<ActiveMonthDetailsDto> =
        try {
            // date is converted with Float.toString, so 12.5f is sent as "12.5" and 3f as "3.0";
            // null is passed on as null.
            val res = api.getActiveMonthDetailsPaginate(messId, monthId, if (date!=null)date.toString() else null)
            if (!res.error) ApiState.Success(res.response!!, res.message)
            else {
                Log.d(TAG, "getActiveMonthDetailsPaginate: ${res.message}")
                ApiState.Error("${res.message}")
            }
        } catch (e: Exception) {
            Log.d(TAG, "getActiveMonthDetailsPaginate: ${e.message}")
            ApiState.Error("${e.message}")
        }

    /**
     * The member list comes straight from the response; a null list under a success flag becomes
     * an Error via !!.
     */
    suspend fun getAllMember(messId: Long): ApiState<ArrayList<MyMember>> =
        try {
            val res = api.getAllMember(messId)
            if (!res.error) ApiState.Success(res.response!!, res.message)
            else {
                println("mess repo server error : $res")
                ApiState.Error("${res.message}")
            }
        } catch (e: Exception) {
            println("mess repo error : $e")
            ApiState.Error("${e.message}")
        }

    /**
     * Same pattern as getAllMember, returning the mess's months.
     */
    suspend fun getAllMonth(messId: Long): ApiState<ArrayList<MyMonth>> =
        try {
            val res = api.getAllMonth(messId)
            if (!res.error) ApiState.Success(res.response!!, res.message)
            else {
                println("mess repo server error : $res")
                ApiState.Error("${res.message}")
            }
        } catch (e: Exception) {
            println("mess repo error : $e")
            ApiState.Error("${e.message}")
        }

    /**
     * page comes first and has a default, so a caller that leaves it out must name messId and
     * monthId; it is passed last to the api.
     */
    suspend fun getMealListPaginate(
        page: Int=2,
        messId: Long, monthId: Long
    ): ApiState<ArrayList<MyMeal>> =
        try {
            val res = api.getActiveMonthMealsPaginate(messId, monthId,page)
            if (!res.error) ApiState.Success(res.response!!, res.message)
            else {
                Log.d(TAG, "getMealListPaginate: ${res.message}")
                ApiState.Error("${res.message}")
            }
        } catch (e: Exception) {
            Log.d(TAG, "getMealListPaginate: ${e.message}")
            ApiState.Error("${e.message}")
        }


    /**
     * Returns the MyDashboard payload for the given mess and month.
     */
    suspend fun getMessInfo(messId: Long, monthId: Long): ApiState<MyDashboard> =
        try {
            val res = api.getMessInfo(messId, monthId)
            if (!res.error) ApiState.Success(res.response!!, res.message)
            else {
                println("mess repo server error : $res")
                ApiState.Error("${res.message}")
            }
        } catch (e: Exception) {
            println("mess repo error : $e")
            ApiState.Error("${e.message}")
        }

    /**
     * memberId and managerUserId are Strings, not Longs, and are forwarded in this same order.
     */
    suspend fun removeMember(
        memberId: String,
        messId: Long,
        managerUserId: String
    ): ApiState<Boolean> =
        try {
            val res = api.removeMember(memberId, messId, managerUserId)
            if (res.error) {
                println("mess repo remove Member server error : $res")
                ApiState.Error("${res.message}")
            } else ApiState.Success(true, res.message)
        } catch (e: Exception) {
            println("mess repo remove Member error : $e")
            ApiState.Error("${e.message}")
        }

    /**
     * On success the payload is the MyMonth that the server created for the given date range.
     */
    suspend fun startNewMonth(
        messId: Long,
        userId: Long,
        startDate: String,
        endDate: String
    ): ApiState<MyMonth> =
        try {
            val res = api.startNewMonth(messId, userId, startDate, endDate)
            if (!res.error) ApiState.Success(res.response!!, res.message)
            else ApiState.Error("${res.message}")
        } catch (e: Exception) {
            println(e)
            ApiState.Error("${e.message}")
        }

    /**
     * Only the month id is sent; the result is true or an Error.
     */
    suspend fun switchMonth(monthId: Long): ApiState<Boolean> =
        try {
            val res = api.switchMonth(monthId)
            if (res.error) {
                println("mess repo switchMonth error : $res")
                ApiState.Error("${res.message}")
            } else ApiState.Success(true, res.message)
        } catch (e: Exception) {
            println("mess repo switchMonth error : $e")
            ApiState.Error("${e.message}")
        }

    // Sends the update to the endpoint matching the expense type; anything else is treated as an other cost
    suspend fun <T> updateExpense(messId: Long, expense: T): ApiState<Boolean> =
        try {
            // T is unconstrained, so each branch relies on a smart cast; an expense of any other
            // type fails the UpdateOtherCost cast with a ClassCastException, which the catch turns
            // into an Error. An UpdateDailyCost is sent to updateMealCost.
            val res = when (expense) {
                is UpdateMeal -> api.updateMeal(messId, expense)
                is UpdateDeposit -> api.updateDeposit(messId, expense)
                is UpdateDailyCost -> api.updateMealCost(messId, expense)
                else -> api.updateOtherCost(messId, expense as UpdateOtherCost)
            }
            if (!res.error) ApiState.Success(true, res.message)
            else {
                println("mess repo updateExpense server error : $res")
                ApiState.Error("${res.message}")
            }
        } catch (e: Exception) {
            println("mess repo updateExpense error : $e")
            ApiState.Error("${e.message}")
        }

    /**
     * Sends the new name and address; the result is only true, so callers must refresh to see the
     * updated data.
     */
    suspend fun updateMessInfo(messId: Long, name: String, address: String): ApiState<Boolean> =
        try {
            val res = api.updateMessInfo(messId, name, address)
            if (!res.error) ApiState.Success(true, res.message)
            else {
                // Only the boolean error flag is logged here, not the server message or the whole
                // response.
                println("mess repo updateMessInfo : ${res.error}")
                ApiState.Error("${res.message}")
            }
        } catch (e: Exception) {
            println("mess repo updateMessInfo : ${e}")
            ApiState.Error("${e.message}")
        }
}
