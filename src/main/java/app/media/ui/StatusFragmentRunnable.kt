package app.media.ui

import com.syneza.statussaver.R
import com.syneza.statussaver.ui.fragments.status.wa.AllWhatsAppMediaFragment
import com.syneza.statussaver.ui.fragments.status.wa.ImagesFragment
import com.syneza.statussaver.ui.fragments.status.wa.SavedFragment
import com.syneza.statussaver.ui.fragments.status.wa.StatusFragment
import com.syneza.statussaver.ui.fragments.status.wa.VideosFragment

/**
 * Posted to the WhatsApp host's root once its view exists. Kind 1 builds the tabs All, Images,
 * Videos and Saved (labels and fragments pair by index).
 */
class StatusFragmentRunnable(private val fragment: StatusFragment, private val kind: Int) : Runnable {
    override fun run() {
        if (kind == 1 && fragment.isAdded) {
            val titles = listOf(
                fragment.getString(R.string.tab_all), fragment.getString(R.string.images),
                fragment.getString(R.string.videos), fragment.getString(R.string.saved)
            )
            val fragments = listOf(AllWhatsAppMediaFragment(), ImagesFragment(), VideosFragment(), SavedFragment())
            StatusTabsSetup(fragment, titles, fragments).run()
        }
    }
}
