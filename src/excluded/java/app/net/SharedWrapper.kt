/*
 * Holds one untyped target and implements many unrelated callback interfaces by casting that
 * target to whatever each callback needs: a ContentInfo.Builder, MediaCodec, BottomNavState,
 * VungleInterstitialAdapter, ProxyBillingActivityV2, BillingParts, InitializationCompleteCallback,
 * View, NetworkCacheHolder, CacheStore, ItemClickHelper or ProfileInstallReceiver. So each method
 * works only when target holds its type, and otherwise throws ClassCastException. The secondary
 * constructors choose the target, and validateProducts replaces it. Also included are companion
 * helpers that name and write Lottie network cache files inside the cache directory.
 */
package app.net

import app.analytics.logEvent
import app.activityresult.ActivityResultData
import app.activityresult.BillingResultListener
import app.billing.BillingResult
import app.billing.ProductDetailsHolder
import app.billing.SkuHolder
import app.billingflow.BillingParts
import app.bottomnav.BottomNavState
import app.cache.CacheStore
import app.cache.TimeoutDelegate
import app.callbacks.NavCallbacks
import app.clicks.ItemClickHelper
import app.codec.MediaCodecCallback
import app.collections.LruMap
import app.content.HomeCoroutineTask
import app.contentcompat.FocusRunnable
import app.contentcompat.ResultBuilder
import app.contentcompat.ResultHolder
import app.bindings.FragmentHomeBinding
import app.diagnostics.DiagnosticsListener
import app.fragmentnav.navigate
import app.utils.hasStorageAccess
import app.utils.isNotificationListenerEnabled
import app.utils.AppHelpers.updateToolbarVisibility
import app.home.HomeModeStore
import app.listeners.NavigationListener
import app.lottie.NetworkCacheHolder
import app.math.PathUtils
import app.media.CryptoInfoHolder
import app.menu.IdleCallback
import app.menu.MenuPresenter
import app.navgraph.ActionDirections
import app.products.QueryProduct
import app.slots.SpareSlotType
import app.store.BillingItem
import app.strings.StringUtils
import app.timeout.TimeoutDefaults
import app.utils2.ContentInfoWrapper
import com.syneza.statussaver.R
import com.syneza.statussaver.ui.activities.main.HomeActivity
import com.syneza.statussaver.ui.fragments.auth.HomeFragment
import com.google.android.gms.internal.play_billing.zzai
import com.google.android.gms.internal.play_billing.zzb
import com.android.billingclient.api.ProxyBillingActivityV2
import com.google.ads.mediation.mintegral.MintegralMediationAdapter
import com.google.ads.mediation.vungle.VungleMediationAdapter
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.mediation.InitializationCompleteCallback
import com.mbridge.msdk.out.SDKInitStatusListener
import com.vungle.ads.l1_2
import com.vungle.ads.v_2
import com.vungle.ads.z_2
import com.vungle.mediation.VungleInterstitialAdapter
import android.app.Activity
import android.content.ClipData
import android.content.Context
import android.media.MediaCodec
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.ContentInfo
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.lifecycleScope
import androidx.profileinstaller.ProfileInstallReceiver
import kotlinx.coroutines.launch
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.Serializable
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.HashSet
import java.util.LinkedHashSet
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern

/**
 * Adapter that serves several callback interfaces on top of a single target object.
 */
open class SharedWrapper(var target: Any?) : v_2, NavigationListener, IdleCallback, BillingResultListener, MediaCodecCallback, SDKInitStatusListener, DiagnosticsListener, ResultBuilder {
    /**
     * With a null target only hideKeyBoard, focusView and the empty callbacks return normally;
     * every other method casts null to a non-null type and throws.
     */
    constructor(): this(null)
    /**
     * multipleRegistration is ignored; the target comes only from the size code passed to
     * createTarget.
     */
    constructor(cacheType: Int, multipleRegistration: Boolean): this(createTarget(cacheType))
    /**
     * The target becomes a CacheStore whose LruMap entries back getCachedPattern.
     */
    constructor(cache: Int): this(createCache(cache))
    constructor(clipData: ClipData, clipboardMimeTypeCount: Int): this(HomeCoroutineTask.create(clipData, clipboardMimeTypeCount))
    /**
     * The ContentInfo built from the target builder is wrapped twice, first in ContentInfoWrapper
     * and then in ResultHolder.
     */
    override fun build(): ResultHolder = ResultHolder(ContentInfoWrapper((target as ContentInfo.Builder).build()))
    override fun setFlags(flags: Int) {
        HomeCoroutineTask.applyFlags(target as ContentInfo.Builder, flags)
    }
    override fun setExtras(extras: Bundle) {
        HomeCoroutineTask.applyExtras(target as ContentInfo.Builder, extras)
    }
    override fun setContentUri(contentUri: Uri?) {
        HomeCoroutineTask.applyUri(target as ContentInfo.Builder, contentUri)
    }
    /**
     * Nothing is buffered here, so flush has nothing to do.
     */
    override fun flush() {
    }
    override fun setParameters2(params: Bundle?) {
        (target as MediaCodec).setParameters(params)
    }
    /**
     * Offset is always 0, and the callback's flags/presentationTimeUs order is swapped to match
     * MediaCodec.queueInputBuffer's (index, offset, size, time, flags).
     */
    override fun queueInputBuffer2(
        index: Int,
        size: Int,
        flags: Int,
        presentationTimeUs: Long
    ) {
        (target as MediaCodec).queueInputBuffer(
            index,
            0,
            size,
            presentationTimeUs,
            flags
        )
    }
    /**
     * Same mapping as queueInputBuffer2 with offset 0, passing the CryptoInfo held by holder.
     */
    override fun queueSecureBuffer(
        index: Int,
        holder: CryptoInfoHolder,
        presentationTimeUs: Long,
        flags: Int
    ) {
        (target as MediaCodec).queueSecureInputBuffer(
            index,
            0,
            holder.info,
            presentationTimeUs,
            flags
        )
    }
    override fun onMenuClosed(menu: MenuPresenter?) {
    }
    /**
     * Acts only when the nav state has an item-selected listener; that listener's pair supplies
     * the HomeFragment and its binding. The method returns false in every case.
     */
    override fun onBottomNavItemSelected(menu: MenuPresenter?, item: MenuItem): Boolean {
        (target as BottomNavState).itemSelectedListener?.let {
            (it as NavCallbacks).run {
                val fragment = first as HomeFragment
                val binding = second as FragmentHomeBinding
                // Logging the restored tab is launched in a coroutine, and the toolbar update
                // below runs on every selection before the item is matched.
                fragment.lifecycleScope.launch {
                    fragment.logRestoredTab(binding)
                }
                updateToolbarVisibility((fragment.activity) as HomeActivity, reel = true)
                // Any item id other than these three gets only the common logging and toolbar
                // steps.
                when (item.itemId) {
                    R.id.nav_status -> {
                        logEvent("fo_bn_status", "fo_bn_status")
                        // Pager pages used here are 0 for status, 1 for saved and 3 for download;
                        // no branch selects page 2.
                        binding.viewPager.setCurrentItem(0, true)
                        fragment.activity?.let {
                            // The status mode is read from preferences for the attached activity
                            // and is skipped when the fragment is detached.
                            HomeModeStore.setMode(fragment.activity as HomeActivity, fragment.preferences.homePageMode(it))
                        }
                        fragment.lifecycleScope.launch {
                            fragment.homeStatus()
                        }
                    }

                    R.id.nav_saved -> {
                        logEvent("fo_bn_bsns_status", "fo_bn_bsns_status")
                        // The static first-load flag is set before the page switch and before
                        // homeBsnsStatus is launched.
                        HomeFragment.isFirstLoad = true
                        binding.viewPager.setCurrentItem(1, true)
                        // The saved tab always stores mode 2 instead of reading preferences.
                        HomeModeStore.setMode((fragment.activity) as HomeActivity, 2)
                        fragment.lifecycleScope.launch {
                            fragment.homeBsnsStatus()
                        }
                    }

                    R.id.nav_download -> {
                        logEvent("fo_bn_recovery", "fo_bn_recovery")
                        // Both checks always run; the guide opens if either one fails.
                        if ((!fragment.requireContext().hasStorageAccess() or !fragment.isNotificationListenerEnabled())) {
                            try {
                                // A failed navigation is caught and printed, so the page switch
                                // and homeRecovery still run.
                                fragment.navigate(ActionDirections(2131363031))
                            } catch (e:Exception){
                                e.printStackTrace()
                            }

                        }
                        binding.viewPager.setCurrentItem(3, true)
                        fragment.lifecycleScope.launch {
                            fragment.homeRecovery()
                        }
                    }
                }
            }
        }

        return false
    }
    /**
     * When VungleInterstitialAdapter.j yields a non-null result, a click is forwarded to it as
     * onAdClicked followed by onAdOpened.
     */
    override fun onAdClicked(ad: z_2) {
        VungleInterstitialAdapter.j(target as VungleInterstitialAdapter)?.run {
            onAdClicked(target as VungleInterstitialAdapter)
            onAdOpened(target as VungleInterstitialAdapter)
        }
    }
    override fun onAdEnd(ad: z_2) {
    }
    /**
     * The error is converted with getAdError, logged as a warning and then forwarded as a load
     * failure.
     */
    override fun onAdFailedToLoad(ad: z_2, error: l1_2) {
        val adError =
            VungleMediationAdapter.getAdError(error)
        Log.w(VungleMediationAdapter.TAG, adError.toString())
        VungleInterstitialAdapter.j(target as VungleInterstitialAdapter)?.onAdFailedToLoad(
            target as VungleInterstitialAdapter, adError
        )
    }
    /**
     * A play failure is only logged; nothing is forwarded.
     */
    override fun onAdFailedToPlay(ad: z_2, error: l1_2) {
        val adError =
            VungleMediationAdapter.getAdError(error)
        Log.w(VungleMediationAdapter.TAG, adError.toString())
    }
    override fun onAdImpression(ad: z_2) {
    }
    override fun onAdLeftApplication(ad: z_2) {
        VungleInterstitialAdapter.j(target as VungleInterstitialAdapter)?.onAdLeftApplication(
            target as VungleInterstitialAdapter
        )
    }
    override fun onAdLoaded(ad: z_2) {
        VungleInterstitialAdapter.j(target as VungleInterstitialAdapter)?.onAdLoaded(target as VungleInterstitialAdapter)
    }
    override fun onAdStart(ad: z_2) {
    }
    /**
     * The parameter is really an ActivityResultData. The code taken from its intent goes to the
     * activity's d receiver (when set) along with the extras. A log line is written unless the
     * result is RESULT_OK with code 0, and the activity is finished in every case.
     */
    override fun handleAlternativeBillingResult(responseCode: Any?) {
        val result = responseCode as ActivityResultData
        val target = target as ProxyBillingActivityV2
        val intent = result.data
        val extraInt: Int = zzb.zze(intent, "ProxyBillingActivityV2").a
        target.d?.let { receiver -> receiver.send(extraInt, intent?.extras) }
        if (result.resultCode != Activity.RESULT_OK || extraInt != 0) {
            zzb.zzk(
                "ProxyBillingActivityV2",
                "Alternative billing only dialog finished with resultCode " + result.resultCode + " and billing's responseCode: " + extraInt
            )
        }
        target.finish()
    }
    /**
     * Every part is cast to its expected type, so a wrong part type throws before BillingResult is
     * built; the order of arguments differs from the order in which the parts are read.
     */
    override fun buildResult(): Any {
        val parts = target as BillingParts
        val first = parts.first as BillingItem
        val details = parts.details as ProductDetailsHolder
        val sku = parts.sku as SkuHolder
        val second = parts.second as BillingItem
        val third = parts.third as BillingItem
        val fourth = parts.fourth as BillingItem
        val slot = parts.slot as SpareSlotType
        return BillingResult(first, second, third, fourth, details, sku, slot)
    }
    /**
     * The init callback receives only the error's message, and the full error is logged
     * afterwards.
     */
    override fun onInitFail(s: String?) {
        val parameterizedAdError: AdError = com.bumptech.glide.c_2.i(105, s)
        (target as InitializationCompleteCallback).onInitializationFailed(parameterizedAdError.message)
        Log.w(
            MintegralMediationAdapter.TAG,
            parameterizedAdError.toString()
        )
    }
    override fun onInitSuccess() {
        (target as InitializationCompleteCallback).onInitializationSucceeded()
    }
    /**
     * Hides specified view by setting its visibility to
     * [View.GONE] if its parent
     * [ViewGroup] is not null, then selects position 0 on the target.
     *
     * @param [view] the view to be set as GONE
     *
     */
   fun hideView(view: View) {
        // The select(0) call below runs whether or not the view was hidden.
        if (view.parent != null) {
            view.visibility = View.GONE
        }
        (target as ItemClickHelper).select(0)
    }
    fun hideKeyBoard(){
         // A null target makes this a no-op instead of throwing.
         val view: View = target as View? ?: return
        val imm: InputMethodManager = view.context.getSystemService(
            Context.INPUT_METHOD_SERVICE
        ) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }
    /**
     * Create directory to store cached composition network responses.
     */
    fun getNetworkCacheDir(): File {
        val target = target as NetworkCacheHolder
        // The directory is always resolved under the target context's cacheDir.
        val file: File = File(target.context.cacheDir, "lottie_network_cache")
        // A plain file in the place of the cache directory is removed first.
        if (file.isFile) {
            file.delete()
        }
        if (!file.exists()) {
            // Whether mkdirs succeeds is not checked before the File is returned.
            file.mkdirs()
        }
        return file
    }

    /**
     * Copies the stream into a temp-named file (isTemp is true) in the cache directory, 1024 bytes
     * at a time. FileOutputStream truncates any existing file of that name, and both streams are
     * closed by use, even on IOException.
     */
    @Throws(IOException::class)
    fun writeCacheFile(
        cacheKey: String,
        inputStream: InputStream,
        extension: FileFormat
    ): File {
        val file: File = File(
            getNetworkCacheDir(),
            buildCacheFileName(cacheKey, extension, true)
        )
        inputStream.use { input ->
            FileOutputStream(file).use { output ->
                val buffer = ByteArray(1024)
                var read: Int
                // read returns -1 at end of stream; otherwise only the count it read is written.
                while (input.read(buffer).also { read = it } != -1) {
                    output.write(buffer, 0, read)
                }
                output.flush()
            }
        }
        return file
    }
    /**
     * For example, types [subs, play_pass_subs, subs] form the set {subs} and pass, while [inapp,
     * subs] fails; play_pass_subs never counts toward the check. Only after both checks pass is
     * target replaced by zzai.zzj's result, discarding the previous target.
     */
    fun validateProducts(
        productList: ArrayList<QueryProduct>
    ) {
        require(productList.isNotEmpty()) { "Product list cannot be empty." }
        val productTypes = HashSet<String>()
        for (product in productList) {
            if ("play_pass_subs" != product.productType) {
                productTypes.add(product.productType)
            }
        }
        require(productTypes.size <= 1) { "All products should be of the same product type." }
        target = zzai.zzj(productList)
    }

    /**
     * Codes 9 and anything unmapped produce an empty name. Codes 6 to 8 are logged as errors with
     * data cast to Throwable, so data must then be a Throwable or null. The code is stored on the
     * receiver last.
     */
    override fun reportInstallResult(resultCode: Int, data: Serializable?) {
        val resultName: String = when (resultCode) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        val message = "ProfileInstaller"
        if (resultCode == 6 ||
            resultCode == 7 ||
            resultCode == 8
        ) {
            Log.e(message, resultName, data as Throwable?)
        } else {
            Log.d(message, resultName)
        }
        (target as ProfileInstallReceiver).resultCode = resultCode
    }
    override fun onCompressedProfile() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }
    /**
     * Lookup and insert use separate synchronized blocks on the store, so two threads missing at
     * once may both compile; the later put wins, and each thread still returns a valid Pattern for
     * its string.
     */
    fun getCachedPattern(pattern: String): Pattern {
        val cacheStore = target as CacheStore
        synchronized(cacheStore) {
            (cacheStore.entries as LruMap).get(pattern) as Pattern?
        }?.let {
            return it
        }
        val compiled = Pattern.compile(pattern)
        val currentStore = target as CacheStore
        synchronized(currentStore) {
            (currentStore.entries as LruMap).put(pattern, compiled)
        }
        return compiled
    }
    fun focusView() {
        val currentView = target as View?
        currentView?.let {
            // An editor or edit-mode view takes focus itself; otherwise whatever is already
            // focused in the tree is used.
            val focused = if (it.isInEditMode || it.onCheckIsTextEditor()) {
                it.requestFocus()
                it
            } else {
                it.rootView.findFocus()
            }
            // When nothing is focused, the root's android.R.id.content view is used, and a
            // runnable is posted only if that view has window focus.
            val target = focused ?: it.rootView.findViewById<View>(android.R.id.content)
            target?.let { v ->
                if (v.hasWindowFocus()) {
                    v.post(FocusRunnable(v, 0))
                }
            }
        }
    }
    override fun start() {
    }
    override fun shutdown() {
    }
    override fun onIdle() {
    }
    companion object {
        /**
         * Builds "lottie_cache_" + key + extension. Characters outside \w are stripped, so "a/b.c"
         * becomes "abc". The key's limit is 255 minus 13 for the prefix minus the extension
         * length; a key over that limit is replaced by 32 hex digits of its MD5, or truncated to
         * the limit when MD5 is unavailable.
         */
        fun buildCacheFileName(
            cacheKey: String, extension: FileFormat, isTemp: Boolean
        ): String {
            var cacheKey = cacheKey
            var extension = extension.extension
            if (isTemp) {
                extension = StringUtils.withSuffix(".temp", extension)
            }
            cacheKey = cacheKey.replace("[^\\w]+".toRegex(), "")
            val maxFileNameLength = 255 - "lottie_cache_".length - extension.length
            if (cacheKey.length > maxFileNameLength) {
                cacheKey = try {
                    val digest = MessageDigest.getInstance("MD5")
                    val bytes = digest.digest(cacheKey.toByteArray())
                    val sb = StringBuilder()
                    for (b in bytes) {
                        // Java's formatter renders a negative Byte as its unsigned value, so each
                        // byte yields exactly two hex digits.
                        sb.append(String.format("%02x", b))
                    }
                    sb.toString()
                } catch (e: NoSuchAlgorithmException) {
                    cacheKey.substring(0, maxFileNameLength)
                }
            }
            return "lottie_cache_" + cacheKey + extension
        }
        /**
         * Size codes map to containers: 7 gives a LinkedHashSet, 15 a CopyOnWriteArrayList, 28 an
         * ArrayDeque, and any other value a TimeoutDelegate using the default timeout in minutes.
         */
        private fun createTarget(expectedSize: Int): Any = when (expectedSize) {
            7 -> LinkedHashSet<Any>()
            15 -> CopyOnWriteArrayList<Any>()
            28 -> ArrayDeque<Any>()
            else -> TimeoutDelegate(TimeoutDefaults.DEFAULT, TimeUnit.MINUTES)
        }
        private fun createCache(cache: Int) =
            CacheStore(2, false).apply {
                // capacity is set before the LruMap is built, because the map receives this store.
                capacity = cache
                entries = LruMap(this, PathUtils.computeCapacity(cache, 4, 3, 1))
            }
    }
}
