/*
 * Hosts a three-page pager that only the bottom navigation bar can move: choosing a menu item sets
 * the pager's page, and swiping is switched off. The business item is shown only when the business
 * package named in `businessPackage` can be launched on the device. The companion flags are read
 * once during view creation to decide whether the pager opens on the saved page. A
 * `HomePageChangeListener` is then registered to receive page changes.
 */
package com.syneza.statussaver.ui.fragments.auth

import android.util.Log
import androidx.lifecycle.lifecycleScope
import app.bindings.FragmentHomeBinding
import app.gallery.RecoverViewModel
import app.gallery3.ViewPagerAdapter
import app.launch.HomePageChangeListener
import app.recovery.RecoveryViewModel
import com.syneza.statussaver.R
import com.syneza.statussaver.app.StatusSaver
import com.syneza.statussaver.ui.base.BaseFragment
import com.syneza.statussaver.ui.fragments.recovery.RecoveryFragment
import com.syneza.statussaver.ui.fragments.status.WBStatusFragment
import com.syneza.statussaver.ui.fragments.status.wa.StatusFragment
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import prefs.AppPreferences

class HomeFragment :
    BaseFragment<FragmentHomeBinding>(FragmentHomeBinding::inflate) {

    /**
     * Assigned in onViewCreated, so reading it before the view exists throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewPagerAdapter: ViewPagerAdapter
    private val statusViewModel: RecoveryViewModel by viewModel()
    /**
     * Scoped to the host activity, so other fragments of the same activity get this same instance;
     * statusViewModel above lives only as long as this fragment.
     */
    private val recoveryViewModel: RecoverViewModel by activityViewModel()

    override fun onResume() {
        super.onResume()
        val interAd = StatusSaver.Companion.interAdPrimary
        Log.e("HomeFragment", "onResume: ")
    }

    override fun onViewCreated() {
        Log.e("HomeFragment", "onViewCreated home fragment")
        // Cleared on every view creation, whatever value other code left in it.
        isFirstLoad = false

        // The whole navigation setup is skipped when the binding or the bar is null.
        binding?.bottomNav?.let { nav ->

            nav.setOnItemSelectedListener { item ->
                when (item.itemId) {

                    // Menu ids map to pager indices in the same order as fragmentList: navHome 0,
                    // navBusiness 1, navSaved 2.
                    R.id.navHome -> {
                        binding?.viewPager?.currentItem = 0
                    }

                    R.id.navBusiness -> {
                        binding?.viewPager?.currentItem = 1
                    }

                    R.id.navSaved -> {
                        binding?.viewPager?.currentItem = 2
                    }
                }
                // Returning true lets the bar show the tapped item as selected.
                true
            }

            val businessPackage = "com.whatsapp.w4b"
            // getLaunchIntentForPackage returns null when the package is absent or has no launcher
            // activity, which hides the item.
            val isBusinessInstalled =
                requireContext().packageManager.getLaunchIntentForPackage(businessPackage) != null
            nav.menu.findItem(R.id.navBusiness).isVisible = isBusinessInstalled
        }

        // The order of this list sets the page index that each menu item targets.
        val fragmentList = listOf(
            StatusFragment(),
            WBStatusFragment(),
            RecoveryFragment()
        )

        viewPagerAdapter = ViewPagerAdapter(
            childFragmentManager,
            fragmentList,
            viewLifecycleOwner
        )

        binding?.viewPager?.apply {
            adapter = viewPagerAdapter
            isUserInputEnabled = false
            // A limit of 3 keeps every one of the three pages created once it has been built.
            offscreenPageLimit = 3

            // Jump to the saved tab when it was requested
            if (openRecoveryTab) {
                try {
                    // ViewPager2 clamps the index to the last page, so with three pages this lands
                    // on index 2.
                    setCurrentItem(3, false)
                    // Setting selectedItemId also fires the item listener above, which sets the
                    // page to 2 again.
                    binding?.bottomNav?.selectedItemId = R.id.navSaved
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else if (pendingTabType > 0 && pendingTabType == 3) {
                try {
                    setCurrentItem(3, false)
                    binding?.bottomNav?.selectedItemId = R.id.navSaved
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            registerOnPageChangeCallback(HomePageChangeListener(this@HomeFragment))
        }

        lifecycleScope.launch {
        }

        observe(statusViewModel.emptyState) {
        }

        observe(recoveryViewModel.finishLiveData) {
        }
    }

    /**
     * These are process-wide statics, so values set by other code outlive this fragment instance.
     */
    companion object {
        var openRecoveryTab = false
        var pendingTabType = 0
        var isFirstLoad = false
    }

    /**
     * Created on first access only.
     */
    val preferences: AppPreferences by lazy { AppPreferences() }
}
