/*
 * One callback class serves three observed values of EmojisFragment, and kind picks the branch.
 * Kind 0 hides the loading animation and shows the empty layout only when the fragment has no
 * items. Kind 1 runs EmojiPacksUpdate for the received packs on the IO dispatcher. Any other kind
 * stores the received Int as the current position. A value of the wrong type throws
 * ClassCastException.
 */
package app.emojis

import androidx.lifecycle.lifecycleScope
import app.support.setViewVisible
import com.syneza.statussaver.models.sticker.StickerPack
import com.syneza.statussaver.ui.fragments.stickers.EmojisFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Lambda

// Observer callbacks for EmojisFragment; kind selects which observed value is handled.
class EmojisFragmentObserver(@JvmField val fragment: EmojisFragment, @JvmField val kind: Int): Lambda<Unit>(1), Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val needDownload = p1 as Boolean
                fragment.binding?.animation?.setViewVisible(false)
                // A null list counts as empty, so the empty layout is shown in that case too.
                if (fragment.items.isNullOrEmpty()) {
                    fragment.binding?.layoutStickerEmpty?.setViewVisible(true)
                } else {
                    fragment.binding?.layoutStickerEmpty?.setViewVisible(false)
                }
            }

            1 -> {
                val items = p1 as List<*>
                // The work runs in the fragment's lifecycleScope, so it is cancelled when that
                // lifecycle is destroyed.
                fragment.lifecycleScope.launch(Dispatchers.IO) {
                    EmojiPacksUpdate(fragment, items as List<StickerPack>)
                }
            }
            else -> {
                fragment.currentPosition = p1 as Int
            }
        }
    }
}
