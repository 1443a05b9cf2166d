/*
 * Describes one sticker, its emoji tags and file names, and chooses which file to show.
 */
package com.syneza.statussaver.models.sticker

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class Sticker(
    val emoji: List<String> = listOf(),
    val image_file: String="",
    val file_name: String="",
    val gif_file: String="",
):Serializable{
    /**
     * An empty gif_file falls back to image_file.
     */
    fun image(): String {
        return if (gif_file.isEmpty()) {
            image_file
        } else {
            gif_file
        }
    }
}
