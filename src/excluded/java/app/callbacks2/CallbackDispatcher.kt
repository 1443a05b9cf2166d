package app.callbacks2

import androidx.lifecycle.lifecycleScope
import app.analytics.logEvent
import app.callbacks.ActionCallback
import app.activityresult.ActivityOutcome
import app.activityresult.ActivityOutcomeCallback
import app.ads.TinyDbProvider
import prefs.AppPreferences
import app.billing.PurchaseEvent
import app.billing.PurchaseListener
import app.bindings.SylaNoBinding
import app.bindings.MediaItemBinding
import app.bindings.RefreshListBinding
import app.bindings.StatusViewerBinding
import app.collect.ListFactory
import app.collect.ReadOnlyList
import app.common.PreviewHelpers
import coroutines.CoroutineLauncher
import app.coroutines.DispatcherProvider
import app.defaults.DefaultTarget
import kotlinx.coroutines.Dispatchers
import app.support.setViewVisible as setVisible
import app.functions.Transform
import app.gallery.coroutines.ImageSavedCoroutine
import app.gallery.coroutines.PreviewAdCoroutine
import app.gallery.coroutines.WbImageSaveCallback
import app.utils.AppHelpers
import app.inputcontent.InputContentInfo
import app.inputimpl.InputContentImpl
import app.listeners.ItemCallback
import app.net.SharedWrapper
import app.notify.StateCallback
import app.playback.analytics.EventContext
import app.playback.analytics.PlaybackCounters
import app.playback.codec.CodecInfo
import app.playback.codec.CodecScorer
import app.playback.codec.CodecUtil
import app.playback.common.PlaybackSettings
import app.playback.common.PlayerListener
import app.playback.common.PlayerSnapshot
import app.playback.common.TrackFormat
import app.playback.common.TrackGroupInfo
import app.playback.common.TrackListing
import app.playback.common.TrackMetadata
import app.playback.extractor.StreamMetadata
import app.playback.extractor.TimestampScaler
import app.playback.load.LoadRequest
import app.playback.load.LoadResult
import app.playback.selection.SelectionParameters
import app.playback.selection.TrackCandidate
import app.playback.selection.TrackInfoFactory
import app.playback.text.CaptionGroup
import app.playback.util.ListenerEvent
import app.playback.util.PlaybackUtil
import app.recovery.HomeViewModel
import removeads.PurchaseSuccessTask
import app.status.saveStatusToDownloads
import app.status.StatusFiles
import app.status.hideView
import app.stickers.StickerPackAddedTask
import app.utils.ContentBuilder
import app.utils.ContentBuilderCompat
import app.utils.TagRegistry
import com.applovin.impl.tl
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

import androidx.fragment.app.Fragment

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

import java.io.IOException

/**
 * Shared implementation of several callbacks: [kind] selects which behaviour runs
 * and [target] holds the object the callback works on.
 */
class CallbackDispatcher(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : ListenerEvent, CodecScorer, TrackInfoFactory, ActionCallback, ActivityOutcomeCallback, PurchaseListener,
    TimestampScaler, ItemCallback, StateCallback, Transform {

    /**
     * The no-argument form always targets DefaultTarget.instance with kind 10.
     */
    constructor() : this(DefaultTarget.instance, 10)

    /**
     * Only the load result is kept, as kind 8. The context, request, error and cancel flag are
     * dropped.
     */
    constructor(
        eventContext: EventContext,
        request: LoadRequest,
        result: LoadResult,
        error: IOException,
        canceled: Boolean,
    ) : this(result, 8)

    constructor(eventContext: EventContext, target: Any?, kind: Int) : this(target, kind)

    /**
     * timeMs is ignored and this form always uses kind 9.
     */
    constructor(eventContext: EventContext, target: Any?, timeMs: Long) : this(target, 9)

    override fun onPlaybackStateChanged(state: Int) {
        // Kind 26 drives the status viewer's button, and every other kind assumes a media item
        // binding. State 0 shows the play/pause icon and any other state hides it.
        when (kind) {
            26 -> {
                val binding = target as StatusViewerBinding
                if (state == 0) binding.ivPlayPause.setVisible(true) else binding.ivPlayPause.hideView()
            }

            else -> {
                val binding = target as MediaItemBinding
                if (state == 0) binding.ivPlayPause.setVisible(true) else binding.ivPlayPause.hideView()
            }
        }
    }

    override fun apply(input: Any?): Any? {
        val item = input as tl
        return com.applovin.impl.sdk.ad.b_2.V(target as com.applovin.impl.sdk.ad.d_2, item)
    }

    /**
     * Builds one candidate per track in the group, so tracks must hold at least group.length
     * entries.
     */
    override fun createTracks(groupIndex: Int, group: TrackGroupInfo, tracks: IntArray): ReadOnlyList {
        val builder = ListFactory.builder()
        for (trackIndex in 0 until group.length) {
            val support = tracks[trackIndex]
            val parameters = target as SelectionParameters
            builder.add(TrackCandidate(groupIndex, group, trackIndex, parameters, support))
        }
        return builder.build()
    }

    override fun scaleTimestamp(timestamp: Long): Long {
        val stream = target as StreamMetadata
        // Maps a timestamp to a sample index by multiplying by sampleRate and dividing by
        // 1,000,000, then clamping to 0..sampleCount-1. For example, 2,000,000 at 44,100 gives
        // 88,200, and any result past the end becomes the last sample.
        return PlaybackUtil.constrainValue(timestamp * stream.sampleRate / 1000000L, 0L, stream.sampleCount - 1L)
    }

    override fun onFinished() {
        val owner = target as androidx.fragment.app.u0_2
        owner.a()
    }

    override fun onActivityResult(result: Any?) {
        val host = target
        when (kind) {
            16 -> {
                val outcome = result as ActivityOutcome
                val flags = StickersDetailActivity.DEFAULT_FLAGS
                val activity = host as StickersDetailActivity
                // A cancelled result logs the validation error only when the result carries data.
                if (outcome.resultCode == Activity.RESULT_CANCELED) {
                    val data = outcome.data
                    if (data != null) Log.e("validationError", "${data.getStringExtra("validation_error")}")
                }
                if (outcome.resultCode == Activity.RESULT_OK) {
                    activity.updateAddedState(true)
                    val pack = activity.stickerPack
                    if (pack != null) {
                        // Event names are capped at 20 characters, so a 25-character pack name
                        // logs its first 20. An empty name falls back to "STICKER_NAME".
                        val eventName: String = if (pack.name.isNotEmpty()) {
                            pack.name.substring(0, minOf(pack.name.length, 20))
                        } else {
                            "STICKER_NAME"
                        }
                        val bundle = Bundle()
                        // The pack name is used as the bundle key, not the value.
                        bundle.putString(pack.name, "STICKER_OPENED_FRAGMENT")
                        activity.firebaseAnalytics.value.logEvent(eventName, bundle)
                    }
                    CoroutineLauncher.launch(
                        activity.lifecycleScope,
                        null,
                        0,
                        StickerPackAddedTask(2, null),
                        3
                    )
                }
            }

            22 -> {
                PermissionDialog.onFolderPicked(
                    host as PermissionDialog,
                    result as ActivityOutcome
                )
            }

            else -> {
                // Any kind other than 16 and 22 is treated as the recovery permission dialog. The
                // outcome's result code is not checked before the listener state is queried.
                val outcome = result as ActivityOutcome
                val dialog = host as RecoveryPermissionDialog
                AppHelpers.isNotificationListenerEnabled(dialog)
            }
        }
    }

    override fun matchesRequest(candidate: Any?): Int {
        val codecInfo = candidate as CodecInfo
        val format = target as TrackFormat
        val sampleMimeType = format.sampleMimeType
        val codecMimeType = codecInfo.mimeType
        // A codec matches if its MIME type equals either the format's sample type or the
        // alternative type CodecUtil gives for the format.
        val mismatch = codecMimeType != sampleMimeType && codecMimeType != CodecUtil.getAlternativeMimeType(format)
        // Scores are binary: 1 only when the MIME type matches and the codec reports the format as
        // supported, otherwise 0.
        return if (mismatch || !codecInfo.isFormatSupported(format, false)) 0 else 1
    }

    override fun onEventReceived(event: PurchaseEvent) {
        val defaultValue = ActivityRemoveAds.DEFAULT_VALUE
        val activity = target as ActivityRemoveAds
        // Runs PurchaseSuccessTask through runOnUiThread, so the activity's views are updated on
        // the main thread.
        activity.runOnUiThread(PurchaseSuccessTask(activity, 0))
    }

    override fun onItemAction(position: Int, payload: Any?) {
        when (kind) {
            15 -> {
                val label = payload as String
                val flags = LanguageActivity.DEFAULT_FLAGS
                val activity = target as LanguageActivity
                activity.selectionChanged = true
                val languages = activity.languages
                // Clears every language before selecting the tapped one, so at most one stays
                // selected.
                languages.map { model -> model.setSelected(false) }
                languages[position].setSelected(true)
                activity.selectedPosition = position
                activity.adapter.notifyDataSetChanged()
            }

            17 -> {
                val action = payload as String
                val flags = SylaNoActivity.DEFAULT_FLAGS
                val activity = target as SylaNoActivity
                val message = activity.chat[position]
                activity.selectedMessage = message
                // "long_press" enters selection mode and swaps the normal toolbar for the
                // selection toolbar. "selection" toggles the message only while in selection mode.
                val isLongPress = action == "long_press"
                val chat = activity.chat
                if (isLongPress) {
                    AppHelpers.hideKeyboard(activity)
                    activity.updateMenuVisibility(false)
                    activity.isSelectionMode = true
                    activity.selectedMessage.isSelected = true
                    val binding = activity.binding as SylaNoBinding?
                    if (binding != null) {
                        val toolbarSelection = binding.toolbarSelection
                        if (toolbarSelection != null) toolbarSelection.setVisible(true)
                    }
                    val secondBinding = activity.binding as SylaNoBinding?
                    if (secondBinding != null) {
                        val toolbar = secondBinding.toolbar
                        if (toolbar != null) toolbar.setVisible(false)
                    }
                    // The icon depends on whether every message is selected
                    if (chat.firstOrNull { !it.isSelected } == null) {
                        activity.selectionMenuItem?.setIcon(R.drawable.ic_bulk)
                    } else {
                        activity.selectionMenuItem?.setIcon(R.drawable.ic_delete_sweep)
                    }
                } else if (action == "selection") {
                    if (activity.isSelectionMode) {
                        val selected = activity.selectedMessage
                        // Toggles selectedMessage, which was set to chat[position] above, so it is
                        // the tapped message.
                        selected.isSelected = !selected.isSelected
                        if (chat.firstOrNull { !it.isSelected } == null) {
                            activity.selectionMenuItem?.setIcon(R.drawable.ic_bulk)
                        } else {
                            activity.selectionMenuItem?.setIcon(R.drawable.ic_delete_sweep)
                        }
                    } else {
                        // Outside selection mode a tap opens the chat through its stored
                        // notification, matched by tag ignoring case. Without one, it starts the
                        // launcher intent of a fixed package, if installed.
                        val model =
                            activity.notifications.firstOrNull {
                                it.tag.equals(activity.getCurrentChat().tag, true)
                            }
                        if (model != null) {
                            try {
                                // Sending the intent can throw, for example when it has been
                                // cancelled. The failure is only printed, so the tap does nothing.
                                model.sbnModel?.notification?.contentIntent?.send()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        } else {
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
                activity.recoveryAdapter.notifyItemChanged(position)
                // After every action the selection is recounted. Reaching zero leaves selection
                // mode and restores the normal toolbar.
                val selectedCount = chat.count { it.isSelected }
                val binding = activity.binding as SylaNoBinding?
                if (binding != null) {
                    if (selectedCount > 0) {
                        val title = "$selectedCount ${activity.getString(R.string.selected)}"
                        binding.toolbarSelectionTitle.setTitle(title)
                    } else {
                        binding.toolbarSelection.setVisible(false)
                        binding.toolbar.setVisible(true)
                        activity.isSelectionMode = false
                    }
                }
            }

            24 -> {
                val filter = payload as FilterModel
                val fragment = target as RecoveryFragment
                (fragment.homeViewModel.value as HomeViewModel).selectedFilter.update(position)
            }

            else -> {
                val action = payload as String
                val fragment = target as WBImagesFragment
                fragment.selectedPosition = position
                val isLongPress = action == "long_press"
                val mediaList = fragment.media
                if (isLongPress) {
                    // Long press shows checkboxes on every item and marks the pressed one. The
                    // whole list is then redrawn and the toolbar opened.
                    mediaList.map { item -> item.setShouldShowCheckBoxes(true) }
                    mediaList[position].setSelected(true)
                    fragment.getAdapter().notifyDataSetChanged()
                    HomeActivity.isToolbarOpen = true
                    val activity = fragment.activity as HomeActivity
                    AppHelpers.updateToolbarVisibility(activity, delete = true)
                    fragment.getViewModel().updateSelection(mediaList)
                } else if (action == "preview") {
                    // With the toolbar closed and a non-empty list, "preview" opens the preview,
                    // possibly behind an interstitial. Otherwise it toggles the item's selection.
                    if (!HomeActivity.isToolbarOpen && mediaList.isNotEmpty()) {
                        if (fragment.context != null) {
                            val context = fragment.context
                            if (context != null) {
                                val defaultInt =
                                    TinyDbProvider.createTinyDb(context)
                                        .getDefaultInt("preview_inter_ad_count", 1)
                                // The ad is only considered when the remote-config count is at
                                // most the stored count, which defaults to 1, and the user is not
                                // premium.
                                if ((FirebaseRemoteConfig.getInstance()
                                        .getDouble("preview_inter_ad_count")
                                        .toInt() <= defaultInt) && !isPremium(context)
                                ) {
                                    val interAd = StatusSaver.interAdSecondary
                                    if (interAd != null) {
                                        // With a loaded ad, the app-open ad is suppressed and
                                        // reloadPending is set. The coroutine then shows the ad,
                                        // and the method returns without opening the preview here.
                                        if (interAd.isLoaded()) {
                                            fragment.toggleLoadingDialog(true)
                                            setDisableAoa(context, true)
                                            fragment.reloadPending = true
                                            setAppOpenAd(context, true)
                                            val scope = fragment.lifecycleScope
                                            val defaultDispatcher = DispatcherProvider.defaultDispatcher
                                            CoroutineLauncher.launch(
                                                scope,
                                                Dispatchers.IO,
                                                0,
                                                PreviewAdCoroutine(null, fragment),
                                                2
                                            )
                                            setAppOpenAd(context, true)
                                            return
                                        }
                                        // No loaded ad means the preview opens immediately.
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
                        return
                    }
                    mediaList[position].setSelected(!mediaList[position].isSelected)
                    fragment.getAdapter().notifyItemChanged(position)
                    fragment.getViewModel().updateSelection(mediaList)
                } else {
                    val media = mediaList[position]
                    val binding = fragment.binding as RefreshListBinding?
                    if (binding != null) {
                        val sdkInt = Build.VERSION.SDK_INT
                        val root = binding.root
                        // API 30 and up saves through MediaSaver into Downloads, and older
                        // versions write through StatusFiles. Each gets a callback built with 0 or
                        // 1 respectively.
                        if (sdkInt >= 30) {
                            val context = fragment.context
                            if (context != null) {
                                context.saveStatusToDownloads(
                                    media,
                                    WbImageSaveCallback(fragment, media, 0)
                                )
                            }
                        } else {
                            StatusFiles.saveStatus(root, media, WbImageSaveCallback(fragment, media, 1))
                        }
                        // The snackbar, analytics and view-model update run right after the save
                        // is started, without waiting for its callback.
                        val message = fragment.getString(R.string.file_saved_in_gallery)
                        StatusFiles.showSnackbar(message, root, false)
                        logEvent(fragment, "Image_Download", "Image_Download")
                        fragment.getViewModel().onStatusSaved()
                        CoroutineLauncher.launch(
                            fragment.lifecycleScope,
                            null,
                            0,
                            ImageSavedCoroutine(2, null),
                            3
                        )
                    }
                    val helper = fragment.getHelper()
                    fragment.getHelper()
                    // The saved count is incremented even when the binding is null and nothing was
                    // saved.
                    val savedCount = AppPreferences.getSavedCount() + 1
                    AppPreferences.setSavedCount(savedCount)
                    // Only a WBStatusFragment parent is asked to show the rating prompt or
                    // interstitial.
                    if (fragment.getParentFragment() is WBStatusFragment) {
                        val parentFragment: Fragment? = fragment.getParentFragment()
                        (parentFragment as WBStatusFragment).showRatingOrInterstitial()
                    }
                }
            }
        }
    }

    fun commitContent(content: InputContentInfo, flags: Int, extras: Bundle?): Boolean {
        val sdkInt = Build.VERSION.SDK_INT
        var committed = false
        var bundle = extras
        // Bit 1 of flags asks for read permission on the content. Only API 25 and up honours it,
        // and a failed request aborts with false before anything is delivered.
        if (sdkInt >= 25 && (flags and 1) != 0) {
            try {
                (content.impl as InputContentImpl).requestPermission()
            } catch (e: Exception) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e)
                return committed
            }
            val parcelable = (content.impl as InputContentImpl).unwrap() as Parcelable
            // Copies the caller's extras before adding the key, so the Bundle passed in is never
            // modified. A null extras gets a fresh Bundle.
            bundle = if (bundle == null) Bundle() else Bundle(bundle)
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable)
        }
        val impl = content.impl as InputContentImpl
        val data = ClipData(impl.description, ClipData.Item(impl.getContentUri()))
        val builder: ContentBuilder
        // API 31 and up builds the payload with SharedWrapper, and older versions use the compat
        // builder. Both get the same clip, source 2, link URI and extras.
        if (sdkInt >= 31) {
            builder = SharedWrapper(data, 2)
        } else {
            val compatBuilder = ContentBuilderCompat()
            builder = compatBuilder
            compatBuilder.clip = data
            compatBuilder.source = 2
        }
        builder.setLinkUri(impl.getLinkUri())
        builder.setExtras(bundle)
        val payload = builder.build()
        // The commit counts as successful only when receiveContent returns null. Any returned
        // remainder leaves it false.
        if (TagRegistry.receiveContent(target as View, payload) == null) {
            committed = true
        }
        return committed
    }

    override fun invoke(listener: Any?) {
        // Kinds 0 to 4 forward target to the matching PlayerListener callback. Kinds 6 to 8 write
        // into PlaybackCounters, and any other kind only casts the listener.
        when (kind) {
            0 -> {
                (listener as PlayerListener).onMetadataChanged(target as TrackMetadata)
            }

            1 -> {
                (listener as PlayerListener).onTracksChanged(target as TrackListing)
            }

            2 -> {
                (listener as PlayerListener).onCues(target as CaptionGroup)
            }

            3 -> {
                (listener as PlayerListener).onMetadataChanged((target as PlayerHost).info.metadata)
            }

            4 -> {
                (listener as PlayerListener).onParametersChanged(target as PlaybackSettings)
            }

            6 -> {
                (listener as PlaybackCounters).snapshot = target as PlayerSnapshot
            }

            7 -> {
                val counters = listener as PlaybackCounters
                val primaryTotal = counters.primaryTotal
                val source = target as CacheConstants
                // Kind 7 adds to both running totals instead of replacing them, e.g. primaryTotal
                // 10 plus primaryCount 3 gives 13.
                counters.primaryTotal = primaryTotal + source.primaryCount
                counters.secondaryTotal += source.secondaryCount
            }

            8 -> {
                val counters = listener as PlaybackCounters
                counters.loadValue = (target as LoadResult).value
            }

            else -> {
                listener as PlaybackCounters
            }
        }
    }
}
