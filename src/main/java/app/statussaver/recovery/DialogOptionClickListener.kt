/*
 * Dispatches one of several reactions for a RecoveryFragment from a single callback object,
 * choosing the branch by the mode fixed at construction and casting the incoming value to the type
 * that branch expects. The branches change the fragment's state or views directly: navigation, ad
 * container visibility, the exclusive filter selection, the stored restore count and the held
 * NativeAd. A value of the wrong type for the mode fails its cast with a ClassCastException.
 */
package app.statussaver.recovery

import androidx.navigation.fragment.findNavController
import app.status.BooleanRef
import app.support.AppUtils
import com.google.android.gms.ads.nativead.NativeAd
import com.syneza.statussaver.R
import com.syneza.statussaver.ui.fragments.recovery.RecoveryFragment
import com.syneza.statussaver.ui.fragments.recovery.RecoveryMediaFragment

class DialogOptionClickListener(private val fragment: RecoveryFragment, private val mode: Int) : Function1<Any?, Unit> {
  override fun invoke(p1: Any?) {
        when (mode) {
                0 -> {
                    val content = p1 as BooleanRef

                    // Navigate only the first time the event is seen
                    if (!content.handled) {
                        // The flag is set before navigating, so a navigation that throws is not
                        // retried when the same object is delivered again.
                        content.handled = true
                        try {
                            fragment.findNavController()
                                .navigate(R.id.recoveryFragment, null, null)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    }
                1 -> {
                    // The cast only checks the type; the value is ignored and the ad container is
                    // hidden either way.
                    p1 as Boolean

                    fragment.binding?.adContainer?.let { AppUtils.setViewVisible(it, false) }
                    }
                2 -> {
                    val position = p1 as Int

                    // Skips the update once the fragment is detached or its view binding is gone.
                    if (fragment.context != null && fragment.isAdded && fragment.binding != null) {
                        // Clearing every filter first leaves exactly one selected; position must
                        // be a valid index of filters or the lookup throws.
                        fragment.filters.forEach { it.isSelected = false }
                        fragment.filters[position].isSelected = true

                        fragment.adHelper?.notifyDataSetChanged()
                    }
                    }
                3 -> {
                    p1 as Boolean

                    fragment.updateAdVisibility()
                    }
                4 -> {
                    val count = (p1 as Number).toInt()

                    fragment.messagesViewModel.restoreCount = count

                    // Only the second pager page is checked, and playback is stopped only when it
                    // is a RecoveryMediaFragment.
                    if (fragment.pagerAdapter?.fragmentList?.get(1) is RecoveryMediaFragment) {
                        try {
                            (fragment.pagerAdapter?.fragmentList?.get(1) as RecoveryMediaFragment).stopPlayback()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    }
                else -> {
                    val ad = p1 as NativeAd

                    fragment.nativeAd = ad
                    }
            }
        return Unit
  }
}
