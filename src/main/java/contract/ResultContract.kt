package contract

import android.content.Context
import android.content.Intent

abstract class ResultContract<I, O> {

    abstract fun createIntent(context: Context, input: I) : Intent

    /**
     * Returning null means no shortcut; the intent is launched and its result parsed.
     */
    open fun getSynchronousResult( context: Context, input: I): SyncResult<O>? {
        return null
    }

    abstract fun parseResult(resultCode: Int, intent: Intent?) : O

    class SyncResult<T>(val value: T)
}
