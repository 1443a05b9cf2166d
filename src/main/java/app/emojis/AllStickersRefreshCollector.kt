/*
 * Redraws every row of the fragment's adapter when the value is 3, and ignores other values.
 */
package app.emojis

import com.syneza.statussaver.ui.fragments.stickers.AllStickersFragment

internal suspend fun AllStickersRefreshCollector(fragment: AllStickersFragment, it: Int) {
        if (it == 3)
            fragment.adapter?.notifyDataSetChanged()
    }
