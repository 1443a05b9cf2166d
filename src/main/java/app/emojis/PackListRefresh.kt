package app.emojis

import com.syneza.statussaver.ui.fragments.stickers.AllStickersFragment
import com.syneza.statussaver.ui.fragments.stickers.AnimationFragment
import com.syneza.statussaver.ui.fragments.stickers.EmojisFragment

/**
 * The adapters were handed each fragment's own items list, so after the packs are stored in it
 * the rows are redrawn from it.
 */
internal fun showPacks(fragment: AllStickersFragment) {
    fragment.adapter.notifyDataSetChanged()
}

internal fun showPacks(fragment: AnimationFragment) {
    fragment.adapter.notifyDataSetChanged()
}

internal fun showPacks(fragment: EmojisFragment) {
    fragment.adapter.notifyDataSetChanged()
}
