/*
 * Redraws the video fragment's whole list when a refresh code truncates to 0 or 1; other codes are
 * ignored.
 */
package mediaactions

import com.syneza.statussaver.ui.fragments.status.business.WbVideoFragment

class WbVideoAdapterRefresh(private val fragment: WbVideoFragment) {
    suspend operator fun invoke(value: Any?) {
        val code = (value as Number).toInt()
        if (code == 0 || code == 1) {
            fragment.adapter.notifyDataSetChanged()
        }
    }
}
