/*
 * An install-state listener whose onStateUpdate ignores every state it receives.
 */
package app.update

import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener

class NoOpUpdateListener : InstallStateUpdatedListener {
    override fun onStateUpdate(state: InstallState) {
    }
}
