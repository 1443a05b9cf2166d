/*
 * Inflates the recovered-media preview layout and wraps its views in one MediaItemBinding, nesting
 * a LinearPanelsBinding built from the header's children and a TwoTextBinding bound on the
 * navigation header. Every view is looked up through required, so a layout that lacks one fails at
 * inflation instead of later.
 */
package app.sylano

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.media3.ui.PlayerView
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import app.bindings.LinearPanelsBinding
import app.bindings.MediaItemBinding
import app.bindings.TwoTextBinding
import com.syneza.statussaver.R
import com.syneza.statussaver.utils.zoom.Zoomage

/**
 * Inflates the recovered media preview (activity_preview_recovery_media) for
 * PreviewRecoveryMediaActivity. A missing view throws NullPointerException with its resource name.
 */
object MediaBindingInflater : (LayoutInflater) -> MediaItemBinding {
    override fun invoke(inflater: LayoutInflater): MediaItemBinding {
        // No parent and attachToRoot false, so the root comes back unattached for the caller to
        // place.
        val root = inflater.inflate(R.layout.activity_preview_recovery_media, null, false)
        val header = required<View>(root, R.id.header)
        // The panels are searched under header, not root; the cast throws ClassCastException if
        // header is not a ConstraintLayout.
        val panels = LinearPanelsBinding(
            header as ConstraintLayout,
            required<AppCompatImageView>(header, R.id.item1),
            required<LinearLayout>(header, R.id.item2),
            required<LinearLayout>(header, R.id.item4),
            required<LinearLayout>(header, R.id.item5),
            required<AppCompatTextView>(header, R.id.linksOnly),
            0
        )
        val navigation = TwoTextBinding.bind(required<View>(root, R.id.navigationHeader))
        return MediaItemBinding(
            root as ConstraintLayout,
            navigation,
            required<Zoomage>(root, R.id.zoomImage),
            panels,
            required<AppCompatImageView>(root, R.id.imageView),
            required<PlayerView>(root, R.id.playerView),
            required<ViewPager2>(root, R.id.pager)
        )
    }

    /**
     * findChildViewById searches only parent's descendants; a null result becomes an exception
     * naming the id, such as the pager's.
     */
    private fun <T : View> required(parent: View, id: Int): T =
        ViewBindings.findChildViewById<T>(parent, id)
            ?: throw NullPointerException("Missing required view with ID: " + parent.resources.getResourceName(id))
}
