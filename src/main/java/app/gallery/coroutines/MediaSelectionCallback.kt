/*
 * Callback for each selected video. Mode 0 marks the media selected on success and counts finished
 * saves. Other modes only mark the selection. When the count reaches the number of selected items,
 * it wraps up the batch: it shows a snackbar, hides progress, clears the selection and reloads the
 * current page. It also logs an event, emits the "all" media event, adds 2 to a stored counter and
 * may show a rating prompt or an ad.
 */
package app.gallery.coroutines

import com.syneza.statussaver.R
import com.syneza.statussaver.models.gallery.Media
import com.syneza.statussaver.ui.fragments.status.wa.StatusFragment
import com.syneza.statussaver.ui.fragments.status.wa.VideosFragment
import app.analytics.logEvent
import app.fragments.FragmentActions
import app.status.StatusFiles
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MediaSelectionCallback(
    private val fragment: VideosFragment,
    private val media: Media,
    private val mode: Int
) : Function1<Boolean, Unit> {

    override fun invoke(isSelected: Boolean) {
        when (mode) {
            0 -> handleVideoSavedState(isSelected)
            1 -> handleSelectionChange(isSelected)
            else -> handleSelectionChange(isSelected)
        }
    }

    private fun handleVideoSavedState(isSelected: Boolean) {
        if (isSelected)
            fragment.viewModel.selectMedia(media)

        // The count and the wrap-up run on the main dispatcher whether or not the save succeeded,
        // so a failed save still advances the batch.
        fragment.lifecycleScope.launch(Dispatchers.Main) {

            fragment.itemCount += 1

            // Finish up once every selected item has been saved
            if (fragment.itemCount >= fragment.items.count { it.isSelected }) {
                fragment.binding?.root?.let { rootView ->
                    val message = fragment.getString(R.string.file_saved_in_gallery)
                    StatusFiles.showSnackbar(message, rootView, false)
                }

                fragment.toggleProgressDialog(false)
                FragmentActions.resetSelection(fragment)
                fragment.viewModel.loadVideos(fragment.currentPage)
                // The count is reset only after the wrap-up, so the next batch starts from zero.
                // For example, with 3 selected items the third callback reaches 3 >= 3 and
                // triggers the wrap-up.
                fragment.itemCount = 0

                logEvent(
                    fragment,
                    "Video_All_Download",
                    "Video_All_Download"
                )

                fragment.lifecycleScope.launch {
                    DownloadAllCoroutine()
                }

                val newCount = fragment.getPreferences().count + 2
                fragment.getPreferences().count = newCount

                (fragment.parentFragment as? StatusFragment)?.showRateOrAd()
            }
        }
    }

    private fun handleSelectionChange(isSelected: Boolean) {
        if (isSelected)
            fragment.viewModel.selectMedia(media)
    }
}
