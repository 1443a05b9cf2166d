/*
 * Dialog whose action button and icon each get a HowToUseDialogClickListener holding this
 * fragment, told apart only by the index 0 or 1 it is built with.
 */
package com.syneza.statussaver.ui.fragments.dialogs

import app.bindings.ScrollListBinding
import app.ui.dialogs.HowToUseDialogClickListener
import app.ui.dialogs.HowToUseFragmentBindingFactory
import com.syneza.statussaver.ui.base.BaseDialogFragmentParent

class HowToUseDialog : BaseDialogFragmentParent<ScrollListBinding>(HowToUseFragmentBindingFactory.FACTORY) {

    override fun onViewCreated() {
        binding.actionButton.setOnClickListener(HowToUseDialogClickListener(this, 0))
        binding.icon.setOnClickListener(HowToUseDialogClickListener(this, 1))
    }
}
