/*
 * Handles pull-to-refresh and item actions for the all-media grid. A refresh closes the selection
 * toolbar, clears any selection and reloads the files. Item actions arrive as strings.
 * "long_press" starts selection mode. "preview" either opens the preview, sometimes behind a short
 * loading dialog, or toggles selection while the toolbar is open. Any other action downloads the
 * item. The static HomeActivity.isToolbarOpen flag decides between previewing and selecting, so a
 * long press must set it before later taps count as selections.
 */
package app.media.ui

import android.os.Build
import androidx.lifecycle.lifecycleScope
import app.callbacks.ActionCallback
import app.ads.TinyDbProvider
import app.gallery.coroutines.AllWhatsAppMediaCallback
import app.gallery.coroutines.MediaTypeSaveCoroutine
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.status.saveStatusToDownloads
import app.status.StatusFiles
import app.utils.AppHelpers
import app.utils2.ViewUtils
import app.analytics.logEvent
import com.welsavel.adsmanager.advanced.isPremium
import com.welsavel.adsmanager.advanced.setAppOpenAd
import com.welsavel.adsmanager.advanced.setDisableAoa
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.syneza.statussaver.R
import com.syneza.statussaver.app.StatusSaver
import com.syneza.statussaver.ui.activities.main.HomeActivity
import com.syneza.statussaver.ui.fragments.status.wa.AllWhatsAppMediaFragment
import com.syneza.statussaver.ui.fragments.status.wa.StatusFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AllMediaActionListener(private val fragment: AllWhatsAppMediaFragment) : SwipeRefreshLayout.OnRefreshListener, ActionCallback {

    override fun onRefresh() {
        HomeActivity.isToolbarOpen = false
        // Only clears when at least one item is selected, so an idle grid skips the clear.
        if (fragment.items.any { it.isSelected }) ViewUtils.clearSelection(fragment)
        // The reload uses the fragment's current spanCount, so the grid layout is preserved.
        fragment.statusViewModel.loadAllFiles(fragment.spanCount)
        AppHelpers.updateToolbarVisibility(fragment.activity as HomeActivity, reel = true)
    }

    override fun onItemAction(position: Int, action: Any?) {
        // The action must be a non-null String; null or any other type throws ClassCastException
        // here.
        val actionName = action as String
        // The position is recorded before branching, so the preview code can read it.
        fragment.selectedPosition = position
        when (actionName) {
            "long_press" -> {
                // Every row switches to checkbox mode, so a full redraw follows rather than a
                // single-item change.
                fragment.items.forEach { it.shouldShowCheckBoxes = true }

                // explicitly set the item you pressed to true
                fragment.items[position].isSelected = true

                fragment.adapter.notifyDataSetChanged()
                HomeActivity.isToolbarOpen = true

                AppHelpers.updateToolbarVisibility(
                    fragment.activity as HomeActivity,
                    select = true
                )

                // Passes the updated list, with its new selection state, to the view model.
                fragment.statusViewModel.saveMedia(fragment.items)
            }

            "preview" -> {
                // With the toolbar open, a tap means select rather than preview. The else branch
                // flips that item's selection.
                if (!HomeActivity.isToolbarOpen && fragment.items.isNotEmpty()) {
                    // If the fragment is detached, the method returns here and no preview or
                    // toggle happens.
                    val context = fragment.context ?: return
                    // For example, a stored count of 3 with a remote value of 3.0 gives 3 >= 3, so
                    // the ad path runs unless the user is premium. A stored count of 2 against 3.0
                    // skips it.
                    val shouldShowAd = TinyDbProvider.createTinyDb(context)
                        .getDefaultInt("preview_inter_ad_count", 1) >= FirebaseRemoteConfig.getInstance()
                        .getDouble("preview_inter_ad_count").toInt() && !isPremium(context)

                    if (shouldShowAd && StatusSaver.interAdSecondary != null) {
                        // An interstitial that exists but is not loaded yet does not delay the
                        // preview; the preview opens immediately.
                        if (StatusSaver.interAdSecondary?.isLoaded() == true) {
                            fragment.toggleLoadingDialog(true)
                            setDisableAoa(context = context, isDisable = true)
                            fragment.needsReload = true
                            setAppOpenAd(context = context, disable = true)
                            // The coroutine runs in the fragment's lifecycle scope, so it is
                            // cancelled if the fragment is destroyed. It waits 400 ms before
                            // opening the preview and another 400 ms before hiding the dialog.
                            fragment.lifecycleScope.launch(Dispatchers.Main) {
                                delay(400)
                                ViewUtils.openPreview(fragment)
                                delay(400)
                                fragment.toggleLoadingDialog(false)
                            }
                            setAppOpenAd(context = context, disable = true)
                        } else {
                            ViewUtils.openPreview(fragment)
                        }
                    } else {
                        ViewUtils.openPreview(fragment)
                    }
                } else {
                    // Toggles the item, so a second tap on a selected item deselects it. Only that
                    // row is redrawn.
                    fragment.items[position].isSelected = !fragment.items[position].isSelected
                    fragment.adapter.notifyItemChanged(position)
                    fragment.statusViewModel.saveMedia(fragment.items)
                }
            }

            else -> {
                val media = fragment.items[position]
                val binding2 = fragment.binding
                // A null binding means the view is gone. Nothing is saved then, but the counter
                // and the rate-or-ad prompt below still run.
                if (binding2 != null) {
                    val root = binding2.root

                    // Android 11 (API 30) and later save through the context extension with flag
                    // 0. Older versions go through StatusFiles with flag 1.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        val context = fragment.context
                        if (context != null) {
                            context.saveStatusToDownloads(media, AllWhatsAppMediaCallback(fragment, media, 0))
                        }
                    } else {
                        StatusFiles.saveStatus(root, media, AllWhatsAppMediaCallback(fragment, media, 1))
                    }

                    StatusFiles.showSnackbar(fragment.getString(R.string.file_saved_in_gallery), root, false)
                    logEvent(fragment, "Image_Download", "Image_Download")
                    // Images are reloaded with the same spanCount used by refresh.
                    fragment.statusViewModel.loadImages(fragment.spanCount)
                    fragment.lifecycleScope.launch { MediaTypeSaveCoroutine(media) }
                }
                // The counter is bumped on every download action. A parent StatusFragment, if
                // there is one, then gets its chance to show a rate prompt or an ad.
                fragment.preferences.count = fragment.preferences.count + 1
                (fragment.parentFragment as? StatusFragment)?.showRateOrAd()
            }
        }
    }
}
