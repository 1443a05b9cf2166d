/*
 * Takes a nullable selection result and hands it, with the holder and position, to
 * DownloadStatusCoroutine.
 */
package app.recovery.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class SelectionToggleLambda(
    private val holder: MediaViewHolder,
    private val position: Int,
) : (Boolean?) -> Unit {
    override fun invoke(selected: Boolean?) {
        // Launching on Dispatchers.Main lets callers on any thread still reach the views.
        CoroutineScope(Dispatchers.Main).launch {
            DownloadStatusCoroutine(selected, holder, position).invoke()
        }
    }
}
