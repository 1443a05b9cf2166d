package app.utils

import android.content.Intent
import androidx.lifecycle.lifecycleScope
import app.status.MediaFlows
import com.syneza.statussaver.ui.activities.preview.StatusPreviewActivity
import com.syneza.statussaver.ui.fragments.status.wa.SavedFragment
import kotlinx.coroutines.launch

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
