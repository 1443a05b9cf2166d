/*
 * Publishes the fragment's item at the given position to the shared recovery flow, replacing its
 * current value.
 */
package app.statussaver.recovery

import com.syneza.statussaver.ui.fragments.recovery.RecoveryMediaFragment
import app.status.MediaFlows

class RecoveryItemHandler(
    private val fragment: RecoveryMediaFragment,
    private val position: Int
) {

    fun handle() {
        // The position must be a valid index into items at call time, or the list lookup throws.
        MediaFlows.recoveryFlow.value = (
            fragment.items[position]
        )
    }
}
