/*
 * Replaces an AnimationFragment's pack list, marks every pack as animated, saves the list under
 * animations_packs and then shows the packs.
 */
package app.emojis

import com.syneza.statussaver.models.sticker.StickerPack
import com.syneza.statussaver.ui.fragments.stickers.AnimationFragment
import prefs.AppPreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun updateAnimationPacks(fragment: AnimationFragment, items: List<StickerPack>)
{
    // List changes run on Main because the adapter reads fragment.items; the preference write runs
    // on the caller's dispatcher, which is IO when called from the observer.
    withContext(Dispatchers.Main) {
        fragment.items.clear()
        fragment.items.addAll(items)
        fragment.items.map { (it as StickerPack).animatedStickerPack = true }
    }
    AppPreferences()
        .putList("animations_packs", fragment.items)

    withContext(Dispatchers.Main){showPacks(fragment)}

}
