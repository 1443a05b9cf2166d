/*
 * Shows the user's saved media from StatusViewModel.savedFiles in a grid, with an empty layout
 * when nothing is saved. The savedFiles observer copies each emission into savedMedia, passes it
 * to the adapter and switches visibility. onResume then repeats the visibility choice from
 * savedMedia and sets the empty layout's button text and icon. Loading starts in onViewCreated and
 * again on pull-to-refresh. skipResumeRefresh is set in onStart and cleared at the end of each
 * onResume, so the guarded block runs only from the second resume onward.
 */
package com.syneza.statussaver.ui.fragments.status

import android.view.View

import androidx.lifecycle.lifecycleScope

import adapters.MediaAdapter

import com.bumptech.glide.g
import com.google.android.gms.internal.measurement.s0
import com.syneza.statussaver.models.gallery.Media
import com.syneza.statussaver.ui.activities.main.HomeActivity
import com.syneza.statussaver.ui.base.BaseFragment
import com.syneza.statussaver.utils.CustomGridLayoutManager

import databinding.FragmentMediaListBinding

import kotlinx.coroutines.launch

import org.koin.androidx.viewmodel.ext.android.viewModel

import statussaver.statusdownloader.savevideostatus.downloadstatus.R

import viewmodel.StatusViewModel

class SavedFragment : BaseFragment<FragmentMediaListBinding>(FragmentMediaListBinding::inflate) {
    private val statusViewModel: StatusViewModel by viewModel()
    private var scrollPosition = 0
    private lateinit var adapter: MediaAdapter
    /**
     * Copy of the latest savedFiles emission, which onResume reads to pick between the list and
     * the empty layout.
     */
    private val savedMedia = ArrayList<Media>()
    /**
     * True until the first onResume after each onStart. Only later resumes run the block guarded
     * by this flag.
     */
    private var skipResumeRefresh = true

    override fun onResume() {
        super.onResume()
        // Exceptions in this block are printed and swallowed. The tab-title update is skipped when
        // the fragment is detached.
        if (!skipResumeRefresh) {
            try {
                s0()
                if (activity != null) {
                    (activity as HomeActivity).updateTabTitles(activated = true)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        skipResumeRefresh = false
        binding?.let { binding ->
            binding.emptyImage.root.g()
            binding.recyclerView.g()
            binding.saveEmpty.root.g()
            // Visibility follows savedMedia as last filled by the savedFiles observer. With no
            // saved files, the empty layout and how-to-use button show.
            if (savedMedia.isNotEmpty()) {
                binding.saveEmpty.emptyLayout.visibility = View.GONE
                binding.recyclerView.visibility = View.VISIBLE
            } else {
                binding.recyclerView.visibility = View.GONE
                binding.saveEmpty.emptyLayout.visibility = View.VISIBLE
                // Only this resume path sets the button's text and icon. The savedFiles observer
                // changes visibility alone.
                binding.saveEmpty.understand.setText(R.string.how_to_use)
                binding.saveEmpty.understand.setIconResource(R.drawable.ic_info_saved)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // The first resume after a start skips the analytics and tab update.
        skipResumeRefresh = true
    }

    override fun onViewCreated() {
        (activity as HomeActivity).updateTabTitles(activated = true)
        val viewModel = statusViewModel
        // Each emission replaces savedMedia entirely, so an empty list shows emptyLayout and hides
        // the grid.
        observe(viewModel.savedFiles) { files ->
            savedMedia.clear()
            savedMedia.addAll(files)
            adapter.updateList(savedMedia)
            binding?.let { binding ->
                if (savedMedia.isNotEmpty()) {
                    binding.saveEmpty.emptyLayout.visibility = View.GONE
                    binding.recyclerView.visibility = View.VISIBLE
                } else {
                    binding.recyclerView.visibility = View.GONE
                    binding.saveEmpty.emptyLayout.visibility = View.VISIBLE
                }
            }
        }
        // isInSaveSection = true marks this adapter for the saved section. Clicks on the partial
        // view do nothing.
        adapter = MediaAdapter(
            isInSaveSection = true,
            onClickPartialView = {
            }
        )


        binding?.let {
            it.recyclerView.adapter = adapter
        }
        binding?.let {
            val context = requireContext()
            // The same adapter is assigned again together with the grid layout manager.
            val layoutManager = CustomGridLayoutManager(context)
            with(it.recyclerView) {
                this.layoutManager = layoutManager
                this.adapter = this@SavedFragment.adapter
            }

            // The empty layout's button starts hidden. onResume sets its text and icon but not its
            // visibility.
            it.saveEmpty.understand.visibility = View.GONE

            lifecycleScope.launch {
                statusViewModel.getSavedFile()
                // The spinner is cleared only after getSavedFile() returns inside this coroutine.
                it.swipeRefreshLayout.isRefreshing = false
            }
            // Inside this callback, it is still the binding from the enclosing let, because the
            // refresh listener takes no argument. The spinner is cleared as soon as getSavedFile()
            // returns.
            it.swipeRefreshLayout.setOnRefreshListener {
                statusViewModel.getSavedFile()
                it.swipeRefreshLayout.isRefreshing = false
            }
        }
    }

}
