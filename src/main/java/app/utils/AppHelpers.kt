package app.utils

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.provider.DocumentsContract
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.preference.PreferenceManager
import androidx.viewpager.widget.ViewPager
import app.bindings.RefreshListBinding
import app.gallery3.MediaAdapter
import app.home.HomeClickListener
import app.home.HomeToolbarClickListener
import app.home.visibleStatusPage
import com.syneza.statussaver.ui.fragments.status.business.SavedBusinessStatusFragment
import com.syneza.statussaver.ui.fragments.status.wa.SavedFragment
import app.status.StatusFiles
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.android.material.tabs.TabLayout
import app.callbacks.MultiplexCallback
import com.syneza.statussaver.models.gallery.LanguageModel
import com.syneza.statussaver.models.gallery.Media
import com.syneza.statussaver.ui.activities.main.HomeActivity
import com.syneza.statussaver.ui.fragments.auth.HomeFragment
import com.syneza.statussaver.ui.fragments.status.wa.ImagesFragment
import com.syneza.statussaver.ui.fragments.status.wa.StatusFragment
import com.welsavel.adsmanager.advanced.isPremium
import java.io.File
import java.util.Locale

/**
 * The app's shared helpers: connectivity, installed apps, permissions, file sharing, the home
 * toolbar and small view effects. Every member is static for the Java callers.
 */
object AppHelpers {

    private const val TAG = "AppHelpers"
    private const val FILE_PROVIDER_AUTHORITY = "com.syneza.statussaver.fileprovider"
    private const val WHATSAPP = "com.whatsapp"
    private const val WHATSAPP_BUSINESS = "com.whatsapp.w4b"
    private const val AD_SHOWN_COUNT = "ad_shown_count"

    // The picker's first location: the folder that holds com.whatsapp and com.whatsapp.w4b, the one
    // FindWhatsAppSuspend accepts.
    private const val MEDIA_DOCUMENT = "primary:Android/media"

    @JvmStatic
    fun logDebug(message: String) {
        Log.d(TAG, message)
    }

    @JvmStatic
    fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).toInt()

    /** True when the active network reaches the internet. */
    @JvmStatic
    fun isInternetConnected(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
            ?: return false
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    @JvmStatic
    fun isNetworkConnected(context: Context): Boolean = isInternetConnected(context)

    @JvmStatic
    fun isNetworkAvailable(context: Context): Boolean = isInternetConnected(context)

    @JvmStatic
    fun isPackageInstalled(context: Context, packageName: String): Boolean = try {
        context.packageManager.getPackageInfo(packageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }

    @JvmStatic
    fun isWhatsAppInstalled(context: Context): Boolean = isPackageInstalled(context, WHATSAPP)

    @JvmStatic
    fun isWhatsAppBusinessInstalled(context: Context): Boolean =
        isPackageInstalled(context, WHATSAPP_BUSINESS)

    /** A content:// uri for [file] through the app's FileProvider, for sharing with other apps. */
    @JvmStatic
    fun getFileProviderUri(context: Context, file: File): Uri =
        FileProvider.getUriForFile(context, FILE_PROVIDER_AUTHORITY, file)

    @JvmStatic
    fun isNotificationListenerEnabled(context: Context): Boolean =
        NotificationManagerCompat.getEnabledListenerPackages(context).contains(context.packageName)

    @JvmStatic
    fun isNotificationListenerEnabled(fragment: Fragment): Boolean =
        isNotificationListenerEnabled(fragment.requireContext())

    /** True when the user has granted a folder through the storage access picker. */
    @JvmStatic
    fun hasPersistedStorageAccess(context: Context): Boolean =
        context.contentResolver.persistedUriPermissions.any { it.isReadPermission }

    @JvmStatic
    fun hasPersistedStorageAccess(fragment: Fragment): Boolean =
        hasPersistedStorageAccess(fragment.requireContext())

    /** Storage access: a granted folder from Android 11 on, the read permission before. */
    @JvmStatic
    fun hasStorageAccess(context: Context): Boolean =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            hasPersistedStorageAccess(context)
        } else {
            ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) ==
                PackageManager.PERMISSION_GRANTED
        }

    /**
     * Opens the folder picker at Android/media. [fromScreen] only tells which prompt asked (the
     * pages' permission card or the home dialog); both WhatsApp apps are granted through that folder.
     */
    @JvmStatic
    fun launchStorageAccessPicker(
        activity: FragmentActivity,
        fromScreen: Boolean,
        launcher: ActivityResultLauncher<Intent>
    ) {
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT_TREE)
        intent.addFlags(
            Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
        )
        intent.putExtra(
            DocumentsContract.EXTRA_INITIAL_URI,
            DocumentsContract.buildDocumentUri("com.android.externalstorage.documents", MEDIA_DOCUMENT)
        )
        launcher.launch(intent)
    }

    /** Asks for POST_NOTIFICATIONS and hands the answer to [callback]. */
    @JvmStatic
    fun requestNotificationPermissionFromActivity(
        activity: ComponentActivity,
        callback: (Boolean) -> Unit
    ) {
        var launcher: ActivityResultLauncher<String>? = null
        launcher = activity.activityResultRegistry.register(
            "notification_permission",
            ActivityResultContracts.RequestPermission()
        ) { granted ->
            launcher?.unregister()
            callback(granted)
        }
        launcher.launch(Manifest.permission.POST_NOTIFICATIONS)
    }

    @JvmStatic
    fun requestNotificationPermissionFromFragment(fragment: Fragment, callback: (Boolean) -> Unit) {
        requestNotificationPermissionFromActivity(fragment.requireActivity(), callback)
    }

    @JvmStatic
    fun openCustomTab(context: Context, url: String) {
        CustomTabsIntent.Builder().build().launchUrl(context, Uri.parse(url))
    }

    @JvmStatic
    fun hideKeyboard(activity: android.app.Activity) {
        val view = activity.currentFocus ?: View(activity)
        val manager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        manager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /** Shares a status through the system share sheet. */
    @JvmStatic
    fun shareMedia(activity: android.app.Activity, media: Media, isGB: Boolean) {
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = if (media.isVideo()) "video/*" else if (media.isAudio()) "audio/*" else "image/*"
        val path = media.path
        val uri = if (!path.isNullOrEmpty() && File(path).exists()) {
            getFileProviderUri(activity, File(path))
        } else {
            Uri.parse(media.uri)
        }
        intent.putExtra(Intent.EXTRA_STREAM, uri)
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        if (isGB) intent.setPackage("com.gbwhatsapp")
        activity.startActivity(Intent.createChooser(intent, null))
    }

    // Taps on these views are ignored for a moment, so a double tap does not run an action twice.
    @JvmStatic
    fun hideViewDelayedLong(view: View) = disableFor(view, 1000L)

    @JvmStatic
    fun hideViewDelayedShort(view: View) = disableFor(view, 500L)

    private fun disableFor(view: View, millis: Long) {
        view.isEnabled = false
        view.postDelayed({ view.isEnabled = true }, millis)
    }

    @JvmStatic
    fun hide(view: View) {
        view.visibility = View.GONE
    }

    @JvmStatic
    fun isRtl(view: View): Boolean = view.layoutDirection == View.LAYOUT_DIRECTION_RTL

    /** Lays [view] out in the direction of the app's current language. */
    @JvmStatic
    fun applyRtlMirror(view: View) {
        ViewCompat.setLayoutDirection(view, TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()))
    }

    @JvmStatic
    fun showMessage(view: View, message: String) = StatusFiles.showSnackbar(message, view, false)

    @JvmStatic
    fun showSnackbar(view: View, message: String) = showMessage(view, message)

    @JvmStatic
    fun playClickAnimation(view: View) {
        view.animate().scaleX(0.92f).scaleY(0.92f).setDuration(80).withEndAction {
            view.animate().scaleX(1f).scaleY(1f).setDuration(80).start()
        }.start()
    }

    @JvmStatic
    fun applyTextColor(colorRes: Int, textView: TextView) {
        textView.setTextColor(ContextCompat.getColor(textView.context, colorRes))
    }

    @JvmStatic
    fun applyBackgroundColor(view: View, colorRes: Int) {
        view.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(view.context, colorRes))
    }

    /** Tints the text's compound drawables and sets their padding in dp. */
    @JvmStatic
    fun applyDrawableTint(textView: TextView, colorRes: Int, paddingDp: Int) {
        TextViewCompat.setCompoundDrawableTintList(
            textView,
            ColorStateList.valueOf(ContextCompat.getColor(textView.context, colorRes))
        )
        textView.compoundDrawablePadding = dpToPx(paddingDp)
    }

    @JvmStatic
    fun loadImageRes(imageView: ImageView, resId: Int) {
        Glide.with(imageView).load(resId).into(imageView)
    }

    /** Loads [model] into [imageView] while [animation] plays, and hides it once loading ends. */
    @JvmStatic
    fun loadImageWithAnim(imageView: ImageView, model: Any?, animation: LottieAnimationView) {
        Glide.with(imageView).load(model).listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(
                e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean
            ): Boolean {
                animation.visibility = View.GONE
                return false
            }

            override fun onResourceReady(
                resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {
                animation.visibility = View.GONE
                return false
            }
        }).into(imageView)
    }

    // How many interstitials the home screen has shown, kept across launches.
    @JvmStatic
    fun getAdShownCount(context: Context): Int =
        PreferenceManager.getDefaultSharedPreferences(context).getInt(AD_SHOWN_COUNT, 0)

    @JvmStatic
    fun setAdShownCount(count: Int, context: Context) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(AD_SHOWN_COUNT, count).apply()
    }

    /** Days in an ISO-8601 billing period such as "P3D", "P1W" or "P1M" (a month counts 30). */
    @JvmStatic
    fun convertToDays(billingPeriod: String): Int {
        val period = java.time.Period.parse(billingPeriod)
        return period.years * 365 + period.months * 30 + period.days
    }

    /** Width of one sticker-pack cell: a quarter of the screen. */
    @JvmStatic
    fun getItemSize(activity: android.app.Activity): Int = activity.resources.displayMetrics.widthPixels / 4

    @JvmStatic
    fun buildLanguageList(context: Context): ArrayList<LanguageModel> =
        common.AppHelpers.buildLanguageList(context)

    /**
     * Shows the home toolbar for the current mode: the plain toolbar ([reel]), or while a list
     * selects ([select] or [delete]) the saved tabs' share/delete toolbar or the status tabs'
     * download/share/repost toolbar, after the list on screen.
     */
    @JvmStatic
    @JvmOverloads
    fun updateToolbarVisibility(
        activity: HomeActivity,
        reel: Boolean = false,
        select: Boolean = false,
        delete: Boolean = false
    ) {
        val binding = activity.binding ?: return
        HomeActivity.isToolbarOpen = select || delete
        val page = visibleStatusPage(activity)
        val savedList = page is SavedFragment || page is SavedBusinessStatusFragment
        binding.toolbar.toolbarSelection.toolbar.isVisible = HomeActivity.isToolbarOpen && savedList
        binding.toolbar.toolbarLanguageSelection.toolbar.isVisible = HomeActivity.isToolbarOpen && !savedList
    }

    /** Ends selection on the images tab: no checkboxes, nothing selected, plain toolbar. */
    @JvmStatic
    fun clearSelectionMode(fragment: ImagesFragment) {
        fragment.items.filterIsInstance<Media>().forEach { media ->
            media.shouldShowCheckBoxes = false
            media.isSelected = false
        }
        fragment.adapter.notifyDataSetChanged()
        (fragment.activity as? HomeActivity)?.let { updateToolbarVisibility(it, reel = true) }
    }

    /** A tab change while items are selected ends the selection, as on the other status tabs. */
    @JvmStatic
    fun onStatusTabVisible(fragment: ImagesFragment) {
        if (HomeActivity.isToolbarOpen) clearSelectionMode(fragment)
    }

    /** Shows the no-permission pane while no status folder is granted. */
    @JvmStatic
    fun updatePermissionViews(fragment: Fragment, binding: RefreshListBinding, page: Int) {
        val granted = hasStorageAccess(fragment.requireContext())
        binding.layoutNoPermission.root.isVisible = !granted
        binding.recyclerView.isVisible = granted
    }

    @JvmStatic
    fun updateNoPermissionLayout(fragment: Fragment, binding: RefreshListBinding) {
        binding.layoutNoPermission.root.isVisible = !hasStorageAccess(fragment.requireContext())
    }

    /**
     * A WhatsApp status tab's list replaced by [value] (a list of statuses, or none): the rows are
     * submitted, the refresh spinner stops and the list shows only when it has rows.
     */
    @JvmStatic
    fun showTabItems(items: ArrayList<Media>, adapter: MediaAdapter, binding: RefreshListBinding, value: Any?) {
        @Suppress("UNCHECKED_CAST")
        val files = value as List<Media>? ?: emptyList()
        items.clear()
        items.addAll(files)
        adapter.submitList(items)
        binding.refreshRoot.isRefreshing = false
        binding.recyclerView.visibility = if (files.isEmpty()) View.GONE else View.VISIBLE
    }

    /** Selects page [index] of the home screen's pager. */
    @JvmStatic
    fun switchTab(index: Int, activity: HomeActivity) {
        (activity.getCurrentFragment() as? HomeFragment)?.binding?.viewPager?.currentItem = index
    }

    /** From the empty saved tab back to the first status tab of the parent pager. */
    @JvmStatic
    fun openStatuses(fragment: Fragment) {
        (fragment.parentFragment as? StatusFragment)?.binding?.viewPager?.currentItem = 0
    }

    /**
     * The home toolbar's buttons and those of its two selection toolbars, each on the kind of
     * HomeToolbarClickListener or HomeClickListener that serves it (the views each kind hides).
     */
    @JvmStatic
    fun setToolbarClickListeners(activity: HomeActivity) {
        val binding = activity.binding ?: return
        val toolbar = binding.toolbar
        toolbar.drawerMenu.setOnClickListener(HomeClickListener(activity, 0))
        toolbar.ivBack.setOnClickListener(HomeClickListener(activity, 3))
        toolbar.toWhatsapp.setOnClickListener(HomeToolbarClickListener(binding, activity, 3))
        toolbar.btnPremium.setOnClickListener(HomeToolbarClickListener(binding, activity, 8))
        toolbar.ivFilter.setOnClickListener(HomeToolbarClickListener(binding, activity, 9))
        toolbar.directMessage.setOnClickListener(HomeToolbarClickListener(binding, activity, 10))
        toolbar.toolbarSelection.ivSelectAll.setOnClickListener(HomeToolbarClickListener(binding, activity, 0))
        toolbar.toolbarSelection.icShare.setOnClickListener(HomeToolbarClickListener(binding, activity, 6))
        toolbar.toolbarSelection.icDelete.setOnClickListener(HomeToolbarClickListener(binding, activity, 7))
        toolbar.toolbarSelection.backArrow.setOnClickListener(HomeClickListener(activity, 1))
        toolbar.toolbarLanguageSelection.icDownload.setOnClickListener(HomeToolbarClickListener(binding, activity, 1))
        toolbar.toolbarLanguageSelection.ivSelectAll.setOnClickListener(HomeToolbarClickListener(binding, activity, 2))
        toolbar.toolbarLanguageSelection.icShare.setOnClickListener(HomeToolbarClickListener(binding, activity, 4))
        toolbar.toolbarLanguageSelection.icRepost.setOnClickListener(HomeToolbarClickListener(binding, activity, 5))
        toolbar.toolbarLanguageSelection.backArrow.setOnClickListener(HomeClickListener(activity, 2))
    }

    /** The remove-ads button shows only while the user has not bought it. */
    @JvmStatic
    fun setupPremiumButton(activity: HomeActivity) {
        val binding = activity.binding ?: return
        binding.toolbar.btnPremium.isVisible = !isPremium(activity)
    }

    @JvmStatic
    fun setOnPageSelectedListener(viewPager: ViewPager, onSelected: (Int) -> Any?) {
        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                onSelected(position)
            }
        })
    }

    @JvmStatic
    fun setOnTabSelectedListener(tabLayout: TabLayout, onSelected: (TabLayout.Tab) -> Any?) {
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                onSelected(tab)
            }
            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }
}

// Extension forms used by callers that call the helpers on a receiver.
fun View.hideViewDelayedLong() = AppHelpers.hideViewDelayedLong(this)

fun Context.isInternetConnected(): Boolean = AppHelpers.isInternetConnected(this)

fun Context.hasStorageAccess(): Boolean = AppHelpers.hasStorageAccess(this)

fun Fragment.hasStorageAccess(): Boolean = AppHelpers.hasStorageAccess(requireContext())

fun Fragment.isNotificationListenerEnabled(): Boolean = AppHelpers.isNotificationListenerEnabled(this)

fun Fragment.hasPersistedStorageAccess(): Boolean = AppHelpers.hasPersistedStorageAccess(this)

fun ImageView.loadImageRes(resId: Int) = AppHelpers.loadImageRes(this, resId)

fun HomeActivity.updateToolbarVisibility(
    reel: Boolean = false,
    select: Boolean = false,
    delete: Boolean = false
) = AppHelpers.updateToolbarVisibility(this, reel, select, delete)

fun Fragment.updateNoPermissionLayout(binding: RefreshListBinding) =
    AppHelpers.updateNoPermissionLayout(this, binding)

fun ViewPager.onPageSelected(onSelected: (Int) -> Any?) = AppHelpers.setOnPageSelectedListener(this, onSelected)

fun TabLayout.onTabSelected(onSelected: (TabLayout.Tab) -> Any?) =
    AppHelpers.setOnTabSelectedListener(this, onSelected)

/** The recovery tabs' callback (MultiplexCallback kind 12) takes the tapped tab's position. */
fun TabLayout.onTabSelected(onSelected: MultiplexCallback) =
    AppHelpers.setOnTabSelectedListener(this) { onSelected(it.position) }
