/*
 * Builds cookie access over a PersistentCookieStore, either as an OkHttp cookie jar or as a direct
 * lookup of stored cookies by name.
 */
package com.ralratec.messmanager.app.data.api

import okhttp3.HttpUrl
import okhttp3.JavaNetCookieJar
import java.net.CookieHandler
import java.net.CookieManager
import java.net.CookiePolicy
import java.net.CookieStore
import java.net.HttpCookie
import java.util.Locale

object CookieHelper{
    private val url: HttpUrl = HttpUrl.Builder().apply {
        scheme("https")
        host("api.mealbook.example")
    }.build()

    @NOT_USED
    fun getCookieJar(): JavaNetCookieJar {
        val cookieStore: CookieStore = PersistentCookieStore()
        // ACCEPT_ORIGINAL_SERVER keeps only cookies whose domain matches the server that sent
        // them.
        val defaultManager: CookieManager = CookieManager(cookieStore, CookiePolicy.ACCEPT_ORIGINAL_SERVER)
        // Setting the process-wide default CookieHandler is a side effect that reaches all
        // java.net code in the app.
        CookieHandler.setDefault(defaultManager)

        return JavaNetCookieJar(defaultManager)
    }

    fun getCookieList(): List<HttpCookie> {
        // A new store is built on each call, and its cookies list is returned.
        val cookieStore = PersistentCookieStore()
        return cookieStore.cookies
    }

    fun getCookie(name: String): String {
        val cookies = getCookieList()

        val filteredList = arrayListOf<HttpCookie>()
        cookies.forEach {
            // Only the stored name is upper-cased, so callers must pass an upper-case name:
            // "SESSION" matches a cookie named session, but "session" matches nothing.
            if (it.name.uppercase(Locale.ENGLISH) == name){
                filteredList.add(it)
            }
        }

        // With several matches the first one wins, and with none the result is an empty string.
        return if (filteredList.isNotEmpty()) filteredList[0].value else ""
    }
}
