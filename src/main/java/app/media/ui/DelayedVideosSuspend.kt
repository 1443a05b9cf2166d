/*
 * Runs the loading sequence for a videos fragment, then hides its loading dialog 400 ms later.
 */
package app.media.ui

import com.syneza.statussaver.ui.fragments.status.wa.VideosFragment
import app.fragments.FragmentActions
import kotlinx.coroutines.delay

class DelayedVideosSuspend(
        private val fragment: VideosFragment
) {
    suspend fun run() {
        FragmentActions.showLoading(fragment)
        delay(400)
        fragment.toggleLoadingDialog(false)
    }
}
