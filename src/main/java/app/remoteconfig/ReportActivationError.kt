package app.remoteconfig

import android.util.Log

/** Logs why the fetch failed (or timed out), then continues with onComplete on the defaults. */
internal class ReportActivationError(
    private val error: Throwable,
    private val onComplete: () -> Unit,
) {
    operator fun invoke() {
        Log.e("none", "activateFirebase: failed", error)
        onComplete()
    }
}
