/*
 * Runs one fetch-and-activate of remote config under an eight-second limit, then switches to the
 * main thread to report either the fetched flag or the caught exception. onComplete is passed to
 * both reporters.
 */
package app.remoteconfig

import android.util.Log
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout

internal class ActivateRemoteConfig(
        private val remoteConfig: FirebaseRemoteConfig,
        private val onComplete: () -> Unit,
    ) {
        suspend operator fun invoke() {
            Log.e("none", "activateFirebase: remoteConfig acquired")

            try {
                // Fetch & activate, giving up after 8 seconds
                val isFetched = withTimeout(8000L) {
                    FetchAndActivateJob(remoteConfig)()
                }

                withContext(Dispatchers.Main) {
                    ReportActivationResult(isFetched, onComplete)()
                }
            } catch (t: Exception) {
                // Timeouts land here too: withTimeout throws TimeoutCancellationException, an
                // Exception subclass, once 8000 ms pass.
                withContext(Dispatchers.Main) {
                    ReportActivationError(t, onComplete)()
                }
            }
        }
    }
