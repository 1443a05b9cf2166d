/*
 * Routes results delivered to HomeActivity (ad loads, one-shot flags, tab choices, theme changes,
 * selection lists, premium state and permission answers) through one function object, with the
 * constructor kind choosing the branch. Each branch casts its argument with `as` to the type that
 * kind expects, so a mismatched argument throws ClassCastException. Most branches update fields on
 * the activity and skip view work when its binding is null. The selection branches rebuild the
 * toolbar from the list they are given and bind its buttons to HomeClickListener again each time.
 */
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
 * kind is fixed at construction, so one instance handles only one kind of callback. Any value not
 * matched below, such as 10 or a negative number, falls to the final permission branch.
 */
class HomeCallback(
    private val activity: HomeActivity,
    private val kind: Int
) : (Any?) -> Unit {

    // Each kind is a separate HomeActivity callback sharing this one class.
    override fun invoke(it: Any?) {
        when (kind) {
            // Keeps the loaded ad pair in the StatusSaver static slot and marks the preview ad as
            // loadable for the activity.
            0 -> { val adPair = it as InterAdPair; activity.isPreviewAdLoadable = true; StatusSaver.interAdSecondary = adPair; Log.e("loadPreviewInterAd", "onLoaded Home activity") }
            1 -> {
                val ref = it as AdFlags?
                if (ref != null) {
                    // Acts as a one-shot latch: if enabled is already set, b is null; otherwise
                    // the flag is set and b is true, so later deliveries of the same AdFlags do
                    // nothing.
                    val b: Boolean? = when { ref.enabled -> null; else -> { ref.enabled = true; true } }
                    // Also needs isAdAllowed, which is cleared just below, so this block runs at
                    // most once per activity.
                    if (b == true && activity.isAdAllowed) {
                        val binding = activity.binding
                        // The update check and its listener are registered only when a binding
                        // exists and the configured update type starts with "flexible", compared
                        // without regard to case.
                        if (binding != null && AppConfig.getUpdateType().startsWith("flexible", true)) { InAppUpdateUtil.checkForUpdate(binding.root.context, binding.root, 0, "flexible", activity.updateLauncher); InAppUpdateUtil.registerListener(binding.root.context, activity.binding?.root) }
                        setDisableAoa(activity, false)
                        requestStoragePermission(activity, false)
                        activity.isAdAllowed = false
                        return
                    }
                    return
                }
            }
            // The index is stored before the selection is shown, so savedTabIndex already holds
            // the new tab while showTabSelection runs.
            2 -> { val index = it as Int; activity.savedTabIndex = index; showTabSelection(activity, index) }
            3 -> {
                val changed = it as BooleanRef
                // The same one-shot latch as kind 1: b is null once handled has been set by an
                // earlier call.
                val b: Boolean? = when { changed.handled -> null; else -> { changed.handled = true; true } }
                val newThemeMode = b as Int?
                if (newThemeMode != null) {
                    val newFlags = newThemeMode.toInt()
                    // A stored value of the wrong type clears the preferences and falls back to 1
                    val currentFlags = AppPreferences.sharedPreferences!!.all.containsKey("theme").let { has ->
                        when (has) {
                            // With no "theme" key, the sentinel -100 stands in for the current
                            // mode, so the new mode counts as a change unless it is also -100.
                            false -> -100
                            else -> try { val preferences = AppPreferences.sharedPreferences!!; preferences.getInt("theme", -100) } catch (e: ClassCastException) { e.printStackTrace(); AppPreferences.sharedPreferences?.edit()?.let { editor -> editor.clear(); editor.apply() }; 1 }
                        }
                    }
                    // The activity is recreated only when the mode differs. Because the new mode
                    // is stored first, the comparison after recreation finds them equal.
                    if (currentFlags != newFlags) {
                        AppCompatDelegate.setDefaultNightMode(newFlags); activity.getPreferences().putInt("theme", newFlags); activity.recreate()
                    }
                    return
                }
            }
            4 -> {
                val statusList = it as List<Media>
                // Header rows and the native-ad placeholder item, matched by exact name, are left
                // out, so only real media decide whether everything is selected.
                val realItems = statusList.filter { item -> !item.typeHeader && item.name != "NATIVE_AD_LIST_MEDIA_020205130897641" }
                // all() is true on an empty list, so a list with only headers and the placeholder
                // counts as fully selected.
                val allSelected = realItems.all { item -> item.isSelected }
                activity.isServiceLaunch = allSelected
                val binding = activity.binding
                if (binding != null) {
                    val toolbar = binding.toolbar
                    // Both selection bars always get the same icon, so the two toolbars stay in
                    // step.
                    if (allSelected) { toolbar.selectionBar.ivSelectAll.setImageResource(2131231590); (toolbar.secondarySelectionBar.let { r -> r.ivCheckAll }).setImageResource(2131231590) } else { toolbar.selectionBar.ivSelectAll.setImageResource(2131231589); (toolbar.secondarySelectionBar.let { r -> r.ivCheckAll }).setImageResource(2131231589) }
                    // Example: one header and two media items, one of them selected, give a count
                    // of 1 and allSelected false.
                    val selectedCount = statusList.filter { item -> !item.typeHeader && item.name != "NATIVE_AD_LIST_MEDIA_020205130897641" }.count { item -> item.isSelected }
                    // Selection ends only when no real item is selected.
                    if (selectedCount == 0) AppHelpers.updateToolbarVisibility(activity)
                    // The count comes before a localized word from resources, for example "1 "
                    // followed by that string.
                    toolbar.secondarySelectionBar.tvSelectedCount.text = selectedCount.toString() + " " + activity.getString(2132017911)
                    toolbar.selectionBar.tvSelectedCount.text = selectedCount.toString() + " " + activity.getString(2132017911)
                }
            }
            5 -> {
                val messages = it as List<MessageRecovery>
                // On an empty message list, allSelected is true but anySelected is false, so the
                // idle toolbar shows even though the select-all state is set.
                val allSelected = messages.all { m -> m.isSelected }
                activity.isAdShown = allSelected
                val binding = activity.binding
                if (binding != null) {
                    val selected = messages.filter { m -> m.isSelected }
                    val anySelected = selected.isNotEmpty()
                    val noneSelected = !anySelected
                    val toolbar = binding.toolbar
                    val premium = isPremium(activity as Context)
                    // The premium button is changed only for users without premium. For premium
                    // users it keeps its current visibility.
                    when (premium) { false -> { val btnPremium = toolbar.btnPremium; setViewVisible(btnPremium, noneSelected) }; else -> {} }
                    val directMessage = toolbar.directMessage
                    setViewVisible(directMessage, noneSelected)
                    val checkSelection = toolbar.checkSelection
                    setViewVisible(checkSelection, anySelected)
                    val ivDeleteRecovery = toolbar.ivDeleteRecovery
                    setViewVisible(ivDeleteRecovery, anySelected)
                    val tvRecoveryCount = toolbar.tvRecoveryCount
                    setViewVisible(tvRecoveryCount, anySelected)
                    val whatsappText = toolbar.whatsappText
                    setViewVisible(whatsappText, noneSelected)
                    val drawerMenu = toolbar.drawerMenu
                    setViewVisible(drawerMenu, noneSelected)
                    val ivBack = toolbar.ivBack
                    setViewVisible(ivBack, anySelected)
                    val selectedCount = messages.count { m -> m.isSelected }
                    tvRecoveryCount.text = selectedCount.toString() + " " + activity.getString(2132017911)
                    when {
                        // The icon follows isAdShown, which was set from allSelected a few lines
                        // earlier in this branch.
                        activity.isAdShown -> checkSelection.setImageResource(2131231590)
                        else -> checkSelection.setImageResource(2131231589)
                    }
                    // Listeners are bound again on every update; message recovery uses
                    // HomeClickListener kinds 9 to 11.
                    ivBack.setOnClickListener(HomeClickListener(activity, 9))
                    checkSelection.setOnClickListener(HomeClickListener(activity, 10))
                    ivDeleteRecovery.setOnClickListener(HomeClickListener(activity, 11))
                }
            }
            6 -> {
                // The result goes into a static field on HomeActivity, so every instance of the
                // activity sees the same value.
                val allSelected = (it as List<MediaRecovery>).all { m -> m.isSelected }
                HomeActivity.isToolbarOpen = allSelected
                val binding = activity.binding
                if (binding != null) {
                    // it was already cast by the `as` above, so it is treated as a
                    // List<MediaRecovery> here without another cast.
                    val anySelectedLocally = it.any { m -> m.isSelected }
                    val noneSelectedLocally = anySelectedLocally.not()
                    val toolbar = binding.toolbar
                    val premium = isPremium(activity as Context)
                    when (premium) { false -> { val btnPremium = toolbar.btnPremium; setViewVisible(btnPremium, noneSelectedLocally) }; else -> {} }
                    val directMessage = toolbar.directMessage
                    setViewVisible(directMessage, noneSelectedLocally)
                    val checkMediaSelection = toolbar.checkMediaSelection
                    setViewVisible(checkMediaSelection, anySelectedLocally)
                    val ivDeleteRecoveryMedia = toolbar.ivDeleteRecoveryMedia
                    setViewVisible(ivDeleteRecoveryMedia, anySelectedLocally)
                    val ivDownloadRecoveryMedia = toolbar.ivDownloadRecoveryMedia
                    setViewVisible(ivDownloadRecoveryMedia, anySelectedLocally)
                    val ivShareRecoveryMedia = toolbar.ivShareRecoveryMedia
                    setViewVisible(ivShareRecoveryMedia, anySelectedLocally)
                    val tvRecoveryCount = toolbar.tvRecoveryCount
                    setViewVisible(tvRecoveryCount, anySelectedLocally)
                    val whatsappText = toolbar.whatsappText
                    setViewVisible(whatsappText, noneSelectedLocally)
                    val drawerMenu = toolbar.drawerMenu
                    setViewVisible(drawerMenu, noneSelectedLocally)
                    val ivBack = toolbar.ivBack
                    setViewVisible(ivBack, anySelectedLocally)
                    // The same count as anySelectedLocally but as a number, used for the counter
                    // text.
                    val selectedCount2 = it.count { m -> m.isSelected }
                    tvRecoveryCount.text = selectedCount2.toString() + " " + activity.getString(2132017911)
                    when {
                        // The icon follows the static isToolbarOpen, which this branch has just
                        // set from allSelected.
                        HomeActivity.isToolbarOpen -> checkMediaSelection.setImageResource(2131231590)
                        else -> checkMediaSelection.setImageResource(2131231589)
                    }
                    // Media recovery uses HomeClickListener kinds 4 to 8.
                    ivBack.setOnClickListener(HomeClickListener(activity, 4))
                    checkMediaSelection.setOnClickListener(HomeClickListener(activity, 5))
                    ivDeleteRecoveryMedia.setOnClickListener(HomeClickListener(activity, 6))
                    ivDownloadRecoveryMedia.setOnClickListener(HomeClickListener(activity, 7))
                    ivShareRecoveryMedia.setOnClickListener(HomeClickListener(activity, 8))
                }
            }
            7 -> {
                val isPremium = it as Boolean
                when {
                    isPremium -> {
                        setPremium(activity as Context, true)
                        val viewModel = activity.getPreviewViewModel()
                        (viewModel.emptyState as MutableLiveData<Any?>).value = BooleanRef()
                        val binding = activity.binding
                        // Once premium is on, the premium button and the banner-ad container are
                        // hidden when a binding exists.
                        if (binding != null) { val premiumButton = binding.toolbar.btnPremium; setViewVisible(premiumButton, false); val bannerAdLayout = binding.flBannerAd; setViewVisible(bannerAdLayout, false) }
                    }
                    else -> { setPremium(activity as Context, false) }
                }
            }
            8 -> {
                val granted = it as Boolean
                // A denied result does nothing here. Only a grant schedules a refresh.
                if (granted) ViewUtils.scheduleRefresh(activity)
            }
            9 -> {
                val granted = it as Boolean
                if (!granted) {
                    // Each outcome logs two analytics events that use the same text for both the
                    // name and the value.
                    logEvent("fo_permsn_notification_denied", "fo_permsn_notification_denied")
                    logEvent("Notif_Permission_Deny", "Notif_Permission_Deny")
                    // A denial opens the notification dialog, with HomeActionRunner kind 6 as its
                    // action.
                    showNotificationDialog(activity, HomeActionRunner(activity, 6))
                } else {
                    logEvent("fo_permsn_notification_allowed", "fo_permsn_notification_allowed")
                    logEvent("Notif_Permission_Allow", "Notif_Permission_Allow")
                    ViewUtils.scheduleRefresh(activity)
                }
            }
            else -> {
                val granted = it as Boolean
                if (granted) {
                    logEvent("Permission_Allowed_BelowTen", "Permission_Allowed_BelowTen")
                    // On a grant, "in_app_open" is set to 1 and the new-status flag to true before
                    // the list is reloaded, so the refresh sees both values.
                    TinyDB(activity as Context).putInt("in_app_open", 1)
                    activity.getPreferences().putBoolean("new_status", true)
                    activity.refreshStatusList()
                } else {
                    // A denial only logs the event. The flags are left as they are and the list is
                    // not refreshed.
                    logEvent("Permission_Denied_BelowTen", "Permission_Denied_BelowTen")
                }
            }
        }
    }
}
