/*
 * Describes how to launch an Intent for an input and turn its result code and data back into a
 * value.
 */
package app.intent

import androidx.activity.result.contract.ActivityResultContract.SynchronousResult
import android.content.Context
import android.content.Intent

abstract class IntentContract {
    /**
     * Returns null unless overridden, meaning no result is available without launching the Intent.
     */
    open fun getSynchronousResult(
        context: Context,
        input: Any?
    ): SynchronousResult<Any?>? = null

    abstract fun createIntent(context: Context, input: Any?): Intent
    abstract fun parseResult(resultCode: Int, intent: Intent?): Any?
}
