/*
 * Inflates the sticker detail layout and builds its view binding. Each required child view is
 * looked up in a fixed order, and the first missing one stops the build with a
 * NullPointerException that names its resource. Some views (app bar, the three guidelines,
 * linearLayout, stickerPackNameContainer) are only checked for presence and are not passed to the
 * binding. The progress indicator, delete text, the two images, parent layout, recycler view and
 * title go to the constructor together with the root.
 */
package app.home

import android.view.View
import androidx.viewbinding.ViewBindings
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.syneza.statussaver.R
import com.syneza.statussaver.databinding.ActivityStickerDetailBinding

object StickerDetailInflater : (LayoutInflater) -> ActivityStickerDetailBinding {
    override fun invoke(inflater: LayoutInflater): ActivityStickerDetailBinding {
        // With a null parent and attachToRoot false, the root is returned detached, so the caller
        // must set it as the content view.
        val rootView = inflater.inflate(R.layout.activity_sticker_detail, null, false)
        // i always holds the id being looked up, so a missing view can be reported by name
        var i = R.id.anim
        // An as T? cast yields null only when the view is absent; a view of another type throws
        // ClassCastException instead of reaching the missing-view error.
        val indicator = ViewBindings.findChildViewById<View>(rootView, i) as CircularProgressIndicator?
        if (indicator != null) {
            i = R.id.app_bar_layout
            if ((ViewBindings.findChildViewById<View>(rootView, i) as AppBarLayout?) != null) {
                i = R.id.deleteIcon
                val view = ViewBindings.findChildViewById<View>(rootView, i) as AppCompatTextView?
                if (view != null) {
                    i = R.id.guideLine1
                    if ((ViewBindings.findChildViewById<View>(rootView, i) as Guideline?) != null) {
                        i = R.id.guideLine2
                        if ((ViewBindings.findChildViewById<View>(rootView, i) as Guideline?) != null) {
                            i = R.id.guideLine3
                            if ((ViewBindings.findChildViewById<View>(rootView, i) as Guideline?) != null) {
                                i = R.id.imageView
                                val view2 = ViewBindings.findChildViewById<View>(rootView, i) as AppCompatImageView?
                                if (view2 != null) {
                                    i = R.id.imgBack
                                    val view3 = ViewBindings.findChildViewById<View>(rootView, i) as AppCompatImageView?
                                    if (view3 != null) {
                                        i = R.id.linearLayout
                                        if ((ViewBindings.findChildViewById<View>(rootView, i) as LinearLayout?) != null) {
                                            i = R.id.parentLayout
                                            val view4 = ViewBindings.findChildViewById<View>(rootView, i) as LinearLayout?
                                            if (view4 != null) {
                                                i = R.id.recyclerView
                                                val view5 = ViewBindings.findChildViewById<View>(rootView, i) as RecyclerView?
                                                if (view5 != null) {
                                                    i = R.id.stickerPackNameContainer
                                                    if ((ViewBindings.findChildViewById<View>(rootView, i) as ConstraintLayout?) != null) {
                                                        i = R.id.titleText
                                                        val view6 = ViewBindings.findChildViewById<View>(rootView, i) as AppCompatTextView?
                                                        if (view6 != null) {
                                                            // The root must itself be a ConstraintLayout, or
                                                            // this cast throws. The seven children are passed in
                                                            // lookup order.
                                                            return ActivityStickerDetailBinding(
                                                                rootView as ConstraintLayout,
                                                                indicator,
                                                                view,
                                                                view2,
                                                                view3,
                                                                view4,
                                                                view5,
                                                                view6
                                                            )
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null. For example, if recyclerView is missing, every
        // earlier check has passed and the message names R.id.recyclerView.
        throw NullPointerException(
            "Missing required view with ID: " + rootView.resources.getResourceName(i)
        )
    }
}
