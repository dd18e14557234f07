/*
 * Bridges a Retrofit callback to a coroutine: any HTTP response, error status included, resumes
 * with the Response, while a failure resumes by throwing.
 */
package retrofit2

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class ContinuationCallback(
    val continuation: Continuation<Any>
) : Callback<Any> {

    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        continuation.resume(response)
    }

    override fun onFailure(call: Call<Any>, t: Throwable) {
       continuation.resumeWithException(t)
    }

}
