/*
 * Inflates the home fragment layout and builds its view binding, checking that each required child
 * view exists before constructing FragmentHomeBinding. The checks run in a fixed order: cardView,
 * layoutBanner, bottomNav, then viewPager. The first missing view aborts with a
 * NullPointerException that names its resource ID.
 */
package app.launch

import androidx.viewbinding.ViewBindings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import app.bindings.FragmentHomeBinding
import app.bindings.TwoTextBinding
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.syneza.statussaver.R

object FragmentHomeBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentHomeBinding {

    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentHomeBinding {
        // Inflating with attachToRoot false returns the inflated root itself, and attaching is
        // done explicitly on the next line.
        val root = inflater.inflate(R.layout.fragment_home, parent, false)
        // When attachToParent is true, parent must be non-null or the !! throws.
        if (attachToParent) parent!!.addView(root)
        val cardView = ViewBindings.findChildViewById<CardView>(root, R.id.cardView)
        if (cardView != null) {
            val layoutBanner = ViewBindings.findChildViewById<View>(root, R.id.layoutBanner)
            if (layoutBanner != null) {
                // The banner is bound only for its side effect, and its result is not kept in the
                // binding.
                TwoTextBinding.bindTwoText(layoutBanner)
                val bottomNav = ViewBindings.findChildViewById<BottomNavigationView>(root, R.id.bottomNav)
                if (bottomNav != null) {
                    val viewPager = ViewBindings.findChildViewById<ViewPager2>(root, R.id.viewPager)
                    if (viewPager != null) {
                        // The root must be a ConstraintLayout or the cast throws. cardView and
                        // layoutBanner are checked for presence but not stored.
                        return FragmentHomeBinding(root as ConstraintLayout, bottomNav, viewPager)
                    } else {
                        throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.viewPager)}")
                    }
                } else {
                    throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.bottomNav)}")
                }
            } else {
                throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.layoutBanner)}")
            }
        } else {
            throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.cardView)}")
        }
    }
}
