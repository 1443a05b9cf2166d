/*
 * Reloads the images page that the item loader has reached and redraws the list, but only for
 * refresh signal 0 or 1.
 */
package app.media.ui

import com.syneza.statussaver.ui.fragments.status.wa.ImagesFragment

class ImagesAdapterRefreshTask(private val fragment: ImagesFragment) {

    operator fun invoke(value: Any?) {
        val type = (value as Number).toInt()

        if (type == 0 || type == 1) {
            fragment.statusViewModel.loadImages(fragment.itemLoader.getLoadedPage())
            fragment.adapter.notifyDataSetChanged()
        }
    }
}
