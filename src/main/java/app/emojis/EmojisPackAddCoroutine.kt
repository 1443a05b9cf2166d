/*
 * Downloads an emoji pack by its identifier and hands it to StickerPackHelper.addStickerPack with
 * the fragment's launcher only when the download returns true.
 */
package app.emojis

import com.syneza.statussaver.models.sticker.StickerPack
import com.syneza.statussaver.ui.fragments.stickers.EmojisFragment
import app.status.StickerPackHelper
import app.sticker.StickerPackDownloader

suspend fun addEmojisPack(pack: StickerPack, fragment: EmojisFragment) {

    var result = StickerPackDownloader.downloadPack(fragment.requireContext(), pack.identifier)

 if(result == true)
 {
     // The null check on context skips the add if the fragment is no longer attached when the
     // download ends.
     fragment.context?.let { StickerPackHelper.addStickerPack(it, pack, fragment.activityResultLauncher) }
 }

}
