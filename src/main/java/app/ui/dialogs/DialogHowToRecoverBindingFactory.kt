/*
 * Inflates the how-to-recover dialog layout and builds its DialogHowToRecoverBinding after
 * checking that three required child views exist. If one is missing, it fails with that view's
 * resource name. FACTORY exposes inflate as a lazily created function value.
 */
package app.ui.dialogs

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.bindings.DialogHowToRecoverBinding
import android.view.View
import androidx.viewbinding.ViewBindings
import com.futuremind.recyclerviewfastscroll.FastScroller
import com.google.android.material.button.MaterialButton
import com.syneza.statussaver.R

@Suppress("unused")
class DialogHowToRecoverBindingFactory {

    companion object {
        val FACTORY: (LayoutInflater, ViewGroup?, Boolean) -> DialogHowToRecoverBinding by lazy {
            ::inflate
        }

        fun inflate(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): DialogHowToRecoverBinding {
            // The view is inflated unattached and then added by hand, so a true attachToRoot needs
            // a non-null container or container!! throws.
            val view = inflater.inflate(R.layout.dialog_how_to_recover, container, false)
            if (attachToRoot) container!!.addView(view)

            // Remembers the id of the view being looked up, for the error message
            var id = 2131362085
            // Each lookup sets id before it runs. If the button and scroller are found but the
            // list is absent, id is already 2131362887 and the message names that resource. A view
            // of another type throws ClassCastException instead.
            val button = ViewBindings.findChildViewById<View>(view, 2131362085) as MaterialButton?
            if (button != null) {
                id = 2131362278
                val scroller = ViewBindings.findChildViewById<View>(view, 2131362278) as FastScroller?
                if (scroller != null) {
                    id = 2131362887
                    val recyclerView = ViewBindings.findChildViewById<View>(view, 2131362887) as RecyclerView?
                    if (recyclerView != null) {
                        return DialogHowToRecoverBinding(view as ConstraintLayout, button, scroller, recyclerView)
                    }
                }
            }
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName))
        }
    }

}
