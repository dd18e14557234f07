/*
 * Passes a prebuilt Intent through unchanged and wraps the returned code and data in an
 * ActivityResult. The input must be an Intent or the cast throws.
 */
package contract

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult

class IntentContract : ResultContract<Any, ActivityResult>() {
    override fun createIntent( context: Context, input: Any): Intent {
        return input as Intent
    }

    override fun parseResult( resultCode: Int, intent: Intent?): ActivityResult {
        return ActivityResult(resultCode, intent)
    }
}
