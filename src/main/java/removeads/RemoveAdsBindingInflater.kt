/*
 * Builds the remove-ads screen's view binding from a LayoutInflater. It implements the function
 * type, so it can be passed wherever an inflate lambda is expected. It inflates
 * activity_remove_ads without a parent and looks up each required child by id in a fixed order.
 * Some lookups only check that a view is present, while others keep the view for the binding. A
 * complete set is returned as ActivityRemoveAdsBinding; the first missing child ends the search
 * and raises a NullPointerException that names that child's resource.
 */
package removeads

import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import com.syneza.statussaver.R
import app.bindings.ActivityRemoveAdsBinding
import android.view.View
import androidx.viewbinding.ViewBindings

class RemoveAdsBindingInflater : (LayoutInflater) -> ActivityRemoveAdsBinding {
    override fun invoke(p1: LayoutInflater): ActivityRemoveAdsBinding {
        // With a null root and attachToRoot false, inflate returns the inflated root itself,
        // unattached. The root element's layout params are not resolved against any parent.
        val view = p1.inflate(R.layout.activity_remove_ads, null, false)
        // Required children are looked up in order; the first missing one is reported by its id
        var id = 2131362087
        // run is inline, so return@run leaves only this block and falls through to the throw. The
        // plain return at the end returns from invoke itself.
        run {
            val btnPurchase = ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@run
            id = 2131362138
            // Presence-only checks still make a view mandatory. If the view is absent, inflation
            // fails even though the binding never holds it.
            if (ViewBindings.findChildViewById<ConstraintLayout>(view, id) == null) return@run
            id = 2131362141
            if (ViewBindings.findChildViewById<ScrollView>(view, id) == null) return@run
            id = 2131362321
            if (ViewBindings.findChildViewById<Guideline>(view, id) == null) return@run
            id = 2131362322
            if (ViewBindings.findChildViewById<Guideline>(view, id) == null) return@run
            id = 2131362323
            if (ViewBindings.findChildViewById<Guideline>(view, id) == null) return@run
            id = 2131362324
            if (ViewBindings.findChildViewById<Guideline>(view, id) == null) return@run
            id = 2131362398
            if (ViewBindings.findChildViewById<ImageView>(view, id) == null) return@run
            id = 2131362403
            val imgPremium = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            // This id comes from its R constant while the other ids are literals. Either way, the
            // value in id is what gets reported if the view is missing.
            id = R.id.btnClose
            val btnClose = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = 2131362416
            if (ViewBindings.findChildViewById<ImageView>(view, id) == null) return@run
            id = 2131362418
            val imgCheckLifetime = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = 2131362420
            val imgCheckMonthly = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = 2131362424
            if (ViewBindings.findChildViewById<ImageView>(view, id) == null) return@run
            id = 2131362434
            if (ViewBindings.findChildViewById<ImageView>(view, id) == null) return@run
            id = 2131362440
            val imgCheckYearly = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = 2131362464
            val llPlanLifetime = ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@run
            id = 2131362475
            if (ViewBindings.findChildViewById<LinearLayout>(view, id) == null) return@run
            id = 2131362726
            val llPlanMonthly = ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@run
            id = 2131363004
            if (ViewBindings.findChildViewById<TextView>(view, id) == null) return@run
            id = 2131363005
            if (ViewBindings.findChildViewById<TextView>(view, id) == null) return@run
            id = 2131363028
            if (ViewBindings.findChildViewById<LinearLayout>(view, id) == null) return@run
            id = 2131363070
            val tvTitle = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = 2131363089
            if (ViewBindings.findChildViewById<TextView>(view, id) == null) return@run
            id = 2131363091
            val tvLifetimePricing = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = 2131363092
            val tvTrialLabel = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = 2131363093
            val tvMonthlyPrice = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = 2131363105
            val tvPrivacy = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = 2131363108
            val tvSubtitle = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = 2131363114
            val tvSubscriptionInfo = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = 2131363116
            if (ViewBindings.findChildViewById<ImageView>(view, id) == null) return@run
            id = 2131363117
            if (ViewBindings.findChildViewById<ImageView>(view, id) == null) return@run
            id = 2131363130
            val tvSavePercent = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = 2131363132
            val tvTerms = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = 2131363142
            val tvYearlyTrialLabel = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = 2131363143
            val tvYearlyPrice = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = 2131363190
            // llPlanYearly is the last lookup, so reaching the next line means every lookup above
            // succeeded.
            val llPlanYearly = ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@run
            // The root is cast to ConstraintLayout, and the cast throws ClassCastException if the
            // layout's root element is another type. Views are passed by position, and many share
            // a type. Reordering either this list or the constructor can silently put views into
            // the wrong fields.
            return ActivityRemoveAdsBinding(
                view as ConstraintLayout, btnPurchase,
                imgPremium, btnClose, imgCheckLifetime, imgCheckMonthly, imgCheckYearly, llPlanLifetime,
                llPlanMonthly, tvTitle, tvLifetimePricing, tvTrialLabel, tvMonthlyPrice,
                tvPrivacy, tvSubtitle, tvSubscriptionInfo, tvSavePercent, tvTerms,
                tvYearlyTrialLabel, tvYearlyPrice, llPlanYearly
            )
        }
        // getResourceName turns the numeric id into package:type/name form for the message. It
        // throws Resources.NotFoundException if the id is unknown to the resources.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    companion object {
        @JvmField
        val INSTANCE = RemoveAdsBindingInflater()
    }
}
