package com.syneza.statussaver.ui.fragments.stickers

import android.content.Intent
import androidx.fragment.app.createViewModelLazy
import app.bindings.TabPagerBinding
import app.callbacks.MultiplexCallback
import app.callbacks2.TabConfigStrategy
import app.di.ScopeProvider
import app.emojis.StickerBindingInflater
import app.emojis.StickersAdHandler
import app.emojis.StickersPageChangeCallback
import app.emojis.StickersPageListener
import app.extensions.isolateTabStyle
import app.utils.AppHelpers.updateToolbarVisibility
import app.gallery.RecoverViewModel
import app.gallery3.StickersPagerAdapter
import app.home.AnalyticsProvider
import app.media.ui.FragmentActivityProvider
import app.media.ui.ViewModelResolver
import app.media.ui.ViewStoreLambda
import app.recovery.RecoveryViewModel
import app.sticker.StickerViewModel
import app.status.styleTabs
import app.tabs.TabLayoutMediator
import com.syneza.statussaver.R
import com.syneza.statussaver.models.sticker.StickerPack
import com.syneza.statussaver.ui.activities.main.HomeActivity
import com.syneza.statussaver.ui.activities.main.StickersDetailActivity
import com.syneza.statussaver.ui.base.BaseFragment
import kotlin.LazyThreadSafetyMode

class StickersFragment : BaseFragment<TabPagerBinding>(StickerBindingInflater.bindingInflater) {

    lateinit var adapter: StickersPagerAdapter
    private val stickerViewModel: StickerViewModel by run {
        val ownerProducer = FragmentActivityProvider(this, 13)
        val factoryProducer = ViewModelResolver(ownerProducer, ScopeProvider.getScope(this), 12)
        createViewModelLazy(
            StickerViewModel::class,
            ViewStoreLambda(ownerProducer, 13),
            factoryProducer = factoryProducer
        )
    }
    private val recoveryViewModel: RecoveryViewModel by run {
        val ownerProducer = FragmentActivityProvider(this, 14)
        val factoryProducer = ViewModelResolver(ownerProducer, ScopeProvider.getScope(this), 13)
        createViewModelLazy(
            RecoveryViewModel::class,
            ViewStoreLambda(ownerProducer, 14),
            factoryProducer = factoryProducer
        )
    }
    private val stickerPacksViewModel: RecoverViewModel by run {
        val ownerProducer = FragmentActivityProvider(this, 15)
        val factoryProducer = ViewModelResolver(ownerProducer, ScopeProvider.getScope(this), 14)
        createViewModelLazy(
            RecoverViewModel::class,
            ViewStoreLambda(ownerProducer, 15),
            factoryProducer = factoryProducer
        )
    }
    /**
     * Initialised once on first use, guarded against concurrent first access.
     */
    private val analytics by lazy(LazyThreadSafetyMode.SYNCHRONIZED, AnalyticsProvider(this, 1))

    /**
     * The detail screen has to read the same two extra keys; StickerPack must be Parcelable or
     * Serializable for putExtra to accept it.
     */
    fun openDetail(model: StickerPack, isAnimation: Boolean) {
        startActivity(
            Intent(
                context, StickersDetailActivity::class.java
            ).putExtra("stickers", model).putExtra("animation", isAnimation)
        )
    }

    override fun onViewCreated() {
        // Casts the host activity; any host other than HomeActivity throws ClassCastException.
        updateToolbarVisibility(activity as HomeActivity, true)

        // Three titles for three pages; keep both lists the same length and in the same order.
        val titles = listOf(
            getString(R.string.stickers_tabs_option_1),
            getString(R.string.stickers_tabs_option_2),
            getString(R.string.stickers_tabs_option_3)
        )
        val fragments = listOf(
            AllStickersFragment(), EmojisFragment(), AnimationFragment()
        )
        adapter = StickersPagerAdapter(
            childFragmentManager, viewLifecycleOwner.lifecycle, 1
        )
        adapter.fragments = fragments
        binding?.let { binding ->
            val pager = binding.viewPager
            pager.adapter = adapter
            // Keeps one page on each side alive; with three pages, sitting on the middle one keeps
            // all three attached.
            pager.offscreenPageLimit = 1
            pager.registerOnPageChangeCallback(StickersPageChangeCallback(this))
            val tabLayout = binding.tabLayout
            TabLayoutMediator(tabLayout, pager, TabConfigStrategy(titles, 2)).attach()
            isolateTabStyle(tabLayout, MultiplexCallback(binding, 21))
            styleTabs(tabLayout)
            // Page 0 is already shown by default, so only a later saved page is restored; the
            // one-argument setCurrentItem scrolls smoothly to it.
            if (stickerPacksViewModel.currentPage > 0) {
                pager.setCurrentItem(stickerPacksViewModel.currentPage)
            }
        }
        // A second page listener, registered outside the binding block; any exception from
        // registering it is swallowed and onViewCreated carries on.
        try {
            binding?.viewPager?.registerOnPageChangeCallback(
                StickersPageListener(this)
            )
        } catch (_: Exception) {
        }

        observe(recoveryViewModel.deletedMessages, StickersAdHandler(this, 0))
        observe(stickerPacksViewModel.emptyLiveData, StickersAdHandler(this, 1))
    }

}
