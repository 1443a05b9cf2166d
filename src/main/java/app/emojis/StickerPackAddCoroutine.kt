package app.emojis

import app.status.StickerPackHelper
import app.sticker.StickerPackDownloader
import com.syneza.statussaver.models.sticker.StickerPack
import com.syneza.statussaver.ui.fragments.stickers.AllStickersFragment

/**
 * The sticker tab's add: the pack is downloaded, then handed to WhatsApp through the fragment's
 * result launcher, as the emoji and animation tabs do.
 */
internal suspend fun addStickerPack(fragment: AllStickersFragment, pack: StickerPack) {
    if (StickerPackDownloader.downloadPack(fragment.requireContext(), pack.identifier)) {
        // Context is checked again because the download may outlive the fragment.
        fragment.context?.let { StickerPackHelper.addStickerPack(it, pack, fragment.activityResultLauncher) }
    }
}
