/*
 * Wraps ApiRetrofit auth calls so each returns an ApiState instead of throwing: any Exception
 * becomes Error, and login and sign-up also return Error when the response's error flag is set.
 */
package com.ralratec.messmanager.app.data.repos

import android.util.Log
import com.ralratec.messmanager.app.data.ApiState
import com.ralratec.messmanager.app.data.api.ApiRetrofit
import com.ralratec.messmanager.app.data.models.MyMember

class AuthRepository (private val api : ApiRetrofit) {
    
    
    suspend fun isLoggedIn(): ApiState<Boolean> {
        return try {
            // A false answer and a thrown exception both yield the same Error, so callers cannot
            // tell them apart.
            if (api.isLoggedIn()) {
                ApiState.Success(true, "already logged in")
            } else {
                ApiState.Error("not already logged in")
            }
        } catch (e: Exception) {
            ApiState.Error("not already logged in")
        }
    }
    
    suspend fun logout(): ApiState<Boolean> {
        return try {
            // Success only means this call returned without throwing; its result is not examined.
            api.logout()
            ApiState.Success(true, "logged out")
        } catch (e: Exception) {
            ApiState.Error("not logged out")
        }
    }
    
    suspend fun userLogin(email: String, password: String): ApiState<MyMember?> {
        return try {
            val apiRes = api.login(email, password)
            Log.d("TEST-API-ALEX", "userLogin: $apiRes" )
            // The response's error flag picks the case; on success the member may still be null,
            // as MyMember? allows.
            if (!apiRes.error) {
                ApiState.Success(apiRes.response, apiRes.message)
            } else {
                // Concatenating with an empty string turns a null message into the text "null".
                ApiState.Error(""+apiRes.message)
            }
        } catch (t: Exception) {
            Log.d("TEST-API-ALEX", "userLogin: $t" )
            ApiState.Error(""+t.message)
        }
    }
    
    suspend fun userSignUp(
        name: String, email: String, password: String, phone: String? = null
    ): ApiState<MyMember?> {
        return try {
            val apiRes = api.signup(name, email, password, phone)
            if (!apiRes.error) {
                ApiState.Success(apiRes.response, apiRes.message)
            } else {
                ApiState.Error(""+apiRes.message)
            }
        } catch (t: Exception) {
            ApiState.Error(""+t.message)
        }
    }


}
