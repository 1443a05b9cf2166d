/*
 * Bottom sheet that lists OptionsAdapter entries in a vertically scrolling RecyclerView with a
 * fast scroller attached, and sends the close button through the shared click dispatcher.
 */
package com.syneza.statussaver.ui.fragments.dialogs

import app.bindings.DialogHowToRecoverBinding
import app.click.ClickDispatcher2
import app.gallery.ui.OptionsAdapter
import app.recovery.RecoveryViewModel
import app.ui.dialogs.DialogHowToRecoverBindingFactory
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.syneza.statussaver.ui.base.BaseBottomDialogFragment

class HowToRecoverDialog : BaseBottomDialogFragment<DialogHowToRecoverBinding>(DialogHowToRecoverBindingFactory.FACTORY) {

    val viewModel by viewModel<RecoveryViewModel>()
    lateinit var adapter : OptionsAdapter

    override fun onViewCreated() {
        adapter = OptionsAdapter(requireContext())
        binding.recyclerView.adapter = adapter

        binding.recyclerView.isVerticalScrollBarEnabled = true
        // Binds the fast scroller to the same RecyclerView that holds the adapter, so the scroller
        // follows that list.
        binding.fastScroller.setRecyclerView(binding.recyclerView)


        binding.closeButton.setOnClickListener(ClickDispatcher2(this, 12))
    }
}
