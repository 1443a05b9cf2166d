/*
 * Bottom sheet showing subscription terms for one of three cases chosen by termsType. Case 0
 * reveals five fixed lines, 1 shows the monthly terms and 2 the yearly terms. Each paid case
 * formats price into its first line and adds a trial line when trialDuration is set. Values are
 * read from the fragment arguments through getters, so an instance the framework recreates with
 * the no-argument constructor still finds them. Touches outside do not close the sheet.
 */
package com.syneza.statussaver.ui.fragments.dialogs

import android.app.Dialog
import android.os.Bundle
import androidx.core.os.bundleOf
import bindings.SubscriptionTermsBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import dialogs.SubscriptionTermsBindingFactory
import app.status.showView
import com.syneza.statussaver.R
import com.syneza.statussaver.ui.base.BaseBottomDialogFragment

class SubscriptionTermsDialog() : BaseBottomDialogFragment<SubscriptionTermsBinding>(SubscriptionTermsBindingFactory.FACTORY) {

    // Kept in the arguments, so a dialog the framework recreates shows the same terms.
    constructor(termsType: Int, price: String?, trialDuration: String?) : this() {
        arguments = bundleOf("termsType" to termsType, "price" to price, "trialDuration" to trialDuration)
    }

    /**
     * Read on each access. requireArguments throws if no arguments were set, and getInt returns 0
     * for a missing key, which selects case 0.
     */
    private val termsType get() = requireArguments().getInt("termsType")
    private val price get() = requireArguments().getString("price")
    private val trialDuration get() = requireArguments().getString("trialDuration")

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialogMod = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialogMod.setCanceledOnTouchOutside(false)
        return dialogMod
    }

    override fun onViewCreated() {
        binding?.let { b ->

            val tvCancelSubscription = b.tvCancelSubscription
            val tvTrial = b.tvTrial
            // Any termsType other than 0, 1 or 2 leaves every terms line hidden.
            if (termsType == 0) {
                showView(b.tvLT1)
                showView(b.tvLT2)
                showView(b.tvLT3)
                showView(b.tvLT4)
                showView(b.tvLT5)
            } else if (termsType == 1) {
                val tvMonthlyTerm1 = b.tvMonthlyTerm1

                // Example: termsType 1 with a trial duration shows the trial line plus the
                // "starts" wording for the price; with null it shows only the plain terms wording.
                if (trialDuration != null) {
                    showView(tvTrial)
                    tvTrial.text = getString(R.string.text_your_subscription_should_start_with, trialDuration)
                    tvMonthlyTerm1.text = getString(R.string.text_premium_monthly_subscription_starts, price)
                } else
                    tvMonthlyTerm1.text = getString(R.string.text_premium_monthly_subscription_terms_1, price)

                showView(tvMonthlyTerm1)
                showView(b.tvMonthlyTerm2)
                showView(tvCancelSubscription)
            } else if (termsType == 2) {
                val tvYearlyTerm1 = b.tvYearlyTerm1

                // Same split as the monthly case, using the yearly strings.
                if (trialDuration != null) {
                    showView(tvTrial)
                    tvTrial.text = getString(R.string.text_your_subscription_should_start_with, trialDuration)
                    tvYearlyTerm1.text = getString(R.string.text_premium_yearly_subscription_starts, price)
                } else
                    tvYearlyTerm1.text = getString(R.string.text_premium_yearly_subscription_terms_1, price)

                showView(tvYearlyTerm1)
                showView(b.tvYearlyTerm2)
                showView(tvCancelSubscription)
            }
        }
    }
}
