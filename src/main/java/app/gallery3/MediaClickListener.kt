/*
 * Forwards a click to the adapter's onItemSelectedListener with the stored position and an action
 * string picked by type: 0 sends audio, 1 sends docs and any other value sends preview.
 */
package app.gallery3

import android.view.View

class MediaClickListener(
    val fragment: MediaRecoveryAdapter,
    val position: Int,
    val type: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (this.type) {
            0 -> fragment.onItemSelectedListener.onItemAction(
                this.position,
                "audio"
            )

            1 -> fragment.onItemSelectedListener.onItemAction(
                this.position,
                "docs"
            )

            else -> fragment.onItemSelectedListener.onItemAction(
                this.position,
                "preview"
            )
        }
    }
}
