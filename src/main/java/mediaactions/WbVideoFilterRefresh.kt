package mediaactions

import com.syneza.statussaver.ui.fragments.status.business.WbVideoFragment

class WbVideoFilterRefresh(private val fragment: WbVideoFragment) {
    suspend operator fun invoke(value: Any?) {
        // value must be a String. "bVideo" matches anywhere in it, ignoring case.
        if ((value as String).contains("bVideo", ignoreCase = true)) {
            // the adapter is set late and may not exist yet
            runCatching { fragment.adapter }.getOrNull()?.notifyDataSetChanged()
        }
    }
}
