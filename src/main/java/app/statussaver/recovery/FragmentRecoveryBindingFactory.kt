/*
 * Inflates a fixed layout and assembles a FragmentRecoveryBinding from four required children: an
 * ad FrameLayout, a RecyclerView, a TabLayout and a ViewPager, with the root cast to
 * ConstraintLayout. Each lookup records its id in missingId first and the chain stops at the first
 * absent view, so that id is the one reported in the NullPointerException.
 */
package app.statussaver.recovery

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.bindings.FragmentRecoveryBinding
import android.view.View
import androidx.viewbinding.ViewBindings
import com.google.android.material.tabs.TabLayout

/** Inflates the recovery screen layout and binds its views. */
object FragmentRecoveryBindingFactory : Function3<LayoutInflater, ViewGroup?, Boolean, FragmentRecoveryBinding> {

  override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentRecoveryBinding {
    val view = inflater.inflate(2131558517, parent, false)
    // Attaching happens here, not in inflate; a null parent with attachToParent true throws.
    if (attachToParent) {
      parent!!.addView(view)
    }
    // Tracks the id of the view that is looked up, to report it when missing
    var missingId = 2131362293
    val adContainer = ViewBindings.findChildViewById<View>(view, 2131362293) as FrameLayout?
    if (adContainer != null) {
      missingId = 2131362888
      val recyclerView = ViewBindings.findChildViewById<View>(view, 2131362888) as RecyclerView?
      if (recyclerView != null) {
        missingId = 2131362981
        val tabLayout = ViewBindings.findChildViewById<View>(view, 2131362981) as TabLayout?
        if (tabLayout != null) {
          missingId = 2131363159
          val pager = ViewBindings.findChildViewById<View>(view, 2131363159) as ViewPager?
          if (pager != null) {
            // Reached only when all four lookups succeeded.
            return FragmentRecoveryBinding(view as ConstraintLayout, adContainer, recyclerView, tabLayout, pager)
          }
        }
      }
    }
    val resourceName = view.resources.getResourceName(missingId)
    throw NullPointerException("Missing required view with ID: " + resourceName)
  }
}
