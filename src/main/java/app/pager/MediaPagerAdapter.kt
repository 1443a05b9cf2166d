/*
 * Feeds a ViewPager2 with one StatusViewerFragment per Media in mediaList, passing each fragment
 * its Media, the parsed Uri and the video and audio flags. Because item ids are Media hash codes,
 * the pager can tell which pages still exist after the list is replaced. Any exception while
 * creating a page or looking up an id falls back to a blank viewer or to keeping the fragment.
 */
package app.pager

import android.net.Uri
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.syneza.statussaver.models.gallery.Media
import com.syneza.statussaver.ui.fragments.stickers.statusPreview.StatusViewerFragment

/**
 * Item ids are each Media's hashCode, so getItemId and containsItem must use the same value.
 */
class MediaPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) : FragmentStateAdapter(fragmentManager, lifecycle) {

    var mediaList = ArrayList<Media>()
    /**
     * Holds only the most recently created fragment, because each createFragment call overwrites
     * it.
     */
    private var viewerFragment: StatusViewerFragment? = null

    /**
     * Answers true when the check throws, so the fragment is kept.
     */
    override fun containsItem(itemId: Long): Boolean {
        return try {
            val itemIds: List<Long> =
                mediaList.map { it.hashCode().toLong() }
            itemIds.contains(itemId)
        } catch (e: Exception) {
            e.printStackTrace()
            true
        }
    }

    override fun createFragment(position: Int): Fragment = try {

        viewerFragment = StatusViewerFragment()

        try {
            val media = mediaList[position]
            viewerFragment?.apply {
                this.media = mediaList[position]
                // uri is assigned only when media.uri is non-null, so the flags below are set only
                // when the fragment's uri ends up non-null.
                media.uri?.let { uri = Uri.parse(it) }
                uri?.let {
                    isVideo = media.isVideo()
                isAudio = media.isAudio()
                }
            }
            viewerFragment as StatusViewerFragment
        }

        catch (e: Exception) {
            StatusViewerFragment()
        }


        } catch (e: Exception) {  StatusViewerFragment() }

    override fun getItemCount(): Int = mediaList.size
    /**
     * Falls back to id 0 for a bad position.
     */
    override fun getItemId(position: Int): Long = try {
        mediaList[position].hashCode().toLong()
    } catch (e: Exception) {
        e.printStackTrace()
        0
    }

    /**
     * Clears and refills in place, so mediaList keeps referring to the same list object.
     */
    fun updateMediaList(list: ArrayList<Media>) {
        mediaList.clear()
        mediaList.addAll(list)
    }


}
