/*
 * Shows the status images from StatusViewModel in a list and lets the user select items and save
 * them to the device gallery. In onViewCreated, the statusList observer refills mediaList, passes
 * it to the adapter and switches between the list and the empty view. The savedItems observer
 * inserts items into the adapter only. Selection lives in each Media's isSelected and
 * shouldShowCheckBoxes flags and in the static HomeActivity.isSelectionMode. clearSelection resets
 * all three and is called after a save, on later resumes and on visibility changes. onStart must
 * set skipResumeRefresh before onResume reads it.
 */
package com.syneza.statussaver.ui.fragments.status

import android.annotation.SuppressLint
import android.os.Build
import android.util.Log
import android.view.View

import androidx.lifecycle.lifecycleScope

import adapters.MediaAdapter

import com.bumptech.glide.g
import com.syneza.statussaver.models.gallery.Media
import com.syneza.statussaver.ui.activities.main.HomeActivity
import com.syneza.statussaver.ui.base.BaseFragment

import databinding.FragmentMediaListBinding

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.koin.androidx.viewmodel.ext.android.viewModel

import saved.SavedMediaViewModel

import statussaver.statusdownloader.savevideostatus.downloadstatus.R

import utils.saveMediaLegacy
import utils.saveMediaScoped
import utils.snack

import viewmodel.StatusViewModel

class ImagesFragment : BaseFragment<FragmentMediaListBinding>(FragmentMediaListBinding::inflate) {

    /**
     * Both view models come from Koin's viewModel() delegate, so they are created on first access
     * and scoped to this fragment.
     */
    private val statusViewModel: StatusViewModel by viewModel()
    private val savedViewModel: SavedMediaViewModel by viewModel()
    private lateinit var adapter: MediaAdapter
    /**
     * Holds the items currently shown. The statusList observer refills it in place, and the
     * selection methods read and write the flags on its elements.
     */
    val mediaList = ArrayList<Media>()
    /**
     * Insertion index for the savedItems observer. It is reset to 0 on each emission, so three
     * saved items land at adapter positions 0, 1 and 2, ahead of the existing rows.
     */
    private var savedPosition: Int = 0
    private var pendingRefresh = false
    /**
     * True until the first onResume after each onStart. That resume keeps the current selection
     * and only later resumes clear it.
     */
    private var skipResumeRefresh = true



    /**
     * Rewrites isSelected on every item from the argument and redraws the whole list. It then
     * passes the full list, not only the selected items, to updateSelection. Any exception is
     * printed and swallowed, including one from an adapter that is not yet initialized.
     */
    fun selectAll(selected: Boolean) {
        try {
            mediaList.forEach {
                it.isSelected = !selected
            }
            adapter.notifyDataSetChanged()
            statusViewModel.updateSelection(mediaList)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun clearSelection() {
        try {
            mediaList.forEach {
                it.shouldShowCheckBoxes = false
                it.isSelected = false
            }
            adapter.updateList(mediaList)
            adapter.notifyDataSetChanged()
            Log.e("unSelectAll", "unSelectAll")

            HomeActivity.isSelectionMode = false
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            Log.e("exception", e.message.toString())
        }
    }


    fun saveSelectedToGallery() {
        // If the view is gone, nothing is saved and the selection is kept.
        val safeBinding = binding ?: return
        val root = safeBinding.root
        // Take the list of selected items now, because clearSelection() below resets every
        // isSelected flag.
        val selected = mediaList.filter { it.isSelected }
        selected.forEach { media ->
            try {
                // API 30 (R) and above use the scoped save path. Older versions use the legacy
                // path.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    // The two callback arguments are ignored. The update runs in the fragment's
                    // lifecycleScope, so it is cancelled if the fragment is destroyed first.
                    root.saveMediaScoped(media) { _, _ ->
                        lifecycleScope.launch {
                            savedViewModel.update(media)
                        }
                    }
                } else {
                    root.saveMediaLegacy(media) { _, _ ->
                        lifecycleScope.launch {
                            savedViewModel.update(media)
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // The snackbar and the selection reset run once after the loop, whether or not each item
        // saved.
        root.snack(getString(R.string.file_saved_in_gallery))
        clearSelection()
        (activity as HomeActivity).updateTabTitles(activated = true)
    }
    override fun onResume() {
        super.onResume()
        if (!skipResumeRefresh) {
            try {
                clearSelection()
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
        // Reset after the check so that only the first resume after onStart skips
        // clearSelection().
        skipResumeRefresh = false
        binding?.emptyImage?.root?.g()
        binding?.recyclerView?.g()
    }

    override fun onStart() {
        super.onStart()
        // The first resume after a start keeps the current selection.
        skipResumeRefresh = true
    }

    override fun onViewCreated() {
        (activity as HomeActivity).updateTabTitles(activated = true)
        binding?.let { binding ->
            binding.swipeRefreshLayout.isRefreshing = true
            // The list stays hidden until the first statusList emission decides between the list
            // and the empty view.
            binding.recyclerView.visibility = View.GONE
            observe(statusViewModel.statusList) { statuses ->
                val isEmpty = statuses.isNullOrEmpty()
                mediaList.clear()
                statuses?.let { mediaList.addAll(it) }
                adapter.updateList(mediaList)
                if (isEmpty) {
                    binding.recyclerView.visibility = View.GONE
                } else {
                    binding.recyclerView.visibility = View.VISIBLE
                }
                binding.emptyStatus.root.visibility = if (isEmpty) View.VISIBLE else View.GONE
                binding.swipeRefreshLayout.isRefreshing = false
            }
            // These inserts go into the adapter only and leave mediaList unchanged. A later
            // statusList emission passes mediaList back to the adapter through updateList.
            observe(savedViewModel.savedItems) { savedItems ->
                savedPosition = 0
                for (savedMedia in savedItems) {
                    adapter.insertItem(savedPosition, savedMedia)
                    savedPosition++
                }
            }
        }
        // Created after the observers are registered. Item clicks on the partial view do nothing.
        adapter = MediaAdapter(onClickPartialView = {
        })
        binding?.recyclerView?.adapter = adapter
        binding?.let {
            it.emptyImage.actionButton.setOnClickListener {
                (requireActivity() as HomeActivity).navigateTo(R.id.holdOnTourFragment, true)
            }
            // Reloads through getStatus(false). The spinner is stopped by the statusList observer,
            // not here.
            it.swipeRefreshLayout.setOnRefreshListener {
                statusViewModel.getStatus(false)
            }

            it.emptyStatus.actionButton.setOnClickListener {
                (requireActivity() as HomeActivity).navigateTo(
                    R.id.holdOnTourFragment,
                    true
                )
            }
        }
        // Starts the first load on the main dispatcher. Its result arrives through the statusList
        // observer above.
        lifecycleScope.launch(Dispatchers.Main) { statusViewModel.getStatus(false) }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Runs on every visibility change while selection mode is on, so switching pages drops the
        // selection.
        if (HomeActivity.isSelectionMode) {
            clearSelection()
        }
    }
}
