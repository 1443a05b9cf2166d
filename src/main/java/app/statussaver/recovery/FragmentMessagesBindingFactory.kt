/*
 * Inflates a fixed layout resource and builds a FragmentMessagesBinding from its required child
 * views. The child lookups run as a fixed chain, and each step records the id it is about to look
 * up, so the id named in the thrown exception is always that of the first view that is missing.
 * The root must itself be a SwipeRefreshLayout, and it is passed twice: once as the root and once
 * as the refresh view.
 */
package app.statussaver.recovery

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.bindings.FragmentMessagesBinding
import app.bindings.TwoTextBinding
import android.view.View
import androidx.viewbinding.ViewBindings

/** Inflates the messages screen layout and binds its views. */
object FragmentMessagesBindingFactory : Function3<LayoutInflater, ViewGroup?, Boolean, FragmentMessagesBinding> {

  override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentMessagesBinding {
    // Inflates with attachToParent false so the view can be added by hand below; when
    // attachToParent is true, parent must be non-null or the !! throws.
    val view = inflater.inflate(2131558516, parent, false)
    if (attachToParent) {
      parent!!.addView(view)
    }
    // Tracks the id of the view that is looked up, to report it when missing
    var missingId = 2131362208
    if (ViewBindings.findChildViewById<View>(view, 2131362208) as ImageView? != null) {
      missingId = 2131362210
      val emptyRecoveryMessageImage = ViewBindings.findChildViewById<View>(view, 2131362210) as ConstraintLayout?
      if (emptyRecoveryMessageImage != null) {
        missingId = 2131362213
        if (ViewBindings.findChildViewById<View>(view, 2131362213) as TextView? != null) {
          missingId = 2131362829
          val permissionView = ViewBindings.findChildViewById<View>(view, 2131362829)
          if (permissionView != null) {
            // The nested permission layout is bound through TwoTextBinding before the list view is
            // looked up.
            val permissionNotifications = TwoTextBinding.bind(permissionView)
            missingId = 2131362862
            val recoveryMessage = ViewBindings.findChildViewById<View>(view, 2131362862) as RecyclerView?
            if (recoveryMessage != null) {
              // This cast throws a ClassCastException if the layout root is any other type.
              val swipeRefresh = view as SwipeRefreshLayout
              return FragmentMessagesBinding(
                permissionNotifications,
                emptyRecoveryMessageImage,
                recoveryMessage,
                swipeRefresh,
                swipeRefresh,
              )
            }
          }
        }
      }
    }
    // Turns the recorded id into its resource name so that the message identifies the missing
    // view.
    val resourceName = view.resources.getResourceName(missingId)
    throw NullPointerException("Missing required view with ID: " + resourceName)
  }
}
