/*
 * A Glide request listener that hides a loading animation when an image load ends, whether it
 * succeeds or fails.
 */
package app.recovery.ui

import android.graphics.drawable.Drawable
import android.view.View
import app.bindings.TwoTextBinding
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

// Hides the loading animation once Glide finishes; type 0 holds a sticker binding, any other type the animation view itself
internal class LottieHideListener(
    private val target: Any,
    private val type: Int,
) : RequestListener<Drawable> {
    /**
     * The cast depends on the type given at construction; a target that does not match its type
     * throws ClassCastException.
     */
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        destination: Target<Drawable>,
        isFirstResource: Boolean,
    ): Boolean {
        when (type) {
            0 -> (target as TwoTextBinding).firstView!!.setVisibility(View.GONE)
            else -> (target as LottieAnimationView).setVisibility(View.GONE)
        }
        // Returning false leaves Glide to run its own failure handling, such as showing an error
        // drawable.
        return false
    }

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        destination: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean,
    ): Boolean {
        when (type) {
            0 -> (target as TwoTextBinding).firstView!!.setVisibility(View.GONE)
            else -> (target as LottieAnimationView).setVisibility(View.GONE)
        }
        // Returning false lets Glide still put the loaded drawable into its target; the listener
        // only adds the hiding step.
        return false
    }
}
