/*
 * Binds a native ad row in a media list. For premium users the container is emptied and nothing
 * else happens. Otherwise, when there is a connection, the ad view is inflated and handed with the
 * ad to an AdPostTask posted onto the container.
 */
package app.recovery.ui

import android.content.Context
import app.base.BaseRecyclerViewHolder
import app.bindings.FrameContainerBinding
import app.callbacks2.AdPostTask
import app.utils.AppHelpers
import com.welsavel.adsmanager.advanced.inflateNativeAdView
import com.welsavel.adsmanager.advanced.isPremium
import com.syneza.statussaver.models.gallery.Media

class MediaAdViewHolder(
    val binding: FrameContainerBinding,
    val context: Context
) : BaseRecyclerViewHolder(binding) {

    fun bindAd(item: Media, position: Int) {
        if (isPremium(context)) {
            binding.contentView?.removeAllViews()
            return
        }

        // Items without a native ad leave the row untouched.
        val nativeAd = item.nativeAd ?: return

        try {
            if (AppHelpers.isInternetConnected(context)) {
                val adView = inflateNativeAdView(2131558440, context)

                adView?.let { safeAdView ->
                    val container = binding.contentView
                    container?.post(
                        AdPostTask(3, this, nativeAd, safeAdView)
                    )
                }
            }
        } catch (e: Exception) {
            // Failures while inflating or posting are only logged.
            e.printStackTrace()
        }
    }
}
