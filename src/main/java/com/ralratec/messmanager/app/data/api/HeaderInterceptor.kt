package com.ralratec.messmanager.app.data.api

import io.paperdb.Paper
import okhttp3.Interceptor
import okhttp3.Response

class HeaderInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val origin = chain.request()

        val builder = origin.headers.newBuilder()

        // With no token stored, read gives null and no authorization header is added.
        val authToken = Paper.book().read<String>("API_AUTH_TOKEN")?.let { "BEARER " + it }

        // set() replaces any authorization header already on the request with this
        // one.
        if (authToken != null) builder.set("authorization", authToken)

        val newRequest = origin.newBuilder().headers(builder.build()).build()

        return chain.proceed(newRequest)
    }
}
