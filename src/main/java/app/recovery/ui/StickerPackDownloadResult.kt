package app.recovery.ui

import kotlinx.coroutines.CoroutineScope

/** After a pack download succeeded: the row's add button is usable. */
class ShareCallbackHolder(private val holder: StickerPackViewHolder) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        holder.binding.tvAddWhatsapp.isEnabled = true
    }
}

/** After a pack download failed: the row's add button is disabled until a later bind succeeds. */
class StickerPackFallback(private val holder: StickerPackViewHolder) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        holder.binding.tvAddWhatsapp.isEnabled = false
    }
}
