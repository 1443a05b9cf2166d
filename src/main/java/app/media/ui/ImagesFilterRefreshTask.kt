/*
 * Redraws the images list when a string signal starts with "images", ignoring case.
 */
package app.media.ui

import com.syneza.statussaver.ui.fragments.status.wa.ImagesFragment

class ImagesFilterRefreshTask(private val fragment: ImagesFragment) {

    operator fun invoke(value: Any?) {
        val type = value as String

        // For example, "Images_saved" matches, but "saved_images" does not.
        if (type.startsWith("images", ignoreCase = true)) {
            if (fragment.adapter != null)
                fragment.adapter.notifyDataSetChanged()
        }
    }
}
