package statushelpers

import com.syneza.statussaver.ui.activities.main.HomeActivity
import com.syneza.statussaver.ui.fragments.status.business.SavedBusinessStatusFragment

/** Leaves selection mode on the WB saved tab: every row unchecked and its checkbox hidden. */
fun unSelectWhatsappListMedia(fragment: SavedBusinessStatusFragment) {
    fragment.items.forEach {
        it.shouldShowCheckBoxes = false
        it.isSelected = false
    }
    fragment.adapter.notifyDataSetChanged()
    HomeActivity.isToolbarOpen = false
}
