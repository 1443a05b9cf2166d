package com.syneza.statussaver.ui.fragments.bottomSheet

import android.content.DialogInterface
import diff.DiffCallback
import holders.ValueHolder
import com.syneza.statussaver.ui.base.BaseBottomDialogFragment

class SubscriptionBottomSheet protected constructor() : BaseBottomDialogFragment<Any>(null as Nothing?) {

    override fun onViewCreated() {
        val subscriptionPagerAdapter = ValueHolder(DiffCallback(6))

        if (binding == null) {
            throw  NullPointerException()
        } else {
            throw ClassCastException()
        }
    }

    /**
     * Only delegates to the base class; the dismissal behaviour is unchanged.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

}
