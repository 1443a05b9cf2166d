/*
 * Builds the media recovery screen's view binding by inflating a layout and checking that five
 * required children exist, in a fixed order. It then wraps those children together with the root.
 * The first absent child stops the checks, and its resource name goes into the thrown exception.
 */
package app.statussaver.recovery

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import android.view.View
import androidx.viewbinding.ViewBindings
import com.syneza.statussaver.databinding.FragmentMediaRecoveryFragmentBinding
import com.syneza.statussaver.databinding.IncludedLayoutBinding

// Inflates the media recovery layout and binds its required child views
object MediaRecoveryBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentMediaRecoveryFragmentBinding {

    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): FragmentMediaRecoveryFragmentBinding {
        // The layout is inflated without attaching so the view can be added by hand below.
        // Attaching then needs a non-null parent, or the !! throws.
        val view = inflater.inflate(2131558515, parent, false)
        if (attachToParent) {
            parent!!.addView(view)
        }
        // missingId always holds the ID now being checked, so a failed lookup names that view and
        // not a later one.
        var missingId = 2131362207
        if (ViewBindings.findChildViewById<View>(view, 2131362207) as AppCompatImageView? != null) {
            missingId = 2131362209
            val constraintLayout = ViewBindings.findChildViewById<View>(view, 2131362209) as ConstraintLayout?
            if (constraintLayout != null) {
                missingId = 2131362211
                if (ViewBindings.findChildViewById<View>(view, 2131362211) as AppCompatTextView? != null) {
                    missingId = 2131362699
                    val recyclerView = ViewBindings.findChildViewById<View>(view, 2131362699) as RecyclerView?
                    if (recyclerView != null) {
                        missingId = 2131362829
                        val includedView = ViewBindings.findChildViewById<View>(view, 2131362829)
                        if (includedView != null) {
                            // The included child gets its own nested binding.
                            val includedBinding = IncludedLayoutBinding.bind(includedView)
                            // The root is cast to SwipeRefreshLayout and passed as two of the
                            // constructor arguments.
                            val refreshLayout = view as SwipeRefreshLayout
                            return FragmentMediaRecoveryFragmentBinding(
                                includedBinding,
                                constraintLayout,
                                recyclerView,
                                refreshLayout,
                                refreshLayout
                            )
                        }
                    }
                }
            }
        }
        // This is reached only when one of the lookups returned null.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
