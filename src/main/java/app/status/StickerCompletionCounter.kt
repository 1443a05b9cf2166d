package app.status

import com.syneza.statussaver.models.sticker.StickerPack

class StickerCompletionCounter(
    private val completedCount: kotlin.jvm.internal.Ref.IntRef,
    private val pack: StickerPack,
    private val onAllDone: (Boolean) -> Unit
) : (Boolean) -> Unit {
    /**
     * Counts every call, failed or not. Reports true once the count equals the pack's sticker
     * count; the IntRef is shared by all of the pack's callbacks.
     */
    override fun invoke(success: Boolean) {
        completedCount.element += 1

        if (completedCount.element == pack.stickers.size) {
            onAllDone(true)
        }
    }
}
