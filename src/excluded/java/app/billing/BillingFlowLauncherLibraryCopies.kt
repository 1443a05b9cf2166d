package app.billing

import android.app.Activity
import android.app.PendingIntent
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.util.Log
import app.billing.client.BillingClient
import app.billing.client.BillingClientStateListener
import app.billing.client.BillingFlowParams
import app.billing.client.BillingLogEvent
import app.billing.client.BillingProduct
import app.billing.client.BillingResult
import app.billing.client.BillingResults
import app.billing.client.BuyIntentCallable
import app.billing.client.BuyIntentFallbackCallable
import app.billing.client.ProductDetailsParams
import app.billing.client.ProductExtras
import app.billing.client.PurchasesUpdatedListener
import app.billing.client.QueryProduct
import app.billing.client.QueryPurchasesParams
import app.billing.client.SubscriptionOfferDetails
import app.executor.ExecutorFactory
import app.lifecycle.ProductQueryListener
import app.net.BillingFlowParamsBuilder
import app.net.SharedWrapper
import app.support.AppUtils
import app.util.HashCombiner
import app.utils2.ProductDetailsParamsBuilder
import app.utils2.QueryProductBuilder
import app.utils2.WrapperAdapter
import com.android.billingclient.api.ProxyBillingActivity
import com.arr.billing.BillingCallbacks
import com.google.android.gms.internal.play_billing.zzaa
import com.google.android.gms.internal.play_billing.zzan
import com.google.android.gms.internal.play_billing.zzb
import java.util.Arrays
import java.util.concurrent.CancellationException
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

/**
 * The first commit's form of app.billing.BillingFlowLauncher, written against the Play Billing
 * library's internals that R8 copied into the app (app.billing.client, the zza/zzb helpers, the
 * buy-intent callables and ProxyBillingActivity launch), as the first commit wrote it.
 * BillingFlowLauncher now calls the billing library's own client; this copy stays out of the build.
 */
class BillingFlowLauncherLibraryCopies(
    var activity: Activity? = null,
    var callbacks: BillingCallbacks? = null,
    var inAppSkus: ArrayList<String>? = null,
    var subscriptionSkus: ArrayList<String>? = null
) : BillingClientStateListener, PurchasesUpdatedListener {

    var inAppProductDetails: Any? = null
    var subscriptionProductDetails: Any? = null
    var billingClient: BillingClient? = null

    /**
     * The client exists only when an activity is given. Launching a flow needs that client, so
     * construct with an activity before any launch call.
     */
    init {
        activity?.let { billingClient = BillingClient(ExecutorFactory(15), it, this) }
        billingClient?.startConnection(this)
    }

    // Validates what the connected client supports, builds the buy-intent bundle and starts the proxy activity
    fun launchBillingFlow(activity: Activity?, params: BillingFlowParams) {
        var billingResult: BillingResult
        val client = billingClient!!
        val launchActivity = activity!!
        // The loop body runs once. Every outcome leaves through break@loop, so billingResult is
        // assigned on every path before it is read after the loop.
        loop@ while (true) {
            // A purchases-updated listener must be registered before a flow can start
            val broadcastManager = client.broadcastManager
            // This failure is only logged, not passed to notifyPurchasesUpdated, because no
            // listener is registered to receive it.
            if (broadcastManager == null || broadcastManager.purchasesUpdatedListener == null) {
                billingResult = BillingResults.MISSING_LISTENER
                client.logBillingEvent(BillingLogEvent.create(12, 2, billingResult))
                break@loop
            }
            if (!client.isReady()) {
                billingResult = BillingResults.SERVICE_DISCONNECTED
                client.logBillingEvent(BillingLogEvent.create(2, 2, billingResult))
                client.notifyPurchasesUpdated(billingResult)
                break@loop
            }
            val skuDetailsList = ArrayList<Any?>()
            skuDetailsList.addAll(params.skuDetailsList)
            val productDetailsParamsList: List<ProductDetailsParams> = params.productDetailsParamsList
            HashCombiner.consume(zzan.zza(skuDetailsList, null))
            // The first ProductDetailsParams supplies the product id and type of the main request.
            // The rest are sent as additional SKUs.
            val firstParams = zzan.zza(productDetailsParamsList, null) as ProductDetailsParams
            val firstProduct = firstParams.productDetails
            val productId = firstProduct.productId
            val productType = firstProduct.productType
            // Capability checks run in a fixed order: subscriptions, extra params, multi-item,
            // then ProductDetails. The first unsupported feature decides the reported result.
            if (productType == "subs" && !client.supportsSubscriptions) {
                zzb.zzk("BillingClient", "Current client doesn't support subscriptions.")
                billingResult = BillingResults.SUBSCRIPTIONS_NOT_SUPPORTED
                client.logBillingEvent(BillingLogEvent.create(9, 2, billingResult))
                client.notifyPurchasesUpdated(billingResult)
            } else if ((params.obfuscatedAccountId != null || params.obfuscatedProfileId != null
                        || params.subscriptionUpdateParams.originalExternalTransactionId != null
                        || params.subscriptionUpdateParams.prorationMode != 0
                        || params.extraParamsRequested || params.isOfferPersonalized) && !client.supportsExtraParams
            ) {
                // Account id, profile id, original external transaction id, a nonzero proration
                // mode, the extra-params flag or a personalized offer each require extra-params
                // support.
                zzb.zzk("BillingClient", "Current client doesn't support extra params for buy intent.")
                billingResult = BillingResults.EXTRA_PARAMS_NOT_SUPPORTED
                client.logBillingEvent(BillingLogEvent.create(18, 2, billingResult))
                client.notifyPurchasesUpdated(billingResult)
            } else if (skuDetailsList.size > 1 && !client.supportsMultiItemPurchases) {
                zzb.zzk("BillingClient", "Current client doesn't support multi-item purchases.")
                billingResult = BillingResults.MULTI_ITEM_NOT_SUPPORTED
                client.logBillingEvent(BillingLogEvent.create(19, 2, billingResult))
                client.notifyPurchasesUpdated(billingResult)
            } else if (productDetailsParamsList.isEmpty() || client.supportsProductDetails) {
                val future: Future<*>?
                val failureReason: Int
                // Without extra-params support, only the product id and type go to the fallback
                // callable. The bundle below is never built in that case.
                if (!client.supportsExtraParams) {
                    future = client.executeAsync(
                        BuyIntentFallbackCallable(client, productId, productType, 2),
                        5000L, null, client.mainHandler
                    )
                    // failureReason is logged only when the response code is nonzero and no bundle
                    // came back. A returned bundle logs 23 instead. 80 marks the fallback call and
                    // 78 the full buy-intent call.
                    failureReason = 80
                } else {
                    val pendingPurchases = client.supportsPendingPurchases
                    val alternativeBilling = client.alternativeBillingEnabled
                    val libraryVersion = client.libraryVersion
                    val bundle = Bundle()
                    bundle.putString("playBillingLibraryVersion", libraryVersion)
                    val prorationMode = params.subscriptionUpdateParams.prorationMode
                    // A proration mode of 0 is treated as unset and left out. The optional string
                    // fields below are added only when non-empty, so null and "" are both omitted.
                    if (prorationMode != 0) {
                        bundle.putInt("prorationMode", prorationMode)
                    }
                    if (!TextUtils.isEmpty(params.obfuscatedAccountId)) {
                        bundle.putString("accountId", params.obfuscatedAccountId)
                    }
                    if (!TextUtils.isEmpty(params.obfuscatedProfileId)) {
                        bundle.putString("obfuscatedProfileId", params.obfuscatedProfileId)
                    }
                    if (params.isOfferPersonalized) {
                        bundle.putBoolean("isOfferPersonalizedByDeveloper", true)
                    }
                    if (!TextUtils.isEmpty(null)) {
                        bundle.putStringArrayList("skusToReplace", ArrayList(Arrays.asList(*arrayOfNulls<String>(1))))
                    }
                    if (!TextUtils.isEmpty(params.subscriptionUpdateParams.oldPurchaseToken)) {
                        bundle.putString("oldSkuPurchaseToken", params.subscriptionUpdateParams.oldPurchaseToken)
                    }
                    if (!TextUtils.isEmpty(null)) {
                        bundle.putString("oldSkuPurchaseId", null)
                    }
                    if (!TextUtils.isEmpty(params.subscriptionUpdateParams.originalExternalTransactionId)) {
                        bundle.putString(
                            "originalExternalTransactionId",
                            params.subscriptionUpdateParams.originalExternalTransactionId
                        )
                    }
                    if (!TextUtils.isEmpty(null)) {
                        bundle.putString("paymentsPurchaseParams", null)
                    }
                    if (pendingPurchases) {
                        bundle.putBoolean("enablePendingPurchases", true)
                    }
                    if (alternativeBilling) {
                        bundle.putBoolean("enableAlternativeBilling", true)
                    }
                    val requestProductType: String
                    val requestProductId: String
                    val requestParams: ProductDetailsParams
                    // On the ProductDetails path, every entry adds its offer token, so
                    // SKU_OFFER_ID_TOKEN_LIST has one token per product in list order. Entries
                    // from index 1 on also go to additionalSkus. Example: three params give three
                    // tokens and two additional SKUs.
                    if (skuDetailsList.isEmpty()) {
                        // The capacity is size - 1, so this path needs at least one entry. Entry 0
                        // is the main product sent as requestProductId.
                        val additionalSkus = ArrayList<String>(productDetailsParamsList.size - 1)
                        val additionalSkuTypes = ArrayList<String>(productDetailsParamsList.size - 1)
                        val skuDetailsTokens = ArrayList<String>()
                        val offerIdTokens = ArrayList<String>()
                        val serializedDocids = ArrayList<String>()
                        requestProductId = productId
                        requestProductType = productType
                        requestParams = firstParams
                        for (index in 0 until productDetailsParamsList.size) {
                            val entry = productDetailsParamsList[index]
                            val product = entry.productDetails
                            // Empty skuDetailsTokens and serializedDocids are skipped, so these
                            // lists can be shorter than the offer-token list. Their keys are left
                            // out when nothing was collected.
                            if (!product.skuDetailsToken.isEmpty()) {
                                skuDetailsTokens.add(product.skuDetailsToken)
                            }
                            offerIdTokens.add(entry.offerToken)
                            if (!TextUtils.isEmpty(product.serializedDocid)) {
                                serializedDocids.add(product.serializedDocid)
                            }
                            if (index > 0) {
                                additionalSkus.add(productDetailsParamsList[index].productDetails.productId)
                                additionalSkuTypes.add(productDetailsParamsList[index].productDetails.productType)
                            }
                        }
                        bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens)
                        if (!skuDetailsTokens.isEmpty()) {
                            bundle.putStringArrayList("skuDetailsTokens", skuDetailsTokens)
                        }
                        if (!serializedDocids.isEmpty()) {
                            bundle.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocids)
                        }
                        if (!additionalSkus.isEmpty()) {
                            bundle.putStringArrayList("additionalSkus", additionalSkus)
                            bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes)
                        }
                    } else {
                        requestProductId = productId
                        requestProductType = productType
                        requestParams = firstParams
                        val skuDetailsTokens = ArrayList<String>()
                        ArrayList<String>()
                        ArrayList<String>()
                        ArrayList<String>()
                        ArrayList<String>()
                        val iterator = skuDetailsList.iterator()
                        if (iterator.hasNext()) {
                            HashCombiner.consume(iterator.next())
                            throw NullPointerException()
                        }
                        if (skuDetailsTokens.isNotEmpty()) {
                            bundle.putStringArrayList("skuDetailsTokens", skuDetailsTokens)
                        }
                        if (skuDetailsList.size > 1) {
                            val additionalSkus = ArrayList<String>(skuDetailsList.size - 1)
                            val additionalSkuTypes = ArrayList<String>(skuDetailsList.size - 1)
                            if (1 < skuDetailsList.size) {
                                HashCombiner.consume(skuDetailsList[1])
                                throw NullPointerException()
                            }
                            bundle.putStringArrayList("additionalSkus", additionalSkus)
                            bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes)
                        }
                    }
                    // Offer tokens exist only when the request came from ProductDetails. A client
                    // without offer-token support fails here, after the bundle is built.
                    if (bundle.containsKey("SKU_OFFER_ID_TOKEN_LIST") && !client.supportsOfferTokens) {
                        billingResult = BillingResults.OFFER_TOKENS_NOT_SUPPORTED
                        client.logBillingEvent(BillingLogEvent.create(21, 2, billingResult))
                        client.notifyPurchasesUpdated(billingResult)
                        break@loop
                    }
                    val hasSkuPackageName: Boolean
                    // An absent or empty packageName in the product JSON leaves hasSkuPackageName
                    // false. That rules out request version 15.
                    if (!TextUtils.isEmpty(requestParams.productDetails.parsedJson.optString("packageName"))) {
                        bundle.putString("skuPackageName", requestParams.productDetails.parsedJson.optString("packageName"))
                        hasSkuPackageName = true
                    } else {
                        hasSkuPackageName = false
                    }
                    if (!TextUtils.isEmpty(null)) {
                        bundle.putString("accountName", null)
                    }
                    val intent = launchActivity.intent
                    // A null activity intent is only logged, and the flow continues without proxy
                    // fields.
                    if (intent == null) {
                        zzb.zzk("BillingClient", "Activity's intent is null.")
                    } else if (!TextUtils.isEmpty(intent.getStringExtra("PROXY_PACKAGE"))) {
                        val proxyPackage = intent.getStringExtra("PROXY_PACKAGE")
                        bundle.putString("proxyPackage", proxyPackage)
                        try {
                            bundle.putString(
                                "proxyPackageVersion",
                                client.context.packageManager.getPackageInfo(proxyPackage!!, 0).versionName
                            )
                        } catch (e: PackageManager.NameNotFoundException) {
                            bundle.putString("proxyPackageVersion", "package not found")
                        }
                    }
                    // Uses the highest request version that both the request and the client allow.
                    // Example: if ProductDetails are supported and the list is non-empty, the
                    // version is 17, whatever the package-name and pending-purchase support.
                    val apiVersion: Int = if (client.supportsProductDetails && !productDetailsParamsList.isEmpty()) 17
                    else if (client.supportsSkuPackageName && hasSkuPackageName) 15
                    else if (client.supportsPendingPurchases) 9
                    else 6
                    future = client.executeAsync(
                        BuyIntentCallable(client, apiVersion, requestProductId, requestProductType, params, bundle),
                        5000L, null, client.mainHandler
                    )
                    failureReason = 78
                }
                // The future is awaited for up to 5000 ms. A timeout or cancellation maps to
                // SERVICE_TIMEOUT. Any other exception, including one thrown inside the callable,
                // maps to SERVICE_DISCONNECTED.
                try {
                    // A null future from executeAsync is treated as a lost connection and logged
                    // with 25.
                    if (future == null) {
                        billingResult = BillingResults.SERVICE_DISCONNECTED
                        client.logBillingEvent(BillingLogEvent.create(25, 2, billingResult))
                        client.notifyPurchasesUpdated(billingResult)
                        break@loop
                    }
                    val resultBundle = future.get(5000L, TimeUnit.MILLISECONDS) as Bundle?
                    val responseCode = zzb.zzb(resultBundle, "BillingClient")
                    val debugMessage = zzb.zzg(resultBundle, "BillingClient")
                    // Any nonzero response code is reported through notifyPurchasesUpdated and
                    // ends the flow before the proxy activity is started.
                    if (responseCode != 0) {
                        zzb.zzk("BillingClient", "Unable to buy item, Error response code: $responseCode")
                        val errorResult = BillingResults.create(responseCode, debugMessage)
                        client.logBillingEvent(
                            BillingLogEvent.create(if (resultBundle != null) 23 else failureReason, 2, errorResult)
                        )
                        client.notifyPurchasesUpdated(errorResult)
                        billingResult = errorResult
                        break@loop
                    }
                    val intent2 = Intent(launchActivity, ProxyBillingActivity::class.java)
                    intent2.putExtra("BUY_INTENT", resultBundle!!.getParcelable<Parcelable>("BUY_INTENT") as PendingIntent?)
                    // OK here only means the purchase UI was started. The purchase outcome arrives
                    // later through onPurchasesUpdated.
                    launchActivity.startActivity(intent2)
                } catch (e: TimeoutException) {
                    zzb.zzl("BillingClient", "Time out while launching billing flow. Try to reconnect", e)
                    billingResult = BillingResults.SERVICE_TIMEOUT
                    client.logBillingEvent(BillingLogEvent.create(4, 2, billingResult))
                    client.notifyPurchasesUpdated(billingResult)
                    break@loop
                } catch (e1: CancellationException) {
                    zzb.zzl("BillingClient", "Time out while launching billing flow. Try to reconnect", e1)
                    billingResult = BillingResults.SERVICE_TIMEOUT
                    client.logBillingEvent(BillingLogEvent.create(4, 2, billingResult))
                    client.notifyPurchasesUpdated(billingResult)
                    break@loop
                } catch (e2: Exception) {
                    zzb.zzl("BillingClient", "Exception while launching billing flow. Try to reconnect", e2)
                    billingResult = BillingResults.SERVICE_DISCONNECTED
                    client.logBillingEvent(BillingLogEvent.create(5, 2, billingResult))
                    client.notifyPurchasesUpdated(billingResult)
                    break@loop
                }
                billingResult = BillingResults.OK
            } else {
                zzb.zzk("BillingClient", "Current client doesn't support purchases with ProductDetails.")
                billingResult = BillingResults.PRODUCT_DETAILS_NOT_SUPPORTED
                client.logBillingEvent(BillingLogEvent.create(20, 2, billingResult))
                client.notifyPurchasesUpdated(billingResult)
            }
            break@loop
        }
        billingResult.responseCode
    }

    /**
     * Builds a single-product flow whose offer token comes only from the one-time purchase offer,
     * when one exists.
     */
    fun launchFlowForProduct(productDetails: BillingProduct) {
        val billingFlowParamsBuilder = BillingFlowParamsBuilder(5, false)
        val extras = ProductExtras()
        extras.enabled = true
        billingFlowParamsBuilder.extras = extras

        val productDetailsParamsBuilder = ProductDetailsParamsBuilder(5, false)
        productDetailsParamsBuilder.productDetails = productDetails

        if (productDetails.oneTimePurchaseOfferDetails != null) {
            val offerToken = productDetails.oneTimePurchaseOfferDetails.offerToken
            if (offerToken != null) {
                productDetailsParamsBuilder.offerToken = offerToken
            }
        }
        zzaa.zzc(
            productDetailsParamsBuilder.productDetails,
            "ProductDetails is required for constructing ProductDetailsParams."
        )
        if ((productDetailsParamsBuilder.productDetails as BillingProduct).subscriptionOfferDetails != null) {
            zzaa.zzc(
                productDetailsParamsBuilder.offerToken,
                "offerToken is required for constructing ProductDetailsParams for subscriptions."
            )
        }
        val namebillingFlowParams = ProductDetailsParams(productDetailsParamsBuilder)
        val list = AppUtils.singletonList2(namebillingFlowParams)
        billingFlowParamsBuilder.productDetailsParamsList = ArrayList(list)
        val namebillingFlowParams2 = billingFlowParamsBuilder.build()
        launchBillingFlow(activity, namebillingFlowParams2)
    }

    /**
     * Uses the first subscription offer's token. Nothing is launched when the product has no
     * subscription offers, an empty offer list, or a null or empty first token. Example: offers
     * [A, B] launch with A's token.
     */
    fun launchSubscriptionFlow(productDetails: BillingProduct) {
        val subscriptionOffers = productDetails.subscriptionOfferDetails
        val offerDetails: MutableList<SubscriptionOfferDetails>?
        if (subscriptionOffers != null) {
            offerDetails = emptyList<SubscriptionOfferDetails>().toMutableList()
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

        val billingFlowParamsBuilder = BillingFlowParamsBuilder(5, false)
        val extras = ProductExtras()
        extras.enabled = true
        billingFlowParamsBuilder.extras = extras

        val productDetailsParamsBuilder = ProductDetailsParamsBuilder(5, false)
        productDetailsParamsBuilder.productDetails = productDetails

        if (productDetails.oneTimePurchaseOfferDetails != null) {
            val offerToken = productDetails.oneTimePurchaseOfferDetails.offerToken
            if (offerToken != null) {
                productDetailsParamsBuilder.offerToken = offerToken
            }
        }
        if (TextUtils.isEmpty(str)) {
            throw IllegalArgumentException("offerToken can not be empty")
        }
        // The subscription offer token replaces any one-time offer token set just above.
        productDetailsParamsBuilder.offerToken = str
        zzaa.zzc(
            productDetailsParamsBuilder.productDetails,
            "ProductDetails is required for constructing ProductDetailsParams."
        )
        if ((productDetailsParamsBuilder.productDetails as BillingProduct).subscriptionOfferDetails != null) {
            zzaa.zzc(
                productDetailsParamsBuilder.offerToken,
                "offerToken is required for constructing ProductDetailsParams for subscriptions."
            )
        }

        val namebillingFlowParams = ProductDetailsParams(productDetailsParamsBuilder)
        val list = AppUtils.singletonList2(namebillingFlowParams)
        billingFlowParamsBuilder.productDetailsParamsList = ArrayList(list)
        val namebillingFlowParams2 = billingFlowParamsBuilder.build()
        launchBillingFlow(activity, namebillingFlowParams2)
    }

    /**
     * Success with a non-null list reaches billingPurchased. A null list on success is dropped.
     * Codes other than cancel and already-owned are ignored.
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, list: List<*>?) {
        when (billingResult.responseCode) {
            0 -> {
                if (list != null) callbacks?.billingPurchased(list as MutableList<String>?)
            }
            1 -> callbacks?.billingCanceled()
            7 -> callbacks?.itemAlreadyOwned()
            else -> {}
        }
    }

    /**
     * After successful setup, product details are queried with listener tags 0 (inapp) and 1
     * (subs), and purchases with tags 2 and 3. An empty but non-null SKU list still triggers both
     * queries.
     */
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        when (billingResult.responseCode) {
            0 -> {
                inAppSkus?.let {
                    val wrapper = SharedWrapper()
                    val queryProductList = ArrayList<QueryProduct>()
                    for (sku in it) {
                        val queryProductBuilder = QueryProductBuilder(5, false)
                        queryProductBuilder.productId = sku
                        queryProductBuilder.productType = "inapp"
                        val productQueryObj = queryProductBuilder.build()
                        queryProductList.add(productQueryObj)
                    }
                    wrapper.setProductList(queryProductList)
                    billingClient!!.queryProductDetailsAsync(WrapperAdapter(wrapper), ProductQueryListener(this, 0))
                }
                subscriptionSkus?.let {
                    val wrapper = SharedWrapper()
                    val querySubProductList = ArrayList<QueryProduct>()
                    for (sku in it) {
                        val queryProductBuilder = QueryProductBuilder(5, false)
                        queryProductBuilder.productId = sku
                        queryProductBuilder.productType = "subs"
                        val productQueryObj = queryProductBuilder.build()
                        querySubProductList.add(productQueryObj)
                    }
                    wrapper.setProductList(querySubProductList)
                    billingClient!!.queryProductDetailsAsync(WrapperAdapter(wrapper), ProductQueryListener(this, 1))
                }
                if (inAppSkus != null) {
                    val namePurchaseParams = QueryPurchasesParams()
                    namePurchaseParams.productType = "inapp"
                    billingClient!!.queryPurchasesAsync(namePurchaseParams.build(), ProductQueryListener(this, 2))
                }
                if (subscriptionSkus != null) {
                    val namePurchaseParams = QueryPurchasesParams()
                    namePurchaseParams.productType = "subs"
                    billingClient!!.queryPurchasesAsync(namePurchaseParams.build(), ProductQueryListener(this, 3))
                }
            }
            // Code 3 is passed straight to billingFailedToInitialize. Other setup failures not
            // listed are ignored.
            3 -> callbacks?.billingFailedToInitialize(3)
            1 -> callbacks?.billingCanceled()
            7 -> callbacks?.itemAlreadyOwned()
            else -> {}
        }
    }

    /**
     * Nothing reconnects after a disconnect. Later launches stop at the isReady check with
     * SERVICE_DISCONNECTED.
     */
    override fun onBillingServiceDisconnected() {

    }

}
