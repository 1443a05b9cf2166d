/*
 * Shows the full sticker list in a recycler view backed by a StickerPackAdapter whose item size
 * comes from AppHelpers.getItemSize. Three observers, all of one class and told apart by the
 * indexes 0, 1 and 2, listen to two activity-scoped view models. A coroutine tied to the
 * fragment's lifecycle loads the stickers. The adapter, items and selectedPosition are public, so
 * code outside the fragment can read and change them.
 */
package com.syneza.statussaver.ui.fragments.stickers

import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import app.bindings.AnimatedListBinding
import app.click.ClickDispatcher2
import app.emojis.AllStickersBindingInflater
import app.emojis.AllStickersCallbacks
import app.emojis.loadAllStickers
import app.emojis.AllStickersObserver
import app.utils.AppHelpers.updateToolbarVisibility
import app.recovery.RecoveryViewModel
import app.stickers.ui.StickerPackAdapter
import app.sticker.StickerViewModel
import app.utils.AppHelpers
import com.syneza.statussaver.ui.activities.main.HomeActivity
import com.syneza.statussaver.ui.base.BaseFragment
import java.util.ArrayList
import kotlinx.coroutines.launch

class AllStickersFragment :
    BaseFragment<AnimatedListBinding>(AllStickersBindingInflater) {

    /**
     * Assigned only in onViewCreated, so reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: StickerPackAdapter

    /**
     * Scoped to the host activity, so sibling fragments on the same activity get this same
     * instance.
     */
    val stickersViewModel: StickerViewModel by activityViewModel()
    /**
     * This exact list object is passed to adapter.submitList.
     */
    val items = ArrayList<Any>()
    /**
     * -1 means nothing is selected.
     */
    var selectedPosition = -1
    private val recoveryViewModel: RecoveryViewModel by activityViewModel()
    private val helpers by lazy { AppHelpers }
    /**
     * Registered as a property so it happens while the fragment is being constructed, before it
     * starts, as the result API requires.
     */
    val activityResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), AllStickersCallbacks(this))

    override fun onViewCreated() {
        // The cast throws ClassCastException if the fragment is hosted by any activity other than
        // HomeActivity.
        updateToolbarVisibility(activity as HomeActivity, true)

        adapter = StickerPackAdapter(
            helpers.getItemSize(requireActivity()), AllStickersCallbacks(this)
        )
        binding?.recyclerView?.adapter = adapter
        adapter.submitList(items)
        observe(stickersViewModel.stickersLiveData, AllStickersObserver(this, 0))
        observe(stickersViewModel.packsLiveData, AllStickersObserver(this, 1))

        observe(recoveryViewModel.recoveredMessages, AllStickersObserver(this, 2))

        // Uses the fragment's lifecycleScope, so the load is cancelled when the fragment is
        // destroyed.
        lifecycleScope.launch { loadAllStickers(this@AllStickersFragment) }

        // With a null binding no listener is attached; the click goes to a dispatcher built with
        // this fragment and code 25.
        binding?.actionButton?.setOnClickListener(ClickDispatcher2(this, 25))

    }

}
