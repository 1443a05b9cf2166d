/*
 * Runs one small action on a captured object, chosen by an integer case, so a single class can
 * serve as many different zero-argument callbacks. Cases 3 and 6 read boolean extras from an
 * activity's launch intent, case 4 wraps an array in an iterator, and case 17 hands the object
 * back. Cases 12 to 15 share one pattern for status list fragments. While the static
 * StatusFragment.isVisible flag is set, they either ask the hosting activity for a native ad or
 * insert an ad the fragment already holds into its adapter. Case 22 builds an open polymorphic
 * serial descriptor, and case 23 finishes an in-app update through a manager cached in
 * InAppUpdateUtil.
 */
package app.dispatch

import app.ads.AdUnit
import app.callbacks.MultiplexCallback
import app.serialization.PolymorphicSerializer
import app.status.callbacks.ImagesAdCallback
import app.status.callbacks.VideosAdCallback
import app.status.callbacks.WhatsAppMediaAdCallback
import app.update.InAppUpdateUtil
import app.utils.AppHelpers
import com.welsavel.adsmanager.advanced.loadNativeAdWithDefaults
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.syneza.statussaver.ui.activities.main.StickersDetailActivity
import com.syneza.statussaver.ui.activities.preview.StatusPreviewActivity
import com.syneza.statussaver.ui.fragments.status.wa.AllWhatsAppMediaFragment
import com.syneza.statussaver.ui.fragments.status.wa.ImagesFragment
import com.syneza.statussaver.ui.fragments.status.wa.SavedFragment
import com.syneza.statussaver.ui.fragments.status.wa.StatusFragment
import com.syneza.statussaver.ui.fragments.status.wa.VideosFragment

import android.content.Context
import android.view.View

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.buildSerialDescriptor

import kotlin.jvm.internal.Lambda

/**
 * Runs one of many zero-argument callbacks. caseIndex picks the branch, and target is cast to the
 * type that branch expects. A mismatched pair fails with ClassCastException when invoked, not when
 * built. Any index not listed returns null.
 */
@OptIn(InternalSerializationApi::class)
class DispatchLambda(val target: Any?, val caseIndex: Int) : Lambda<Any?>(0), () -> Any? {
    /**
     * The branch is fixed at construction, yet the same instance can be invoked repeatedly, and
     * each qualifying call to an ad branch starts another ad request.
     */
    override fun invoke(): Any? {
        when (caseIndex) {
            // Reads the "animation" extra from the activity's launch intent, and a missing extra
            // yields false.
            3 -> return (target as StickersDetailActivity).intent.getBooleanExtra("animation", false)
            // A fresh iterator is made on every call, so each invoke starts again from the first
            // element.
            4 -> return (target as Array<Any?>).iterator()
            // Same lookup as case 3 but for "fromSaved" on the preview activity, again defaulting
            // to false.
            6 -> return (target as StatusPreviewActivity).intent.getBooleanExtra("fromSaved", false)
            12 -> {
                AppHelpers.logDebug("AllWhatsAppMediaFragment handleObserver invoked")
                val isBannerLoaded = StatusFragment.isVisible
                val fragment = target as AllWhatsAppMediaFragment
                AppHelpers.logDebug("AllWhatsAppMediaFragment isBannerLoaded $isBannerLoaded isAdLoaded ${fragment.nativeAd}")

                // When the static flag is false, nothing touches the fragment and the branch
                // simply returns Unit.
                if (StatusFragment.isVisible) {
                    // A false needsRefresh leads to a new ad request; a true one leads to reuse of
                    // an ad already stored on the fragment.
                    fragment.let { f ->
                        if (!f.needsRefresh) {
                            AppHelpers.logDebug("AllWhatsAppMediaFragment loadNativeAd")
                            // activity is null while the fragment is detached, and in that case no
                            // load is attempted.
                            f.activity?.let { act ->
                                act.loadNativeAdWithDefaults(
                                    null,
                                    2131558440,
                                    AdUnit.STATUS_VIEWER_NATIVE,
                                    WhatsAppMediaAdCallback(f, 1),
                                    showKey = "show_all_status_native",
                                    tag = "loadListStatusNativeAd",
                                )
                            }
                        } else if (f.binding != null) {
                            // Runs only when needsRefresh is true, the binding is non-null and a
                            // native ad is already stored; the adapter receives that ad together
                            // with the fragment's current items list.
                            f.nativeAd?.let { nativeAd ->
                                f.adapter.insertNativeAd(nativeAd, f.items)
                            }
                        }
                    }
                }
                // The caller gets Unit whether an ad was requested, inserted or skipped, so the
                // result cannot tell these outcomes apart.
                return Unit
            }
            13 -> {
                // Mirrors case 12 for the images list without the debug logging, and passes an
                // ImagesAdCallback built on the same fragment with argument 1.
                val fragment = target as ImagesFragment
                if (StatusFragment.isVisible) {
                    fragment.let { f ->
                        if (!f.needsRefresh) {
                            f.activity?.let { act ->
                                act.loadNativeAdWithDefaults(
                                    null,
                                    2131558440,
                                    AdUnit.STATUS_VIEWER_NATIVE,
                                    ImagesAdCallback(f, 1),
                                    showKey = "show_all_status_native",
                                    tag = "loadListStatusNativeAd",
                                )
                            }
                        } else if (f.binding != null) {
                            f.nativeAd?.let { nativeAd ->
                                f.adapter.insertNativeAd(nativeAd, f.items)
                            }
                        }
                    }
                }
                return Unit
            }
            14 -> {
                // Unlike the other list cases, the load here passes no callback object, and the
                // insertion path uses savedFiles instead of items.
                val fragment = target as SavedFragment
                if (StatusFragment.isVisible) {
                    fragment.let { f ->
                        if (!f.needsRefresh) {
                            f.activity?.let { act ->
                                act.loadNativeAdWithDefaults(
                                    null,
                                    2131558440,
                                    AdUnit.STATUS_VIEWER_NATIVE,
                                    showKey = "show_all_status_native",
                                    tag = "loadListStatusNativeAd",
                                )
                            }
                        } else if (f.binding != null) {
                            f.nativeAd?.let { nativeAd ->
                                f.adapter.insertNativeAd(nativeAd, f.savedFiles)
                            }
                        }
                    }
                }
                return Unit
            }
            15 -> {
                // The video variant checks refreshOnResume instead of needsRefresh, passes a
                // VideosAdCallback with argument 2 and uses its own log tag.
                val fragment = target as VideosFragment
                if (StatusFragment.isVisible) {
                    fragment.let { f ->
                        if (!f.refreshOnResume) {
                            f.activity?.let { act ->
                                act.loadNativeAdWithDefaults(
                                    null,
                                    2131558440,
                                    AdUnit.STATUS_VIEWER_NATIVE,
                                    VideosAdCallback(f, 2),
                                    showKey = "show_all_status_native",
                                    tag = "loadListStatusNativeAd from video fragment",
                                )
                            }
                        } else if (f.binding != null) {
                            f.nativeAd?.let { nativeAd ->
                                f.adapter.insertNativeAd(nativeAd, f.items)
                            }
                        }
                    }
                }
                return Unit
            }
            // Returns the captured object unchanged, which may itself be null.
            17 -> return target
            22 -> {
                // The cast fails here, before any descriptor work, if target is not a
                // PolymorphicSerializer.
                val serializer = target as PolymorphicSerializer<*>
                // The descriptor is named "kotlinx.serialization.Polymorphic" and built by the
                // element lambda (type and value) of MultiplexCallback kind 26.
                return buildSerialDescriptor(
                    "kotlinx.serialization.Polymorphic",
                    PolymorphicKind.OPEN,
                ) { MultiplexCallback(serializer, 26).invoke(this) }
            }
            // A new descriptor is built on every invoke, because nothing in this branch stores the
            // result.
            23 -> {
                val view: View = target as View
                val context: Context = view.context
                // Only the first call creates the manager; later calls skip this block even if
                // they come from a different view.
                if (InAppUpdateUtil.appUpdateManager == null) {
                    // applicationContext can be null; the view's own context is used then.
                    // Cached in InAppUpdateUtil, so later clicks reuse the same manager.
                    InAppUpdateUtil.appUpdateManager = AppUpdateManagerFactory.create(context.applicationContext ?: context)
                }
                // Play Core completes the downloaded update; without a bound session the task fails.
                InAppUpdateUtil.appUpdateManager?.completeUpdate()
                // Returns Unit right away; the Task returned by completeUpdate is not observed, so
                // a failure does not show in this result.
                return Unit
            }
            else -> return null
        }
    }
}
