/*
 * Holds three lists of StickerPack, each empty by default when not given.
 */
package com.syneza.statussaver.models.sticker

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class StickerResults(
    val Animations: List<StickerPack> = emptyList(),
    val Emojis: List<StickerPack> = emptyList(),
    val Stickers: List<StickerPack> = emptyList()
) : Serializable
