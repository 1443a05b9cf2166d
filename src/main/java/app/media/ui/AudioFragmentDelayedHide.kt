/*
 * Opens the audio preview through AudioFragmentHelper, waits 400 ms, then hides the fragment's
 * loading dialog; it suspends, so it must run inside a coroutine.
 */
package app.media.ui

import app.audio.AudioFragmentHelper
import com.syneza.statussaver.ui.fragments.status.wa.AudioFragment
import kotlinx.coroutines.delay

class AudioFragmentDelayedHide(private val fragment: AudioFragment) {

    suspend operator fun invoke() {
        AudioFragmentHelper.openPreview(fragment)
        delay(400L)
        fragment.toggleLoadingDialog(false)
    }
}
