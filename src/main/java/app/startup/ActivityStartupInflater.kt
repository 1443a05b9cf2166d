/*
 * Inflates the startup layout without a parent and wraps its ConstraintLayout root in a
 * SimpleRootBinding, but only after checking that a required child view is present.
 */
package app.startup

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.bindings.SimpleRootBinding
import android.view.View
import androidx.viewbinding.ViewBindings

object ActivityStartupInflater : Function1<LayoutInflater, SimpleRootBinding> {
    override fun invoke(layoutInflater: LayoutInflater): SimpleRootBinding {
        // With a null parent and attachToRoot false, the root is returned unattached.
        val root = layoutInflater.inflate(2131558436, null as ViewGroup?, false)
        val rootView = root
        val container = ViewBindings.findChildViewById<View>(rootView, 2131362761)
        return if (container != null) {
            SimpleRootBinding(root as ConstraintLayout)
        } else {
            // The resource name, rather than the raw id, goes into the message so the missing view
            // is identifiable.
            val name = root.resources.getResourceName(2131362761)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
    }
}
