/*
 * Receives sticker save callbacks and updates the detail screen, either by showing a result icon
 * and text or by making saving available again.
 */
package app.home

import com.syneza.statussaver.R
import com.syneza.statussaver.ui.activities.main.StickersDetailActivity

// kind 0 shows the result code of a save; any other kind re-enables the save state
class StickerStatusHandler(
    private val activity: StickersDetailActivity,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(p0: Any?) {
        when (kind) {
            0 -> {
                // In kind 0, a p0 that is not an Int throws ClassCastException. Codes other than
                // 1, 2 and 3 leave the views unchanged, and a null binding skips the update.
                val code = p0 as Int
                activity.binding?.let { operative ->
                    val img = operative.imageView
                    val tv = operative.layoutAddWhatsapp
                    when (code) {
                        1 -> {
                            tv.setText(activity.getString(R.string.status_saved_to_documents))
                            img.setImageResource(R.drawable.check_mark)
                        }
                        2 -> {
                            tv.setText(activity.getString(R.string.permission_needed))
                            img.setImageResource(R.drawable.ic_alert)
                        }
                        3 -> {
                            tv.setText(activity.getString(R.string.unknown_error))
                            img.setImageResource(R.drawable.oops)
                        }
                    }
                }
            }
            else -> {
                // The cast throws when p0 is null or not a Boolean, even though the value itself
                // is never used.
                invokeSecondary(p0 as Boolean)
            }
        }
    }

    /**
     * The flag is ignored: the save state is always set to true.
     */
    private fun invokeSecondary(flag: Boolean) {
        activity.updateSaveState(true)
    }
}
