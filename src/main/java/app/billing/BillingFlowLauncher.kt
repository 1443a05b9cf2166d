/*
 * Wraps a Play Billing client that connects when constructed, fetches product details and existing
 * purchases, and starts purchase flows. With a non-null activity, construction builds the client
 * with this object as the purchase listener and starts the connection with this object as the
 * state listener. onBillingSetupFinished then sends async detail and purchase queries whose
 * results go to ProductQueryListener. launchFlowForProduct and launchSubscriptionFlow turn a
 * ProductDetails into single-product BillingFlowParams for launchBillingFlow, and outcomes go to
 * callbacks, which are skipped when null.
 */
package app.billing

import android.app.Activity
import android.text.TextUtils
import android.util.Log
import app.lifecycle.ProductQueryListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.arr.billing.BillingCallbacks

/**
 * All four constructor properties are mutable, and the id lists are read when setup finishes, so
 * changing them before onBillingSetupFinished runs changes which queries are sent.
 */
class BillingFlowLauncher(
    var activity: Activity? = null,
    var callbacks: BillingCallbacks? = null,
    var inAppProductIds: ArrayList<String>? = null,
    var subscriptionProductIds: ArrayList<String>? = null
) : BillingClientStateListener, PurchasesUpdatedListener {

    var inAppProductDetails: Any? = null
    var subscriptionProductDetails: Any? = null
    var billingClient: BillingClient? = null

    init {
        // The client is built only for a non-null activity. Otherwise billingClient stays null, no
        // connection is started, and later launches throw at the not-null assertion on the client.
        activity?.let { billingClient = BillingClient.newBuilder(it).setListener(this).enablePendingPurchases().build() }
        billingClient?.startConnection(this)
    }

    // Starts the purchase flow on the connected client; the outcome arrives through onPurchasesUpdated
    fun launchBillingFlow(activity: Activity?, params: BillingFlowParams) {
        // Both assertions throw NullPointerException if the client was never built or the caller
        // passes a null activity, and no connection state is checked before launching.
        val client = billingClient!!
        val launchActivity = activity!!
        val billingResult: BillingResult = client.launchBillingFlow(launchActivity, params)
        billingResult.responseCode
    }

    /**
     * Builds params for exactly one product. An offer token is set only when the product has
     * one-time purchase offer details with a token; otherwise the product details go in alone.
     */
    fun launchFlowForProduct(productDetails: ProductDetails) {
        val billingFlowParamsBuilder = BillingFlowParams.newBuilder()

        val productDetailsParamsBuilder = BillingFlowParams.ProductDetailsParams.newBuilder()
        productDetailsParamsBuilder.setProductDetails(productDetails)

        if (productDetails.oneTimePurchaseOfferDetails != null) {
            val offerToken = productDetails.oneTimePurchaseOfferDetails!!.offerToken
            if (offerToken != null) {
                productDetailsParamsBuilder.setOfferToken(offerToken)
            }
        }
        val namebillingFlowParams = productDetailsParamsBuilder.build()
        // The single params entry is wrapped in a list and copied into an ArrayList before being
        // handed to the builder.
        val list = java.util.Collections.singletonList(namebillingFlowParams)
        billingFlowParamsBuilder.setProductDetailsParamsList(ArrayList(list))
        val namebillingFlowParams2 = billingFlowParamsBuilder.build()
        // Passes the activity property rather than a parameter, so that property must be set
        // before this is called.
        launchBillingFlow(activity, namebillingFlowParams2)
    }

    /**
     * Uses the first subscription offer's token. For example, with offers [A, B] the token of A is
     * chosen, while a null offer list gives null and an empty one gives an empty string, and both
     * end at the early return without launching.
     */
    fun launchSubscriptionFlow(productDetails: ProductDetails) {
        val subscriptionOffers = productDetails.subscriptionOfferDetails
        val offerDetails: MutableList<ProductDetails.SubscriptionOfferDetails>?
        if (subscriptionOffers != null) {
            offerDetails = emptyList<ProductDetails.SubscriptionOfferDetails>().toMutableList()
            for (offer in subscriptionOffers) {
                offerDetails.add(offer)
            }
        } else {
            offerDetails = null
        }
        Log.e("BillingCheck", "launchSubscriptionFlow: $offerDetails")
        val str: String? = if (offerDetails != null) {
            if (offerDetails.isEmpty()) {
                ""
            } else {
                offerDetails[0].offerToken
            }
        } else {
            null
        }
        Log.e("BillingCheck", "launchSubscriptionFlow: $str")
        if (str == null || str.isEmpty()) {
            return
        }

        val billingFlowParamsBuilder = BillingFlowParams.newBuilder()

        val productDetailsParamsBuilder = BillingFlowParams.ProductDetailsParams.newBuilder()
        productDetailsParamsBuilder.setProductDetails(productDetails)

        if (productDetails.oneTimePurchaseOfferDetails != null) {
            val offerToken = productDetails.oneTimePurchaseOfferDetails!!.offerToken
            if (offerToken != null) {
                productDetailsParamsBuilder.setOfferToken(offerToken)
            }
        }
        if (TextUtils.isEmpty(str)) {
            throw IllegalArgumentException("offerToken can not be empty")
        }
        // This subscription token replaces any one-time offer token set just above, because the
        // builder keeps the last value given.
        productDetailsParamsBuilder.setOfferToken(str)

        val namebillingFlowParams = productDetailsParamsBuilder.build()
        val list = java.util.Collections.singletonList(namebillingFlowParams)
        billingFlowParamsBuilder.setProductDetailsParamsList(ArrayList(list))
        val namebillingFlowParams2 = billingFlowParamsBuilder.build()
        launchBillingFlow(activity, namebillingFlowParams2)
    }

    /**
     * Response code 0 (OK) forwards the purchases only when the list is non-null. 1 (user
     * canceled) and 7 (item already owned) go to their callbacks, and every other code is ignored.
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, list: MutableList<Purchase>?) {
        when (billingResult.responseCode) {
            0 -> {
                if (list != null) callbacks?.billingPurchased(list as MutableList<Purchase>?)
            }
            1 -> callbacks?.billingCanceled()
            7 -> callbacks?.itemAlreadyOwned()
            else -> {}
        }
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        // On 0 (OK), up to four async queries are sent, each only when its id list is non-null. 3
        // (billing unavailable) is reported as an initialization failure carrying that code, 1 and
        // 7 reuse the purchase callbacks, and other codes are ignored.
        when (billingResult.responseCode) {
            0 -> {
                inAppProductIds?.let {
                    val wrapper = QueryProductDetailsParams.newBuilder()
                    val queryProductList = ArrayList<QueryProductDetailsParams.Product>()
                    for (sku in it) {
                        val queryProductBuilder = QueryProductDetailsParams.Product.newBuilder()
                        queryProductBuilder.setProductId(sku)
                        queryProductBuilder.setProductType("inapp")
                        val productQueryObj = queryProductBuilder.build()
                        queryProductList.add(productQueryObj)
                    }
                    wrapper.setProductList(queryProductList)
                    // Each query passes this launcher and a distinct integer to
                    // ProductQueryListener: 0 for in-app details, 1 for subscription details, 2
                    // for in-app purchases and 3 for subscription purchases.
                    billingClient!!.queryProductDetailsAsync(wrapper.build(), ProductQueryListener(this, 0))
                }
                subscriptionProductIds?.let {
                    val wrapper = QueryProductDetailsParams.newBuilder()
                    val querySubProductList = ArrayList<QueryProductDetailsParams.Product>()
                    for (sku in it) {
                        val queryProductBuilder = QueryProductDetailsParams.Product.newBuilder()
                        queryProductBuilder.setProductId(sku)
                        queryProductBuilder.setProductType("subs")
                        val productQueryObj = queryProductBuilder.build()
                        querySubProductList.add(productQueryObj)
                    }
                    wrapper.setProductList(querySubProductList)
                    billingClient!!.queryProductDetailsAsync(wrapper.build(), ProductQueryListener(this, 1))
                }
                // The purchase queries filter only by product type, not by the ids in the lists,
                // so a non-null but empty list still sends its query.
                if (inAppProductIds != null) {
                    val namePurchaseParams = QueryPurchasesParams.newBuilder()
                    namePurchaseParams.setProductType("inapp")
                    billingClient!!.queryPurchasesAsync(namePurchaseParams.build(), ProductQueryListener(this, 2))
                }
                if (subscriptionProductIds != null) {
                    val namePurchaseParams = QueryPurchasesParams.newBuilder()
                    namePurchaseParams.setProductType("subs")
                    billingClient!!.queryPurchasesAsync(namePurchaseParams.build(), ProductQueryListener(this, 3))
                }
            }
            3 -> callbacks?.billingFailedToInitialize(3)
            1 -> callbacks?.billingCanceled()
            7 -> callbacks?.itemAlreadyOwned()
            else -> {}
        }
    }

    /**
     * Does nothing on disconnect. No reconnection is attempted here, and callbacks are not
     * notified.
     */
    override fun onBillingServiceDisconnected() {

    }

}
