/*
 * Turns install session updates into calls on a progress fragment, chosen by the session's numeric
 * status. Byte counts or the session's error code are passed through where the status calls for
 * them. -100 is used when there is no error code from the session. Statuses not listed in the when
 * are ignored.
 */
package app.dynamicfeature.progress

import android.content.IntentSender
import androidx.lifecycle.Observer
import androidx.navigation.dynamicfeatures.fragment.ui.AbstractProgressFragment
import app.dynamicfeature.InstallMonitor
import app.splitinstall.SessionState

class SessionStateObserver(
    val fragment: AbstractProgressFragment,
    val monitor: InstallMonitor
) : Observer<SessionState> {

    override fun onChanged(sessionState: SessionState) {
        // Stop observing once the session has finished.
        if (sessionState.hasTerminalStatus()) {
            // Removing the observer here still lets the current state be handled below; only later
            // updates stop arriving.
            monitor.status.removeObserver(this)
        }

        when (sessionState.status) {
            0 -> {
                fragment.d(-100)
            }

            1, 2, 3, 4, 9 -> {
                fragment.e(sessionState.bytesDownloaded, sessionState.totalBytesToDownload)
            }

            5 -> {
                fragment.b()
            }

            6 -> {
                fragment.d(sessionState.errorCode)
            }

            7 -> {
                fragment.c()
            }

            // Status 8 opens a confirmation dialog; a null install manager or a
            // SendIntentException both end in d(-100).
            8 -> {
                try {
                    monitor.installManager?.let { manager ->
                        manager.startConfirmationDialog(sessionState, FragmentProgressCallback(fragment, 2))
                    } ?: fragment.d(-100)
                } catch (e: IntentSender.SendIntentException) {
                    fragment.d(-100)
                }
            }
        }
    }
}
