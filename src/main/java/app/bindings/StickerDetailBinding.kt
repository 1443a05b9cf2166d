package app.bindings

/**
 * The sticker detail screen's binding under the name StickersDetailActivity uses. Its inflater, StickerDetailInflater, builds an ActivityStickerDetailBinding.
 */
typealias StickerDetailBinding = com.syneza.statussaver.databinding.ActivityStickerDetailBinding
