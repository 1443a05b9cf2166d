/*
 * Runs the splash screen of StartupActivity and decides when and where the app leaves it. On view
 * creation it resets the session's ad flags and works out whether this is a first open. It also
 * reads any notification type from the launching intent, starts loading premium status, checks for
 * a forced update and connects billing. Online, non-premium users first go through the consent
 * flow, with an ad step handed on to SplashCallbacks and ConsentHolder; everyone else waits 2 s.
 * The exits converge on navigateToNextScreen, and isResumed with timerFinished hold navigation
 * back while the fragment is paused until the next onResume.
 */
package com.syneza.statussaver.ui.fragments.auth

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.activity.result.contract.ActivityResultContracts.StartIntentSenderForResult
import androidx.core.content.edit
import app.ads.AdUnit
import app.billing.BillingFlowLauncher
import app.bindings.SplashBinding
import app.config.AppConfig
import app.consent.ConsentHolder
import app.consent.ConsentTimer
import app.launch.BackPressCallback
import app.launch.SplashAdRunnable
import app.launch.SplashCallbacks
import app.launch.SplashCountdownTimer
import app.launch.SplashInterListener
import app.launch.SplashUpdateListener
import prefs.AppPreferences
import app.premium.PremiumStatusHolder
import app.update.InAppUpdateUtil
import app.utils.AppHelpers
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.arr.billing.BillingCallbacks
import app.analytics.logEvent
import com.welsavel.adsmanager.advanced.TinyDB
import com.welsavel.adsmanager.advanced.isPremium
import com.welsavel.adsmanager.advanced.loadInterstitialAdWithDefaults
import com.welsavel.adsmanager.advanced.setAppOpenAd
import com.welsavel.adsmanager.advanced.setDisableAoa
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.google.android.play.core.install.model.InstallStatus
import com.syneza.statussaver.app.StatusSaver
import com.syneza.statussaver.ui.activities.main.HomeActivity
import com.syneza.statussaver.ui.activities.main.LanguageActivity
import com.syneza.statussaver.ui.activities.startup.StartupActivity
import com.syneza.statussaver.ui.base.BaseFragment
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicBoolean
import org.koin.androidx.viewmodel.ext.android.viewModel

class SplashFragment :
    BaseFragment<SplashBinding>(SplashBinding::inflate), BillingCallbacks {

    /**
     * Starts true, turns false in onPause and true again in onResume; the delayed runnable in
     * showSplashAd reads it to choose between navigating now and setting timerFinished.
     */
    @JvmField
    var isResumed: Boolean = true
    /**
     * Assigned in onViewCreated with the 12 s timeout; onResume cancels it when it navigates
     * early.
     */
    lateinit var countDownTimer: CountDownTimer
    /**
     * Set in onAttach and cleared in onDetach and onDestroy; every `as StartupActivity` cast of it
     * throws when it is null or belongs to another activity.
     */
    @JvmField
    var attachedContext: Context? = null
    /**
     * Set by the 2 s runnable when the fragment was paused, so that onResume performs the pending
     * navigation.
     */
    @JvmField
    var timerFinished: Boolean = false
    private var billingClient: BillingFlowLauncher? = null
    /**
     * Stays false unless the first-open check in onViewCreated sets it; it picks LanguageActivity
     * over HomeActivity and the first-session interstitial unit.
     */
    var isFirstOpen: Boolean = false

    private val splashViewModel: PremiumStatusHolder by viewModel()
    private val appPreferences by lazy { AppPreferences }

    /**
     * 12000 ms is the timeout handed to SplashCountdownTimer in onViewCreated.
     */
    private val adTimeoutMillis = 12000L
    var appOpenAd: AppOpenAd? = null
    /**
     * -1 means no notification; only values above 0 are forwarded to the next screen.
     */
    private var notificationType: Int = -1

    /**
     * Result of the in-app update flow: a non-OK result moves on to the next screen, while an OK
     * result leaves navigation to the install-status callback in checkForcedUpdate.
     */
    val activityResultLauncher = registerForActivityResult(StartIntentSenderForResult()) { result ->
        if (result.resultCode != Activity.RESULT_OK) {
            navigateToNextScreen()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        attachedContext = context
    }

    override fun onPause() {
        super.onPause()
        isResumed = false
    }

    override fun onResume() {
        super.onResume()

        // Handle back press for startup activity
        (attachedContext as StartupActivity).onBackPressedDispatcher.apply {
            // The callback is tied to this fragment as LifecycleOwner, so the dispatcher removes
            // it when the fragment is destroyed.
            this.addCallback(this@SplashFragment, BackPressCallback(true, 0))
        }

        isResumed = true
        logEvent(this@SplashFragment, "Splash", "Splash")
        // The 2 s wait ended while paused, so the ad timer is cancelled and navigation happens on
        // this resume.
        if (timerFinished) {
            countDownTimer.cancel()
            navigateToNextScreen()
        }
    }

    override fun onDetach() {
        super.onDetach()
        attachedContext = null
    }

    override fun onViewCreated() {
        Log.e("HomeFragment", "onViewCreated Splash")
        // An exception in any step skips every later step, including the timer, the update check
        // and billing setup.
        try {
            // Reset the ad flags of the session
            StatusSaver.appOpenAdShown = false
            StatusSaver.interAdShown = false
            StatusSaver.nativeAdShown = false
            StatusSaver.bannerAdShown = false
            StatusSaver.rewardedAdShown = false

            // The first-open check runs only without persisted storage access; otherwise
            // isFirstOpen stays false.
            if (!AppHelpers.hasPersistedStorageAccess(this)) {
                // A missing key counts as true. For example, a fresh install reads true, writes
                // false below, and the next launch reads false.
                isFirstOpen = if (AppPreferences.sharedPreferences!!.contains("is_first_open")) {
                    AppPreferences.sharedPreferences!!.getBoolean("is_first_open", true)
                } else {
                    true   // default for first open
                }
                if (isFirstOpen) {
                    AppPreferences.sharedPreferences!!.edit {
                        putBoolean("is_first_open", false)
                    }
                    StatusSaver.adLoaded = true
                }
            }

            val context = attachedContext
            if (context != null) {
                TinyDB.getInstance(context).getDefaultInt("preview_inter_ad_count", 1)
                TinyDB.getInstance(context).getDefaultInt("save_inter_ad_count", 1)

                val startupActivity = attachedContext as StartupActivity
                // notificationType is changed only when the intent carries the extra, so it
                // otherwise stays -1.
                if (startupActivity.intent.hasExtra("notification_type")) {
                    startupActivity.intent.extras?.let {
                        notificationType = it.getInt("notification_type", -1)
                    }
                }
                binding?.tvAds?.let {
                    AppHelpers.hide(it)
                }

                attachedContext?.setDisableAoa(false)
                attachedContext?.setAppOpenAd(false)
            }

            logEvent("fo_splash_shown", "fo_splash_shown")

            splashViewModel.loadPremiumStatus()

            // The timer is built here with 12000 ms and mode 0; onResume cancels it when it
            // navigates early.
            countDownTimer = SplashCountdownTimer(this, adTimeoutMillis, 0)
            showSplashAd()

            appPreferences.getLastAoaShownTime()
            appPreferences.getAoaClickCount(0)

            attachedContext?.let {
                // The adShown flag is reset to false on every splash.
                TinyDB(it).putBoolean("adShown", false)
            }
            // The update check runs before billing is initialised; both run after the ad path has
            // started.
            checkForcedUpdate()
            initBillingClient()
        } catch (e: Exception) {
        }
    }

    /**
     * Ads are used only when the device is online and the user is not premium. Otherwise
     * navigation happens after 2000 ms (2 s), or on the next resume if the fragment is paused
     * at that moment.
     */
    fun showSplashAd() {
        val context = attachedContext
        if (context != null) {
            if (AppHelpers.isInternetConnected(context) && !context.isPremium()) {
                try {
                    requestConsentInfo()
                } catch (e: Exception) {
                }
            } else {
                binding?.tvAds?.let {
                    AppHelpers.hide(it)
                }
                Handler(Looper.getMainLooper()).postDelayed(
                    Runnable {
                        if (isResumed) {
                            navigateToNextScreen()
                        } else {
                            timerFinished = true
                        }
                    },
                    2000
                )
            }
        }
    }

    /**
     * Acts on each product of the purchase that is one of the three ids used by initBillingClient
     * and whose purchaseState is 1, the Play Billing PURCHASED state. An unacknowledged purchase
     * is acknowledged, with SplashUpdateListener as the listener, and an acknowledged one posts
     * SplashAdRunnable mode 2 to the UI thread. A purchase holding several matching products is
     * handled once per product.
     */
    fun handlePurchase(purchase: Purchase) {
        for (sku in purchase.products) {
            if (("remove_ads" == sku || "monthly" == sku || "yearly" == sku) && purchase.purchaseState == 1) {
                if (!purchase.isAcknowledged) {
                    val acknowledgePurchaseParams =
                        purchase.purchaseToken?.let {
                            AcknowledgePurchaseParams.newBuilder().setPurchaseToken(it).build()
                        } ?: throw IllegalArgumentException("Purchase token must be set")
                    // The `!!` throws if billing was already torn down in onDestroy.
                    billingClient!!.billingClient?.acknowledgePurchase(
                        acknowledgePurchaseParams,
                        SplashUpdateListener(this@SplashFragment)
                    )
                } else {
                    // Execute on UI thread
                    (attachedContext as StartupActivity).runOnUiThread(SplashAdRunnable(this, 2))
                }
            }
        }
    }

    /**
     * The subscription ids yearly and monthly and the in-app id remove_ads are the same ids that
     * handlePurchase accepts. This fragment is passed as the callbacks, so query and purchase
     * results come back through the overrides below.
     */
    fun initBillingClient() {
        val subscriptionIds = ArrayList<String>()
        subscriptionIds.add("yearly")
        subscriptionIds.add("monthly")
        val nonSubscriptionIds = ArrayList<String>()
        nonSubscriptionIds.add("remove_ads")

        billingClient = BillingFlowLauncher(
            attachedContext as StartupActivity,
            this, nonSubscriptionIds, subscriptionIds
        )
    }

    /**
     * Returns at once without a binding, and does nothing unless the configured update type is
     * "immediate" or "force", compared ignoring case. Only an INSTALLED status navigates from
     * here; a non-OK result from the update flow is handled by activityResultLauncher.
     */
    fun checkForcedUpdate() {
        val binding = binding ?: return
        if (AppConfig.getUpdateType().equals("immediate", true) ||
            AppConfig.getUpdateType().equals("force", true)
        ) {
            attachedContext?.let {
                InAppUpdateUtil.checkForUpdate(
                    it, binding.root,
                    1, "immediate", activityResultLauncher
                ) { isInstalled ->
                    if (isInstalled.installStatus() == InstallStatus.INSTALLED) {
                        navigateToNextScreen()
                    }
                }
            }
            attachedContext?.let { InAppUpdateUtil.registerListener(it, null) }
        }
    }

    /**
     * Every branch ends either in ConsentHolder.initializeAdsIfAllowedByConsent with onComplete or
     * in a direct onComplete call. onComplete is SplashCallbacks mode 2.
     */
    fun requestConsentInfo() {
        val activity = attachedContext as StartupActivity
        val onComplete = SplashCallbacks(this, 2)

        val testDeviceIds = listOf(
            "5EDC2152C1992AF90F2FE25B26F96F1C",
            "CF1EC9C710FA45D12F4DE566B667E91D",
            "78EC4C4C1913F7CC17D29DC477FEE879",
            "250C91BD0B83DF10B00A6F08E7D15E0C",
            "420EC2EF61BECB15FD7A7C5482846487",
            "B0E5FBF9F28A3DE090DA1D870930564A"
        )
        val debugSettings: ConsentDebugSettings = ConsentDebugSettings.Builder(activity)
            .setDebugGeography(ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA)
            .apply {
                for (deviceId in testDeviceIds) {
                    addTestDeviceHashedId(deviceId)
                }
            }
            .build()

        val params =
            ConsentRequestParameters.Builder()
                .setConsentDebugSettings(null)
                .setTagForUnderAgeOfConsent(false)
                .build()
        // The ConsentTimer wraps onComplete. Under its lock, a pending timer starts a
        // SplashCountdownTimer in mode 1 with its own timeout and clears pending, so repeated
        // passes cannot start a second countdown for the same ConsentTimer.
        ConsentHolder.timer =
            ConsentTimer(onComplete).let {
                synchronized(it) {
                    if (it.pending) {
                        it.countDownTimer = SplashCountdownTimer(it, it.timeoutMillis, 1)
                        it.countDownTimer?.start()
                        it.pending = false
                    }
                }
                it
            }

        // Stored in ConsentHolder so that initializeAdsIfAllowedByConsent and the callbacks below
        // read the same instance.
        ConsentHolder.consentInformation = UserMessagingPlatform.getConsentInformation(activity)
        Log.e("AdsConsent", "requestConsentInfo ")
        ConsentHolder.consentInformation.requestConsentInfoUpdate(
            activity,
            params,
            {
                // With status REQUIRED, ads are initialised directly if they can already be
                // requested; otherwise the form is shown first. After the form, ads are
                // initialised whether or not it reported an error. With any other status, ads are
                // initialised straight away.
                if (ConsentHolder.consentInformation.consentStatus == ConsentInformation.ConsentStatus.REQUIRED) {
                    if (ConsentHolder.consentInformation.canRequestAds()) {
                        ConsentHolder.initializeAdsIfAllowedByConsent(appContext = activity, onComplete)
                    } else {
                        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity) { loadAndShowError ->
                            if (loadAndShowError != null) {
                                Handler(Looper.getMainLooper()).post {
                                    ConsentHolder.initializeAdsIfAllowedByConsent(appContext = activity, onComplete)
                                }
                            } else {
                                ConsentHolder.initializeAdsIfAllowedByConsent(appContext = activity,
                                    callback = onComplete
                                )
                            }
                        }
                    }
                } else {
                    ConsentHolder.initializeAdsIfAllowedByConsent(appContext = activity,
                        callback = onComplete
                    )
                }
            },
            { requestConsentError ->
                Handler(Looper.getMainLooper()).post {
                    // When the info update fails, onComplete runs on the main thread without any
                    // ad initialisation.
                    onComplete()
                }
            }
        )
    }

    companion object {
        const val INITIAL_STATE = 0
        private val showAdsCalled = AtomicBoolean(false)
        /**
         * Loads a single interstitial only when the fragment still has a context and is added.
         * reloadOnDismiss false stops a reload after it closes. Dismissal goes to SplashCallbacks
         * mode 3 and loading to SplashInterListener mode 3. Any exception, including one from the
         * impression log, is swallowed.
         */
        fun showInterstitialAd(splashFragment: SplashFragment) {

            try {
                logEvent("fo_splash_inter_requested", "fo_splash_inter_requested")

                val context = splashFragment.attachedContext
                if (context != null && splashFragment.isAdded) {
                    context.loadInterstitialAdWithDefaults(
                        if (splashFragment.isFirstOpen){
                            AdUnit.SPLASH_INTER_FIRST_SESSION_AD
                        }
                        else{
                            AdUnit.SPLASH_INTER_AD
                        },
                        reloadOnDismiss = false,
                        dismissedCallback = SplashCallbacks(splashFragment, 3),
                        loadedCallback = SplashInterListener(splashFragment, 3),
                        impressionCallback = {
                            try {
                                logEvent("fo_splash_inter_impression", "fo_splash_inter_impression")
                            } catch (e: Exception) {
                            }
                        },

                        )
                }
            } catch (e: Exception) {
            }
        }
    }

    /**
     * A null list is ignored; each purchase goes through handlePurchase.
     */
    override fun queryPurchaseResultInApp(purchases: List<Purchase>?) {
        if (purchases != null) {
            for (purchase in purchases) {
                handlePurchase(purchase)
            }
        }
    }

    /**
     * Subscription results take the same path as in-app ones, after a debug log.
     */
    override fun queryPurchaseResultSubscription(purchases: MutableList<Purchase>?) {
        if (purchases != null) {
            AppHelpers.logDebug("Premium => Handle Subscription Purchase")
            for (purchase in purchases) {
                handlePurchase(purchase)
            }
        }
    }

    /**
     * No-op: a billing setup failure does not change the splash flow.
     */
    override fun billingFailedToInitialize(responseCode: Int) {}
    override fun onQuerySkuDetailsSubscription(skuDetailsList: List<ProductDetails>?) {}
    override fun onQuerySkuDetailsInApp(skuDetailsList: List<ProductDetails>?) {}
    /**
     * New purchases take the same handlePurchase path as restored ones.
     */
    override fun billingPurchased(purchases: List<Purchase>?) {
        if (purchases != null) {
            for (purchase in purchases) {
                handlePurchase(purchase)
            }
        }
    }

    /**
     * Posts SplashAdRunnable mode 1 to the UI thread; the cast throws once the fragment is
     * detached.
     */
    override fun billingCanceled() {
        (attachedContext as StartupActivity).runOnUiThread(SplashAdRunnable(this, 1))
    }

    override fun itemAlreadyOwned() {}

    /**
     * Ends the billing connection and clears the launcher's activity, callbacks and id lists, so
     * it no longer holds StartupActivity or this fragment. The update listener is unregistered as
     * well.
     */
    override fun onDestroy() {
        super.onDestroy()
        billingClient?.let {
            it.billingClient?.endConnection()
            it.activity = null
            it.callbacks = null
            it.inAppProductIds = null
            it.subscriptionProductIds = null
            it.billingClient = null
        }
        billingClient = null
        attachedContext = null
        appOpenAd = null
        InAppUpdateUtil.unregisterListener()
    }

    /**
     * A first open leads to LanguageActivity with fromSplash true, and any other open to
     * HomeActivity. StartupActivity is then finished so that back does not return to the splash.
     * If the fragment is detached, the cast fails and the exception is only printed, so no
     * navigation takes place.
     */
    fun navigateToNextScreen() {
        try {
            val activity = attachedContext as StartupActivity
            val intent = if (isFirstOpen){Intent(activity, LanguageActivity::class.java).putExtra("fromSplash", true)}else {Intent(activity, HomeActivity::class.java) }
            if (notificationType > 0) {
                intent.putExtra("notification_type", notificationType)
            }
            startActivity(intent)
            activity.finish()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
