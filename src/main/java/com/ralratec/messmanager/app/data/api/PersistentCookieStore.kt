/*
 * Implements a CookieStore that keeps cookies in an in-memory store and mirrors them as MyCookie
 * entries (name, value, domain) in a Paper book under one key. The init block replays the saved
 * list into the memory store. Each add appends to the saved list and writes the token cookie's
 * value separately, and removals edit both copies. Reads (get, getCookies, getURIs) come only from
 * memory, so saved cookies become visible only after construction has reloaded them.
 */
package com.ralratec.messmanager.app.data.api

import com.ralratec.messmanager.app.Helper.Helper
import com.ralratec.messmanager.app.data.models.MyCookie

import io.paperdb.Paper

import java.net.CookieManager
import java.net.CookieStore
import java.net.HttpCookie
import java.net.URI
import java.util.ArrayList

class PersistentCookieStore : CookieStore {
    private var mStore: CookieStore = CookieManager().cookieStore

    private val TAG: String =
        "PersistentCookieStore"

    init {

        try {

            if (Paper.book().read(PREFSESSIONCOOKIE, ArrayList<MyCookie>()) != null) {
                val cookieList =
                    Paper.book().read<ArrayList<MyCookie>>(PREFSESSIONCOOKIE, ArrayList())!!
                for (cookieValue in cookieList) {
                    // Only the name and value are restored onto the HttpCookie, and it is stored
                    // under the saved domain turned into a URI.
                    val cookie = HttpCookie(cookieValue.name, cookieValue.value)
                    mStore.add(
                        URI.create(cookieValue.domain),
                        cookie
                    )
                }
            }
        } catch (exception: Exception) {
            // Any failure while loading is logged and printed, leaving the store with whatever
            // cookies were added before it.
            Helper.LOG(TAG, "DEBUG: Cookie Error ${exception.message}")
            println (exception);
        }


    }

    override fun add(uri: URI?, _cookie: HttpCookie) {
        // A cookie named "token" also has its value written under API_AUTH_TOKEN, separate from
        // the saved cookie list.
        if (_cookie.name == "token") {
            Paper.book()
                .write("API_AUTH_TOKEN", _cookie.value)

        }


        val myCookie = MyCookie(
            _cookie.name,
            _cookie.value,
            _cookie.domain
        )
        var cookieList = ArrayList<MyCookie>()

        if (Paper.book().read(PREFSESSIONCOOKIE, ArrayList<MyCookie>()) != null) {
            cookieList =
                Paper.book().read<ArrayList<MyCookie>>(PREFSESSIONCOOKIE, cookieList)!!;

        }

        cookieList.add(myCookie)
        Paper.book()
            .write(PREFSESSIONCOOKIE, cookieList)

        mStore.add(
            URI.create(_cookie.domain),
            _cookie
        )
    }

    override fun get(uri: URI?): List<HttpCookie> {
        return mStore.get(uri)
    }

    override fun getCookies(): List<HttpCookie> {
        return mStore.getCookies()
    }

    override fun getURIs(): List<URI> {
        return mStore.getURIs()
    }

    /**
     * Removal affects both the in-memory store and the saved list.
     */
    override fun remove(uri: URI, cookie: HttpCookie): Boolean {
        val cookieList = Paper.book().read<ArrayList<MyCookie>>(PREFSESSIONCOOKIE, ArrayList())
        if (cookieList != null) {
            // Saved entries are matched by name and domain only, so every saved copy with that
            // pair is dropped.
            cookieList.removeAll { it.name == cookie.name && it.domain == cookie.domain }
            Paper.book().write(PREFSESSIONCOOKIE, cookieList)
        }
        return mStore.remove(uri, cookie)
    }

    override fun removeAll(): Boolean {
        Paper.book().delete(PREFSESSIONCOOKIE)
        return mStore.removeAll()
    }


    companion object {
        val PREFSESSIONCOOKIE = "mess_manager_cookie"
    }
}
