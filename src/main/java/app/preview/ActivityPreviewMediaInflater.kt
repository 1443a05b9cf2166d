/*
 * Inflates the preview screen's layout and builds its binding by looking up each required child
 * view by id in a fixed order. A tracking id is set just before each lookup, so when a lookup
 * fails the nested checks fall through to a throw that names the id left in the tracker. Children
 * of the expanded panel are searched only inside that panel, with their own tracker, and grouped
 * into a LinearPanelsBinding. That binding goes into the screen binding with the root, cross
 * image, expand container, header text and pager. Some views are only checked for presence and are
 * not kept.
 */
package app.preview

import androidx.viewbinding.ViewBindings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.syneza.statussaver.R
import com.syneza.statussaver.databinding.ActivityPreviewMediaBinding
import app.bindings.LinearPanelsBinding

/**
 * Fits wherever a (LayoutInflater) -> binding function is expected; it holds no state, so one
 * instance serves every call.
 */
object ActivityPreviewMediaInflater : Function1<LayoutInflater, ActivityPreviewMediaBinding> {
    // Inflates activity_preview_media; the id being checked is reported if a required view is missing
    override fun invoke(inflater: LayoutInflater): ActivityPreviewMediaBinding {
        // No parent is given and attachToRoot is false, so the returned root is detached and its
        // XML layout params are not resolved against a parent.
        val view = inflater.inflate(R.layout.activity_preview_media, null as ViewGroup?, false)
        // Starts at appBar so that a missing app bar falls straight through to the last throw,
        // which names appBar.
        var i = R.id.appBar
        // Presence check only; the cast to a nullable type still throws ClassCastException if a
        // view with this id exists but has another type.
        if (ViewBindings.findChildViewById<View>(view, R.id.appBar) as AppBarLayout? != null) {
            i = R.id.cross
            val crossChild = ViewBindings.findChildViewById<View>(view, R.id.cross) as AppCompatImageView?
            if (crossChild != null) {
                i = R.id.delete
                if (ViewBindings.findChildViewById<View>(view, R.id.delete) as Barrier? != null) {
                    i = R.id.expandLayout
                    val expandLayoutContainer =
                        ViewBindings.findChildViewById<View>(view, R.id.expandLayout) as FrameLayout?
                    if (expandLayoutContainer != null) {
                        i = R.id.expandedLayout
                        val expandedLayoutView: View? =
                            ViewBindings.findChildViewById<View>(view, R.id.expandedLayout)
                        if (expandedLayoutView != null) {
                            // Non-null cast: if the expanded panel is some other view type, this
                            // throws ClassCastException instead of the missing-view error.
                            val constraintLayout = expandedLayoutView as ConstraintLayout
                            // Separate tracker for the panel's children, reported at the
                            // panel-level throw below using the panel's own resources.
                            var innerId = R.id.item1
                            // Lookups are rooted at the panel, so a view with this id elsewhere in
                            // the screen does not count.
                            val item1Image = ViewBindings.findChildViewById<View>(expandedLayoutView, R.id.item1) as AppCompatImageView?
                            if (item1Image != null) {
                                innerId = R.id.item2
                                val item2Layout = ViewBindings.findChildViewById<View>(expandedLayoutView, R.id.item2) as LinearLayout?
                                if (item2Layout != null) {
                                    innerId = R.id.item4
                                    val item4Layout = ViewBindings.findChildViewById<View>(expandedLayoutView, R.id.item4) as LinearLayout?
                                    if (item4Layout != null) {
                                        innerId = R.id.item5
                                        val item5Layout = ViewBindings.findChildViewById<View>(expandedLayoutView, R.id.item5) as LinearLayout?
                                        if (item5Layout != null) {
                                            innerId = R.id.linksOnly
                                            val linksOnlyView = ViewBindings.findChildViewById<View>(expandedLayoutView, R.id.linksOnly) as AppCompatTextView?
                                            if (linksOnlyView != null) {
                                                // Built only once all five panel children are found
                                                // and before the remaining top-level checks, so it
                                                // is thrown away if one of those checks fails.
                                                val contentBinding = LinearPanelsBinding(
                                                    constraintLayout,
                                                    item1Image,
                                                    item2Layout,
                                                    item4Layout,
                                                    item5Layout,
                                                    linksOnlyView,
                                                    1
                                                )
                                                // The outer tracker resumes here; its earlier value
                                                // has already been satisfied.
                                                i = R.id.expandedIcon
                                                if (ViewBindings.findChildViewById<View>(view, R.id.expandedIcon) as LinearLayout? != null) {
                                                    i = R.id.headerText
                                                    val headerTextView = ViewBindings.findChildViewById<View>(view, R.id.headerText) as TextView?
                                                    if (headerTextView != null) {
                                                        i = R.id.materialToolbar
                                                        if (ViewBindings.findChildViewById<View>(view, R.id.materialToolbar) as MaterialToolbar? != null) {
                                                            i = R.id.my_style
                                                            if (ViewBindings.findChildViewById<View>(view, R.id.my_style) as ConstraintLayout? != null) {
                                                                i = R.id.pager
                                                                val pagerView = ViewBindings.findChildViewById<View>(view, R.id.pager) as ViewPager2?
                                                                if (pagerView != null) {
                                                                    // Only the root and five of the found views or
                                                                    // bindings are kept; the presence-only views are not
                                                                    // stored.
                                                                    return ActivityPreviewMediaBinding(
                                                                        view as ConstraintLayout,
                                                                        crossChild,
                                                                        expandLayoutContainer,
                                                                        contentBinding,
                                                                        headerTextView,
                                                                        pagerView
                                                                    )
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                                // Reached when any lookup from expandedIcon to pager
                                                // fails; for example, with the toolbar missing the
                                                // tracker holds materialToolbar, so the message
                                                // names it.
                                                val missing = view.resources.getResourceName(i)
                                                throw NullPointerException("Missing required view with ID: $missing")
                                            }
                                        }
                                    }
                                }
                            }
                            // Reached when a panel child is missing: if item4 is absent, innerId
                            // was set to item4 just before its lookup and is the id that gets
                            // named.
                            val missing = expandedLayoutView.resources.getResourceName(innerId)
                            throw NullPointerException("Missing required view with ID: $missing")
                        }
                    }
                }
            }
        }
        // Reached for failures from appBar through expandedLayout; if cross is missing, the
        // tracker was set to cross before its lookup, so getResourceName returns its
        // package:type/entry name.
        val missing = view.resources.getResourceName(i)
        throw NullPointerException("Missing required view with ID: $missing")
    }
}
