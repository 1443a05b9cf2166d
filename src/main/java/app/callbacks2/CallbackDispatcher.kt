/*
 * Routes callbacks from several screens through one class. The constructor's kind picks a branch,
 * and target is cast to the type that branch expects, so a mismatched pair throws
 * ClassCastException at the first callback. Player controller visibility toggles a play/pause
 * icon, and returned activity results update the sticker or recovery screens. Item actions drive
 * language choice, recovered-message selection, recovery filters, and business-image selection,
 * preview or saving. The class keeps no state beyond target and kind; every change is written into
 * the target's fields, adapters, view models or app-wide preferences, and each method's else
 * branch serves every kind not listed.
 */
package app.callbacks2

import androidx.lifecycle.lifecycleScope
import app.analytics.logEvent
import app.callbacks.ActionCallback
import app.ads.TinyDbProvider
import prefs.AppPreferences
import app.bindings.MediaItemBinding
import app.bindings.StatusViewerBinding
import common.AppHelpers as PreviewHelpers
import kotlinx.coroutines.Dispatchers
import app.support.setViewVisible as setVisible
import app.gallery.coroutines.WbImageSaveCallback
import app.gallery.coroutines.refreshWbImagesCoroutine
import app.utils.AppHelpers
import app.recovery.HomeViewModel
import removeads.PurchaseSuccessTask
import app.status.saveStatusToDownloads
import app.status.StatusFiles
import app.status.MediaFlows
import app.status.hideView
import com.welsavel.adsmanager.advanced.isPremium
import com.welsavel.adsmanager.advanced.setAppOpenAd
import com.welsavel.adsmanager.advanced.setDisableAoa
import com.syneza.statussaver.R
import com.syneza.statussaver.app.StatusSaver
import com.syneza.statussaver.models.gallery.FilterModel
import com.syneza.statussaver.ui.activities.main.HomeActivity
import com.syneza.statussaver.ui.activities.main.LanguageActivity
import com.syneza.statussaver.ui.activities.main.StickersDetailActivity
import com.syneza.statussaver.ui.activities.recoveryMessages.SylaNoActivity
import com.syneza.statussaver.ui.activities.removeads.ActivityRemoveAds
import com.syneza.statussaver.ui.fragments.dialogs.PermissionDialog
import com.syneza.statussaver.ui.fragments.dialogs.RecoveryPermissionDialog
import com.syneza.statussaver.ui.fragments.recovery.RecoveryFragment
import com.syneza.statussaver.ui.fragments.status.WBStatusFragment
import com.syneza.statussaver.ui.fragments.status.business.WBImagesFragment

import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.View

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.Fragment
import androidx.media3.ui.PlayerView
import kotlinx.coroutines.launch

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * Shared implementation of several callbacks: [kind] selects which behaviour runs
 * and [target] holds the object the callback works on.
 */
class CallbackDispatcher(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : ActionCallback, ActivityResultCallback<ActivityResult>, PlayerView.ControllerVisibilityListener {

    /**
     * The controller reports its visibility as a View constant. Only 0 (View.VISIBLE) shows the
     * icon and any other value hides it, so the icon appears and disappears with the controls.
     */
    override fun onVisibilityChanged(state: Int) {
        when (kind) {
            26 -> {
                // Kind 26 expects a viewer binding; every other kind falls through to a media item
                // binding.
                val binding = target as StatusViewerBinding
                if (state == 0) binding.ivPlayPause.setVisible(true) else binding.ivPlayPause.hideView()
            }

            else -> {
                val binding = target as MediaItemBinding
                if (state == 0) binding.ivPlayPause.setVisible(true) else binding.ivPlayPause.hideView()
            }
        }
    }

    /**
     * Dispatches a returned activity result by kind, with the target cast to the screen that
     * launched the request.
     */
    override fun onActivityResult(result: ActivityResult) {
        val host = target
        when (kind) {
            16 -> {
                val outcome = result
                val activity = host as StickersDetailActivity
                // A cancelled result may carry an error text under the validation_error extra,
                // which is only logged.
                if (outcome.resultCode == Activity.RESULT_CANCELED) {
                    val data = outcome.data
                    if (data != null) Log.e("validationError", "${data.getStringExtra("validation_error")}")
                }
                // The selection state is updated before the pack check, so it changes even when
                // stickerPack is null.
                if (outcome.resultCode == Activity.RESULT_OK) {
                    activity.updateSelection(true)
                    val pack = activity.stickerPack
                    if (pack != null) {
                        // The event name is the pack name cut to at most 20 characters, with minOf
                        // keeping substring in range. A 25-character name yields its first 20
                        // characters, a 7-character name stays whole, and an empty name uses the
                        // fixed fallback.
                        val eventName: String = if (pack.name.isNotEmpty()) {
                            pack.name.substring(0, minOf(pack.name.length, 20))
                        } else {
                            "STICKER_NAME"
                        }
                        val bundle = Bundle()
                        bundle.putString(pack.name, "STICKER_OPENED_FRAGMENT")
                        (activity.analyticsLazy.value as FirebaseAnalytics).logEvent(eventName, bundle)
                    }
                    // Event 3 makes the sticker lists redraw their rows.
                    activity.lifecycleScope.launch { MediaFlows.emitMediaEvent(3) }
                }
            }

            22 -> {
                // PermissionDialog handles the picked folder in its own result callback.
            }

            else -> {
                // Every other kind treats the target as the recovery permission dialog and checks
                // notification-listener access with it.
                val outcome = result
                val dialog = host as RecoveryPermissionDialog
                AppHelpers.isNotificationListenerEnabled(dialog)
            }
        }
    }

    /**
     * This method ignores kind: the target must be the remove-ads activity, and the purchase task
     * is posted to its UI thread whatever event arrives.
     */
    fun onEventReceived(event: Any?) {
        val activity = target as ActivityRemoveAds
        activity.runOnUiThread(PurchaseSuccessTask(activity, 0))
    }

    /**
     * Handles a tapped or long-pressed list row. Position indexes the target's list directly, so
     * it must be in range for that list.
     */
    override fun onItemAction(position: Int, payload: Any?) {
        when (kind) {
            15 -> {
                val label = payload as String
                val activity = target as LanguageActivity
                // Kind 15 is a single-choice list. All entries are cleared, then only the tapped
                // one is marked, so exactly one stays selected. For example, tapping row 2 after
                // row 0 clears row 0 and sets row 2; the whole adapter is refreshed because the
                // previous row is not tracked.
                activity.selectionChanged = true
                val languages = activity.languages
                languages.map { model -> model.isSelected = false }
                languages[position].isSelected = true
                activity.selectedPosition = position
                activity.adapter.notifyDataSetChanged()
            }

            17 -> {
                val action = payload as String
                // Kind 17 works on recovered messages. A long press enters checkbox mode and
                // selects the row. A selection tap toggles the row in checkbox mode or opens the
                // conversation otherwise. Any other action only refreshes the row and the count
                // below.
                val activity = target as SylaNoActivity
                val message = activity.messages[position]
                val isLongPress = action == "long_press"
                val chat = activity.messages
                if (isLongPress) {
                    // Entering checkbox mode hides the keyboard and search, then swaps the normal
                    // toolbar for the selection toolbar.
                    AppHelpers.hideKeyboard(activity)
                    activity.setSearchVisible(false)
                    activity.isCheckbox = true
                    message.isSelected = true
                    val binding = activity.binding
                    if (binding != null) {
                        val toolbarSelection = binding.toolbarSelection
                        if (toolbarSelection != null) toolbarSelection.setVisible(true)
                    }
                    val secondBinding = activity.binding
                    if (secondBinding != null) {
                        val toolbar = secondBinding.toolbar
                        if (toolbar != null) toolbar.setVisible(false)
                    }
                    // The icon depends on whether every message is selected
                    if (chat.firstOrNull { !it.isSelected } == null) {
                        activity.menuItem?.setIcon(R.drawable.ic_bulk)
                    } else {
                        activity.menuItem?.setIcon(R.drawable.ic_delete_sweep)
                    }
                } else if (action == "selection") {
                    if (activity.isCheckbox) {
                        val selected = message
                        // In checkbox mode, the tap flips this row's selection and the icon is
                        // recomputed by the same every-selected test.
                        selected.isSelected = !selected.isSelected
                        if (chat.firstOrNull { !it.isSelected } == null) {
                            activity.menuItem?.setIcon(R.drawable.ic_bulk)
                        } else {
                            activity.menuItem?.setIcon(R.drawable.ic_delete_sweep)
                        }
                    } else {
                        // Outside checkbox mode, this looks for a stored copy whose tag matches
                        // the current message's tag, ignoring case, and fires its notification's
                        // content intent. Exceptions are printed, not rethrown.
                        val model =
                            activity.copy.firstOrNull {
                                it.tag.equals(activity.message.tag, true)
                            }
                        if (model != null) {
                            try {
                                model.sbnModel?.notification?.contentIntent?.send()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        } else {
                            // With no match, it falls back to the launcher intent of the
                            // com.whatsapp package. If that package has no launch intent, the
                            // result is null and nothing opens.
                            val launchIntentForPackage: Intent? =
                                activity.packageManager.getLaunchIntentForPackage("com.whatsapp")
                            if (launchIntentForPackage != null) {
                                launchIntentForPackage.addCategory("android.intent.category.LAUNCHER")
                                try {
                                    activity.startActivity(launchIntentForPackage)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        }
                    }
                }
                // Runs after every action so the row, title and toolbars agree. With 3 selected,
                // the title reads the count followed by the selected string. At 0, the normal
                // toolbar returns and checkbox mode ends.
                activity.recoveryAdapter.notifyItemChanged(position)
                val selectedCount = chat.count { it.isSelected }
                val binding = activity.binding
                if (binding != null) {
                    if (selectedCount > 0) {
                        val title = "$selectedCount ${activity.getString(R.string.selected)}"
                        binding.toolbarSelectionTitle.setTitle(title)
                    } else {
                        binding.toolbarSelection.setVisible(false)
                        binding.toolbar.setVisible(true)
                        activity.isCheckbox = false
                    }
                }
            }

            24 -> {
                val filter = payload as FilterModel
                val fragment = target as RecoveryFragment
                // Kind 24 only forwards the tapped position to the shared view model's live data,
                // where its observers react to it.
                fragment.sharedViewModel.actionLiveData.value = position
            }

            else -> {
                val action = payload as String
                val fragment = target as WBImagesFragment
                // The default branch handles the business image grid. The position is stored as
                // scrollOffset before any action is handled.
                fragment.scrollOffset = position
                val isLongPress = action == "long_press"
                val mediaList = fragment.items
                if (isLongPress) {
                    // A long press shows checkboxes on every item, selects the pressed one, opens
                    // the delete toolbar and pushes the list to the view model.
                    mediaList.map { item -> item.shouldShowCheckBoxes = true }
                    mediaList[position].isSelected = true
                    fragment.adapter.notifyDataSetChanged()
                    HomeActivity.isToolbarOpen = true
                    // The fragment must be attached to a HomeActivity here, or the cast throws.
                    val activity = fragment.activity as HomeActivity
                    AppHelpers.updateToolbarVisibility(activity, delete = true)
                    fragment.viewModel.updateSelection(mediaList)
                } else if (action == "preview") {
                    // A preview tap opens the preview only while the selection toolbar is closed
                    // and the list has items. Otherwise the tap falls through to the toggle below.
                    if (!HomeActivity.isToolbarOpen && mediaList.isNotEmpty()) {
                        if (fragment.context != null) {
                            val context = fragment.context
                            if (context != null) {
                                val defaultInt =
                                    TinyDbProvider.createTinyDb(context)
                                        .getDefaultInt("preview_inter_ad_count", 1)
                                // The remote-config value, truncated to Int, is compared with the
                                // locally stored count, which defaults to 1. The interstitial path
                                // is tried only when the remote value is at most the local one and
                                // the user is not premium. For example, a remote 2.0 against a
                                // local 1 skips the check and opens the preview directly.
                                if ((FirebaseRemoteConfig.getInstance()
                                        .getDouble("preview_inter_ad_count")
                                        .toInt() <= defaultInt) && !isPremium(context)
                                ) {
                                    val interAd = StatusSaver.interAdSecondary
                                    if (interAd != null) {
                                        // With a loaded interstitial, a loading dialog is shown,
                                        // the app-open ad flags are set and reloadPending is
                                        // marked. refreshWbImagesCoroutine is then launched on the
                                        // main dispatcher, and the method returns without calling
                                        // openPreview itself.
                                        if (interAd.isLoaded()) {
                                            fragment.toggleLoadingDialog(true)
                                            setDisableAoa(context, true)
                                            fragment.reloadPending = true
                                            setAppOpenAd(context, true)
                                            fragment.lifecycleScope.launch(Dispatchers.Main) {
                                                refreshWbImagesCoroutine(fragment)
                                            }
                                            setAppOpenAd(context, true)
                                            return
                                        }
                                        // An interstitial that exists but is not loaded leads
                                        // straight to the preview.
                                        PreviewHelpers.openPreview(
                                            fragment
                                        )
                                        return
                                    }
                                }
                                PreviewHelpers.openPreview(
                                    fragment
                                )
                            }
                        }
                        // Every case of the preview gate returns here, so the toggle below is
                        // reached only when the gate's condition fails.
                        return
                    }
                    // While selecting, a tap flips the item, redraws just that row and pushes the
                    // updated list to the view model.
                    mediaList[position].isSelected = !mediaList[position].isSelected
                    fragment.adapter.notifyItemChanged(position)
                    fragment.viewModel.updateSelection(mediaList)
                } else {
                    val media = mediaList[position]
                    val binding = fragment.binding
                    if (binding != null) {
                        val sdkInt = Build.VERSION.SDK_INT
                        val root = binding.root
                        // Any other action saves the item. On API 30 and above the save goes
                        // through the context into Downloads; older versions save through the root
                        // view. Both paths pass a callback bound to this fragment and item.
                        if (sdkInt >= 30) {
                            val context = fragment.context
                            if (context != null) {
                                context.saveStatusToDownloads(
                                    media,
                                    WbImageSaveCallback(fragment, media)
                                )
                            }
                        } else {
                            StatusFiles.saveStatus(root, media, WbImageSaveCallback(fragment, media))
                        }
                        // The snackbar, analytics event, view model notice and the bImages media
                        // event are issued right after the save call, not from the save callback.
                        val message = fragment.getString(R.string.file_saved_in_gallery)
                        StatusFiles.showSnackbar(message, root, false)
                        logEvent(fragment, "Image_Download", "Image_Download")
                        fragment.viewModel.onStatusSaved()
                        fragment.lifecycleScope.launch { MediaFlows.emitMediaEvent("bImages") }
                    }
                    val helper = fragment.preference
                    fragment.preference
                    // This runs whether or not the binding was present: the app-wide saved count
                    // goes up by one, for example from 4 to 5.
                    val savedCount = AppPreferences.getSavedCount() + 1
                    AppPreferences.setSavedCount(savedCount)
                    // Only when nested in WBStatusFragment does the parent choose between a rating
                    // prompt and an interstitial.
                    if (fragment.parentFragment is WBStatusFragment) {
                        val parentFragment: Fragment? = fragment.parentFragment
                        (parentFragment as WBStatusFragment).showRatingOrInterstitial()
                    }
                }
            }
        }
    }
}
