/*
 * Redraws the whole audio list only when the refresh signal equals 1.
 */
package app.media.ui

import com.syneza.statussaver.ui.fragments.status.wa.AudioFragment

class AudioAdapterRefreshTask(private val fragment: AudioFragment) {

    operator fun invoke(value: Any?) {
        // Fractions are truncated, so a signal of 1.7 also counts as 1.
        val type = (value as Number).toInt()
        if (type == 1) {
            fragment.adapter.notifyDataSetChanged()
        }
    }
}
