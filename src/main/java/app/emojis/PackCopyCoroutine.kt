package app.emojis

import androidx.activity.result.ActivityResultLauncher
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.status.StickerPackHelper
import app.status.StickerPackSaveTask
import app.status.runSafely
import com.syneza.statussaver.models.sticker.StickerPack
import com.syneza.statussaver.ui.fragments.stickers.AnimationFragment
import com.syneza.statussaver.ui.fragments.stickers.EmojisFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

/**
 * Saves the animated pack's tray and stickers into savedPath/<identifier>, then hands the pack to
 * WhatsApp through the fragment's result launcher, as the tab does when the files are already there.
 */
internal suspend fun PackCopyCoroutine(pack: StickerPack, fragment: AnimationFragment) {
    savePackThenAdd(pack, fragment, fragment.activityResultLauncher)
}

/**
 * The emoji tab's save: same files, same hand-over to WhatsApp.
 */
internal suspend fun EmojiPackSyncCoroutine(pack: StickerPack, fragment: EmojisFragment) {
    savePackThenAdd(pack, fragment, fragment.activityResultLauncher)
}

private fun savePackThenAdd(pack: StickerPack, fragment: Fragment, launcher: ActivityResultLauncher<Intent>) {
    // Files are streamed (no Glide), so the task may run off the main thread; onDone(true) comes
    // once every sticker has been written.
    runSafely(StickerPackSaveTask(pack, fragment, true, { saved ->
        if (saved) {
            fragment.lifecycleScope.launch(Dispatchers.Main) {
                fragment.context?.let { StickerPackHelper.addStickerPack(it, pack, launcher) }
            }
        }
    }, Ref.IntRef()))
}
