/*
 * Pairs a status code and message with one StickerResults payload.
 */
package com.syneza.statussaver.models.sticker

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class StickerResponse(
    val message: String,
    val results: StickerResults,
    val status: Int
) : Serializable
