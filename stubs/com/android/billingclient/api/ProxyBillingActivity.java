// Stand-in for Play Billing (no registry serves it): the activity that would show Google Play's
// purchase screen. The stand-in has no such screen: it finishes at once, cancelled.
package com.android.billingclient.api;

import android.app.Activity;
import android.os.Bundle;

public class ProxyBillingActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
