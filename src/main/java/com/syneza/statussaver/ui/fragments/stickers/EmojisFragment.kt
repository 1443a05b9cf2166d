/*
 * Shows emoji content in a recycler view through a StickerPackAdapter, with an empty-state text
 * meant for emojis. Each of three sources, stickers, emojis and recovered messages, has one
 * EmojisFragmentObserver, and the indexes 0 to 2 tell them apart. EmojisFragmentCallback handles
 * adapter events and activity results. Unlike its sibling fragments, it attaches the observers
 * before it creates the adapter.
 */
package com.syneza.statussaver.ui.fragments.stickers

import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import app.bindings.AnimatedListBinding
import app.click.ClickDispatcher2
import app.emojis.AnimationBindingInflater
import app.emojis.EmojiRefreshObserver
import app.emojis.EmojisFragmentCallback
import app.emojis.EmojisFragmentObserver
import app.recovery.RecoveryViewModel
import app.stickers.ui.StickerPackAdapter
import app.sticker.StickerViewModel
import app.utils.AppHelpers
import com.syneza.statussaver.R
import com.syneza.statussaver.ui.base.BaseFragment
import java.util.ArrayList
import kotlinx.coroutines.launch

class EmojisFragment : BaseFragment<AnimatedListBinding>(AnimationBindingInflater.bindingInflater) {

    lateinit var adapter: StickerPackAdapter

    var currentPosition = 0

    val stickersViewModel: StickerViewModel by activityViewModel()
    /**
     * A separate list from the ones in the sibling fragments, and it is never passed to the
     * adapter here.
     */
    val items = ArrayList<Any>()
    private val helpers by lazy { AppHelpers }
    var selectedPosition = -1
    private val recoveryViewModel: RecoveryViewModel by activityViewModel()
    /**
     * Built as a property so the launcher is registered before the fragment starts, as the result
     * API requires.
     */
    val activityResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), EmojisFragmentCallback(this))


    override fun onViewCreated() {

        // Attached before adapter is assigned below, so any observer path that touches adapter
        // relies on it being set by then.
        observe(stickersViewModel.stickersLiveData, EmojisFragmentObserver(this, 0))
        observe(stickersViewModel.emojisLiveData, EmojisFragmentObserver(this, 1))
        observe(recoveryViewModel.recoveredMessages, EmojisFragmentObserver(this, 2))

        adapter = StickerPackAdapter(helpers.getItemSize(requireActivity()), EmojisFragmentCallback(this))
        // Throws NullPointerException if the binding is null, unlike the optional calls further
        // down.
        binding!!.recyclerView.adapter = adapter

        // Builds an EmojiRefreshObserver for this fragment inside a coroutine that the fragment's
        // destruction cancels.
        lifecycleScope.launch { EmojiRefreshObserver(this@EmojisFragment) }


        binding?.actionButton?.setOnClickListener(ClickDispatcher2(this, 27))
        binding?.emptyText?.text = getString(R.string.dialog_empty_message_emojis)
    }

}
