/*
 * Binds a sticker cell. It plays a Lottie loading animation chosen by night mode, then loads the
 * sticker image with Glide. A LottieHideListener of type 0 hides that same animation view once the
 * load ends.
 */
package app.recovery.ui

import android.widget.ImageView
import android.content.res.Configuration
import app.base.BaseRecyclerViewHolder
import app.bindings.TwoTextBinding
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.syneza.statussaver.models.sticker.Sticker

class StickerViewHolder internal constructor(
    val binding: TwoTextBinding,
) : BaseRecyclerViewHolder(binding) {
    fun bind(item: Sticker) {
        val context = binding.root.context
        // Loader animation matching the current night mode
        var animationRes = 2131951670
        // Masking keeps only the night bits of uiMode. A value matched by neither branch keeps the
        // day animation set above.
        val currentNightMode = context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        when (currentNightMode) {
            Configuration.UI_MODE_NIGHT_NO, Configuration.UI_MODE_NIGHT_UNDEFINED -> { animationRes = 2131951670 }
            Configuration.UI_MODE_NIGHT_YES -> { animationRes = 2131951671 }
        }
        // firstView must be a LottieAnimationView, or the cast throws.
        val lottAnimation = binding.firstView as LottieAnimationView
        lottAnimation.setAnimation(animationRes)
        lottAnimation.playAnimation()
        // secondView must be non-null and an ImageView. Type 0 tells the listener to hide
        // binding.firstView.
        Glide.with(binding.secondView!!)
            .load(item.image())
            .placeholder(2131231906)
            .listener(LottieHideListener(binding, 0))
            .into(binding.secondView as ImageView)
    }
}
