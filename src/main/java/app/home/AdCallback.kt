/*
 * Handles Google Mobile Ads full-screen callbacks for several screens in one class, choosing the
 * behavior by the integer kind and casting the untyped target to match it. Kind 0 is the home
 * activity, 1 the language activity, 2 the splash fragment and 3 the app-open ad manager; any
 * other kind only calls the base implementation. For kind 0, a dismissal resets the interstitial
 * flags, passes false to setAppOpenAd and setDisableAoa, and advances a shared shown-ad counter
 * that decides when a premium dialog appears. That dialog is built once and cached on the
 * activity. For kind 3, the shown, dismiss and failure handlers set and clear the manager's
 * showing state around each display.
 */
package app.home

import android.app.Dialog
import android.util.Log
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ads.AdFlags
import appopen.AppOpenAdManager
import app.settings.DialogActionClickListener
import app.state.AppOpenAdState
import app.utils.AppHelpers
import android.view.View
import androidx.viewbinding.ViewBindings
import app.utils2.ViewUtils
import app.utils2.applyPulseAnimation
import com.airbnb.lottie.LottieAnimationView
import com.welsavel.adsmanager.advanced.setAppOpenAd
import com.welsavel.adsmanager.advanced.setDisableAoa
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import app.bindings.TwoTextBinding
import com.syneza.statussaver.ui.activities.main.HomeActivity
import com.syneza.statussaver.ui.activities.main.LanguageActivity
import com.syneza.statussaver.ui.fragments.auth.SplashFragment

/**
 * The target must match the kind, because each branch casts it; a mismatched pair fails with
 * ClassCastException on the first callback that casts.
 */
class AdCallback(val target: Any, val kind: Int) : FullScreenContentCallback() {

    override fun onAdDismissedFullScreenContent() {
        when (kind) {
            0 -> {
                Log.e("HomeInterAd", "inter AM Ad was dismissed.")
                // Both flags are set, so code that reads either HomeActivity.isInterAdClosed or
                // AdFlags.interAdClosed sees the interstitial as finished.
                HomeActivity.isInterAdClosed = true
                AdFlags.interAdClosed = true
                val activity = target as HomeActivity
                setAppOpenAd(activity, false)
                setDisableAoa(activity, false)
                // The counter cycles 1, 2, 1, 2. From 0 it becomes 1, with no dialog. Then it
                // becomes 2 and the dialog shows. Then it becomes 3, which is reset to 1, with no
                // dialog. Then 2 again shows the dialog. So the premium dialog follows every
                // second dismissal.
                AppHelpers.setAdShownCount(AppHelpers.getAdShownCount(activity) + 1, activity)
                if (AppHelpers.getAdShownCount(activity) > 2) {
                    AppHelpers.setAdShownCount(1, activity)
                }
                if (AppHelpers.getAdShownCount(activity) >= 2) {
                    // The dialog is built on the first qualifying dismissal and kept in
                    // activity.premiumDialog; later dismissals reuse it and do not inflate the
                    // layout again.
                    if (activity.premiumDialog == null) {
                        val purchaseCallback = PremiumDialogAction(activity, 0)
                        val dismissCallback = PremiumDialogAction(activity, 1)
                        // The layout is inflated without a parent; its root later becomes the
                        // dialog's content view.
                        val view = activity.layoutInflater.inflate(2131558494, null, false)
                        // Id of the view checked last; reported when a required view is missing
                        var id = 2131362008
                        var created = false
                        // The required children are looked up one after another, and the dialog is
                        // assembled only when all of them exist; otherwise id is left holding the
                        // first one that was not found.
                        if ((ViewBindings.findChildViewById<View>(view, id) as LottieAnimationView?) != null) {
                            id = 2131362063
                            val divider = ViewBindings.findChildViewById<View>(view, id)
                            if (divider != null) {
                                id = 2131362087
                                val btnPurchase = ViewBindings.findChildViewById<View>(view, id) as ConstraintLayout?
                                if (btnPurchase != null) {
                                    id = 2131362124
                                    if ((ViewBindings.findChildViewById<View>(view, id) as ConstraintLayout?) != null) {
                                        id = 2131362403
                                        val ivClose = ViewBindings.findChildViewById<View>(view, id) as ImageView?
                                        if (ivClose != null) {
                                            id = 2131363043
                                            val bottomView = ViewBindings.findChildViewById<View>(view, id)
                                            if (bottomView != null) {
                                                id = 2131363090
                                                if ((ViewBindings.findChildViewById<View>(view, id) as TextView?) != null) {
                                                    id = 2131363108
                                                    val tvPurchaseNow = ViewBindings.findChildViewById<View>(view, id) as TextView?
                                                    if (tvPurchaseNow != null) {
                                                        id = 2131363137
                                                        if ((ViewBindings.findChildViewById<View>(view, id) as TextView?) != null) {
                                                            val root = view as ConstraintLayout
                                                            TwoTextBinding(root, divider, btnPurchase, ivClose, bottomView, tvPurchaseNow)
                                                            val dialog = Dialog(activity, 2132083136)
                                                            // Neither an outside touch nor the back button
                                                            // closes the dialog, so it can be left only through
                                                            // the listeners on the purchase button and the close
                                                            // icon.
                                                            dialog.setCanceledOnTouchOutside(false)
                                                            dialog.setCancelable(false)
                                                            dialog.setContentView(root)
                                                            ViewUtils.applyPulseAnimation(btnPurchase)
                                                            ViewUtils.applyPulseAnimation(tvPurchaseNow)
                                                            // The purchase callback is wired to the button and
                                                            // the dismiss callback to the close icon; each
                                                            // listener also receives the dialog.
                                                            btnPurchase.setOnClickListener(DialogActionClickListener(dialog, purchaseCallback, 0))
                                                            ivClose.setOnClickListener(DialogActionClickListener(dialog, dismissCallback, 1))
                                                            activity.premiumDialog = dialog
                                                            created = true
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // The message uses the resource name of the first missing view, so a
                        // broken layout fails at once and is easy to identify.
                        if (!created) {
                            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
                        }
                    }
                    val dialog = activity.premiumDialog
                    // The cached dialog is shown only when it is not already visible.
                    if (dialog != null && !dialog.isShowing) {
                        dialog.show()
                    }
                }
            }
            1 -> {
                Log.e("HomeInterAd", "inter AM Ad was dismissed.")
                // This branch only increments the counter, with no reset and no dialog. A value it
                // raises above 2 is wrapped back to 1 on the next home dismissal, for example 2
                // becomes 3, then 4, then 1.
                val activity = target as LanguageActivity
                AppHelpers.setAdShownCount(AppHelpers.getAdShownCount(activity) + 1, activity)
            }
            2 -> {
                val fragment = target as SplashFragment
                // When the fragment is detached or has no context, nothing happens, and no
                // navigation takes place either.
                if (fragment.isAdded) {
                    val context = fragment.attachedContext
                    if (context != null) {
                        setAppOpenAd(context, false)
                        AppHelpers.setAdShownCount(AppHelpers.getAdShownCount(context) + 1, context)
                        fragment.navigateToNextScreen()
                    }
                }
            }
            3 -> {
                val manager = target as AppOpenAdManager
                // The used ad is cleared before loadAd requests a new one, because a Google Mobile
                // Ads app-open ad can be shown only once.
                manager.appOpenAd = null
                manager.isShowingAd = false
                manager.loadAd()
                // The finish listener is optional and is skipped when it is null.
                manager.onAdFinished?.invoke()
                Log.e("AppOpenAd", "dismiss")
                // The shared AppOpenAdState flag is cleared last, after the finish callback has
                // run.
                AppOpenAdState.isShowing = false
            }

            4 -> {
                // Kinds 4 and up were the mediation adapters' ad holders, which the app never
                // creates; they only call super.
                super.onAdDismissedFullScreenContent()
            }
            5 -> {
                super.onAdDismissedFullScreenContent()
            }
            6 -> {
                super.onAdDismissedFullScreenContent()
            }
            7 -> {
                super.onAdDismissedFullScreenContent()
            }
            8 -> {
                super.onAdDismissedFullScreenContent()
            }
            else -> {
                super.onAdDismissedFullScreenContent()
            }
        }
    }

    override fun onAdFailedToShowFullScreenContent(error: AdError) {
        when (kind) {
            0 -> {
                // These are the same flag resets as on dismissal, but the ad is not counted and
                // the premium dialog is not offered.
                HomeActivity.isInterAdClosed = true
                AdFlags.interAdClosed = true
                val activity = target as HomeActivity
                setAppOpenAd(activity, false)
                setDisableAoa(activity, false)
                Log.e("HomeInterAd", "Inter AM Ad failed to show. " + error.message)
            }
            1 -> {
                Log.e("HomeInterAd", "Inter AM Ad failed to show. " + error.message)
            }
            2 -> {
                val fragment = target as SplashFragment
                // On failure the splash screen still moves on, as it does on dismissal, but the
                // shown-ad count is not advanced.
                if (fragment.isAdded) {
                    val context = fragment.attachedContext
                    if (context != null) {
                        setAppOpenAd(context, false)
                        fragment.navigateToNextScreen()
                    }
                }
            }
            3 -> {
                (target as AppOpenAdManager).onAdFinished?.invoke()
                Log.e("AppOpenAd", "failure")
                AppOpenAdState.isShowing = false
            }

            4 -> {
                super.onAdFailedToShowFullScreenContent(error)
            }
            5 -> {
                super.onAdFailedToShowFullScreenContent(error)
            }
            6 -> {
                super.onAdFailedToShowFullScreenContent(error)
            }
            7 -> {
                super.onAdFailedToShowFullScreenContent(error)
            }
            8 -> {
                super.onAdFailedToShowFullScreenContent(error)
            }
            else -> {
                super.onAdFailedToShowFullScreenContent(error)
            }
        }
    }

    override fun onAdShowedFullScreenContent() {
        when (kind) {
            // Kind 2 does nothing when its ad is shown, not even the base call.
            2 -> Unit
            // isShowingAd is set here and cleared in the dismiss branch; the failure branch does
            // not touch it.
            3 -> (target as AppOpenAdManager).isShowingAd = true
            4 -> {
                super.onAdShowedFullScreenContent()
            }
            5 -> {
                super.onAdShowedFullScreenContent()
            }
            6 -> {
                super.onAdShowedFullScreenContent()
            }
            7 -> {
                super.onAdShowedFullScreenContent()
            }
            8 -> {
                super.onAdShowedFullScreenContent()
            }
            9 -> {
                super.onAdShowedFullScreenContent()
            }
            else -> super.onAdShowedFullScreenContent()
        }
    }

    override fun onAdImpression() {
        // Kinds 2 and 3 log which app-open context produced the impression. Every kind calls the
        // base method.
        when (kind) {
            2 -> {
                super.onAdImpression()
                Log.e("AppOpenAd", "SPLASh")
            }
            3 -> {
                super.onAdImpression()
                Log.e("AppOpenAd", "GENERAL")
            }
            4 -> {
                super.onAdImpression()
            }
            5 -> {
                super.onAdImpression()
            }
            6 -> {
                super.onAdImpression()
            }
            7 -> {
                super.onAdImpression()
            }
            8 -> {
                super.onAdImpression()
            }
            9 -> {
                super.onAdImpression()
            }
            else -> super.onAdImpression()
        }
    }

    override fun onAdClicked() {
        // Every branch calls only the base method, so the result is the same for any kind.
        when (kind) {
            6 -> {
                super.onAdClicked()
            }
            7 -> {
                super.onAdClicked()
            }
            8 -> {
                super.onAdClicked()
            }
            9 -> {
                super.onAdClicked()
            }
            else -> super.onAdClicked()
        }
    }
}
