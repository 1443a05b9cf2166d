/*
 * Builds an ActivitySettingBinding from the activity_setting layout by hand, the way generated
 * view binding does. Child views are looked up by id in a fixed order inside a run block. The
 * first lookup that yields null leaves the block, and the code after it throws, naming that id's
 * resource. When every lookup succeeds, the views go to the binding constructor and are returned,
 * so the throw is reached only when a view is missing.
 */
package app.settings

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.Switch
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.bindings.ActivitySettingBinding
import androidx.viewbinding.ViewBindings
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.textview.MaterialTextView
import com.syneza.statussaver.R

object SettingActivityBindingInflater : (LayoutInflater) -> ActivitySettingBinding {
    override fun invoke(inflater: LayoutInflater): ActivitySettingBinding {
        // With no parent and attachToRoot false, the returned view is the layout root itself and
        // is not attached to any window.
        val view = inflater.inflate(R.layout.activity_setting, null, false)
        // Id of the view being looked up, reported when it is missing
        var missingId = 2131362016
        // return@run only leaves this block, so control falls through to the throw with missingId
        // still set to the failed lookup, while the return at the end of the block leaves invoke
        // entirely.
        run {
            // missingId is set before each lookup. A cast to a nullable type lets a missing view
            // become null, but a present view of the wrong class throws ClassCastException instead
            // of the missing-view message.
            ViewBindings.findChildViewById<View>(view, missingId) as AppBarLayout? ?: return@run
            missingId = 2131362047
            val backBtn = ViewBindings.findChildViewById<View>(view, missingId) as AppCompatImageView? ?: return@run
            missingId = 2131362417
            // A lookup whose result is discarded still makes the view required: inflation fails
            // without it even though the binding does not keep it.
            ViewBindings.findChildViewById<View>(view, missingId) as ImageView? ?: return@run
            missingId = 2131362425
            ViewBindings.findChildViewById<View>(view, missingId) as ImageView? ?: return@run
            missingId = 2131362433
            ViewBindings.findChildViewById<View>(view, missingId) as ImageView? ?: return@run
            missingId = 2131362435
            ViewBindings.findChildViewById<View>(view, missingId) as ImageView? ?: return@run
            missingId = 2131362466
            // Divider views are fetched without a cast, so any View subclass is accepted.
            val divider1 = ViewBindings.findChildViewById<View>(view, missingId) ?: return@run
            missingId = 2131362468
            val divider2 = ViewBindings.findChildViewById<View>(view, missingId) ?: return@run
            missingId = 2131362700
            val itemText1 = ViewBindings.findChildViewById<View>(view, missingId) as MaterialTextView? ?: return@run
            missingId = 2131362703
            val itemText2 = ViewBindings.findChildViewById<View>(view, missingId) as MaterialTextView? ?: return@run
            missingId = 2131362704
            val itemLayout1 = ViewBindings.findChildViewById<View>(view, missingId) as ConstraintLayout? ?: return@run
            missingId = 2131362705
            val itemText3 = ViewBindings.findChildViewById<View>(view, missingId) as MaterialTextView? ?: return@run
            missingId = 2131362706
            val itemText4 = ViewBindings.findChildViewById<View>(view, missingId) as MaterialTextView? ?: return@run
            missingId = 2131362707
            val itemText5 = ViewBindings.findChildViewById<View>(view, missingId) as MaterialTextView? ?: return@run
            missingId = 2131362708
            val itemLayout2 = ViewBindings.findChildViewById<View>(view, missingId) as ConstraintLayout? ?: return@run
            missingId = 2131362710
            val itemText6 = ViewBindings.findChildViewById<View>(view, missingId) as MaterialTextView? ?: return@run
            missingId = 2131362711
            ViewBindings.findChildViewById<View>(view, missingId) as ConstraintLayout? ?: return@run
            missingId = 2131362712
            val itemText7 = ViewBindings.findChildViewById<View>(view, missingId) as MaterialTextView? ?: return@run
            missingId = 2131362713
            val itemLayout3 = ViewBindings.findChildViewById<View>(view, missingId) as ConstraintLayout? ?: return@run
            missingId = 2131362979
            val autoSaveSwitch = ViewBindings.findChildViewById<View>(view, missingId) as Switch? ?: return@run
            missingId = 2131362980
            val newStatusSwitch = ViewBindings.findChildViewById<View>(view, missingId) as Switch? ?: return@run
            missingId = 2131363038
            ViewBindings.findChildViewById<View>(view, missingId) as ConstraintLayout? ?: return@run
            missingId = 2131363084
            ViewBindings.findChildViewById<View>(view, missingId) as MaterialTextView? ?: return@run
            missingId = 2131363086
            ViewBindings.findChildViewById<View>(view, missingId) as MaterialTextView? ?: return@run
            missingId = 2131363088
            val languageText = ViewBindings.findChildViewById<View>(view, missingId) as MaterialTextView? ?: return@run
            missingId = 2131363101
            ViewBindings.findChildViewById<View>(view, missingId) as MaterialTextView? ?: return@run
            missingId = 2131363112
            ViewBindings.findChildViewById<View>(view, missingId) as MaterialTextView? ?: return@run
            missingId = 2131363113
            ViewBindings.findChildViewById<View>(view, missingId) as MaterialTextView? ?: return@run
            missingId = 2131363125
            ViewBindings.findChildViewById<View>(view, missingId) as MaterialTextView? ?: return@run
            missingId = 2131363126
            ViewBindings.findChildViewById<View>(view, missingId) as MaterialTextView? ?: return@run
            missingId = 2131363134
            ViewBindings.findChildViewById<View>(view, missingId) as MaterialTextView? ?: return@run
            missingId = 2131363135
            val themeText = ViewBindings.findChildViewById<View>(view, missingId) as MaterialTextView? ?: return@run
            missingId = 2131363140
            // This is checked only as a TextView, so any TextView subclass passes, unlike the
            // MaterialTextView lookups.
            val titleText = ViewBindings.findChildViewById<View>(view, missingId) as TextView? ?: return@run
            missingId = 2131363158
            val divider3 = ViewBindings.findChildViewById<View>(view, missingId) ?: return@run
            missingId = 2131363166
            val divider4 = ViewBindings.findChildViewById<View>(view, missingId) ?: return@run
            // Arguments are positional and must follow ActivitySettingBinding's constructor order.
            // Views of the same type, such as the MaterialTextViews, ConstraintLayouts, dividers
            // or switches, could be swapped without a compile error. The root cast requires the
            // layout's top element to be a ConstraintLayout.
            return ActivitySettingBinding(
                view as ConstraintLayout,
                backBtn,
                divider1,
                divider2,
                itemText1,
                itemText2,
                itemLayout1,
                itemText3,
                itemText4,
                itemText5,
                itemLayout2,
                itemText6,
                itemText7,
                itemLayout3,
                autoSaveSwitch,
                newStatusSwitch,
                languageText,
                themeText,
                titleText,
                divider3,
                divider4,
            )
        }
        // Reached only after a lookup returned null. getResourceName turns missingId into its
        // package:type/entry name for the message, and itself throws Resources.NotFoundException
        // if the id is unknown.
        throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(missingId)))
    }

}
