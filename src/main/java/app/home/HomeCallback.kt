package app.home

import android.content.Context
import android.util.Log
import com.welsavel.adsmanager.advanced.InterAdPair
import com.welsavel.adsmanager.advanced.TinyDB
import com.welsavel.adsmanager.advanced.isPremium
import com.welsavel.adsmanager.advanced.setDisableAoa
import com.welsavel.adsmanager.advanced.setPremium
import com.syneza.statussaver.app.StatusSaver
import com.syneza.statussaver.models.gallery.Media
import com.syneza.statussaver.models.gallery.MediaRecovery
import com.syneza.statussaver.models.gallery.MessageRecovery
import com.syneza.statussaver.ui.activities.main.HomeActivity
import app.ads.AdFlags
import app.config.AppConfig
import androidx.appcompat.app.AppCompatDelegate
import prefs.AppPreferences
import app.status.BooleanRef
import app.utils2.ViewUtils
import androidx.lifecycle.MutableLiveData
import app.utils2.ViewUtils.Companion.requestStoragePermission
import app.update.InAppUpdateUtil
import app.support.AppUtils.Companion.setViewVisible
import app.utils.AppHelpers
import app.analytics.logEvent

/**
 * One instance per kind; invoke casts its argument to the type that kind expects, so a mismatched
 * argument throws ClassCastException.
 */
class HomeCallback(
    private val activity: HomeActivity,
    private val kind: Int
) : (Any?) -> Unit {

    // Each kind is a separate HomeActivity callback sharing this one class.
    override fun invoke(it: Any?) {
        when (kind) {
            0 -> { val adPair = it as InterAdPair; activity.isPreviewAdLoadable = true; StatusSaver.interAdSecondary = adPair; Log.e("loadPreviewInterAd", "onLoaded Home activity") }
            1 -> {
                val ref = it as AdFlags?
                if (ref != null) {
                    // One-shot guard: the first call sets enabled and yields true, and later calls
                    // on the same AdFlags yield null.
                    val b: Boolean? = when { ref.enabled -> null; else -> { ref.enabled = true; true } }
                    // isAdAllowed is cleared below, so this block runs at most once until it is
                    // set again.
                    if (b == true && activity.isAdAllowed) {
                        val k = activity.binding
                        if (k != null && AppConfig.getUpdateType().startsWith("flexible", true)) { InAppUpdateUtil.checkForUpdate(k.root.context, k.root, 0, "flexible", activity.updateLauncher); InAppUpdateUtil.registerListener(k.root.context, activity.binding?.root) }
                        setDisableAoa(activity, false)
                        requestStoragePermission(activity, false)
                        activity.isAdAllowed = false
                        return
                    }
                    return
                }
            }
            // Stored before showing the tab so savedTabIndex always holds the last index shown.
            2 -> { val index = it as Int; activity.savedTabIndex = index; showTabSelection(activity, index) }
            3 -> {
                val changed = it as BooleanRef
                // Same one-shot guard as kind 1, keyed on BooleanRef.handled.
                val b: Boolean? = when { changed.handled -> null; else -> { changed.handled = true; true } }
                val newThemeMode = b as Int?
                if (newThemeMode != null) {
                    val newFlags = newThemeMode.toInt()
                    // A stored value of the wrong type clears the preferences and falls back to 1
                    val currentFlags = AppPreferences.sharedPreferences!!.all.containsKey("theme").let { has ->
                        when (has) {
                            // With no stored theme, -100 stands for unset, so any new mode other
                            // than -100 counts as a change.
                            false -> -100
                            else -> try { val i2 = AppPreferences.sharedPreferences!!; i2.getInt("theme", -100) } catch (e: ClassCastException) { e.printStackTrace(); AppPreferences.sharedPreferences?.edit()?.let { editor -> editor.clear(); editor.apply() }; 1 }
                        }
                    }
                    // Recreate only on a real change; recreating on every event would restart the
                    // activity each time.
                    if (currentFlags != newFlags) {
                        AppCompatDelegate.setDefaultNightMode(newFlags); activity.getPreferences().putInt("theme", newFlags); activity.recreate()
                    }
                    return
                }
            }
            4 -> {
                val statusList = it as List<Media>
                // Headers and the ad placeholder are left out. An empty result makes all() true,
                // so isServiceLaunch becomes true when there are no real items.
                val realItems = statusList.filter { item -> !item.typeHeader && item.name != "NATIVE_AD_LIST_MEDIA_020205130897641" }
                val allSelected = realItems.all { item -> item.isSelected }
                activity.isServiceLaunch = allSelected
                val k = activity.binding
                if (k != null) {
                    val den = k.toolbar
                    // Both selection bars show the same select-all icon, chosen by allSelected.
                    if (allSelected) { den.selectionBar.ivSelectAll.setImageResource(2131231590); (den.secondarySelectionBar.let { r -> r.ivCheckAll }).setImageResource(2131231590) } else { den.selectionBar.ivSelectAll.setImageResource(2131231589); (den.secondarySelectionBar.let { r -> r.ivCheckAll }).setImageResource(2131231589) }
                    // Counts selected items under the same filter as realItems.
                    val selectedCount = statusList.filter { item -> !item.typeHeader && item.name != "NATIVE_AD_LIST_MEDIA_020205130897641" }.count { item -> item.isSelected }
                    // Selection ends only when no real item is selected.
                    if (selectedCount == 0) AppHelpers.updateToolbarVisibility(activity)
                    // The label is the count, a space, then the resource string; 3 selected gives
                    // "3 " followed by that string.
                    den.secondarySelectionBar.tvSelectedCount.text = selectedCount.toString() + " " + activity.getString(2132017911)
                    den.selectionBar.tvSelectedCount.text = selectedCount.toString() + " " + activity.getString(2132017911)
                }
            }
            5 -> {
                val messages = it as List<MessageRecovery>
                // An empty list makes allSelected true.
                val allSelected = messages.all { m -> m.isSelected }
                activity.isAdShown = allSelected
                val k = activity.binding
                if (k != null) {
                    val selected = messages.filter { m -> m.isSelected }
                    val anySelected = selected.isNotEmpty()
                    // The two groups are complementary: title, menu and direct message show with
                    // no selection, and the selection controls show otherwise.
                    val noneSelected = !anySelected
                    val toolbarVisibility = k.toolbar
                    val idx = isPremium(activity as Context)
                    // The premium button is only changed for non-premium users.
                    when (idx) { false -> { val flMainBanner = toolbarVisibility.btnPremium; setViewVisible(flMainBanner, noneSelected) }; else -> {} }
                    val fragmentContainerWhatsAppBanner = toolbarVisibility.directMessage
                    setViewVisible(fragmentContainerWhatsAppBanner, noneSelected)
                    val icService2 = toolbarVisibility.checkSelection
                    setViewVisible(icService2, anySelected)
                    val icAction2 = toolbarVisibility.ivDeleteRecovery
                    setViewVisible(icAction2, anySelected)
                    val tvMainSelectedItems = toolbarVisibility.tvRecoveryCount
                    setViewVisible(tvMainSelectedItems, anySelected)
                    val tvMainTitleBar = toolbarVisibility.whatsappText
                    setViewVisible(tvMainTitleBar, noneSelected)
                    val toolbarRightCount = toolbarVisibility.drawerMenu
                    setViewVisible(toolbarRightCount, noneSelected)
                    val toolbarRightBack = toolbarVisibility.ivBack
                    setViewVisible(toolbarRightBack, anySelected)
                    val selectedCount = messages.count { m -> m.isSelected }
                    tvMainSelectedItems.text = selectedCount.toString() + " " + activity.getString(2132017911)
                    // The check icon follows isAdShown, which was set above to whether every
                    // message is selected.
                    when {
                        activity.isAdShown -> icService2.setImageResource(2131231590)
                        else -> icService2.setImageResource(2131231589)
                    }
                    // Listeners are bound again on every update; message recovery uses
                    // HomeClickListener kinds 9 to 11.
                    toolbarRightBack.setOnClickListener(HomeClickListener(activity, 9))
                    icService2.setOnClickListener(HomeClickListener(activity, 10))
                    icAction2.setOnClickListener(HomeClickListener(activity, 11))
                }
            }
            6 -> {
                // Media-recovery counterpart of kind 5, storing its all-selected state in
                // isToolbarOpen.
                val allSelected = (it as List<MediaRecovery>).all { m -> m.isSelected }
                HomeActivity.isToolbarOpen = allSelected
                val k = activity.binding
                if (k != null) {
                    val anySelectedLocally = it.any { m -> m.isSelected }
                    val noneSelectedLocally = anySelectedLocally.not()
                    val tv = k.toolbar
                    val idx2 = isPremium(activity as Context)
                    when (idx2) { false -> { val flMain2 = tv.btnPremium; setViewVisible(flMain2, noneSelectedLocally) }; else -> {} }
                    val flWhatsApp2 = tv.directMessage
                    setViewVisible(flWhatsApp2, noneSelectedLocally)
                    val icHome = tv.checkMediaSelection
                    setViewVisible(icHome, anySelectedLocally)
                    val icRemove = tv.ivDeleteRecoveryMedia
                    setViewVisible(icRemove, anySelectedLocally)
                    val icSave = tv.ivDownloadRecoveryMedia
                    setViewVisible(icSave, anySelectedLocally)
                    val icShare = tv.ivShareRecoveryMedia
                    setViewVisible(icShare, anySelectedLocally)
                    val tvMainSelected2 = tv.tvRecoveryCount
                    setViewVisible(tvMainSelected2, anySelectedLocally)
                    val tvTitle2 = tv.whatsappText
                    setViewVisible(tvTitle2, noneSelectedLocally)
                    val toolbarRightCount2 = tv.drawerMenu
                    setViewVisible(toolbarRightCount2, noneSelectedLocally)
                    val toolbarRightBack2 = tv.ivBack
                    setViewVisible(toolbarRightBack2, anySelectedLocally)
                    val selectedCount2 = it.count { m -> m.isSelected }
                    tvMainSelected2.text = selectedCount2.toString() + " " + activity.getString(2132017911)
                    when {
                        HomeActivity.isToolbarOpen -> icHome.setImageResource(2131231590)
                        else -> icHome.setImageResource(2131231589)
                    }
                    // Media recovery uses HomeClickListener kinds 4 to 8.
                    toolbarRightBack2.setOnClickListener(HomeClickListener(activity, 4))
                    icHome.setOnClickListener(HomeClickListener(activity, 5))
                    icRemove.setOnClickListener(HomeClickListener(activity, 6))
                    icSave.setOnClickListener(HomeClickListener(activity, 7))
                    icShare.setOnClickListener(HomeClickListener(activity, 8))
                }
            }
            7 -> {
                val isPremium = it as Boolean
                when {
                    // Going premium saves the flag, sends a refresh event carrying a new
                    // BooleanRef, and hides the premium button and banner.
                    isPremium -> {
                        setPremium(activity as Context, true)
                        val viewModel = activity.getPreviewViewModel()
                        (viewModel.emptyState as MutableLiveData<Any?>).value = BooleanRef()
                        val k = activity.binding
                        if (k != null) { val c2 = k.toolbar.btnPremium; setViewVisible(c2, false); val bannerAdLayout = k.flBannerAd; setViewVisible(bannerAdLayout, false) }
                    }
                    else -> { setPremium(activity as Context, false) }
                }
            }
            8 -> {
                val granted = it as Boolean
                if (granted) ViewUtils.scheduleRefresh(activity)
            }
            9 -> {
                val granted = it as Boolean
                if (!granted) {
                    // A denial logs the event to both analytics calls and then shows the
                    // notification dialog.
                    logEvent("fo_permsn_notification_denied", "fo_permsn_notification_denied")
                    logEvent("Notif_Permission_Deny", "Notif_Permission_Deny")
                    showNotificationDialog(activity, HomeActionRunner(activity, 6))
                } else {
                    logEvent("fo_permsn_notification_allowed", "fo_permsn_notification_allowed")
                    logEvent("Notif_Permission_Allow", "Notif_Permission_Allow")
                    ViewUtils.scheduleRefresh(activity)
                }
            }
            else -> {
                // Any other kind handles a storage permission result.
                val granted = it as Boolean
                if (granted) {
                    logEvent("Permission_Allowed_BelowTen", "Permission_Allowed_BelowTen")
                    // Both values are written before refreshStatusList so the refresh runs with
                    // them set.
                    TinyDB(activity as Context).putInt("in_app_open", 1)
                    activity.getPreferences().putBoolean("new_status", true)
                    activity.refreshStatusList()
                } else {
                    logEvent("Permission_Denied_BelowTen", "Permission_Denied_BelowTen")
                }
            }
        }
    }
}
