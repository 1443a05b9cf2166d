/*
 * Inflates the languages fragment layout and wraps it in FragmentLanguagesBinding after checking
 * that each required child view exists. The children are checked one after another in a fixed
 * order. Five of them are passed to the binding, and the rest are only confirmed to be present. As
 * a Function1 object, it can be passed wherever a LayoutInflater-to-binding factory is expected.
 */
package app.home

import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.RecyclerView
import android.view.View
import androidx.viewbinding.ViewBindings
import com.google.android.material.appbar.AppBarLayout
import com.syneza.statussaver.databinding.FragmentLanguagesBinding

object BindingInflater : Function1<LayoutInflater, FragmentLanguagesBinding> {
    override fun invoke(inflater: LayoutInflater): FragmentLanguagesBinding {
        // The layout is inflated with no parent and attachToRoot set to false, so the caller
        // decides where the root goes.
        val view = inflater.inflate(2131558513, null, false)
        // Id of the view checked last; reported when a required view is missing
        var id = 2131362016
        // The nested checks stop at the first missing child and leave its id in id.
        if ((ViewBindings.findChildViewById<View>(view, id) as AppBarLayout?) != null) {
            id = 2131362047
            val imageButton = ViewBindings.findChildViewById<View>(view, id) as AppCompatImageView?
            if (imageButton != null) {
                id = 2131362293
                val adFrame = ViewBindings.findChildViewById<View>(view, id) as FrameLayout?
                if (adFrame != null) {
                    id = 2131362317
                    if ((ViewBindings.findChildViewById<View>(view, id) as Guideline?) != null) {
                        id = 2131362318
                        if ((ViewBindings.findChildViewById<View>(view, id) as Guideline?) != null) {
                            id = 2131362379
                            val imageView = ViewBindings.findChildViewById<View>(view, id) as ImageView?
                            if (imageView != null) {
                                id = 2131362890
                                val recyclerView = ViewBindings.findChildViewById<View>(view, id) as RecyclerView?
                                if (recyclerView != null) {
                                    id = 2131363038
                                    if ((ViewBindings.findChildViewById<View>(view, id) as ConstraintLayout?) != null) {
                                        // The root is cast to ConstraintLayout; a layout with a
                                        // different root type would fail here with
                                        // ClassCastException.
                                        return FragmentLanguagesBinding(view as ConstraintLayout, imageButton, adFrame, imageView, recyclerView)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This point is reached only when a lookup returned null; the resource name identifies the
        // missing view in the crash message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
