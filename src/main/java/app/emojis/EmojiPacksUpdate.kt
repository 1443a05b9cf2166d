package app.emojis

import com.syneza.statussaver.models.sticker.StickerPack
import prefs.AppPreferences
import com.syneza.statussaver.ui.fragments.stickers.EmojisFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Saving and swapping the item list run on the caller's dispatcher. Only showPacks is moved
 * to the main thread.
 */
internal suspend fun EmojiPacksUpdate(fragment: EmojisFragment, newPacks: List<StickerPack>) {
            // Save the loaded emoji packs
            AppPreferences().putList("emojis_packs", newPacks)

            // Clear existing items and add new ones
            fragment.items.clear()
            fragment.items.addAll(newPacks)
            // Continue on the main thread
            withContext(Dispatchers.Main) {
                showPacks(fragment)
            }
    }
