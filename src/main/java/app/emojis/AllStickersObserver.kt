/*
 * Observer whose behaviour is chosen by kind. Kind 0 hides the animation and shows the list
 * container only when the fragment has no items. Kind 1 saves the received packs under
 * "sticker_packs" on IO, then replaces the items and calls showPacks on Main. Any other kind only
 * casts the value to Int.
 */
package app.emojis

import app.support.AppUtils
import prefs.AppPreferences
import androidx.lifecycle.lifecycleScope
import com.syneza.statussaver.models.sticker.StickerPack
import com.syneza.statussaver.ui.fragments.stickers.AllStickersFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class AllStickersObserver(private val fragment: AllStickersFragment, private val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
when (kind) {
0 -> {
        fragment.apply f@{
            binding?.animation?.let { AppUtils.setViewVisible(it, false) }
            if (items.isEmpty())
                binding?.listContainer?.let { AppUtils.setViewVisible(it, true) }

            else
                binding?.listContainer?.let { AppUtils.setViewVisible(it, false) }
        }
}
1 -> {
        // The value must be a List, and this cast does not check the element type.
        val stickerPacks = p1 as List<StickerPack>
        fragment.apply f@{
                // Saving runs on IO. Items are replaced and shown back on Main, where the adapter
                // reads them.
                fragment.lifecycleScope.launch(Dispatchers.IO) {
                    AppPreferences().putList("sticker_packs", stickerPacks)
                    withContext(Dispatchers.Main) {
                        items.clear()
                        items.addAll(stickerPacks)
                        showPacks(fragment)
                    }
                }
        }
}
else -> {
        val percent = p1
        percent as Int
}
}
    }
}
