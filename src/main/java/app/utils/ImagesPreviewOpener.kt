package app.utils

import android.content.Intent
import androidx.lifecycle.lifecycleScope
import app.status.MediaFlows
import app.status.StatusFiles
import com.syneza.statussaver.ui.activities.preview.StatusPreviewActivity
import com.syneza.statussaver.ui.fragments.status.wa.ImagesFragment
import kotlinx.coroutines.launch

/**
 * The images tab's preview step, taken directly when no interstitial goes first: opens the preview
 * at the tapped item (columnCount) and hands the list over without ad rows.
 */
fun showInterAd(fragment: ImagesFragment) {
    try {
        val intent = Intent(fragment.context, StatusPreviewActivity::class.java)
            .putExtra("selectItem", fragment.columnCount)
            .putExtra(StatusFiles.imagesFolderName, true)
        fragment.startActivity(intent)
    } catch (e: Exception) {
        return
    }
    val items = fragment.items
    try {
        val filteredItems = items.filterTo(ArrayList()) { it.name != "NATIVE_AD_LIST_MEDIA_020205130897641" }
        val selectedItem = items[fragment.columnCount]
        fragment.lifecycleScope.launch { MediaFlows.pushMediaList(filteredItems.indexOf(selectedItem), filteredItems) }
    } catch (e: Exception) {
    }
}

/** The same step once the interstitial before it has closed. */
fun ImagesFragment.openStatusPreview() = showInterAd(this)
