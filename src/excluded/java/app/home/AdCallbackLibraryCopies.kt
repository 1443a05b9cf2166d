/*
 * Routes Google Mobile Ads full-screen content events to the listener of one of six ad holders,
 * chosen by the integer kind fixed at construction. Each override calls the superclass callback
 * first, then casts target to the holder type that matches kind, so a target of another type
 * throws ClassCastException only when the event arrives. Dismissal and show failure have no
 * super-only branch, so every kind outside 4 to 8, including those below 4, goes to the app-open
 * holder. Shown and impression events forward for 4 to 9, and clicks only for 6 to 9.
 */
package app.home

import app.display.BannerAdHolder
import app.display.NativeAdHolder
import app.fullscreen.InterstitialAdHolder
import app.fullscreen.RewardedAdHolder
import app.loaders.AdLoaderHolder
import app.loaders.AppOpenAdHolder
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

/**
 * Branches of app.home.AdCallback for kinds 4 to 9: the ad holders of the mediation adapters
 * (interstitial, rewarded, banner, native, ad loader and app-open holders) that R8 merged into the
 * same callback, as the first commit wrote them. The app never creates these holders; they stay out
 * of the build.
 */
class AdCallbackLibraryCopies(val target: Any, val kind: Int) : FullScreenContentCallback() {

    /**
     * Dismissal maps each kind to onAdClosed on its holder. For example, kind 3 matches no
     * numbered branch and lands in else, so its target must be an AppOpenAdHolder or the cast
     * fails.
     */
    override fun onAdDismissedFullScreenContent() {
        when (kind) {
            4 -> {
                // Kinds 4 and up forward to the holder's listener. The else branch covers 9 and
                // any higher kind.
                super.onAdDismissedFullScreenContent()
                (target as InterstitialAdHolder).listener.onAdClosed()
            }
            5 -> {
                super.onAdDismissedFullScreenContent()
                (target as RewardedAdHolder).listener.onAdClosed()
            }
            6 -> {
                super.onAdDismissedFullScreenContent()
                (target as BannerAdHolder).listener.onAdClosed()
            }
            7 -> {
                super.onAdDismissedFullScreenContent()
                (target as NativeAdHolder).listener.onAdClosed()
            }
            8 -> {
                super.onAdDismissedFullScreenContent()
                (target as AdLoaderHolder).listener.onAdClosed()
            }
            else -> {
                super.onAdDismissedFullScreenContent()
                (target as AppOpenAdHolder).listener.onAdClosed()
            }
        }
    }

    /**
     * Every branch passes the error's numeric code together with its full toString form, not a
     * separate message field.
     */
    override fun onAdFailedToShowFullScreenContent(error: AdError) {
        when (kind) {
            4 -> {
                super.onAdFailedToShowFullScreenContent(error)
                (target as InterstitialAdHolder).listener.onAdFailedToShow(error.code, error.toString())
            }
            5 -> {
                super.onAdFailedToShowFullScreenContent(error)
                (target as RewardedAdHolder).listener.onAdFailedToShow(error.code, error.toString())
            }
            6 -> {
                super.onAdFailedToShowFullScreenContent(error)
                (target as BannerAdHolder).listener.onAdFailedToShow(error.code, error.toString())
            }
            7 -> {
                super.onAdFailedToShowFullScreenContent(error)
                (target as NativeAdHolder).listener.onAdFailedToShow(error.code, error.toString())
            }
            8 -> {
                super.onAdFailedToShowFullScreenContent(error)
                (target as AdLoaderHolder).listener.onAdFailedToShow(error.code, error.toString())
            }
            else -> {
                // As with dismissal, any kind outside 4 to 8 reaches this cast. A kind 2 callback
                // with a non app-open target throws here instead of reporting the failure.
                super.onAdFailedToShowFullScreenContent(error)
                (target as AppOpenAdHolder).listener.onAdFailedToShow(error.code, error.toString())
            }
        }
    }

    /**
     * Unlike dismissal and failure, shown events have an explicit branch for 9. Kinds outside 4 to
     * 9 reach only super and never read target, so a mismatched target cannot fail here.
     */
    override fun onAdShowedFullScreenContent() {
        when (kind) {
            4 -> {
                // Kinds 0 and 1 fall to else and only call super here.
                super.onAdShowedFullScreenContent()
                (target as InterstitialAdHolder).listener.onAdOpened()
            }
            5 -> {
                super.onAdShowedFullScreenContent()
                (target as RewardedAdHolder).listener.onAdOpened()
            }
            6 -> {
                super.onAdShowedFullScreenContent()
                (target as BannerAdHolder).listener.onAdOpened()
            }
            7 -> {
                super.onAdShowedFullScreenContent()
                (target as NativeAdHolder).listener.onAdOpened()
            }
            8 -> {
                super.onAdShowedFullScreenContent()
                (target as AdLoaderHolder).listener.onAdOpened()
            }
            9 -> {
                super.onAdShowedFullScreenContent()
                (target as AppOpenAdHolder).listener.onAdOpened()
            }
            else -> super.onAdShowedFullScreenContent()
        }
    }

    /**
     * Impressions use the same 4 to 9 mapping as shown events. For example, kind 7 calls super,
     * then casts target to NativeAdHolder and calls its onAdImpression.
     */
    override fun onAdImpression() {
        when (kind) {
            4 -> {
                super.onAdImpression()
                (target as InterstitialAdHolder).listener.onAdImpression()
            }
            5 -> {
                super.onAdImpression()
                (target as RewardedAdHolder).listener.onAdImpression()
            }
            6 -> {
                super.onAdImpression()
                (target as BannerAdHolder).listener.onAdImpression()
            }
            7 -> {
                super.onAdImpression()
                (target as NativeAdHolder).listener.onAdImpression()
            }
            8 -> {
                super.onAdImpression()
                (target as AdLoaderHolder).listener.onAdImpression()
            }
            9 -> {
                super.onAdImpression()
                (target as AppOpenAdHolder).listener.onAdImpression()
            }
            else -> super.onAdImpression()
        }
    }

    /**
     * For kind 5, a rewarded holder's listener hears about opening, impression and closing, but a
     * click reaches only super and is not reported.
     */
    override fun onAdClicked() {
        when (kind) {
            // Clicks are forwarded only for kinds 6 to 9. Kinds 4 and 5 reach only super.
            6 -> {
                super.onAdClicked()
                (target as BannerAdHolder).listener.onAdClicked()
            }
            7 -> {
                super.onAdClicked()
                (target as NativeAdHolder).listener.onAdClicked()
            }
            8 -> {
                super.onAdClicked()
                (target as AdLoaderHolder).listener.onAdClicked()
            }
            9 -> {
                super.onAdClicked()
                (target as AppOpenAdHolder).listener.onAdClicked()
            }
            else -> super.onAdClicked()
        }
    }
}
