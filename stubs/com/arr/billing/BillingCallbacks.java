// Stand-in for the com.arr.billing helper library (no registry serves it): the callbacks its billing
// helper reports purchases, query results and flow outcomes to.
package com.arr.billing;

import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import java.util.List;

public interface BillingCallbacks {
    void billingPurchased(List<Purchase> purchases);

    void billingCanceled();

    void itemAlreadyOwned();

    void billingFailedToInitialize(int responseCode);

    void onQuerySkuDetailsInApp(List<ProductDetails> productDetailsList);

    void onQuerySkuDetailsSubscription(List<ProductDetails> productDetailsList);

    void queryPurchaseResultInApp(List<Purchase> purchases);

    void queryPurchaseResultSubscription(List<Purchase> purchases);
}
