package app.remoteconfig

import android.util.Log

/** Logs whether fetched values were activated, then continues with onComplete. */
internal class ReportActivationResult(
    private val isFetched: Boolean,
    private val onComplete: () -> Unit,
) {
    operator fun invoke() {
        Log.e("none", "activateFirebase: fetched and activated $isFetched")
        onComplete()
    }
}
