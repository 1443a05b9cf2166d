package app.emojis

import com.syneza.statussaver.models.sticker.StickerPack
import prefs.AppPreferences
import com.syneza.statussaver.ui.fragments.stickers.EmojisFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Saving runs on the caller's dispatcher. Swapping the item list and showPacks run on the main
 * thread, where the adapter reads the list.
 */
internal suspend fun EmojiPacksUpdate(fragment: EmojisFragment, newPacks: List<StickerPack>) {
            // Save the loaded emoji packs
            AppPreferences().putList("emojis_packs", newPacks)

            // Continue on the main thread
            withContext(Dispatchers.Main) {
                // Clear existing items and add new ones
                fragment.items.clear()
                fragment.items.addAll(newPacks)
                showPacks(fragment)
            }
    }
