/*
 * Hosts three tabbed pages: all stickers, emojis and animations. They sit in a ViewPager2 that a
 * TabLayoutMediator keeps in step with the tab layout. Tab titles and page fragments are matched
 * by index, so position 0 is AllStickersFragment, 1 is EmojisFragment and 2 is AnimationFragment.
 * The last page is restored from the activity-scoped RecoverViewModel, and ad-related handlers
 * watch deleted messages and an empty-state LiveData. openDetail opens StickersDetailActivity for
 * one pack.
 */
package com.syneza.statussaver.ui.fragments.stickers

import android.content.Intent
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import app.bindings.TabPagerBinding
import app.callbacks.MultiplexCallback
import app.emojis.FragmentStickersInflater
import app.emojis.StickersAdHandler
import app.emojis.StickersPageChangeCallback
import app.emojis.StickersPageListener
import app.utils.AppHelpers
import app.utils.AppHelpers.updateToolbarVisibility
import app.gallery.RecoverViewModel
import app.gallery3.StickersPagerAdapter
import app.home.AnalyticsProvider
import app.recovery.RecoveryViewModel
import app.sticker.StickerViewModel
import app.status.styleTabs
import com.google.android.material.tabs.TabLayoutMediator
import com.syneza.statussaver.R
import com.syneza.statussaver.models.sticker.StickerPack
import com.syneza.statussaver.ui.activities.main.HomeActivity
import com.syneza.statussaver.ui.activities.main.StickersDetailActivity
import com.syneza.statussaver.ui.base.BaseFragment
import kotlin.LazyThreadSafetyMode

class StickersFragment : BaseFragment<TabPagerBinding>(FragmentStickersInflater) {

    lateinit var adapter: StickersPagerAdapter
    private val stickerViewModel: StickerViewModel by activityViewModel()
    private val recoveryViewModel: RecoveryViewModel by activityViewModel()
    val stickerPacksViewModel: RecoverViewModel by activityViewModel()
    /**
     * Built once on first access, behind a lock, from the AnalyticsProvider initializer.
     */
    private val analytics by lazy(LazyThreadSafetyMode.SYNCHRONIZED, AnalyticsProvider(this, 1))

    /**
     * Puts the pack under "stickers" and the flag under "animation"; putExtra takes the pack only
     * because StickerPack is Parcelable or Serializable.
     */
    fun openDetail(model: StickerPack, isAnimation: Boolean) {
        startActivity(
            Intent(
                context, StickersDetailActivity::class.java
            ).putExtra("stickers", model).putExtra("animation", isAnimation)
        )
    }

    override fun onViewCreated() {
        updateToolbarVisibility(activity as HomeActivity, true)

        val titles = listOf(
            getString(R.string.stickers_tabs_option_1),
            getString(R.string.stickers_tabs_option_2),
            getString(R.string.stickers_tabs_option_3)
        )
        // A fresh set of page fragments is built each time the view is created, so per-page state
        // lives in the shared view models, not here.
        val fragments = listOf(
            AllStickersFragment(), EmojisFragment(), AnimationFragment()
        )
        // The child fragment manager and the view lifecycle tie the pages to this fragment and its
        // current view.
        adapter = StickersPagerAdapter(
            childFragmentManager, viewLifecycleOwner.lifecycle, 1
        )
        adapter.fragments = fragments
        binding?.let { binding ->
            val pager = binding.viewPager
            pager.adapter = adapter
            // Keeps one page on each side alive, so from the middle tab all three pages stay
            // created.
            pager.offscreenPageLimit = 1
            pager.registerOnPageChangeCallback(StickersPageChangeCallback(this))
            val tabLayout = binding.tabLayout
            // attach needs pager.adapter set first, and titles must have as many entries as there
            // are pages, or titles[position] throws.
            TabLayoutMediator(tabLayout, pager) { tab, position -> tab.text = titles[position] }.attach()
            // A new MultiplexCallback, code 21, is built for each selection and given the selected
            // tab index.
            AppHelpers.setOnTabSelectedListener(tabLayout) { MultiplexCallback(binding, 21).invoke(it.position) }
            tabLayout.styleTabs()
            // Zero is already the pager's default page, so only a larger saved index moves it; for
            // example, a value of 2 reopens the animations tab.
            if (stickerPacksViewModel.currentPage > 0) {
                pager.setCurrentItem(stickerPacksViewModel.currentPage)
            }
        }
        // Any exception from this second registration is dropped, so the observers below are still
        // attached.
        try {
            binding?.viewPager?.registerOnPageChangeCallback(
                StickersPageListener(this)
            )
        } catch (_: Exception) {
        }

        // Handler index 0 reacts to deleted messages and index 1 to the empty-state LiveData.
        observe(recoveryViewModel.deletedMessages, StickersAdHandler(this, 0))
        observe(stickerPacksViewModel.emptyLiveData, StickersAdHandler(this, 1))
    }

}
