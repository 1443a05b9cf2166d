package app.status

import com.syneza.statussaver.models.sticker.StickerPack

class StickerCompletionCounter(
    private val completedCount: kotlin.jvm.internal.Ref.IntRef,
    private val pack: StickerPack,
    private val onAllDone: (Boolean) -> Unit
) : (Boolean) -> Unit {
    /**
     * Counts each sticker saved. Reports true once the count equals the pack's sticker count, so a
     * failed sticker keeps the pack from being reported; the IntRef is shared by all of the pack's
     * callbacks.
     */
    override fun invoke(success: Boolean) {
        if (success) completedCount.element += 1

        if (completedCount.element == pack.stickers.size) {
            onAllDone(true)
        }
    }
}
