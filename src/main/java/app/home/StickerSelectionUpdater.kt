/*
 * Switches the sticker detail save control between its selected and unselected looks and records
 * the state in activity.isSelected. Nothing happens while the activity's binding is null.
 */
package app.home

import android.graphics.Color
import app.support.AppUtils
import androidx.core.content.ContextCompat as ColorCompat
import com.syneza.statussaver.R
import com.syneza.statussaver.ui.activities.main.StickersDetailActivity
import kotlinx.coroutines.CoroutineScope

class StickerSelectionUpdater(
    private val activity: StickersDetailActivity,
    private val selected: Boolean
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.binding?.let { operative ->
            val container = operative.parentLayout
            val tv = operative.layoutAddWhatsapp
            val img = operative.imageView
            val indicator = operative.anim

            // Unselected: the progress indicator replaces the image, and the text and indicator
            // turn light gray on the write_status_bg background.
            if (!selected) {
                activity.isSelected = false
                AppUtils.setViewVisible(indicator, true)
                AppUtils.setViewVisible(img, false)
                tv.setTextColor(Color.LTGRAY)
                indicator.setIndicatorColor(Color.LTGRAY)
                container.setBackgroundResource(R.drawable.write_status_bg)
            } else {
                // Selected: the image replaces the indicator and the text turns black; the
                // indicator color stays as it was.
                tv.setTextColor(ColorCompat.getColor(activity, R.color.black))
                AppUtils.setViewVisible(indicator, false)
                AppUtils.setViewVisible(img, true)
                activity.isSelected = true
                container.setBackgroundResource(R.drawable.dialog_background_dark)
            }
        }
    }
}
