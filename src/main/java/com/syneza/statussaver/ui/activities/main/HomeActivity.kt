/*
 * The home screen activity reads its launch extras to choose a starting tab and to turn off ads
 * for launches from the service. It then sets up billing, the splash and exit ads, the update
 * checks, the file watchers and a daily notification worker, and it routes back presses across the
 * bottom-navigation tabs. Billing results come in through the BillingCallbacks overrides and pass
 * through handlePurchase, which calls afterPurchaseSuccess, or through handleSubscriptionCanceled,
 * and these change the premium flag that onResume, onConfigurationChanged and the ad loaders read.
 * Ad state is kept partly in instance flags and partly in companion fields and AdStateFlow, which
 * outlive the activity, and onDestroy resets the shared state. initViews creates billingClient,
 * which handlePurchase dereferences, so initViews has to run before any purchase is handled.
 */
package com.syneza.statussaver.ui.activities.main

import app.analytics.logEvent
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import app.ads.AdFlags
import app.base.BaseBindingActivity
import app.billing.BillingFlowLauncher
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.arr.billing.BillingCallbacks
import app.ads.AdUnit
import app.home.HomeCallback
import app.home.HomeLaunchJob
import app.home.HomeResultHandler
import app.home.NativeAdSetterLambda
import app.home.scheduleUpdates
import app.home.showInterAdOnDeletionOfStatus
import app.home.showTabSelection
import app.home.updatePremiumState
import com.welsavel.adsmanager.advanced.TinyDB
import com.welsavel.adsmanager.advanced.getRemoteBoolean
import com.welsavel.adsmanager.advanced.isPremium
import com.welsavel.adsmanager.advanced.lifecycleHolder
import com.welsavel.adsmanager.advanced.loadInterstitialAd
import com.welsavel.adsmanager.advanced.loadNativeAdWithDefaults
import com.welsavel.adsmanager.advanced.setAppOpenAd
import com.welsavel.adsmanager.advanced.setDisableAoa
import com.welsavel.adsmanager.advanced.setPremium
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.syneza.statussaver.R
import com.syneza.statussaver.app.StatusSaver
import com.syneza.statussaver.ui.fragments.auth.HomeFragment
import com.syneza.statussaver.ui.fragments.bottomSheet.ExitAppBottomSheet
import com.syneza.statussaver.ui.fragments.recovery.MessagesFragment
import com.syneza.statussaver.ui.fragments.recovery.RecoveryFragment
import com.syneza.statussaver.ui.fragments.recovery.RecoveryMediaFragment
import android.os.FileObserver
import com.syneza.statussaver.utils.workManager.NotificationWorker
import app.status.nativeAd
import app.status.savedPath
import app.status.AdStateFlow
import adconfig.AdConfig
import app.status.StatusFiles
import app.status.StatusFiles.showToast
import app.config.AppConfig
import app.bindings.ActivityHomeBinding
import app.utils.AppHelpers
import app.gallery.RecoverViewModel
import app.status2.DirectoryObserver
import app.recovery2.BaseRecoveryObserver
import app.recovery2.startRecoveryObservers
import app.status2.WatcherManager
import org.koin.androidx.viewmodel.ext.android.viewModel
import prefs.AppPreferences
import app.premium.PremiumStatusHolder
import app.remoteconfig.RemoteConfigSetup
import app.update.InAppUpdateUtil
import app.support.AppUtils
import app.recovery.HomeViewModel
import app.recovery.RecoveryViewModel
import app.utils2.ViewUtils
import java.io.File
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The unchecked-cast suppression covers the cast of purchase.products to ArrayList and the cast of
 * HomeLaunchJob to a suspend block.
 */
@Suppress("UNCHECKED_CAST")
class HomeActivity : BaseBindingActivity<ActivityHomeBinding>(ActivityHomeBinding::inflate), BillingCallbacks {
    /**
     * This is set from the "fromSplash" extra in initViews and reset to false in onDestroy.
     */
    var fromSplash: Boolean = false
    /**
     * While this is true, every onResume calls showInterAdOnDeletionOfStatus.
     */
    var pendingDeleteCheck: Boolean = false
    /**
     * AppPreferences is created on the first getPreferences call, not when the activity is
     * constructed.
     */
    val preferences: Lazy<AppPreferences> = lazy { AppPreferences() }

    /**
     * The JVM getter is renamed because a delegated property's generated getter would clash with
     * the explicit getMainViewModel() function.
     */
    @get:JvmName("mainViewModelValue")
    private val mainViewModel: RecoverViewModel by viewModel()
    val billingViewModel: PremiumStatusHolder by viewModel()

    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * The getter is renamed for the same reason, so that it does not clash with
     * getPreferenceViewModel's sibling getPreviewViewModel().
     */
    @get:JvmName("previewViewModelValue")
    private val previewViewModel: RecoveryViewModel by viewModel()
    val statusViewModel: HomeViewModel by viewModel()
    var isFirstLaunch :Boolean = true
    /**
     * This is filled by onQuerySkuDetailsInApp when the product list contains "remove_ads", and it
     * stays null otherwise.
     */
    var removeAdsProduct: ProductDetails? = null
    /**
     * initBillingProcess creates this object, and the acknowledge calls in handlePurchase
     * dereference it with !!.
     */
    var billingClient: BillingFlowLauncher? = null
    /**
     * It starts true, so the first resume that meets the ad conditions requests the preview
     * interstitial.
     */
    var isPreviewAdLoadable :Boolean = true
    /**
     * This flag and the next one record that the in-app query and the subscription query each came
     * back null while the user was premium. handleSubscriptionCanceled acts only once both are
     * set.
     */
    private var isPurchaseCheckedInApp :Boolean = false
    private var isPurchaseCheckedSubscription :Boolean = false
    private var isSubscriptionCanceled :Boolean = false
    /**
     * onPause sets this to false and onResume sets it back to true, and showSplashInterAd reads it
     * before showing the splash ad.
     */
    var isScreenActive :Boolean = true
    /**
     * This is cleared when the activity is started or re-delivered with the "from_service" extra,
     * and also for the "isForDeleted" launch.
     */
    var isAdAllowed :Boolean = true
    var isAdLoading :Boolean = false
    var isAdShown: Boolean = false
    var adRetryCount :Int = 0
    /**
     * This opens a two-second window in which a second back press on the home tab finishes the
     * activity.
     */
    var tapAgainToExit :Boolean = false
    /**
     * onDestroy dismisses both dialogs and sets them to null.
     */
    var exitDialog: Dialog? = null
    var premiumDialog: Dialog? = null
    /**
     * Launchers are registered as fields because registerForActivityResult must be called before
     * the activity is started. The update result is ignored; the folder picker's result goes to
     * HomeResultHandler, which keeps the picked WhatsApp folder.
     */
    val updateLauncher = registerForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult()
    ) { _ ->
    }
    val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        HomeResultHandler(this).onActivityResult(result)
    }

    /**
     * onDestroy stops each of these watchers when it is non-null.
     */
    var mediaObserver: WatcherManager? = null
    var newStatusObserver: FileObserver? = null
    private var recoveryObserver: DirectoryObserver? = null
    /** The deleted-media watchers of the WhatsApp, Business and GB media folders. */
    var recoveryObservers: List<BaseRecoveryObserver> = emptyList()

    var isServiceLaunch :Boolean =  false
    /**
     * onDestroy resets this to 1.
     */
    var savedTabIndex :Int = 1

    /** The WhatsApp and Business status files found when the home screen started. */
    val mediaStatusesLive = MutableLiveData<List<File>>()
    /**
     * This is posted from a background coroutine in initAppData, and only when the "new_status"
     * preference is set and the WhatsApp list was non-null. A null WhatsApp list therefore leaves
     * this value unset as well.
     */
    val bizStatusesLive = MutableLiveData<List<File>>()

    /**
     * The launch extras are applied first, then billing, the splash-ad handling, the toolbar setup
     * and the app data, all inside one try block. The daily worker is scheduled outside that
     * block.
     */
    override fun initViews() {

        Log.d("fdskjhfs7f8shfjadfdsfs","getArgument ${intent.hasExtra("from_service")})  ${intent.hasExtra("isForDeleted")}")
        if (intent.hasExtra("from_service")) {
            isAdAllowed = false
            // The experiment value is read up to twice. "NATIVE" enables AdFlags, "BANNER" sets
            // languageLiveData to true, and any other value changes neither. An exception is only
            // printed.
            try{
                if (AppUtils.getHomeAdExperiment()== "NATIVE"){
                    StatusSaver.interAdPrimary
                    AdFlags.setEnabled(true)

                }else if(AppUtils.getHomeAdExperiment()== "BANNER"){
                    StatusSaver.languageLiveData.value = true
                }


            }catch (e:Exception){
                e.printStackTrace()
            }
        }

        // Because of the else-if, an intent that has both "isForDeleted" and "notification_type"
        // follows only the deleted-status path.
        if (intent.hasExtra("isForDeleted")) {

            getPreviewViewModel().initialized = true


            // Missing keys default to false and 0. Since hasExtra passed, extras is non-null here.
            val isDeletedOneWhatsapp = intent.extras?.getBoolean("isForDeleted", false)
            val statusTab = intent.extras?.getInt("status_type", 0)
            val whatsappTab = intent.extras?.getInt("whatsapp_type", 0)
            if (isDeletedOneWhatsapp != null) {
                isAdAllowed = false
                HomeFragment.isFirstLoad = isDeletedOneWhatsapp
                // When the flag is false, a "whatsapp_type" of 2 selects tab 2 and posts
                // billingFlag. For example, status_type 1 with whatsapp_type 0 only posts
                // statusType 1. statusType is posted whatever the tab is.
                if (!isDeletedOneWhatsapp) {
                    if (whatsappTab == 2) {
                        showTabSelection(this, 2)
                        getMainViewModel().billingFlag.postValue(true)
                    }
                    getMainViewModel().statusType.postValue(statusTab)
                }
            }

        } else if (intent.hasExtra("notification_type")) {

            // The tab number is kept in HomeFragment.pendingTabType for the fragment to pick up,
            // and isFirstLoad is cleared.
            val tabNumber = intent.extras?.getInt("notification_type", 0)
            tabNumber?.let {
                HomeFragment.isFirstLoad = false
                HomeFragment.pendingTabType = it
            }
        }

        // If any step here throws, the remaining steps are skipped without notice. For example, an
        // exception in showSplashInterAd means loadExitNativeAd and initAppData never run.
        try {
            Log.e("none", "initViews: HomeActivity")
            initBillingProcess()
            fromSplash = intent.getBooleanExtra("fromSplash", false)

            Firebase.analytics.setAnalyticsCollectionEnabled(true)
            // There are three cases. A splash launch with no splash ad marks the splash as
            // finished, re-enables app-open ads and asks for storage permission. A splash
            // experiment other than "inter" while ads are enabled only re-enables app-open ads.
            // Every other case tries to show the splash interstitial. The JSON string is the
            // default that getAdExperimentType is given.
            if (fromSplash && AdStateFlow.splashInterAd == null) {
                splashAdPending = true
                AdConfig.splashAdFinished = true
                setAppOpenAd(this, false)
                setDisableAoa(this, false)
                ViewUtils.requestStoragePermission(this, false)

            } else if (AppUtils.getAdExperimentType(
                    "splash_ad_experiment",
                    "{\"ad_info\":{\"region\": \"ww\",\"type\":\"inter\"}}"
                ) != "inter" && StatusSaver.adEnabled
            ) {

                setDisableAoa(this, false)

            } else {
                showSplashInterAd()
            }

            loadExitNativeAd()
            AppHelpers.setToolbarClickListeners(this)
            AppHelpers.setupPremiumButton(this)
            updatePremiumState(this)
            scheduleUpdates(this)
            initAppData()
        } catch (_: Exception) {
        }
        // The worker runs every 24 hours, with its first run delayed by 10 hours.
        val saveWorkRequest = PeriodicWorkRequestBuilder<NotificationWorker>(24, TimeUnit.HOURS)
            .setInitialDelay(10, TimeUnit.HOURS)
            .build()


        // With the KEEP policy, an existing "notification_worker" schedule is left as it is. A
        // later launch therefore does not restart the 10-hour initial delay.
        WorkManager.getInstance(applicationContext).enqueueUniquePeriodicWork(
            "notification_worker",
            ExistingPeriodicWorkPolicy.KEEP,
            saveWorkRequest
        )


    }

    /**
     * A canceled billing flow clears the stored premium flag, even if premium had been set before.
     */
    override fun billingCanceled() {
        Log.e("none", "billingCanceled: called")
        setPremium(this@HomeActivity, false)
    }

    override fun billingFailedToInitialize(responseCode: Int) {
        Log.e("none", "billingFailedToInitialize: $responseCode")
    }

    /**
     * A null purchase list is ignored, and each purchase in a non-null list goes through
     * handlePurchase.
     */
    override fun billingPurchased(purchases: MutableList<Purchase>?) {
        Log.e("none", "billingPurchased: called")
        if (purchases != null) {
            for (purchase in purchases) {
                handlePurchase(purchase)
            }
        }

    }

    /**
     * If the item is already owned, premium is set directly without going through handlePurchase.
     */
    override fun itemAlreadyOwned() {
        Log.e("none", "itemAlreadyOwned: called")
        setPremium(this@HomeActivity, true)
    }

    override fun onQuerySkuDetailsSubscription(productList: List<ProductDetails>?) {

    }

    /**
     * Premium is dropped only after both queries have come back null while premium was set. For
     * example, a null in-app result sets the first flag and returns here without acting, and a
     * later null subscription result sets the second flag and lets the block run. Both flags are
     * then cleared, so the next cancellation again needs both results.
     */
    private fun handleSubscriptionCanceled() {
        if (isPurchaseCheckedInApp && isPurchaseCheckedSubscription) {
            // Reset the flags
            isPurchaseCheckedInApp = false
            isPurchaseCheckedSubscription = false

            // User has canceled their subscription; handle accordingly
            billingViewModel.premiumStatus.value = false
            setPremium(this@HomeActivity, false)
            Log.e("none", "Subscription Canceled")
            try {
                // Set the subscription canceled flag to true
                isSubscriptionCanceled = true
                // runOnUiThread runs the block at once when the caller is already on the main
                // thread and posts it otherwise. restartAfterDelay adds its own 150 ms delay on
                // top of that.
                runOnUiThread {
                    restartAfterDelay()
                }
                updatePremiumState(this)
            } catch (_: Exception) {
            }
        }
    }



    /**
     * This keeps the "remove_ads" product for later use. The !! requires that product to carry
     * one-time offer details. The ".00" suffix is cut from the price, so "$4.00" becomes "$4",
     * while "$4.99" stays the same.
     */
    override fun onQuerySkuDetailsInApp(productList: List<ProductDetails>?) {
        if (productList != null){
            AppHelpers.logDebug("list size -- ${productList.size}")
            for (item in productList){
                AppHelpers.logDebug("product id -- ${item.productId}")
                if (item.productId == "remove_ads"){
                    removeAdsProduct = item
                    val price = item.oneTimePurchaseOfferDetails!!.formattedPrice.substringBefore(".00")

                    val priceWithCurrency = getString(2132017808, "$price")
                    AppHelpers.logDebug("price value is $priceWithCurrency")
                    runOnUiThread {
                    }
                }
            }
        }
    }

    /**
     * A non-null list goes through handlePurchase even when it is empty, so an empty list never
     * counts toward the cancellation check. Only a null result while premium is set counts.
     */
    override fun queryPurchaseResultInApp(purchases: MutableList<Purchase>?) {
        Log.e("none", "queryPurchaseResultInApp: called")
        purchases?.let {
            for (purchase in purchases) {
                handlePurchase(purchase)
            }
        } ?: run {
            if (isPremium(this)) {
                isPurchaseCheckedInApp = true
                handleSubscriptionCanceled()
            }
        }
    }


    /**
     * This mirrors queryPurchaseResultInApp for the subscription side of the cancellation check.
     */
    override fun queryPurchaseResultSubscription(purchases: MutableList<Purchase>?) {
        Log.e("none", "queryPurchaseResultSubscription: called")
        purchases?.let {
            AppHelpers.logDebug("Premium => Handle Subscription Purchase")
            for (purchase in purchases) {
                handlePurchase(purchase)
            }
        } ?: run {
            if (isPremium(this)) {
                isPurchaseCheckedSubscription = true
                handleSubscriptionCanceled()
            }
        }
    }


    /**
     * The exit native ad is reloaded only for users who are not premium and are online.
     */
    override fun onStateRestored() {
        Log.e("TAG", "reloadAdsOnChange: called in HomeActivity")
        if (!isPremium(this@HomeActivity) && AppHelpers.isInternetConnected(this@HomeActivity)){

            loadExitNativeAd()
        }

    }

    fun getPreferences(): AppPreferences = preferences.value

    /**
     * Besides marking the user as premium, this sets several StatusSaver ad flags to true.
     * onResume reads adLoaded to disable the premium button.
     */
    fun afterPurchaseSuccess() {
        Log.e("none", "afterPurchaseSuccess: called")
        setPremium(this@HomeActivity, true)
        billingViewModel.premiumStatus.value = true

        StatusSaver.adLoaded = true
        StatusSaver.adRequested = true
        StatusSaver.adShowing = true
        StatusSaver.adsUnlocked = true
        StatusSaver.appOpenAdShown = true
    }

    /**
     * This returns the first child of the nav host's child fragment manager. The index access
     * throws if the nav host has no child fragments, and the result is null only when the nav host
     * itself is missing.
     */
    fun getCurrentFragment(): Fragment? {

        supportFragmentManager.findFragmentById(R.id.navHostFragment)?.let {
            return it.childFragmentManager.fragments[0]
        }
        return null
    }

    fun getMainViewModel(): RecoverViewModel {
        return mainViewModel
    }

    fun getPreviewViewModel(): RecoveryViewModel {
        return previewViewModel
    }

    /**
     * The checks run in order: an open selection or language toolbar is closed first, then the
     * home fragment's current tab decides what happens, and any other fragment gets the default
     * dispatcher.
     */
    override fun onBackPressed() {
        val binding = binding ?: return
        if (binding.toolbar.toolbarSelection.toolbar.isVisible || binding.toolbar.toolbarLanguageSelection.toolbar.isVisible) {
            isToolbarOpen = false
            AppHelpers.updateToolbarVisibility(this)
        } else if (getCurrentFragment() is HomeFragment) {

            when ((getCurrentFragment() as HomeFragment).binding?.bottomNav?.selectedItemId) {
                R.id.navHome -> {

                    // The exit bottom sheet is shown only when a native ad exists, the device is
                    // online and the user is not premium. In every other case two back presses
                    // within 2000 ms are needed to finish.
                    if (nativeAd != null && AppHelpers.isInternetConnected(this) && !isPremium(
                            this
                        )
                    ) {
                        try {
                            ExitAppBottomSheet().show(supportFragmentManager, "")
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    } else {
                        if (tapAgainToExit) {
                            // Ads are turned off in StatusSaver before finishing, and the flag
                            // stays off after this activity is gone.
                            StatusSaver.adEnabled = false
                            finish()
                        } else {
                            tapAgainToExit = true
                            showToast(this, getString(R.string.tap_again_to_exit))
                            Handler(Looper.getMainLooper()).postDelayed({ tapAgainToExit = false }, 2000)
                        }
                    }
                }

                R.id.navSaved -> {
                    // The view pager item at index 2 is expected to be the RecoveryFragment, and
                    // its currently shown inner page decides what the back press does.
                    val fragment = ((getCurrentFragment() as HomeFragment).viewPagerAdapter
                        .getItem(2))
                    if (fragment is RecoveryFragment) {
                        val recoveryFragment = fragment
                        recoveryFragment.pagerAdapter?.let { adapter ->
                            val frag =
                                recoveryFragment.binding?.viewPager?.currentItem?. let { index ->  adapter.fragments[index] }
                            if (frag is MessagesFragment) {
                                val message = frag
                                // When a reload is pending, the first back press clears the
                                // selection and empties the list instead of leaving. Otherwise the
                                // list is refreshed, but only when the page sits inside a
                                // HomeFragment.
                                if (message.reloadPending) {
                                    message.reloadPending = false
                                    message.recoveryAdapter
                                        .setAllSelected(message.messages, false)
                                    message.messagesViewModel.recoverMediaList(emptyList())
                                } else {
                                    if ((message.parentFragment?.parentFragment ?: null) is HomeFragment) (message.activity as HomeActivity).restartAfterDelay()
                                }
                            } else if (frag is RecoveryMediaFragment) {
                                val mediaFrag = frag
                                if (mediaFrag.pendingLoad) {
                                    mediaFrag.pendingLoad = false
                                    mediaFrag.adapter?.selectAll(false)
                                    mediaFrag.recoverViewModel.deleteMediaList(emptyList())
                                } else {
                                    if ((mediaFrag.parentFragment?.parentFragment ?: null) is HomeFragment) (mediaFrag.activity as HomeActivity).restartAfterDelay()
                                }
                            }
                        }
                    }
                }

                // On the business tab, back refreshes the status list and never leaves the
                // activity.
                R.id.navBusiness -> {
                    restartAfterDelay()
                }
            }

        } else {
            onBackPressedDispatcher.onBackPressed()
        }
    }

    /**
     * The premium button is enabled only for users who are not premium. Unlike onResume, this
     * check ignores isSubscriptionCanceled and adLoaded.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        Log.e("TAG", "onConfigurationChanged: 2")
        if (isPremium(this)) {
            binding?.let { AppUtils.setViewEnabled(it.toolbar.btnPremium, false) }
        } else {
            binding?.let { AppUtils.setViewEnabled(it.toolbar.btnPremium, true) }
        }
    }

    override fun onPause() {
        super.onPause()
        isScreenActive = false
    }

    /**
     * Only the "from_service" extra is looked at. setIntent is not called, so later reads of
     * intent still see the original launch intent.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        if (intent != null && intent.hasExtra("from_service"))
            isAdAllowed = false
    }


    override fun onResume() {
        super.onResume()

        // The check runs on every resume when the update type starts with "flexible", in any
        // letter case, and it starts a flexible update only when one is available and allowed.
        if (AppConfig.getUpdateType().startsWith("flexible", ignoreCase = true)) {
            // Reuse the shared update manager, creating it on first use
            InAppUpdateUtil.appUpdateManager =
                InAppUpdateUtil.appUpdateManager ?: AppUpdateManagerFactory.create(this)
            InAppUpdateUtil.appUpdateManager?.appUpdateInfo
                ?.addOnSuccessListener { appUpdateInfo ->
                    if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                        && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)
                    ) {
                        InAppUpdateUtil.appUpdateManager?.startUpdateFlowForResult(
                            appUpdateInfo,
                            updateLauncher,
                            AppUpdateOptions.newBuilder(AppUpdateType.FLEXIBLE).build()
                        )
                    }
                }
                ?.addOnFailureListener { it.printStackTrace() }
        }
        isScreenActive = true

        // Kotlin binds && tighter than ||, so this reads (isPremium(this) &&
        // !isSubscriptionCanceled) || StatusSaver.adLoaded; adLoaded being true disables the
        // premium button on its own, whatever the other two values are.
        if (isPremium(this) && !isSubscriptionCanceled || StatusSaver.adLoaded) {
            binding?.let { AppUtils.setViewEnabled(it.toolbar.btnPremium, false) }

        }
        else {
            binding?.let { AppUtils.setViewEnabled(it.toolbar.btnPremium, true) }
        }
        Log.e("deleteCheck", "onResume: $pendingDeleteCheck")
        // Because nothing here clears the flag, the deletion ad check repeats on every resume for
        // as long as it stays true.
        if (pendingDeleteCheck)
            showInterAdOnDeletionOfStatus(this, true)

        Log.d("fkjksf9y8sfkjsf","called vasy callrfv  loadPreviewInterAd ")
        // The load needs the stored count to equal the remote count. For example, a stored value
        // of 1 (the default) and a remote value of 1 trigger a load, while a remote value of 3
        // does not. A missing remote key reads as 0.
        val previewAdCound = TinyDB.getInstance(this).getDefaultInt("preview_inter_ad_count", 1)
        val interAdCound = FirebaseRemoteConfig.getInstance().getDouble("preview_inter_ad_count").toInt()
        if (!isPremium(this)
            && (getRemoteBoolean("show_preview_inter_ad") || getRemoteBoolean(
                "show_save_inter_ad"
            )) && (StatusSaver.interAdSecondary ==  null || StatusSaver.interAdSecondary?.isLoaded() == false) && interAdCound == previewAdCound
            &&  isPreviewAdLoadable){

            // Cleared before the load starts so later resumes of this instance do not request
            // again; HomeCallback kind 0 sets it back to true when the ad has loaded.
            isPreviewAdLoadable = false
            Log.d("fkjksf9y8sfkjsf","called laod loadPreviewInterAd ")

            loadInterstitialAd(
                this,
                AdUnit.STATUS_VIEWER_INTER_AD,
                true,
                HomeCallback(this, 0),
                { },
                { }
            )

        }
    }

    /**
     * This counts saves toward an interstitial. With a remote count of 3, the stored value goes 1
     * → 2 → 3, and at 3 it is reset to 1 and the ad is shown if loaded. A remote count of 0 or 1
     * lets every call through. While the show flag is off, the counter only keeps rising.
     */
    fun showSaveInterAd() {
        val saveAdCound = TinyDB.getInstance(this).getDefaultInt("save_inter_ad_count", 1)
        val interAdCount = FirebaseRemoteConfig.getInstance().getDouble("save_inter_ad_count").toInt()
        if (saveAdCound >= interAdCount && getRemoteBoolean("show_save_inter_ad")) {

            // The counter is reset before the ad state is checked, so a cycle in which no ad is
            // loaded still starts counting again from 1.
            TinyDB.getInstance(this).putInt("save_inter_ad_count", 1)

            StatusSaver.interAdSecondary?.let {
                if (it.isLoaded()) {
                    // App-open ads stay disabled while the interstitial is shown, and they are
                    // re-enabled in both branches where no ad is shown.
                    setDisableAoa(this, true)
                    it.showAd(this)

                }else{
                    setDisableAoa(this, false)

                }

            } ?: run {
                setDisableAoa(this, false)

            }

        } else {

            TinyDB.getInstance(this).putInt("save_inter_ad_count", saveAdCound + 1)
        }
    }

    fun loadExitNativeAd() {
        Log.e("loadExitNativeAd", "loadExitNativeAd")
        // The request is made only for users who are not premium and only when the
        // "exit_native_ad_show" remote flag is set.
        if (!isPremium(this) && FirebaseRemoteConfig.getInstance().getBoolean("exit_native_ad_show")) {
            loadNativeAdWithDefaults(
                null,
                R.layout.ad_recycler_layout,
                AdUnit.EXIT_NATIVE_AD,
                NativeAdSetterLambda.CACHED_AD_SETTER,
                tag = "loadExitNativeAd"
            )
        }
    }

    fun refreshStatusList() {
        // Nothing is done while the companion flag isRefreshEnabled is false. Otherwise the images
        // for the saved tab index are reloaded and the recovery folders are created.
        if (isRefreshEnabled) {

            getMainViewModel().loadImages(getPreferences().getSavedTabIndex(this))
            StatusFiles.createRecoveryDirs(this)

        }
    }

    fun restartAfterDelay() {

        // Each call posts its own refresh 150 ms later on the main looper, so three quick calls
        // cause three refreshes.
        Handler(Looper.getMainLooper()).postDelayed({ refreshStatusList() }, 150)


    }

    /**
     * For each product ID, "remove_ads", "monthly" and "yearly" are handled the same way, and
     * other IDs and purchases that are not PURCHASED are ignored. A purchased but unacknowledged
     * purchase is only acknowledged, with an empty callback. afterPurchaseSuccess runs only when a
     * purchase arrives already acknowledged, for example on a later purchase query.
     */
    fun handlePurchase(purchase: Purchase) {

        Log.e("none", "handlePurchase: called $purchase && ${purchase.purchaseState}")

        val items = purchase.products as ArrayList<String>
        for (item in items) {

            // handle Remove Ads
            if (item == "remove_ads") {
                if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                    if (!purchase.isAcknowledged) {
                        val acknowledgePurchaseParams =
                            AcknowledgePurchaseParams.newBuilder()
                                .setPurchaseToken(purchase.purchaseToken).build()
                        // The !! requires initBillingProcess to have run, which initViews does at
                        // start-up.
                        billingClient!!.billingClient?.acknowledgePurchase(
                            acknowledgePurchaseParams
                        ) {
                        }

                    } else {
                        afterPurchaseSuccess()
                    }

                }
            }

            // handle Monthly
            else if (item == "monthly") {
                if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                    if (!purchase.isAcknowledged) {
                        val acknowledgePurchaseParams =
                            AcknowledgePurchaseParams.newBuilder()
                                .setPurchaseToken(purchase.purchaseToken).build()
                        billingClient!!.billingClient?.acknowledgePurchase(
                            acknowledgePurchaseParams
                        ) {
                        }

                    } else {
                        afterPurchaseSuccess()
                    }

                }

            }

            // handle Yearly
            else if (item == "yearly") {
                if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                    if (!purchase.isAcknowledged) {
                        val acknowledgePurchaseParams =
                            AcknowledgePurchaseParams.newBuilder()
                                .setPurchaseToken(purchase.purchaseToken).build()
                        billingClient!!.billingClient?.acknowledgePurchase(
                            acknowledgePurchaseParams
                        ) {
                        }

                    } else {
                        afterPurchaseSuccess()
                    }
                }

            }
        }


    }


    /**
     * These product IDs must match the strings that handlePurchase compares against. Subscriptions
     * and in-app products are passed in separate lists.
     */
    private fun initBillingProcess() {
        Log.e("none", "initBillingProcess: called")

        val subs = arrayListOf(
            "yearly", "monthly"
        )
        val inApp = arrayListOf(
            "remove_ads"
        )
        billingClient = BillingFlowLauncher(this, this,inApp, subs)
    }

    /**
     * The shared preferences are assigned first, before the home setup and the background tasks
     * that read preferences are launched.
     */
    private fun initAppData() {
        AppPreferences.instance =
            getSharedPreferences(packageName, MODE_PRIVATE)

        savedPath = filesDir.toString() + "/stickers_asset"
        // The observers are kept so that onDestroy can stop each one.
        recoveryObservers = startRecoveryObservers(applicationContext)

        // The home setup (HomeLaunchJob starts setupHome on the main thread).
        lifecycleScope.launch(block = HomeLaunchJob(null, this) as suspend CoroutineScope.() -> Unit)

        statusViewModel.loadStatuses(0)

        // This coroutine is tied to the activity's lifecycle and is cancelled when the activity is
        // destroyed.
        lifecycleScope.launch(Dispatchers.Default) {
            if (getPreferences().getBoolean("new_status", false)) {
                val currentStatuses = StatusFiles.getStatusListWhatsapp()
                currentStatuses?.let {
                    mediaStatusesLive.postValue(it)
                    val statuses = StatusFiles.getBusinessStatusList()
                    statuses?.let { bizList ->
                        bizStatusesLive.postValue(bizList)
                    }
                }
            }
        }

        // This scope is not tied to the lifecycle, so its work can still run after the activity is
        // destroyed.
        CoroutineScope(Dispatchers.Default).launch {
            val versionInstalled = lastVersionInstalled()
            // The stored version defaults to 12 and only moves upward. For example, installed 15
            // with stored 12 stores 15, while installed 10 leaves 12 in place.
            val savedVersion = getPreferences().getInt(CURRENT_VERSION_CODE, 12)
            if (versionInstalled > savedVersion) {
                getPreferences().putInt(CURRENT_VERSION_CODE, versionInstalled)


            }
            val min = 1000
            val max = 9999
            var reviewKey = 0
            // A stored 0 means no key yet. nextInt excludes its upper bound, so max + 1 gives a
            // key from 1000 to 9999, both included, and it is created only once.
            if (getPreferences().getInt(KEY_REVIEW_KEY, 0) == 0) {
                reviewKey = Random.Default.nextInt(min, max + 1)
                getPreferences().putInt(KEY_REVIEW_KEY, reviewKey)
            } else {
                reviewKey = getPreferences().getInt(KEY_REVIEW_KEY, 0)
            }
        }
    }

    /** The version code of the installed app. */
    private fun lastVersionInstalled(): Int =
        packageManager.getPackageInfo(packageName, 0).longVersionCode.toInt()

    /**
     * With no splash ad, the splash is marked as finished. A loaded ad is shown when the device is
     * online, the screen is active and the user is not premium; otherwise app-open ads are
     * re-enabled. An ad that exists but is not loaded takes the ?: branch, because takeIf returns
     * null.
     */
    fun showSplashInterAd() {
        setDisableAoa(this, true)
        if (AdStateFlow.splashInterAd == null) {
            splashAdPending = true
            AdConfig.splashAdFinished = true
            setAppOpenAd(this, false)
            setDisableAoa(this, false)
        }

        AdStateFlow.splashInterAd?.takeIf { it.isLoaded() }?.let {
            // isScreenActive is kept by onPause and onResume, so the ad is not shown while the activity
            // is paused.
            if (AppHelpers.isInternetConnected(this) && (isScreenActive) && !isPremium(
                    this
                )
            ) {
                setDisableAoa(this, true)
                // Dismissal marks the splash as both pending and finished, while a failure to show
                // marks it only as finished. App-open ads are re-enabled in both cases.
                it.interAM?.fullScreenContentCallback =
                    object : com.google.android.gms.ads.FullScreenContentCallback() {
                        override fun onAdDismissedFullScreenContent() {
                            setDisableAoa(this@HomeActivity, false)
                            splashAdPending = true
                            AdConfig.splashAdFinished = true
                        }
                        override fun onAdFailedToShowFullScreenContent(adError: com.google.android.gms.ads.AdError) {
                            setDisableAoa(this@HomeActivity, false)
                            AdConfig.splashAdFinished = true
                        }
                    }
                it.showAd(this)
                logEvent("Splash_InterAd", "Splash_InterAd")
            } else {
                setDisableAoa(this, false)
            }
        } ?: run {
            splashAdPending = true
            AdConfig.splashAdFinished = true
            setDisableAoa(this, false)
        }


        lifecycleHolder.observe(this) { }
    }

    /**
     * Companion fields and AdStateFlow outlive the activity, so they are reset here to keep a
     * new instance from reading this one's state.
     */
    override fun onDestroy() {
        // The statements below reset state that other instances and classes read.
        super.onDestroy()

        exitDialog?.dismiss()
        exitDialog = null
        premiumDialog?.dismiss()
        premiumDialog = null
        InAppUpdateUtil.unregisterListener()
        getPreferences().clear()
        currentStatusTab = 1
        savedTabIndex = 1
        fromSplash = false
        RemoteConfigSetup.defaultsVersion = 0

        AdStateFlow.splashInterAd = null
        mediaObserver?.stopWatching()
        newStatusObserver?.stopWatching()
        recoveryObserver?.stopWatching()
        recoveryObservers.forEach { it.stopWatching() }
        // View models survive a configuration change, so these calls make the next instance start
        // with empty media lists and no status type.
        getMainViewModel().deleteMedia(emptyList())
        getMainViewModel().deleteMediaList(emptyList())
        // This intent's extras are replaced with an empty bundle.
        intent.replaceExtras(Bundle())
        getMainViewModel().statusType.postValue(null)

    }

    companion object {
        @JvmField
        var isToolbarOpen: Boolean = false

        @JvmField
        var currentStatusTab: Int = 1

        @JvmField
        var splashAdPending: Boolean = false

        @JvmField
        var isRefreshEnabled: Boolean = true
        @JvmField var permissionRequested: Boolean = false

        @JvmField
        var isInterAdClosed: Boolean = false

        @JvmField
        var launchedExternally: Boolean = false

        @JvmField
        var settingsActionTaken: Boolean = false

        @JvmField
        var isRateUsShown: Boolean = false

        /**
         * These are the preference keys for the stored version code and the one-time review key.
         */
        private const val CURRENT_VERSION_CODE = "current_version_code"
        private const val KEY_REVIEW_KEY = "review_key"
    }
}
