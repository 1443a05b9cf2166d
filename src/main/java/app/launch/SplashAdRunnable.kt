package app.launch

import app.support.setViewHidden
import app.support.setViewVisible
import com.welsavel.adsmanager.advanced.setPremium
import com.syneza.statussaver.ui.fragments.auth.SplashFragment

/**
 * Splash actions run later or on the UI thread: [kind] 0 moves on to the next screen,
 * 1 clears the premium flag and shows the ad label, anything else sets it and hides the label.
 */
internal class SplashAdRunnable(
    private val fragment: SplashFragment,
    private val kind: Int,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                // Navigation is skipped once the fragment is detached or has lost its context, so
                // a delayed post cannot navigate from a dead screen.
                if (fragment.mContext != null && fragment.isAdded) {
                    fragment.navigateToNextScreen()
                }
            }

            1 -> {
                val ctx = fragment.mContext
                // The premium flag is written only when a context exists. The label is updated
                // either way, and a null binding makes the label step a no-op.
                if (ctx != null) setPremium(ctx, false)
                fragment.binding?.adLabel?.setViewVisible(true)
            }

            else -> {
                val ctx = fragment.mContext
                if (ctx != null) setPremium(ctx, true)
                fragment.binding?.adLabel?.setViewHidden(true)
            }
        }
    }
}
