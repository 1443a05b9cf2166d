package com.syneza.statussaver.ui.fragments.stickers

import androidx.fragment.app.Q_2
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.lifecycleScope
import app.bindings.AnimatedListBinding
import app.click.ClickDispatcher2
import app.di.ScopeProvider
import app.emojis.AnimationBindingInflater
import app.emojis.AnimationFragmentCallback
import app.emojis.AnimationFragmentObserver
import app.emojis.AnimationRefreshLauncher
import app.media.ui.FragmentActivityProvider
import app.media.ui.ViewModelResolver
import app.media.ui.ViewStoreLambda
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

    lateinit var adapter: StickerPackAdapter

    private var currentPosition = 0

    /**
     * Created on first access and held by the owner's ViewModel store, so it is shared with other
     * fragments resolving the same owner.
     */
    val stickersViewModel: StickerViewModel by run {
        val ownerProducer = FragmentActivityProvider(this, 9)
        val factoryProducer = ViewModelResolver(ownerProducer, ScopeProvider.getScope(this), 8)
        createViewModelLazy(
            StickerViewModel::class,
            ViewStoreLambda(ownerProducer, 9),
            factoryProducer = factoryProducer
        )
    }
    private val items = ArrayList<Any>()
    private val helpers by lazy { AppHelpers }
    /**
     * Starts at -1, outside any valid adapter index.
     */
    private var selectedPosition = -1
    private val recoveryViewModel: RecoveryViewModel by run {
        val ownerProducer = FragmentActivityProvider(this, 10)
        val factoryProducer = ViewModelResolver(ownerProducer, ScopeProvider.getScope(this), 9)
        createViewModelLazy(
            RecoveryViewModel::class,
            ViewStoreLambda(ownerProducer, 10),
            factoryProducer = factoryProducer
        )
    }
    /**
     * Must stay a property initializer: the result API rejects registration once the fragment is
     * past CREATED.
     */
    private val activityResultLauncher =
        registerForActivityResult(Q_2(3), AnimationFragmentCallback(this))

    override fun onViewCreated() {

        adapter =
            StickerPackAdapter(helpers.getItemSize(requireActivity()), AnimationFragmentCallback(this))
        // Unlike the null-safe calls below, this throws if the binding is missing.
        binding!!.recyclerView.adapter = adapter
        observe(stickersViewModel.stickersLiveData, AnimationFragmentObserver(this, 0))
        observe(stickersViewModel.animationsLiveData, AnimationFragmentObserver(this, 1))
        observe(recoveryViewModel.recoveredMessages, AnimationFragmentObserver(this, 2))

        // Runs in the fragment's lifecycle scope, so it is cancelled when the fragment is
        // destroyed, not when only its view is.
        lifecycleScope.launch(block = AnimationRefreshLauncher(null, this))

        binding?.actionButton?.setOnClickListener(ClickDispatcher2(this, 26))

        binding?.emptyText?.text = getString(R.string.dialog_empty_message_animation)
    }

}
