package app.sticker

import androidx.lifecycle.ViewModel

/**
 * The sticker screens' view model (also imported as app.stickers.vm.StickerViewModel).
 */
class StickerViewModel : ViewModel()
