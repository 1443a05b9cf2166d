/*
 * Inflates the rate-us dialog layout and builds a RateUsDailogBinding from it. inflate looks up
 * thirteen child views in a fixed order and keeps six references for the binding: the root and
 * five children. The rest are only checked for presence, and the first missing one aborts with a
 * NullPointerException naming its resource. FACTORY exposes inflate as a lazily created function
 * value.
 */
package app.ui.dialogs

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import app.bindings.RateUsDailogBinding
import android.view.View
import androidx.viewbinding.ViewBindings
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.syneza.statussaver.R
import com.willy.ratingbar.ScaleRatingBar

@Suppress("PrivatePropertyName", "LocalVariableName", "unused")
class RateUsDialogBindingFactory {

    companion object {
        /**
         * The function reference is created on first access and reused afterwards.
         */
        val FACTORY: (LayoutInflater, ViewGroup?, Boolean) -> RateUsDailogBinding by lazy {
            ::inflate
        }

        fun inflate(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): RateUsDailogBinding {
            // The view is inflated unattached and added by hand, so attachToRoot true with a null
            // container makes container!! throw.
            val view = inflater.inflate(R.layout.rate_us_dailog, container, false)
            if (attachToRoot) container!!.addView(view)

            // Remembers the id of the view being looked up, for the error message
            var id = R.id.anim
            // Each step assigns id before its lookup, so id holds the view that failed. For
            // example, if everything up to the rating bar is found but 2131363003 is absent, the
            // code falls through with id 2131363003 and the message shows that resource's name.
            val anim = ViewBindings.findChildViewById<View>(view, R.id.anim) as LottieAnimationView?
            if (anim != null) {
                id = 2131362130
                // The casts use as T?, so a missing view gives null, but a view of another type
                // throws ClassCastException instead of the missing-view error.
                val imageView = ViewBindings.findChildViewById<View>(view, 2131362130) as ImageView?
                if (imageView != null) {
                    // The root is cast once the image view is found, and a root that is not a
                    // ConstraintLayout throws ClassCastException here.
                    val layout = view as ConstraintLayout
                    id = 2131362279
                    val button = ViewBindings.findChildViewById<View>(view, 2131362279) as MaterialButton?
                    if (button != null) {
                        id = 2131362325
                        // Views whose result is only null-checked, like this one, must exist in
                        // the layout but are not stored in the binding.
                        if ((ViewBindings.findChildViewById<View>(view, 2131362325) as Guideline?) != null) {
                            id = 2131362363
                            val appCompatImageView = ViewBindings.findChildViewById<View>(view, 2131362363) as AppCompatImageView?
                            if (appCompatImageView != null) {
                                id = 2131362405
                                if ((ViewBindings.findChildViewById<View>(view, 2131362405) as AppCompatImageView?) != null) {
                                    id = 2131362409
                                    if ((ViewBindings.findChildViewById<View>(view, 2131362409) as AppCompatImageView?) != null) {
                                        id = 2131362431
                                        if ((ViewBindings.findChildViewById<View>(view, 2131362431) as AppCompatImageView?) != null) {
                                            id = 2131362437
                                            if ((ViewBindings.findChildViewById<View>(view, 2131362437) as ImageView?) != null) {
                                                id = R.id.simpleRatingBar
                                                val ratingBar = ViewBindings.findChildViewById<View>(view, R.id.simpleRatingBar) as ScaleRatingBar?
                                                if (ratingBar != null) {
                                                    id = 2131363003
                                                    if ((ViewBindings.findChildViewById<View>(view, 2131363003) as MaterialTextView?) != null) {
                                                        id = 2131363007
                                                        if ((ViewBindings.findChildViewById<View>(view, 2131363007) as AppCompatTextView?) != null) {
                                                            id = 2131363137
                                                            if ((ViewBindings.findChildViewById<View>(view, 2131363137) as AppCompatTextView?) != null) {
                                                                // This is reached only when all thirteen lookups
                                                                // succeed. The binding gets the root, the animation,
                                                                // the image view, the button, the first
                                                                // AppCompatImageView and the rating bar.
                                                                return RateUsDailogBinding(layout, anim, imageView, button, appCompatImageView, ratingBar)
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
            // This is reached when any lookup returns null, and getResourceName turns the last
            // assigned id into a readable name for the message.
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName))
        }
    }

}
