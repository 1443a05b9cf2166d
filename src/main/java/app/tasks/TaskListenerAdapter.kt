package app.tasks

import android.util.Log
import com.google.android.gms.tasks.OnCanceledListener
import com.google.android.gms.tasks.OnFailureListener

/**
 * Cancel (kind 1) and failure (kind 2) listener of the in-app update check: logs the outcome and
 * runs the optional callback.
 */
class TaskListenerAdapter(val callback: (() -> Unit)?, val kind: Int) : OnCanceledListener, OnFailureListener {
    override fun onCanceled() {
        Log.d("InAppUpdateUtil", "Update check canceled")
        callback?.invoke()
    }

    override fun onFailure(e: Exception) {
        Log.d("InAppUpdateUtil", "Update check failed: " + e.message)
        callback?.invoke()
    }
}
