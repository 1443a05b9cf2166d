package app.callbacks2

import app.actions.ActionCallback
import app.activityresult.ActivityOutcome
import app.activityresult.ActivityOutcomeCallback
import app.billing.PurchaseEvent
import app.billing.PurchaseListener
import app.collect.ListFactory
import app.collect.ReadOnlyList
import app.coroutines.CoroutineLauncher
import app.defaults.DefaultTarget
import app.functions.Transform
import app.helpers.AppHelpers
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
import removeads.PurchaseSuccessTask
import app.stickers.StickerPackAddedTask
import app.utils.ContentBuilder
import app.utils.ContentBuilderCompat
import app.utils.TagRegistry
import com.applovin.impl.tl
import com.syneza.statussaver.ui.activities.main.StickersDetailActivity
import com.syneza.statussaver.ui.activities.removeads.ActivityRemoveAds
import com.syneza.statussaver.ui.fragments.dialogs.PermissionDialog
import com.syneza.statussaver.ui.fragments.dialogs.RecoveryPermissionDialog
import android.app.Activity
import android.content.ClipData
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.View
import java.io.IOException

/**
 * Members of app.callbacks2.CallbackDispatcher that R8 merged in from library internals (media3
 * playback listeners, codec scoring and track selection, the IME content commit of androidx.core,
 * fragment and AppLovin internals) and the first commit's forms of its activity-result and purchase
 * callbacks, as the first commit wrote them. The app never constructs these kinds; they stay out of
 * the build.
 */
class CallbackDispatcherLibraryCopies(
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
                        androidx.lifecycle.c0_2.g(activity),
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
