package app.dispatch2

import app.video.TextureHolder
import app.sheets.SideSheetTask
import app.inputs.InputBar
import app.inputs.ListPanel
import androidx.activity.m_2
import androidx.activity.n_2
import androidx.activity.o_2
import androidx.fragment.app.Fragment
import androidx.fragment.app.i0_2
import androidx.lifecycle.U_2
import androidx.work.CoroutineWorker
import com.applovin.adview.AppLovinFullscreenActivity
import com.applovin.communicator.AppLovinCommunicatorMessage
import com.applovin.impl.communicator.MessagingServiceImpl
import com.applovin.impl.sdk.f_2
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.installations.FirebaseInstallations
import com.inmobi.unifiedId.InMobiUnifiedIdInterface
import com.inmobi.unifiedId.InMobiUnifiedIdService
import com.ironsource.environment.thread.IronSourceThreadManager
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd
import java.util.concurrent.CountDownLatch

/**
 * Branches of app.dispatch2.DispatchRunnable that R8 merged in from SDK and library internals
 * (InMobi, ironSource, AppLovin, media3 texture release, Material's side sheet and text fields,
 * activity, fragment, lifecycle and WorkManager internals, Firebase Installations), as the first
 * commit wrote them. The app never constructs these kinds; they stay out of the build.
 */
class DispatchRunnableLibraryCopies(
    val target: Any,
    val kind: Int
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> InMobiUnifiedIdService.b(target as InMobiUnifiedIdInterface)
            1 -> {
                val t = target as TextureHolder
                // Players drop their video output before the surface is released, and only when a
                // surface exists.
                t.surface?.apply { t.callbacks.forEach { it.player.setVideoOutput(null) } }
                t.surfaceTexture?.release()
                t.surface?.release()
                // Both fields are nulled after release, so a second run finds nothing and releases
                // nothing twice.
                t.surfaceTexture = null
                t.surface = null
            }
            3 -> LevelPlayNativeAd.c(target as LevelPlayNativeAd)
            4 -> {
                val task = target as SideSheetTask
                task.pending = false
                val behavior = task.sheet as SideSheetBehavior
                if (behavior.i?.continueSettling() == true) task.settle(task.position)
                else if (behavior.h_3 == 2) behavior.x(task.position)
            }
            6 -> (target as InputBar).updateIcon(true)
            7 -> {
                val panel = target as ListPanel
                // The popup state is read once, so the checked state and popupShowing always
                // agree.
                val it = panel.autoCompleteTextView.isPopupShowing
                panel.setChecked(it)
                panel.popupShowing = it
            }
            8 -> (target as TextInputLayout).f.requestLayout()
            12 -> (target as n_2).invalidateMenu()
            // The stored Runnable runs at most once and is then cleared, so a repeat call does
            // nothing.
            13 -> { val h = target as m_2; h.c?.run(); h.c = null }
            14 -> o_2.a(target as o_2)
            15 -> i0_2.a(4, target as ArrayList<*>)
            16 -> Fragment.a(target as Fragment)
            17 -> {
                val dispatcher = target as U_2
                // Pause is sent when c is zero, and d is set.
                if (dispatcher.c == 0) { dispatcher.d = true; dispatcher.h.e(androidx.lifecycle.t_2.ON_PAUSE) }
                // Stop follows only when b is zero and d is already set, so ON_STOP never comes
                // before ON_PAUSE from this path.
                if (dispatcher.b == 0 && dispatcher.d) { dispatcher.h.e(androidx.lifecycle.t_2.ON_STOP); dispatcher.f = true }
            }
            18 -> CoroutineWorker.a(target as CoroutineWorker)
            20 -> AppLovinFullscreenActivity.a(target as AppLovinFullscreenActivity)
            21 -> com.applovin.exoplayer2.ui.b_2.b(target as com.applovin.exoplayer2.ui.b_2)
            22 -> MessagingServiceImpl.c(target as AppLovinCommunicatorMessage)
            23 -> com.applovin.impl.sdk.b_2.a(target as com.applovin.impl.sdk.b_2)
            24 -> f_2.a(target as f_2)
            25 -> com.applovin.impl.sdk.k_2.b(target as com.applovin.impl.sdk.k_2)
            26 -> MaxNativeAdView.c(target as MaxNativeAdView)
            27 -> MaxAdPlacer.c(target as MaxAdPlacer)
            28 -> FirebaseInstallations.d(target as FirebaseInstallations)
            else -> IronSourceThreadManager.c(target as CountDownLatch)
        }
    }
}
