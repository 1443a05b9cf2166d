/*
 * Runs the remove-ads purchase screen: it loads three Play Billing products, the "monthly" and
 * "yearly" subscriptions and the "remove_ads" one-time item, shows their prices and free-trial
 * lengths, and reacts to purchases. setupBilling gives this activity to a BillingFlowLauncher as
 * its BillingCallbacks. Product details then arrive in the onQuerySku methods, and purchases
 * arrive in billingPurchased and queryPurchaseResultInApp, which both pass them to handlePurchase.
 * UI changes from these callbacks are posted through runOnUiThread as small task objects.
 * initViews registers a connectivity receiver, and onDestroy removes it along with the billing
 * connection.
 */
package com.syneza.statussaver.ui.activities.removeads

import app.base.BaseBindingActivity
import app.bindings.ActivityRemoveAdsBinding
import app.billing.BillingFlowLauncher
import app.premium.PremiumStatusHolder
import androidx.core.content.ContextCompat as ColorCompat
import app.network.ConnectivityCallback
import app.support.AppUtils
import app.utils.AppHelpers
import app.status.hideView
import app.status.showView
import removeads.PlanSelectListener
import removeads.RemoveAdsButtonListener
import removeads.PriceDisplayTask
import removeads.TrialDaysTask
import removeads.PurchaseSuccessTask
import removeads.RemoveAdsBindingInflater
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.arr.billing.BillingCallbacks
import com.welsavel.adsmanager.advanced.setAppOpenAd
import com.welsavel.adsmanager.advanced.setDisableAoa
import com.syneza.statussaver.R
import com.syneza.statussaver.ui.fragments.dialogs.SubscriptionTermsDialog
import com.syneza.statussaver.utils.NetworkManager
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.util.Log
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.regex.Pattern

class ActivityRemoveAds : BaseBindingActivity<ActivityRemoveAdsBinding>(RemoveAdsBindingInflater.INSTANCE), BillingCallbacks {
    // -------------------- Billing --------------------
    var billingHelper: BillingFlowLauncher? = null
    /**
     * Set by the query callbacks, and null until Play returns a product with the matching id.
     */
    var monthlyProduct: ProductDetails? = null
    var yearlyProduct: ProductDetails? = null
    var removeAdsProduct: ProductDetails? = null
    var lastPrice: String? = null
    var originalPrice: String? = null
    var termsDialog: SubscriptionTermsDialog? = null
    var networkManager: NetworkManager? = null
    /**
     * Lets onDestroy call unregisterReceiver only after registerReceiver has run.
     */
    var receiverRegistered = false
    val viewModel: PremiumStatusHolder by viewModel()
    /**
     * "--" means no price is known yet, and updateSavePercentage shows the savings badge only when
     * neither price is "--".
     */
    var yearlyPrice: String = "--"

    /**
     * Removes every character that is not a digit or a dot, then parses what is left: "$1,299.00"
     * gives 1299.0, but "€4,99" gives 499.0 because the decimal comma is dropped, and a result
     * with no digits or with two dots throws NumberFormatException.
     */
    private fun parsePrice(priceString: String): Double {
        val pattern = Pattern.compile("[^\\d.]")
        val cleaned = pattern.matcher(priceString).replaceAll("")
        return cleaned.toDouble()
    }

    var monthlyPrice: String = "--"


    /**
     * A null list does nothing; otherwise every purchase in it is checked on its own by
     * handlePurchase.
     */
    override fun billingPurchased(billingPurchases: MutableList<Purchase>?) {
        billingPurchases?.forEach { purchase ->
            handlePurchase(purchase)
        }
    }

    // -------------------- UI Logic --------------------
    companion object {
        const val DEFAULT_VALUE = 0
    }

    var displayCount = 2

    override fun initViews() {
        setupBilling()
        networkManager = NetworkManager()
        networkManager?.removeAdsListener = ConnectivityCallback(this@ActivityRemoveAds)
        // CONNECTIVITY_ACTION reaches only receivers registered at runtime, so it is registered
        // here and the flag below records it for onDestroy.
        registerReceiver(networkManager, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
        receiverRegistered = true
        binding?.apply {
            btnPurchase.setOnClickListener(RemoveAdsButtonListener(this, this@ActivityRemoveAds, 0))
            llPlanMonthly.setOnClickListener(PlanSelectListener(this@ActivityRemoveAds, 0))
            llPlanYearly.setOnClickListener(PlanSelectListener(this@ActivityRemoveAds, 1))
            llPlanLifetime.setOnClickListener(PlanSelectListener(this@ActivityRemoveAds, 2))
            tvPrivacy.setOnClickListener(RemoveAdsButtonListener(this, this@ActivityRemoveAds, 1))
            tvTerms.setOnClickListener(RemoveAdsButtonListener(this, this@ActivityRemoveAds, 2))
            btnClose.setOnClickListener(PlanSelectListener(this@ActivityRemoveAds, 3))
            tvSubscriptionInfo.setOnClickListener(PlanSelectListener(this@ActivityRemoveAds, 4))
        }
        // Turned on for this screen and turned back off at the start of onDestroy.
        setDisableAoa(this, true)
        binding?.apply {
            AppUtils.highlight(btnPurchase)
            AppUtils.highlight(tvPurchaseNow)
            // Right-to-left layouts get a different background for the save badge, and
            // updateSavePercentage also puts the percentage first in that case.
            if (AppHelpers.isRtl(tvCancelAnytime)) {
                tvSavePercent.setBackgroundResource(R.drawable.black_corners_20)
            } else {
                tvSavePercent.setBackgroundResource(R.drawable.bg_save_percent)
            }
        }

    }

    // -------------------- Billing Setup --------------------
    fun setupBilling() {
        // These ids must match the product ids compared in the query callbacks and in
        // handlePurchase.
        val subIds = ArrayList<String>()
        subIds.add("yearly")
        subIds.add("monthly")

        val inAppIds = ArrayList<String>()
        inAppIds.add("remove_ads")

        billingHelper = BillingFlowLauncher(
            this@ActivityRemoveAds, this@ActivityRemoveAds, inAppIds, subIds
        )
    }

    /**
     * Returns all three plans to the unselected look and hides the save badge;
     * updateSavePercentage marks the yearly card again afterwards.
     */
    fun resetPlanStyles() {
        binding?.apply {
            llPlanMonthly.setBackgroundResource(R.drawable.shape_premium)
            imgCheckMonthly.setImageDrawable(ColorCompat.getDrawable(this@ActivityRemoveAds, R.drawable.ic_unselected))

            llPlanYearly.setBackgroundResource(R.drawable.shape_premium)
            imgCheckYearly.setImageDrawable(ColorCompat.getDrawable(this@ActivityRemoveAds, R.drawable.ic_unselected))

            tvSavePercent.hideView()

            llPlanLifetime.setBackgroundResource(R.drawable.shape_premium)
            imgCheckLifetime.setImageDrawable(ColorCompat.getDrawable(this@ActivityRemoveAds, R.drawable.ic_unselected))
        }
    }


    // -------------------- Billing Callbacks --------------------

    override fun onQuerySkuDetailsSubscription(billingProducts: MutableList<ProductDetails>?) {
        // Products other than "yearly" and "monthly" are ignored, and each offer is judged only by
        // the first phase in its pricing phase list.
        billingProducts?.forEach { product ->
            val isYearly = product.productId == "yearly"

            if (isYearly) {
                AppHelpers.logDebug("Premium => SKU : Yearly $product")
                yearlyProduct = product

                product.subscriptionOfferDetails?.forEach { offer ->
                    val phase = offer.pricingPhases.pricingPhaseList[0]

                    // A first phase priced at zero counts as a free trial; its billingPeriod is an
                    // ISO 8601 duration such as "P7D", which convertToDays turns into a day count.
                    if (phase.priceAmountMicros == 0L) {
                        val period = phase.billingPeriod
                        val days = period.takeIf { it.isNotEmpty() }
                        if (days != null) {
                            val freeTrial = AppHelpers.convertToDays(days)
                            AppHelpers.logDebug("Premium => yearly trial : $freeTrial Days")
                            runOnUiThread(TrialDaysTask(this, freeTrial))
                        }
                    }
                    // Only a first phase billed per year is shown as the yearly price: "$29.00"
                    // becomes "$29", while "$29.99" stays unchanged because substringBefore
                    // returns the whole string when ".00" is absent.
                    if (phase.billingPeriod == "P1Y") {
                        val price = phase.formattedPrice.substringBefore(".00")
                        runOnUiThread(PriceDisplayTask(this, price, 0))
                    }
                }
            } else if (product.productId == "monthly") {
                AppHelpers.logDebug("Premium => SKU : Monthly $product")
                monthlyProduct = product

                product.subscriptionOfferDetails?.forEach { offer ->
                    val phase = offer.pricingPhases.pricingPhaseList[0]

                    if (phase.priceAmountMicros == 0L) {
                        val period = phase.billingPeriod
                        val days = period.takeIf { it.isNotEmpty() }
                        if (days != null) {
                            val freeTrial = AppHelpers.convertToDays(days)
                            runOnUiThread(TrialDaysTask(freeTrial, this))
                        }
                    }

                    // Works like the yearly branch, but for one-month phases, and the price goes
                    // out with index 1.
                    if (phase.billingPeriod == "P1M") {
                        val price = phase.formattedPrice.substringBefore(".00")
                        runOnUiThread(PriceDisplayTask(this, price, 1))
                    }
                }
            }
        }
    }

    override fun onQuerySkuDetailsInApp(billingProducts: MutableList<ProductDetails>?) {
        if (billingProducts != null) {
            AppHelpers.logDebug("list size -- " + billingProducts.size)
            billingProducts.forEach { billingProduct ->
                AppHelpers.logDebug("product id -- " + billingProduct.productId)
                if (billingProduct.productId == "remove_ads") {
                    removeAdsProduct = billingProduct

                    // The !! throws if Play returns remove_ads without one-time offer details.
                    val price = billingProduct.oneTimePurchaseOfferDetails!!.formattedPrice
                    val priceDifference = price.substringBefore(".00")
                    // The string resource gets the price with any ".00" cut off, and it is shown
                    // with index 2.
                    val priceLine = getString(R.string.one_time_price, priceDifference)
                    val format = getString(R.string.lifetime_feature_two, price)
                    AppHelpers.logDebug("price value is $priceLine")
                    runOnUiThread(PriceDisplayTask(this, priceLine, 2))
                }
            }
        }
    }


    fun handlePurchase(purchase: Purchase) {
        for (skuPurchased in purchase.products) {
            // A purchase may list several products, and each recognised id runs the steps below,
            // so a purchase holding two of these ids is acknowledged and reported twice.
            if (skuPurchased == "remove_ads" || skuPurchased == "monthly" || skuPurchased == "yearly") {
                // Only completed purchases are handled
                if (purchase.purchaseState == 1) {
                    if (!purchase.isAcknowledged) {
                        val ackAcquire = AcknowledgePurchaseParams.newBuilder()
                        ackAcquire.setPurchaseToken(purchase.purchaseToken ?: throw IllegalArgumentException("Purchase token must be set"))
                        // Play refunds purchases that stay unacknowledged, so new ones are
                        // acknowledged first and success is shown only for response code 0 (OK).
                        // The listener may run off the main thread, hence runOnUiThread. The !!
                        // relies on setupBilling having run at the start of initViews.
                        billingHelper!!.billingClient?.acknowledgePurchase(ackAcquire.build()) { result ->
                            if (result.responseCode == 0) runOnUiThread(PurchaseSuccessTask(this, 0))
                        }
                    } else {
                        runOnUiThread(PurchaseSuccessTask(this, 0))
                    }
                }
            }
        }
    }

    /**
     * Marks the yearly card as selected and shows the savings badge only when both prices are
     * known.
     */
    fun updateSavePercentage(){
        binding?.apply {
            llPlanYearly.setBackgroundResource(R.drawable.shape_card_purchased)
            imgCheckYearly.setImageDrawable(ColorCompat.getDrawable(this@ActivityRemoveAds, R.drawable.premium_tick))

            val calculatedPercentage = if (yearlyPrice != "--" && monthlyPrice != "--") {
                // Worked example with yearlyPrice "$4.99" and monthlyPrice "$29.99": 4.99 × 12 =
                // 59.88, then (59.88 − 29.99) / 59.88 × 100 ≈ 49.9, which toInt truncates to 49.
                val yearlyTotal = parsePrice(yearlyPrice) * 12
                val monthlyTotal = parsePrice(monthlyPrice)
                val percentage = (((yearlyTotal - monthlyTotal) / yearlyTotal) * 100).toInt()
                Log.e("none", "calculateSavePercentage: $percentage")
                percentage
            } else {
                -1
            }

            // -1 stands for unknown prices, so a calculated result of exactly -1 is hidden in the
            // same way.
            if (calculatedPercentage != -1) {
                tvSavePercent.showView()
                tvSavePercent.text = if (AppHelpers.isRtl(tvCancelAnytime)) {
                    "$calculatedPercentage% ${getString(R.string.save)}"
                } else {
                    "${getString(R.string.save)} $calculatedPercentage%"
                }
            } else {
                tvSavePercent.hideView()
            }

        }
    }

    override fun queryPurchaseResultInApp(billingPurchases: MutableList<Purchase>?) {
        billingPurchases?.forEach { purchase ->
            handlePurchase(purchase)
        }
    }

    /**
     * Subscription query results are ignored here, and only in-app query results reach
     * handlePurchase.
     */
    override fun queryPurchaseResultSubscription(billingPurchases: MutableList<Purchase>?) {}

    override fun billingFailedToInitialize(responseCode: Int) {}

    override fun itemAlreadyOwned() {}
    override fun billingCanceled() {}


    // -------------------- Lifecycle --------------------
    override fun onDestroy() {
        // Runs before super.onDestroy and undoes the call made in initViews.
        setDisableAoa(this, false)
        super.onDestroy()
        // endConnection closes the Play connection, and the helper's references to this activity,
        // its callbacks, its id lists and its client are cleared, so it keeps nothing from this
        // screen.
        billingHelper?.let { helper ->
            helper.billingClient?.endConnection()
            helper.activity = null
            helper.callbacks = null
            helper.inAppProductIds = null
            helper.subscriptionProductIds = null
            helper.billingClient = null
        }
        if (receiverRegistered) {
            unregisterReceiver(networkManager)
        }
    }
}
