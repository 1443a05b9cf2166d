/*
 * Builds a SplashBinding from inflated views: the layout is inflated detached and optionally added
 * to the parent, then each required child is looked up by resource id before the binding is made
 * from the root, the ad label and the wifi view.
 */
package app.launch

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.bindings.SplashBinding
import androidx.viewbinding.ViewBindings
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.progressindicator.LinearProgressIndicator

/**
 * Inflates the splash layout and checks that its required child views exist.
 */
internal object SplashBindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, SplashBinding> {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): SplashBinding {
        val root = inflater.inflate(2131558519, parent, false)
        // Inflation never attaches, so this is the only attach; attachToParent true with a null
        // parent throws at the !!.
        if (attachToParent) parent!!.addView(root)
        // Each lookup throws NullPointerException naming the missing resource, so a layout without
        // any of the five views fails here; a view of another type fails the cast instead.
        val ivLogo = ViewBindings.findChildViewById<View>(root, 2131362363) as ShapeableImageView?
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(2131362363))
        val llContainer = ViewBindings.findChildViewById<View>(root, 2131362446) as LinearLayout?
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(2131362446))
        val progressIndicator = ViewBindings.findChildViewById<View>(root, 2131362847) as LinearProgressIndicator?
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(2131362847))
        val adLabel = ViewBindings.findChildViewById<View>(root, 2131363064) as AppCompatTextView?
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(2131363064))
        val viewWifi: View = ViewBindings.findChildViewById<View>(root, 2131363158)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(2131363158))
        // The root must be a ConstraintLayout or this cast throws.
        return SplashBinding(
            root as ConstraintLayout,
            adLabel,
            viewWifi,
        )
    }
}
