/*
 * Turns a long press into a long_press action on the adapter's listener, using the position fixed
 * at construction. Types 0 and 1 expect a MediaAdapter and skip the call while the item already
 * shows check boxes. Any other type expects a MessageAdapter and always fires. Every path returns
 * true, consuming the press, except one.
 */
package app.gallery3

import android.view.View
import app.gallery.ui.MessageAdapter
import app.ui.adapter.BaseListAdapter
import com.syneza.statussaver.models.gallery.Media

class MediaLongClickListener : View.OnLongClickListener {
    val `type`: Int
    val adapter: BaseListAdapter
    val position: Int

    constructor(adapter: BaseListAdapter, position: Int, type: Int) {
        this.type = type
        this.adapter = adapter
        this.position = position
    }

    override fun onLongClick(view: View?): Boolean {
        return when (this.type) {
            0 -> {
                val itemPosition = this.position
                val mediaAdapter: MediaAdapter = this.adapter as MediaAdapter
                // Only type 0 catches errors: it prints them and returns false, so the long press
                // is not consumed. Type 1 lets an exception propagate.
                try {
                    val media = mediaAdapter.getItem2(itemPosition) as Media
                    if (!media.shouldShowCheckBoxes) {
                        mediaAdapter.listener.onItemAction(itemPosition, "long_press")
                    }
                    true
                } catch (e: Exception) {
                    e.printStackTrace()
                    false
                }
            }

            1 -> {
                val mediaAdapter = this.adapter as MediaAdapter
                val itemPosition = this.position
                val media = mediaAdapter.getItem2(itemPosition) as Media
                if (!media.shouldShowCheckBoxes) {
                    mediaAdapter.listener.onItemAction(itemPosition, "long_press")
                }
                true
            }

            else -> {
                val messageAdapter = this.adapter as MessageAdapter
                messageAdapter.listener.onItemAction(this.position, "long_press")
                true
            }
        }
    }
}
