package com.syneza.statussaver.ui.activities.subscription

import androidx.viewbinding.ViewBinding
import app.base.BaseBindingActivity
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.premium.PremiumStatusHolder
import app.billing.BillingFlowLauncher
import removeads.RemoveAdsBindingInflater

class SubscriptionActivity :
    BaseBindingActivity<ViewBinding>(RemoveAdsBindingInflater.INSTANCE) {
    private val billingViewModel by lazy {
        BillingFlowLauncher()
    }
    /**
     * Koin resolves this on first access. Neither it nor billingViewModel is read in initViews, so
     * neither is created here.
     */
    private val premiumStatusHolder: PremiumStatusHolder by viewModel()

    override fun initViews() {}
}
