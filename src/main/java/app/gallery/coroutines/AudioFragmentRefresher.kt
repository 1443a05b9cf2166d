/*
 * After a delay, reloads a resumed fragment flagged for reload, then waits again, hides its
 * loading dialog and clears the flag.
 */
package app.gallery.coroutines

import app.audio.AudioFragmentHelper
import com.syneza.statussaver.ui.fragments.status.wa.AudioFragment
import kotlinx.coroutines.delay

suspend fun refreshAudioFragment(fragment: AudioFragment) {
    delay(1300) // 1.3 sec

    if (fragment.resumed && fragment.needsReload) {

        AudioFragmentHelper.handlePendingReload(fragment)

        delay(400) // 400 ms

        fragment.toggleLoadingDialog(false)
        fragment.needsReload = false
    }
}
