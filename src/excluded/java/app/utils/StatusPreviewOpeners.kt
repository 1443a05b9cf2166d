package app.utils

import android.content.Intent
import androidx.lifecycle.lifecycleScope
import app.status.MediaFlows
import app.status.StatusFiles
import com.syneza.statussaver.ui.activities.preview.StatusPreviewActivity
import com.syneza.statussaver.ui.fragments.status.wa.ImagesFragment
import com.syneza.statussaver.ui.fragments.status.wa.SavedFragment
import kotlinx.coroutines.launch

/**
 * Opens the status viewer at the tapped image (ImagesFragmentActionListener keeps its position in
 * columnCount) and hands it the list, as the business images tab does. Exceptions are dropped.
 */
fun ImagesFragment.openStatusPreview() {
    try {
        val intent = Intent(context, StatusPreviewActivity::class.java)
            .putExtra("selectItem", columnCount)
            .putExtra(StatusFiles.imagesFolderName, true)
        startActivity(intent)
        lifecycleScope.launch {
            MediaFlows.pushMediaList(columnCount, items)
        }
    } catch (e: Exception) {
    }
}

/**
 * Opens the status viewer at the tapped saved status (SavedFragmentCallback keeps its position in
 * selectedFilter) and hands it the saved list, as the saved business tab does.
 */
fun SavedFragment.openPreview() {
    try {
        startActivity(
            Intent(context, StatusPreviewActivity::class.java)
                .putExtra("selectItem", selectedFilter)
                .putExtra("fromSaved", true)
        )
        lifecycleScope.launch {
            MediaFlows.pushMediaList(selectedFilter, savedFiles)
        }
    } catch (e: Exception) {
    }
}
