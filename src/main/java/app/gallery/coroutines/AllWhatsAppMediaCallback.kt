/*
 * Turns a save or selection result into a one-argument callback that marks the given media as
 * selected in the fragment's status view model when the result is true. Mode 0, mode 1 and every
 * other mode behave the same way, and a false result does nothing.
 */
package app.gallery.coroutines

import com.syneza.statussaver.models.gallery.Media
import com.syneza.statussaver.ui.fragments.status.wa.AllWhatsAppMediaFragment

class AllWhatsAppMediaCallback(
    private val fragment: AllWhatsAppMediaFragment,
    private val media: Media,
    private val mode: Int
) : Function1<Boolean, Unit> {

    override fun invoke(isSelected: Boolean) {
        when (mode) {
            0 -> handleVideoSavedState(isSelected)
            1 -> handleSelectionChange(isSelected)
            else -> handleSelectionChange(isSelected)
        }
    }

    private fun handleVideoSavedState(isSelected: Boolean) {
        if (isSelected)
            fragment.statusViewModel.selectMedia(media)
    }

    private fun handleSelectionChange(isSelected: Boolean) {
        if (isSelected)
            fragment.statusViewModel.selectMedia(media)
    }
}
