/*
 * Describes a sticker pack with its publisher details, links, tray image and Sticker list,
 * Serializable along with those stickers.
 */
package com.syneza.statussaver.models.sticker

import androidx.annotation.Keep
import java.io.Serializable

/**
 * Only animatedStickerPack is a var, settable after construction.
 */
@Keep
data class StickerPack(
    val androidPlayStoreLink: String="",
    val iosAppStoreLink: String="",
    val identifier: String="",
    val license_agreement_website: String ="",
    val name: String = "",
    val privacy_policy_website: String = "",
    val publisher: String = "",
    val publisher_email: String = "",
    val publisher_website: String = "",
    val stickers: List<Sticker> = listOf(),
    val tray_image_file: String = "",
    val tray_image_name: String = "",
    var animatedStickerPack: Boolean = false
):Serializable
