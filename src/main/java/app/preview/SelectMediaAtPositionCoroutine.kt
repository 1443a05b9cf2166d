/*
 * Makes the item at position the current media, refreshes the title, then stores the position; an
 * out-of-range position throws.
 */
package app.preview

import com.syneza.statussaver.ui.activities.preview.StatusPreviewActivity

fun selectMediaAtPosition(activity: StatusPreviewActivity, position: Int) {
    activity.currentMedia = activity.mediaList[position]
    activity.updateTitle()
    activity.position = position
}
