/*
 * Shows animated sticker content through a StickerPackAdapter in a recycler view, and sets an
 * empty-state message specific to animations. Stickers, animations and recovered messages each
 * feed one AnimationFragmentObserver, and the index 0, 1 or 2 sets them apart. The same
 * AnimationFragmentCallback class serves both the adapter and the activity-result launcher. A
 * refresh runs in the lifecycle scope once the view exists.
 */
package com.syneza.statussaver.ui.fragments.stickers

import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import app.bindings.AnimatedListBinding
import app.click.ClickDispatcher2
import app.emojis.AnimationBindingInflater
import app.emojis.AnimationFragmentCallback
import app.emojis.AnimationFragmentObserver
import app.emojis.launchAnimationRefresh
import app.recovery.RecoveryViewModel
import app.stickers.ui.StickerPackAdapter
import app.sticker.StickerViewModel
import app.utils.AppHelpers
import com.syneza.statussaver.R
import com.syneza.statussaver.ui.base.BaseFragment
import java.util.ArrayList
import kotlinx.coroutines.launch

class AnimationFragment :
    BaseFragment<AnimatedListBinding>(AnimationBindingInflater.bindingInflater) {

    /**
     * Set in onViewCreated; any access before that throws UninitializedPropertyAccessException.
     */
    lateinit var adapter: StickerPackAdapter

    /**
     * Starts at 0, unlike selectedPosition, which starts at -1 for no selection.
     */
    var currentPosition = 0

    val stickersViewModel: StickerViewModel by activityViewModel()
    val items = ArrayList<Any>()
    private val helpers by lazy { AppHelpers }
    var selectedPosition = -1
    private val recoveryViewModel: RecoveryViewModel by activityViewModel()
    /**
     * Created during construction, which the activity result API requires to happen before the
     * fragment starts.
     */
    val activityResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), AnimationFragmentCallback(this))

    override fun onViewCreated() {

        adapter =
            StickerPackAdapter(helpers.getItemSize(requireActivity()), AnimationFragmentCallback(this))
        // Unlike the optional binding calls below, this throws NullPointerException if the binding
        // is null.
        binding!!.recyclerView.adapter = adapter
        observe(stickersViewModel.stickersLiveData, AnimationFragmentObserver(this, 0))
        observe(stickersViewModel.animationsLiveData, AnimationFragmentObserver(this, 1))
        observe(recoveryViewModel.recoveredMessages, AnimationFragmentObserver(this, 2))

        // Tied to the fragment's lifecycleScope, so it is cancelled when the fragment is
        // destroyed.
        lifecycleScope.launch { launchAnimationRefresh(this@AnimationFragment) }

        // Code 26 tells this dispatcher apart from those of the sibling fragments, which use 25
        // and 27.
        binding?.actionButton?.setOnClickListener(ClickDispatcher2(this, 26))

        binding?.emptyText?.text = getString(R.string.dialog_empty_message_animation)
    }

}
