/*
 * Carries out the home selection toolbar's actions on whichever status list is on screen.
 * runToolbarAction finds the visible child page through visibleStatusPage, takes its item list and
 * adapter by page type, then branches on the action number; an unlisted page or action does
 * nothing. Selection lives on the Media items themselves, so changing it needs an adapter refresh.
 * Reposting and sharing both build one multi-item send intent in shareMedia.
 */
package app.home

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import app.gallery3.MediaAdapter
import androidx.lifecycle.lifecycleScope
import app.gallery.coroutines.SaveAllVideosTask
import app.gallery.coroutines.StorageSaveAllCoroutine
import app.gallery.coroutines.VideosSaveSelectedCoroutine
import app.gallery.coroutines.WbSaveSelectedCoroutine
import app.gallery.coroutines.showSaveOptions
import app.home.actions.ShowAdOnDeleteLambda
import app.utils2.ViewUtils
import common.AppHelpers as SelectionHelpers
import app.utils.AppHelpers
import com.syneza.statussaver.models.gallery.Media
import com.syneza.statussaver.ui.activities.main.HomeActivity
import com.syneza.statussaver.ui.fragments.auth.HomeFragment
import com.syneza.statussaver.ui.fragments.status.business.AllWBMediaFragment
import com.syneza.statussaver.ui.fragments.status.business.SavedBusinessStatusFragment
import com.syneza.statussaver.ui.fragments.status.business.WBImagesFragment
import com.syneza.statussaver.ui.fragments.status.business.WbVideoFragment
import com.syneza.statussaver.ui.fragments.status.wa.AllWhatsAppMediaFragment
import com.syneza.statussaver.ui.fragments.status.wa.ImagesFragment
import com.syneza.statussaver.ui.fragments.status.wa.SavedFragment
import com.syneza.statussaver.ui.fragments.status.wa.StatusFragment
import com.syneza.statussaver.ui.fragments.status.wa.VideosFragment
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The selection toolbar's actions on the list shown in the current home tab: 1 and 7 select all,
 * 2 downloads, 3 reposts to WhatsApp, 4 and 8 share, 6 deletes the selected saved statuses.
 */
fun runToolbarAction(activity: HomeActivity, action: Int) {
    val page: Fragment = visibleStatusPage(activity) ?: return
    // Throws if the page has no parent fragment; action 6 on SavedFragment casts this parent to
    // StatusFragment.
    val tab = page.requireParentFragment()
    // SavedFragment keeps its list in savedFiles rather than items; any other page type ends the
    // action here.
    val (items, adapter) = when (page) {
        is AllWhatsAppMediaFragment -> page.items to page.adapter
        is ImagesFragment -> page.items to page.adapter
        is VideosFragment -> page.items to page.adapter
        is SavedFragment -> page.savedFiles to page.adapter
        is AllWBMediaFragment -> page.items to page.adapter
        is WBImagesFragment -> page.items to page.adapter
        is WbVideoFragment -> page.items to page.adapter
        is SavedBusinessStatusFragment -> page.items to page.adapter
        else -> return
    }
    // Ticked Media entries only, read before action 1 or 7 ticks the rest; only the share actions
    // use it.
    val selected = items.filterIsInstance<Media>().filter { it.isSelected }
    when (action) {
        1, 7 -> {
            // Ticks every Media item and shows its checkbox, then redraws the whole list and hands
            // the full list to the view model as the selection.
            items.filterIsInstance<Media>().forEach {
                it.isSelected = true
                it.shouldShowCheckBoxes = true
            }
            adapter.notifyDataSetChanged()
            activity.getMainViewModel().updateSelection(items.filterIsInstance<Media>())
        }
        // Each tab saves its selected statuses its own way (through MediaStore from Android 11 on).
        2 -> when (page) {
            is AllWhatsAppMediaFragment -> ViewUtils.reloadMedia(page)
            is ImagesFragment -> page.binding?.let { StorageSaveAllCoroutine(it, page).invokeSuspend() }
            is VideosFragment -> VideosSaveSelectedCoroutine(page)
            is AllWBMediaFragment -> page.binding?.let { WbSaveSelectedCoroutine(it, page) }
            is WBImagesFragment -> SelectionHelpers.resetAndRefresh(page)
            is WbVideoFragment -> page.lifecycleScope.launch(Dispatchers.IO, block = SaveAllVideosTask(page))
        }
        // Action 3 aims the intent at the WhatsApp matching the shown tab; 4 and 8 pass null, so a
        // chooser opens instead.
        3, 4, 8 -> shareMedia(activity, selected, if (action == 3) whatsAppPackage(activity) else null)
        // The saved tabs ask first, then remove the files and their records and reload the lists.
        6 -> {
            when (page) {
                is SavedFragment -> (tab as StatusFragment).adapter.fragmentList.let {
                    // Hands the tab's first three pages over; fragmentList needs at least three
                    // entries or the indexing throws.
                    page.showSaveOptions(ShowAdOnDeleteLambda(it[0], it[1], it[2], page, activity))
                }
                is SavedBusinessStatusFragment -> page.showSaveOptions { page.viewModel.getSavedStatuses() }
            }
        }
    }
}

/** The list the user sees: the resumed child page of the current home tab. */
fun visibleStatusPage(activity: HomeActivity): Fragment? {
    // Null when the current fragment is not a HomeFragment, which makes every toolbar action a
    // no-op.
    val homeFragment = activity.getCurrentFragment() as? HomeFragment ?: return null
    val tab = homeFragment.viewPagerAdapter.getItem(homeFragment.binding?.viewPager?.currentItem ?: 0)
    // The first child that is both resumed and has its user-visible hint set; null if none
    // qualifies.
    return tab.childFragmentManager.fragments.firstOrNull { it.isResumed && it.userVisibleHint }
}

// Reposting goes to the WhatsApp app whose statuses are shown (2 is Business).
private fun whatsAppPackage(activity: HomeActivity): String =
    if (activity.savedTabIndex == 2) "com.whatsapp.w4b" else "com.whatsapp"

private fun shareMedia(activity: HomeActivity, selected: List<Media>, packageName: String?) {
    if (selected.isEmpty()) return
    val uris = ArrayList<Uri>()
    for (media in selected) {
        // A stored content URI is used as it is; otherwise the file path goes through a
        // FileProvider URI, and a null path becomes an empty one.
        uris.add(if (!media.uri.isNullOrEmpty()) Uri.parse(media.uri) else AppHelpers.getFileProviderUri(activity, File(media.path ?: "")))
    }
    val intent = Intent(Intent.ACTION_SEND_MULTIPLE)
    intent.type = if (selected.any { it.isVideo() }) "video/*" else "image/*"
    intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    if (packageName != null) intent.setPackage(packageName)
    try {
        // The chooser is used only without a target package; a failure to start, such as the
        // package not being installed, is only logged.
        activity.startActivity(if (packageName != null) intent else Intent.createChooser(intent, "Share Media"))
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
