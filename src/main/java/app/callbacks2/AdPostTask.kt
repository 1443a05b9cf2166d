/*
 * A Runnable that picks one container by casting owner to the type its kind expects, then fills
 * adView and swaps it in. The secondary constructor sets kind 0, which falls to the sticker
 * fragment branch.
 */
package app.callbacks2

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.bindings.FragmentRecoveryBinding
import app.bindings.TabbedPagerBinding
import app.recovery.ui.MediaAdViewHolder
import com.welsavel.adsmanager.advanced.populateNativeAdView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.syneza.statussaver.ui.activities.main.DirectMessageActivity
import com.syneza.statussaver.ui.activities.main.LanguageActivity
import com.syneza.statussaver.ui.fragments.bottomSheet.ExitAppBottomSheet
import com.syneza.statussaver.ui.fragments.stickers.StickersFragment

/**
 * Fills adView from nativeAd and shows it, alone, in the ad container of owner; kind says what
 * owner is. A container that is gone by the time the task runs gets nothing.
 */
class AdPostTask(
    private val kind: Int,
    private val owner: Any,
    private val nativeAd: NativeAd,
    private val adView: NativeAdView,
) : Runnable {
    constructor(fragment: StickersFragment, nativeAd: NativeAd, adView: NativeAdView) : this(0, fragment, nativeAd, adView)

    override fun run() {
        // Each kind needs an owner of the matching type, or the cast throws. Kinds 17, 18 and the
        // else branch give null once their binding has been cleared.
        val container: ViewGroup? = when (kind) {
            3 -> (owner as MediaAdViewHolder).binding.contentView
            6 -> owner as FrameLayout
            17 -> (owner as DirectMessageActivity).binding?.adContainer
            18 -> (owner as LanguageActivity).binding?.adContainer
            20 -> (owner as ExitAppBottomSheet).binding.actionButton
            21 -> (owner as FragmentRecoveryBinding).flAd
            22 -> (owner as TabbedPagerBinding).frameTop
            else -> (owner as StickersFragment).binding?.layout
        }
        if (container == null) return
        populateNativeAdView(nativeAd, adView)
        // Clearing first leaves this ad as the container's only child, even if the task runs again
        // for the same container.
        container.removeAllViews()
        container.addView(adView)
        container.visibility = View.VISIBLE
    }
}
