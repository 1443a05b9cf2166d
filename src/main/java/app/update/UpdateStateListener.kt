/*
 * Install-state listener registered by InAppUpdateUtil.registerListener that logs each status
 * under the name the code gives it. When status 11 arrives, logged as downloaded, it runs the same
 * DispatchLambda view action that UpdateCheckCallback uses for an update that is already
 * downloaded. Any status not listed is logged with its raw number.
 */
package app.update

import android.view.View
import app.dispatch.DispatchLambda
import app.splitinstall.SplitViewHelpers
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener

class UpdateStateListener(val view: View?) : InstallStateUpdatedListener {
    override fun onStateUpdate(state: InstallState) {
        when (state.installStatus()) {
            2 -> InAppUpdateUtil.logDebug(str = "UpdateListener=> DOWNLOADING")
            3 -> InAppUpdateUtil.logDebug(str = "UpdateListener=> INSTALLING")
            4 -> InAppUpdateUtil.logDebug(str = "UpdateListener=> INSTALLED")
            5 -> InAppUpdateUtil.logDebug(str = "UpdateListener=> FAILED")
            6 -> InAppUpdateUtil.logDebug(str = "UpdateListener=> CANCELED")
            11 -> {
                InAppUpdateUtil.logDebug(str = "UpdateListener=> DOWNLOADED")
                // With no view nothing happens, and exceptions from the view action are logged
                // rather than rethrown.
                view?.let { rootView: View ->
                    try {
                        SplitViewHelpers.runOnView(rootView, DispatchLambda(rootView, 23))
                    } catch (e: Exception) {
                        InAppUpdateUtil.logDebug(e.message.toString())
                    }
                }
            }
            else -> InAppUpdateUtil.logDebug("UpdateListener => Other status: " + state.installStatus())
        }
    }

}
