/*
 * Shows a three-page status screen (images, videos, saved) whose tab strip and view pager follow
 * each other. When the view is created it logs an analytics event and builds the tabs and pages in
 * one shared order. It also watches a global permission flag and asks for storage access when that
 * flag is true.
 */
package com.syneza.statussaver.ui.fragments.status

import android.os.Build
import android.os.Bundle

import androidx.activity.result.contract.ActivityResultContracts

import com.bumptech.glide.K
import com.bumptech.glide.d0
import com.bumptech.glide.g
import com.bumptech.glide.r0
import com.google.android.material.tabs.TabLayout
import com.google.firebase.analytics.FirebaseAnalytics
import com.syneza.statussaver.app.StatusSaver
import com.syneza.statussaver.ui.activities.main.HomeActivity
import com.syneza.statussaver.ui.base.BaseFragment

import databinding.FragmentStatusBinding

import org.koin.androidx.viewmodel.ext.android.viewModel

import pager.StatusPagerAdapter

import statussaver.statusdownloader.savevideostatus.downloadstatus.R

import utils.StatusViewPagerPageChangeListener
import app.utils.hasStorageAccess

import viewmodel.StatusViewModel

class StatusFragment : BaseFragment<FragmentStatusBinding>(FragmentStatusBinding::inflate) {
    private val sharedViewModel: StatusViewModel by viewModel()
    private val firebaseAnalytics: FirebaseAnalytics by lazy(
        LazyThreadSafetyMode.SYNCHRONIZED
    ) { FirebaseAnalytics.getInstance(requireContext()) }

    /**
     * The launcher is registered while the fragment is being constructed, because the Activity
     * Result API rejects registration once the fragment has reached STARTED.
     */
    private val storagePermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) {
    }
    /**
     * On API 30 and up without storage access, the launcher goes to K on the host activity;
     * otherwise r0 runs with an empty block. Exceptions are printed and not rethrown.
     */
    fun requestStoragePermission() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && !hasStorageAccess()) {
                requireActivity().K(storagePermissionLauncher)
            } else {
                this.r0 {
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onResume() {
        super.onResume()
        binding?.viewPager?.g()
    }

    override fun onViewCreated() {
        (activity as HomeActivity).updateTabTitles(activated = true)
        val bundle = Bundle()
        bundle.putString("STATUS" , "STATUS_OPENED_FRAGMENT")
        firebaseAnalytics.logEvent("STATUS", bundle)

        // Only a true value triggers a request; false is ignored.
        observe(StatusSaver.permissionRequest) {
            if (it){
                requestStoragePermission()
            }

        }

        // Index order must match the tabs and the fragments list: 0 images, 1 videos, 2 saved.
        val titles = listOf(getString(R.string.images) , getString(R.string.videos) , getString(R.string.saved))


        binding?.let {
            // TabLayout Title Setup
            it.tabLayout.apply {
                newTab().let { newTab ->
                    newTab.setText(getString(R.string.images))
                    addTab(newTab)
                }
                newTab().let { newTab ->
                    newTab.setText(
                        getString(R.string.videos)
                    )

                    addTab(newTab)
                }
                newTab().let { newTab ->
                    newTab.setText(
                        getString(R.string.saved)
                    )

                    addTab(newTab)
                }
            }

            // TabLayout Title Setup

            // ViewPager Setup
            val fragments = listOf<BaseFragment<*>>(
                ImagesFragment(),
                VideosFragment(),
                SavedFragment()
            )
            it.viewPager.adapter = StatusPagerAdapter(childFragmentManager, fragments, titles)
            // With three pages, a limit of 2 keeps every page alive: from page 0, pages 1 and 2
            // stay created.
            it.viewPager.offscreenPageLimit = 2
            // ViewPager Setup

            // TabLayout with ViewPager Setup
            it.viewPager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(it.tabLayout))
            it.viewPager.addOnPageChangeListener(StatusViewPagerPageChangeListener {
            })

            // This maps a selected tab to its page, so tab position 2 shows SavedFragment; the
            // listener added above moves the tab when the page is swiped.
            it.tabLayout.d0 { tab -> it.viewPager.currentItem = tab.position }
            // TabLayout with ViewPager Setup


        }
    }




}
