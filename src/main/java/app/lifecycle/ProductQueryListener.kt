/*
 * Routes Play Billing query results back to BillingFlowLauncher, with one listener instance per
 * query kind. Product-detail results are stored on the launcher before its callbacks hear of them,
 * while purchase results only go to the callbacks.
 */
package app.lifecycle

import app.billing.BillingFlowLauncher
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener

/**
 * Query listener of BillingFlowLauncher. The kind picks the callback: 0 in-app product details,
 * 1 subscription product details, 2 in-app purchases, 3 subscription purchases.
 */
class ProductQueryListener(
    private val launcher: BillingFlowLauncher,
    private val kind: Int
) : ProductDetailsResponseListener, PurchasesResponseListener {

    override fun onProductDetailsResponse(billingResult: BillingResult, productDetailsList: MutableList<ProductDetails>) {
        // Only kind 0 counts as in-app; every other kind, including the purchase kinds 2 and 3, is
        // stored and reported as subscription details.
        when (kind) {
            0 -> {
                launcher.inAppProductDetails = productDetailsList
                launcher.callbacks?.onQuerySkuDetailsInApp(productDetailsList)
            }
            else -> {
                launcher.subscriptionProductDetails = productDetailsList
                launcher.callbacks?.onQuerySkuDetailsSubscription(productDetailsList)
            }
        }
    }

    override fun onQueryPurchasesResponse(billingResult: BillingResult, purchases: MutableList<Purchase>) {
        // Only kind 2 counts as in-app purchases; kinds 0, 1 and 3 all report as subscription
        // purchases.
        when (kind) {
            2 -> launcher.callbacks?.queryPurchaseResultInApp(purchases)
            else -> launcher.callbacks?.queryPurchaseResultSubscription(purchases)
        }
    }
}
