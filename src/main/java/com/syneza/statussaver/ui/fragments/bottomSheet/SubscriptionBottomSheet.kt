package com.syneza.statussaver.ui.fragments.bottomSheet

import android.content.DialogInterface
import app.bindings.ActivityRemoveAdsBinding
import app.diff.DiffCallback
import holders.ValueHolder
import com.syneza.statussaver.ui.base.BaseBottomDialogFragment

class SubscriptionBottomSheet constructor() : BaseBottomDialogFragment<ActivityRemoveAdsBinding>(ActivityRemoveAdsBinding::inflate) {

    override fun onViewCreated() {
        // The sheet shows the remove-ads offer, whose layout has no plans list, so the adapter
        // is not attached.
        val subscriptionPagerAdapter = ValueHolder(DiffCallback(6))
    }

    /**
     * Only delegates to the base class; the dismissal behaviour is unchanged.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

}
