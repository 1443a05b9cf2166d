// Stand-in for Play Billing (no registry serves it): told how an acknowledgement ended.
package com.android.billingclient.api;

public interface AcknowledgePurchaseResponseListener {
    void onAcknowledgePurchaseResponse(BillingResult billingResult);
}
