/*
 * Handles the share, repost and download buttons of the status preview pager; action 0 shares, 1
 * reposts and any other value downloads. Each path first passes its own button to
 * hideViewDelayedLong, then acts on the media for the visible page, with the work wrapped in a try
 * block. Share and repost discard exceptions without a trace, while download prints the stack
 * trace.
 */
package app.preview

import app.analytics.logEvent
import android.view.View
import app.bindings.PagerHolderBinding
import actions.ActionCallback
import app.utils.AppHelpers
import com.syneza.statussaver.ui.activities.preview.StatusPreviewActivity

class StatusPreviewActionListener(
    private val binding: PagerHolderBinding,
    private val activity: StatusPreviewActivity,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(view: android.view.View) {
        when (action) {
            0 -> {
                val pagerBinding = binding
                val act = activity
                AppHelpers.hideViewDelayedLong(pagerBinding.include4.layoutShare)
                try {
                    // The first event is logged before sharing, the second only if shareMedia
                    // returns without throwing.
                    logEvent("Share", "Share")
                    // Shares act.currentMedia rather than the pager item, so it expects
                    // currentMedia to be set for the visible page.
                    AppHelpers.shareMedia(activity = act, media = act.currentMedia, isGB = act.lazyFlag)
                    logEvent("fo_open_status_share", "fo_open_status_share")
                } catch (e: Exception) {
                }
            }

            1 -> {
                val pagerBinding = binding
                val act = activity
                val repost = pagerBinding.include4.layoutRePost
                AppHelpers.hideViewDelayedLong(repost)
                try {
                    val pos = pagerBinding.pager.currentItem
                    val list = act.mediaList
                    // The bounds check skips the action when the pager position is outside
                    // mediaList, for example position 5 with 5 items.
                    if (pos >= 0 && pos < list.size) {
                        val item = list[pos]
                        logEvent("Repost", "Repost")
                        logEvent("fo_open_status_repost", "fo_open_status_repost")
                        // ActionCallback kind 3 carries the activity and the chosen item and is
                        // handed to the dialog's confirm listener.
                        act.showRepostDialog(
                            ActionCallback(
                                3,
                                act,
                                item
                            )
                        )
                    }
                } catch (e: Exception) {
                }
            }

            else -> {
                val pagerBinding = binding
                val act = activity
                val download = pagerBinding.include4.layourDownload
                AppHelpers.hideViewDelayedLong(download)
                try {
                    val pos = pagerBinding.pager.currentItem
                    val media = act.mediaList
                    if (pos >= 0 && pos < media.size) {
                        val media2 = media[pos]
                        // Storing the item in currentMedia also makes later share taps act on this
                        // item.
                        act.currentMedia = media2
                        // ActionCallback kind 4 receives the activity and the pager binding and is
                        // passed to the file-existence check on the item's name.
                        media2.name.checkFileExists(
                            act,
                            ActionCallback(4, act, pagerBinding)
                        )
                    }
                } catch (e: Exception) {
                    // Unlike the other two actions, failures here are printed rather than dropped
                    // silently.
                    e.printStackTrace()
                }
            }
        }
    }
}
