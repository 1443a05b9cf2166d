/*
 * Takes a Boolean. It reloads the all-media, images and videos lists only when the matching
 * fragment has that concrete type, and it always reloads the saved list. It then sets
 * HomeActivity.isRefreshEnabled and passes the flag on to decide the interstitial.
 */
package app.home.actions

import android.util.Log
import androidx.fragment.app.Fragment
import app.home.showInterAdOnDeletionOfStatus
import com.syneza.statussaver.ui.activities.main.HomeActivity
import com.syneza.statussaver.ui.fragments.status.wa.AllWhatsAppMediaFragment
import com.syneza.statussaver.ui.fragments.status.wa.ImagesFragment
import com.syneza.statussaver.ui.fragments.status.wa.SavedFragment
import com.syneza.statussaver.ui.fragments.status.wa.VideosFragment

/**
 * Runs after a status deletion. It reloads each list that could still show the deleted item, then
 * hands the ad flag to showInterAdOnDeletionOfStatus.
 */
class ShowAdOnDeleteLambda(private val allWhatsAppFragment: Fragment, private val imagesFragment: Fragment, private val videosFragment: Fragment, private val savedFragment: SavedFragment, private val activity: HomeActivity) :
    (Any?) -> Unit {
    override fun invoke(receiver: Any?) {
        // The receiver must be a Boolean; any other value, including null, throws at this cast.
        val show = receiver as Boolean
        // All-media always reloads from page 1, while images and videos reload at the page each
        // fragment currently holds.
        if (allWhatsAppFragment is AllWhatsAppMediaFragment) allWhatsAppFragment.statusViewModel.loadAllMedia(1)
        if (imagesFragment is ImagesFragment) imagesFragment.statusViewModel.loadImages(imagesFragment.pageNumber)
        if (videosFragment is VideosFragment) videosFragment.viewModel.loadVideos(videosFragment.currentPage)
        savedFragment.statusViewModel.loadSavedMedia(savedFragment.columnCount)
        // This is set before the ad call, so it is already true when showInterAdOnDeletionOfStatus
        // runs.
        HomeActivity.isRefreshEnabled = true
        Log.e("deleteCheck", "showInterAdOnDeletionOfStatus: showAd $show")
        showInterAdOnDeletionOfStatus(activity, show)
    }
}
