/*
 * Binds a sticker pack row: the title with underscores shown as spaces, up to four sticker
 * previews each with a day or night loading animation, and a sticker count. The add button gets a
 * type 0 DispatchingClickListener, which reads this holder's context, binding and listener. Each
 * bind also runs downloadPack on an IO scope. Depending on the result, it then runs
 * ShareCallbackHolder or StickerPackFallback on the main dispatcher.
 */
package app.recovery.ui

import android.content.Context
import android.content.res.Configuration
import app.bindings.RowItemBinding
import app.sticker.StickerPackDownloader
import app.base.BaseRecyclerViewHolder
import app.callbacks.ActionCallback
import app.utils.AppHelpers
import com.syneza.statussaver.R
import com.syneza.statussaver.models.sticker.StickerPack
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The position passed to the constructor is not stored. The position given to bindStickerPack is
 * the one handed to the click listener.
 */
class StickerPackViewHolder(
    val binding: RowItemBinding,
    val onItemSelectedListener: ActionCallback,
    val context: Context, position: Int
) : BaseRecyclerViewHolder(binding) {


    fun bindStickerPack(
        stickerPack: StickerPack,
        position: Int
    ) {
        // Every underscore becomes a space, so "cute_cats_2" shows as "cute cats 2". Names without
        // an underscore are shown as they are.
        if (stickerPack.name.contains("_")) {
            binding.footnote.text = stickerPack.name.replace("_", " ")
        } else {
            binding.footnote.text = stickerPack.name
        }
        val ctx: Context = binding.root.context
        // Night mode is read from the current configuration on each bind and chooses the night or
        // day animation for every filled slot.
        val nightMode: Boolean =
            (ctx.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES

        // Each preview slot is filled only if the pack has that many stickers. Slots two to four
        // beyond the sticker count are cleared here.
        if (stickerPack.stickers.isNotEmpty()) {
            val resource: Int = if (nightMode) {
                R.raw.loading_animation_night
            } else {
                R.raw.loading_animation_day
            }
            binding.anim.setAnimation(resource)
            binding.anim.playAnimation()

            // With an empty pack, slot one and the count text below are left as they were.
            AppHelpers.loadImageWithAnim(binding.imageView1, stickerPack.stickers.first().image(), binding.anim)
        }

        if (stickerPack.stickers.size >= 2) {
            val resource: Int = if (nightMode) {
                R.raw.loading_animation_night
            } else {
                R.raw.loading_animation_day
            }
            binding.anim1.setAnimation(resource)
            binding.anim1.playAnimation()

            AppHelpers.loadImageWithAnim(binding.imageView2, stickerPack.stickers[1].image(), binding.anim1)
        } else {
            binding.anim1.cancelAnimation()
            binding.imageView2.setImageDrawable(null)
        }

        if (stickerPack.stickers.size >= 3) {
            val resource: Int = if (nightMode) {
                R.raw.loading_animation_night
            } else {
                R.raw.loading_animation_day
            }
            binding.anim2.setAnimation(resource)
            binding.anim2.playAnimation()

            AppHelpers.loadImageWithAnim(binding.imageView3, stickerPack.stickers[2].image(), binding.anim2)
        } else {
            binding.anim2.cancelAnimation()
            binding.imageView3.setImageDrawable(null)
        }

        if (stickerPack.stickers.size >= 4) {
            val resource: Int = if (nightMode) {
                R.raw.loading_animation_night
            } else {
                R.raw.loading_animation_day
            }
            binding.anim4.setAnimation(resource)
            binding.anim4.playAnimation()

            AppHelpers.loadImageWithAnim(binding.imageView4, stickerPack.stickers[3].image(), binding.anim4)
        } else {
            binding.anim4.cancelAnimation()
            binding.imageView4.setImageDrawable(null)
        }

        // The count text is set only for packs that have stickers. For example, five stickers show
        // as "5" followed by the stickers string.
        if (stickerPack.stickers.isNotEmpty()) {
            binding.detail.text =
                stickerPack.stickers.size.toString() + " " + binding.root.context.getString(
                    R.string.text_stickers
                )
        }
        binding.tvAddWhatsapp.setOnClickListener(
            DispatchingClickListener(
                binding,
                this,
                position,
                0
            )
        )
        // A download starts on every bind, including rebinds of the same pack. The coroutine is
        // not kept and its scope has no lifecycle, so scrolling away does not cancel it.
        CoroutineScope(Dispatchers.IO).launch {
            if (StickerPackDownloader.downloadPack(context, stickerPack.identifier)) {
                withContext(Dispatchers.Main, ShareCallbackHolder(this@StickerPackViewHolder))
            } else {
                withContext(Dispatchers.Main, StickerPackFallback(this@StickerPackViewHolder))
            }
        }
    }

}
