/*
 * Collects MediaFlows.refreshFlow and redraws all rows of the emojis adapter whenever a value of 3
 * arrives, ignoring other values.
 */
package app.emojis

import app.status.MediaFlows
import com.syneza.statussaver.ui.fragments.stickers.EmojisFragment
import kotlinx.coroutines.flow.collectLatest

internal suspend fun EmojiRefreshObserver(fragment: EmojisFragment) {
        MediaFlows.refreshFlow.collectLatest {
            if (it == 3) {
                fragment.adapter?.notifyDataSetChanged() }
        }
    }
