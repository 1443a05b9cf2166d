/*
 * Routes one-argument callbacks through a single function object: each instance carries a captured
 * value and an integer id, and invoke picks a branch by id, casts the captured value and the
 * argument to the types that branch expects, and acts on them. Branches cover Koin setup, row icon
 * and counter visibility, premium state, native ad placement, pager paging, selection checks,
 * saved-status refresh, coroutine resumption and serialization descriptor building. Instances hold
 * no state beyond these two fields, so the id and the captured object must be paired correctly
 * when one is constructed.
 */
package app.callbacks

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.bindings.FragmentRecoveryBinding
import app.bindings.TabPagerBinding
import common.AppHelpers as SelectionHelpers
import app.config.AppConfig
import app.di.AppModules
import app.gallery.coroutines.savedBusinessListUpdate
import app.premium.PremiumStatusHolder
import app.recovery.ui.MediaViewHolder
import app.recovery.ui.MessageRecoveryViewHolder
import app.serialization.PolymorphicSerializer
import app.support.AppUtils
import app.callbacks2.AdPostTask
import app.utils.AppHelpers
import com.welsavel.adsmanager.advanced.inflateNativeAdView
import com.welsavel.adsmanager.advanced.isPremium
import com.google.android.gms.ads.nativead.NativeAd
import com.syneza.statussaver.app.StatusSaver
import com.syneza.statussaver.models.gallery.Media
import com.syneza.statussaver.ui.activities.main.DirectMessageActivity
import com.syneza.statussaver.ui.activities.main.HomeActivity
import com.syneza.statussaver.ui.activities.main.LanguageActivity
import com.syneza.statussaver.ui.activities.recoveryMessages.PreviewRecoveryMediaActivity
import com.syneza.statussaver.ui.fragments.recovery.MessagesFragment
import com.syneza.statussaver.ui.fragments.status.business.AllWBMediaFragment
import com.syneza.statussaver.ui.fragments.status.business.SavedBusinessStatusFragment
import com.syneza.statussaver.ui.fragments.status.business.WBImagesFragment
import com.syneza.statussaver.ui.fragments.status.wa.AudioFragment
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import org.koin.android.ext.koin.androidContext
import org.koin.core.KoinApplication

/**
 * Arity 1 matches Function1, so an instance can be passed wherever an (Any?) -> Unit is expected;
 * a captured value or argument of the wrong type for the chosen id fails with ClassCastException
 * at the cast.
 */
@OptIn(InternalSerializationApi::class)
class MultiplexCallback(
    val `$captured`: Any?,
    val `$id`: Int
) : Lambda<Unit>(1), Function1<Any?, Unit> {

    /**
     * The argument's meaning depends on the id: a Boolean for ids 1 and 5, an Int page index for
     * 12, 14 and 21, a descriptor builder for 25, 26 and 28.
     */
    override fun invoke(p1: Any?) {
        // Ids the app does not construct fall to the else branch, which does nothing.
        when (this.`$id`) {
            0 -> { // registers the application context, then loads the app modules
                val application = p1 as KoinApplication
                val context = `$captured` as StatusSaver
                // Declares the context as Context and, being an Application, as Application too.
                application.androidContext(context)
                val modules = AppModules.all
                // Modules are loaded after the context is registered, so module definitions that
                // ask Koin for the Android context can resolve it.
                application.modules(modules)
                return Unit
            }

            1 -> {
                val value = p1 as Boolean
                val holder = `$captured` as MediaViewHolder
                // A fresh scope on the main dispatcher is created per call and is not tied to any
                // lifecycle, so the launched work is not cancelled when the view goes away.
                CoroutineScope(Dispatchers.Main).launch {
                    // A status already saved keeps its download icon's space but hides it.
                    AppUtils.setViewHidden(holder.binding.icDownload, value)
                }
                return Unit
            }

            2 -> {
                val position = (p1 as Number).toInt()
                val holder = `$captured` as MessageRecoveryViewHolder
                CoroutineScope(Dispatchers.Main).launch {
                    // The counter shows the chat's recovered message count when there is one.
                    holder.binding.messageCounter.text = position.toString()
                    // Zero or a negative count hides the counter even though its text was already
                    // set; for example 0 gives the text "0" but hidden, while 3 shows "3".
                    AppUtils.setViewVisible(holder.binding.messageCounter, position > 0)
                }
                return Unit
            }

            5 -> {
                val value = p1 as Boolean
                (`$captured` as PremiumStatusHolder).premiumStatus.value = value
                return Unit
            }

            6 -> {
                // A null ad is ignored; with an ad, the native view is placed only for non-premium
                // users with a network connection.
                val ad = p1 as NativeAd?
                if (ad != null) {
                    val activity = `$captured` as DirectMessageActivity
                    try {
                        if (!isPremium(activity) && AppHelpers.isNetworkConnected(activity)) {
                            val adView = inflateNativeAdView(2131558440, activity)
                            if (adView != null) {
                                val binding = activity.binding
                                if (binding != null) {
                                    val container = binding.adContainer
                                    if (container != null) {
                                        // Posting to the container runs the AdPostTask later on
                                        // the UI thread rather than inline; it receives id 17
                                        // along with the activity, the ad and the inflated view.
                                        container.post(AdPostTask(17, activity, ad, adView))
                                    }
                                }
                            }
                        }
                    } catch (e: Exception) {
                        // Exceptions thrown inside the try are printed and swallowed, so inflation
                        // or posting failures do not leave this branch.
                        e.printStackTrace()
                    }
                }
                return Unit
            }

            7 -> {
                val ad = p1 as NativeAd?
                val activity = `$captured` as LanguageActivity
                // Premium status and ad presence are checked before the try, and premium again
                // inside it together with connectivity, so a premium change between the two checks
                // still skips the ad.
                if (!isPremium(activity) && ad != null) {
                    try {
                        if (AppHelpers.isNetworkConnected(activity) && !isPremium(activity)) {
                            val adView = inflateNativeAdView(2131558442, activity)
                            if (adView != null) {
                                val binding = activity.binding
                                if (binding != null) {
                                    val container = binding.adContainer
                                    if (container != null) {
                                        // Same placement steps as id 6, but with AdPostTask id 18
                                        // and a different inflation value.
                                        container.post(AdPostTask(18, activity, ad, adView))
                                    }
                                }
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                return Unit
            }

            9 -> {
                val path = if (p1 == 1) "Whatsapp" else if (p1 == 2) "BA" else "GB"
                val selectedTab = `$captured` as PreviewRecoveryMediaActivity
                selectedTab::class.java
                return Unit
            }

            10 -> {
                val element = p1 as String
                @Suppress("UNCHECKED_CAST")
                val collection = `$captured` as ArrayList<String>
                // ArrayList.add keeps order and duplicates, so a repeated string is appended
                // again.
                collection.add(element)
                return Unit
            }

            11 -> {
                val mediaAdapter = `$captured` as MessagesFragment
                val anySelected = mediaAdapter.messages.any { it -> it.isSelected }
                // loadMessages(false) runs only while at least one message is selected; an empty
                // list or no selection leaves the fragment untouched.
                if (anySelected) {
                    mediaAdapter.loadMessages(
                        false
                    )
                }
                return Unit
            }

            12 -> {
                val tabCount = `$captured` as FragmentRecoveryBinding
                // The Int argument becomes the pager's current page; a non-Int argument throws at
                // the cast.
                tabCount.pager.currentItem = p1 as Int
                return Unit
            }

            13 -> {
                val allWBMediaAdapter = `$captured` as AllWBMediaFragment
                val anySelected =
                    allWBMediaAdapter.items.any { it -> it.isSelected }
                // Selection is cleared only if some item is selected, which also skips the call
                // for an empty list.
                if (anySelected) {
                    AppConfig.clearSelection(
                        allWBMediaAdapter
                    )
                }
                return Unit
            }

            14 -> {
                val index = p1 as Int
                val audioFragment = `$captured` as AudioFragment
                val viewModel = audioFragment.statusViewModel
                // The index goes to the view model first, is then stored as pageIndex, and is
                // finally used for the permission views, which are skipped when the binding is
                // null.
                viewModel.loadImages(index)
                audioFragment.pageIndex = index
                val binding = audioFragment.binding
                if (binding != null) {
                    AppHelpers.updatePermissionViews(
                        audioFragment,
                        binding,
                        index
                    )
                }

                return Unit
            }

            15 -> {
                val statuses = p1 as List<*>
                val savedStatusFrag = `$captured` as SavedBusinessStatusFragment
                try {
                    // The toolbar update runs only while an activity is attached, and it casts
                    // that activity to HomeActivity; a failed cast lands in the catch below.
                    if (savedStatusFrag.activity != null) {
                        AppHelpers.updateToolbarVisibility(savedStatusFrag.activity as HomeActivity, true)
                    }
                    val binding = savedStatusFrag.binding
                    // The safe calls skip clearing the refreshing flag when the binding is null.
                    binding?.refreshRoot?.isRefreshing = false
                    @Suppress("UNCHECKED_CAST")
                    val list = statuses as ArrayList<Media>
                    // lifecycleScope cancels the launched update once the fragment's lifecycle is
                    // destroyed.
                    savedStatusFrag.lifecycleScope.launch {
                        savedBusinessListUpdate(
                            savedStatusFrag, list
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                return Unit
            }

            16 -> {
                val wbImagesFragment = `$captured` as WBImagesFragment
                val anySelected = wbImagesFragment.items.any { it.isSelected }
                if (anySelected) {
                    // Same guard as id 13, using the helper imported as SelectionHelpers.
                    SelectionHelpers.clearSelection(
                        wbImagesFragment
                    )
                }
                return Unit
            }

            21 -> {
                val tabCount = p1 as Int
                val pagerContainer = `$captured` as TabPagerBinding
                pagerContainer.pager.currentItem = tabCount
                return Unit
            }

            23 -> {
                @Suppress("UNCHECKED_CAST")
                val param = `$captured` as CancellableContinuation<Unit>
                // Resumes the suspended caller with Unit; a continuation may be resumed only once,
                // so this callback must fire at most once per continuation.
                param.resumeWith(Result.success(Unit))
                return Unit
            }

            25 -> {
                val classSerialDescriptor = p1 as ClassSerialDescriptorBuilder
                // Only the annotation list is set and no elements are added, so a descriptor built
                // with this block has no elements.
                classSerialDescriptor.annotations = emptyList()
                return Unit
            }

            26 -> {
                val classSerialDescriptor1 = p1 as ClassSerialDescriptorBuilder
                // Elements are indexed in the order they are declared: "type" is index 0 and holds
                // a String, "value" is index 1.
                classSerialDescriptor1.element("type", String.serializer().descriptor)
                val requestDataType = `$captured` as PolymorphicSerializer<*>
                // The value descriptor is named from the base class's simple name; a base class
                // Media gives "kotlinx.serialization.Polymorphic<Media>", and a class without a
                // simple name yields "kotlinx.serialization.Polymorphic<null>".
                classSerialDescriptor1.element(
                    "value",
                    buildSerialDescriptor(
                        "kotlinx.serialization.Polymorphic<" + requestDataType.baseClass.simpleName + ">",
                        SerialKind.CONTEXTUAL
                    )
                )
                classSerialDescriptor1.annotations = emptyList()
                return Unit
            }

            28 -> {
                val method = p1 as ClassSerialDescriptorBuilder
                // Same as id 25: the annotations are emptied and no elements are added.
                method.annotations = emptyList()
                return Unit
            }

            else -> {
            }
        }
    }
}
