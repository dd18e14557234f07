package com.ralratec.messmanager.app.data.api

import io.paperdb.Paper
import okhttp3.Interceptor
import okhttp3.Response

class HeaderInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val origin = chain.request()

        val builder = origin.headers.newBuilder()

        // With no token stored, read gives null and the header becomes "BEARER null".
        val authToken = "BEARER " + Paper.book().read<String>("API_AUTH_TOKEN")

        // add() appends, so any authorization header already on the request is kept alongside this
        // one.
        builder.add("authorization", authToken)

        val newRequest = origin.newBuilder().headers(builder.build()).build()

        return chain.proceed(newRequest)
    }
}
