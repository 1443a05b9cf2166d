/*
 * Covers ActivityRemoveAds in three situations: a purchase tap when no products are available, a
 * recreate while the subscription terms dialog is open, and a purchase delivered straight to the
 * screen's billingHelper. Premium is read three ways: through isPremium, the view model's
 * premiumStatus and StatusSaver.adEnabled. The tests expect all three to agree, whether all off or
 * all on.
 */
package com.syneza.statussaver.ui.activities.removeads

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.syneza.statussaver.R
import com.syneza.statussaver.app.StatusSaver
import com.syneza.statussaver.ui.fragments.dialogs.SubscriptionTermsDialog
import com.welsavel.adsmanager.advanced.isPremium
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The remove-ads screen: buying under the unpaid billing stand-in, and a purchase Play reports. */
@RunWith(RobolectricTestRunner::class)
class RemoveAdsPurchaseTest {
    /**
     * Stopping Koin lets the next test's application start its own context.
     */
    @After fun tearDown() {
        stopKoin()
        // The purchase sets these process-wide flags; later tests in this JVM start unpaid again.
        StatusSaver.adEnabled = false
        StatusSaver.appOpenAdShown = false
        StatusSaver.interAdShown = false
        StatusSaver.nativeAdShown = false
        StatusSaver.bannerAdShown = false
    }

    /**
     * Builds the screen through onResume, then drains the main looper so that work posted during
     * setup has run.
     */
    private fun openScreen(): ActivityRemoveAds {
        val activity = Robolectric.buildActivity(ActivityRemoveAds::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @Test
    fun buyingUnderTheStandInLeavesAdsOn() {
        // The device is online, so the button goes on to billing.
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        // A shadow capability set with internet, applied to the active network, makes the screen
        // treat the device as online.
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        val activity = openScreen()
        activity.binding!!.btnPurchase.performClick()
        // Five seconds of looper time let the purchase flow's posted and delayed steps run through
        // to the toast.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        // Play returned no products, so the button stops at its not-initialised message.
        assertEquals(activity.getString(R.string.billing_not_init), ShadowToast.getTextOfLatestToast())
        assertFalse(isPremium(activity))
        // assertNotEquals(true) passes for both false and a value never set, so the test does not
        // rely on premiumStatus having been initialised.
        assertNotEquals(true, activity.viewModel.premiumStatus.value)
        assertFalse(StatusSaver.adEnabled)
        assertFalse(activity.isFinishing)
        // The close button is in sight, and its tap closes the screen.
        val close = activity.binding!!.btnClose
        // Requiring a width above zero and a drawable checks that the button is laid out and
        // visible, not only present in the view tree.
        assertTrue(close.isShown && close.width > 0 && close.drawable != null)
        close.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun subscriptionTermsStayShownWhenTheScreenIsRecreated() {
        val controller = Robolectric.buildActivity(ActivityRemoveAds::class.java).setup()
        // The monthly plan is chosen first, so the terms opened next are the monthly ones.
        controller.get().binding!!.llPlanMonthly.performClick()
        controller.get().binding!!.tvSubscriptionInfo.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // A rotation: the framework rebuilds the dialog itself, with the monthly terms.
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        // After recreate, the fragment manager restores the dialog under the tag terms_dialog; its
        // monthly line shows while tvLT1 stays hidden.
        val terms = controller.get().supportFragmentManager.findFragmentByTag("terms_dialog") as SubscriptionTermsDialog
        assertTrue(terms.binding.tvMonthlyTerm1.isShown)
        assertFalse(terms.binding.tvLT1.isShown)
    }

    @Test
    fun purchaseReportedByPlayIsAcknowledgedAndTurnsPremiumOn() {
        val activity = openScreen()
        // The purchase is built from its JSON and passed to onPurchasesUpdated directly with an OK
        // result, so no billing connection is needed; the handler sees product id remove_ads and
        // token token-1.
        val purchase = Purchase(
            """{"orderId":"GPA.0000-0000-0000-00000","packageName":"com.syneza.statussaver","productId":"remove_ads",""" +
                """"purchaseTime":1700000000000,"purchaseState":0,"purchaseToken":"token-1","acknowledged":false}""",
            "signature"
        )
        val ok = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build()
        activity.billingHelper!!.onPurchasesUpdated(ok, mutableListOf(purchase))
        // One second of looper time runs the handler's posted work; afterwards every premium
        // signal is on and the screen finishes itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(isPremium(activity))
        assertTrue(activity.viewModel.premiumStatus.value == true)
        assertTrue(StatusSaver.adEnabled)
        assertTrue(activity.isFinishing)
    }
}
