/*
 * Bottom sheet that, when a native ad is already held in nativeAd, inflates a feed ad layout and
 * posts a task carrying the ad and that view to the action button, so it runs on the UI thread
 * once the button is attached. The close button gets the shared click dispatcher.
 */
package com.syneza.statussaver.ui.fragments.bottomSheet

import bindings.ExitAppBinding
import app.callbacks2.AdPostTask
import app.click.ClickDispatcher2
import app.status.nativeAd
import sheets.ExitAppBindingFactory
import com.welsavel.adsmanager.advanced.inflateNativeAdView
import com.syneza.statussaver.R
import com.syneza.statussaver.ui.base.BaseBottomDialogFragment

class ExitAppBottomSheet : BaseBottomDialogFragment<ExitAppBinding>(ExitAppBindingFactory.FACTORY) {

    override fun onViewCreated() {
        // When nativeAd is null or inflation returns null, no ad work is queued and the sheet
        // shows only its own layout.
        nativeAd?.let { adM ->
            inflateNativeAdView(R.layout.extended_feed_ad_mediation, requireActivity())
                ?.let { adView ->
                    binding.actionButton.post(AdPostTask(20, this, adM, adView))
                }
        }

        binding.closeButton.setOnClickListener(ClickDispatcher2(this, 10))
    }
}
