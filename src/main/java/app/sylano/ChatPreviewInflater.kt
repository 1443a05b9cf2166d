/*
 * Inflates the chat preview layout and builds its binding by looking up each required child view
 * by ID in a fixed order. Each lookup sits inside the previous one's null check, so the return is
 * reached only when every view exists. The variable i always holds the ID being checked, which
 * lets the single throw at the end name the first view that was missing. Three looked-up views
 * (icon_flow, ic_variant, month) must exist, but they are not passed to the binding.
 */
package app.sylano

import android.view.LayoutInflater
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import android.view.View
import androidx.viewbinding.ViewBindings
import com.airbnb.lottie.LottieAnimationView
import com.syneza.statussaver.R
import com.syneza.statussaver.databinding.ActivityChatPreviewBinding
import de.hdodenhof.circleimageview.CircleImageView

/**
 * As a Function1 the object can be passed anywhere a (LayoutInflater) ->
 * ActivityChatPreviewBinding is expected, and it is called as ChatPreviewInflater(inflater).
 */
object ChatPreviewInflater : Function1<LayoutInflater,ActivityChatPreviewBinding>{
    override fun invoke(p1: LayoutInflater): ActivityChatPreviewBinding {
        // Inflates with no parent and attachToRoot false, so the root comes back detached and its
        // layout params are not resolved against a parent; whoever uses the binding must attach
        // root itself.
        val root = p1.inflate(R.layout.activity_chat_preview, null, false)
        // i is reassigned just before each lookup; if the check that follows fails, control falls
        // out of all the nested blocks with i still naming that view.
        var i = R.id.empty_text;
        // findChildViewById searches the root's descendants and returns null for a missing ID; if
        // the view exists but has another class, the "as Type?" cast throws ClassCastException
        // rather than reaching the final throw.
        val emptyText =
            ViewBindings.findChildViewById<View>(root, R.id.empty_text) as AppCompatTextView?
        if (emptyText != null) {
            i = R.id.empty_view;
            val emptyView = ViewBindings.findChildViewById<View>(root, R.id.empty_view) as LottieAnimationView?
            if (emptyView != null) {
                i = R.id.icon_flow;
                // icon_flow, like ic_variant and month below, must be present for the binding to
                // build, yet the constructor call does not receive it.
                val iconFlow = ViewBindings.findChildViewById<View>(root, R.id.icon_flow) as Barrier?
                if (iconFlow != null) {
                    i = R.id.layout_center;
                    val layoutCenter =
                        ViewBindings.findChildViewById<View>(root, R.id.layout_center) as CardView?
                    if (layoutCenter != null) {
                        i = R.id.chat_preview_recycle_view;
                        // chat_preview_recycle_view is the list both click listeners scroll; their
                        // search branches cast its layout manager to LinearLayoutManager.
                        val chatPreviewRecycleView =
                            ViewBindings.findChildViewById<View>(root, R.id.chat_preview_recycle_view) as RecyclerView?
                        if (chatPreviewRecycleView != null) {
                            i = R.id.ic_variant;
                            val icVariant =
                                ViewBindings.findChildViewById<View>(root, R.id.ic_variant) as ImageView?
                            if (icVariant != null) {
                                i = R.id.empty_recovery_message_image;
                                // empty_recovery_message_image is the empty-state view that the
                                // send branch hides and that SylaNoCallback shows or hides.
                                val emptyRecoveryMessageImage =
                                    ViewBindings.findChildViewById<View>(root, R.id.empty_recovery_message_image) as ConstraintLayout?
                                if (emptyRecoveryMessageImage != null) {
                                    i = R.id.month;
                                    val month =
                                        ViewBindings.findChildViewById<View>(root, R.id.month) as TextView?
                                    if (month != null) {
                                        i = R.id.search;
                                        // search must be an EditText or a subclass; if the layout
                                        // declares a different class, the cast here throws.
                                        val search =
                                            ViewBindings.findChildViewById<View>(root, R.id.search) as EditText?
                                        if (search != null) {
                                            i = R.id.et_send_message;
                                            // et_send_message is the box the send branch reads,
                                            // trims and clears after a reply goes out.
                                            val etSendMessage =
                                                ViewBindings.findChildViewById<View>(root, R.id.et_send_message) as AppCompatEditText?
                                            if (etSendMessage != null) {
                                                i = R.id.status_profile;
                                                val statusProfile =
                                                    ViewBindings.findChildViewById<View>(root, R.id.status_profile) as CircleImageView?
                                                if (statusProfile != null) {
                                                    i = R.id.status_view_back_button;
                                                    val statusViewBackButton =
                                                        ViewBindings.findChildViewById<View>(root, R.id.status_view_back_button) as ImageView?
                                                    if (statusViewBackButton != null) {
                                                        i = R.id.status_view_more_icon;
                                                        val statusViewMoreIcon =
                                                            ViewBindings.findChildViewById<View>(root, R.id.status_view_more_icon) as AppCompatImageView?
                                                        if (statusViewMoreIcon != null) {
                                                            i = R.id.status_view_waste_bin_icon;
                                                            val statusViewWasteBinIcon =
                                                                ViewBindings.findChildViewById<View>(root, R.id.status_view_waste_bin_icon) as AppCompatImageView?
                                                            if (statusViewWasteBinIcon != null) {
                                                                i = R.id.status_view_icon_copy;
                                                                val statusViewIconCopy =
                                                                    ViewBindings.findChildViewById<View>(root, R.id.status_view_icon_copy) as ImageView?
                                                                if (statusViewIconCopy != null) {
                                                                    i = R.id.iv_send_message;
                                                                    // iv_send_message is the send button that the send
                                                                    // branch hides with a delay on each click.
                                                                    val ivSendMessage =
                                                                        ViewBindings.findChildViewById<View>(root, R.id.iv_send_message) as ImageView?
                                                                    if (ivSendMessage != null) {
                                                                        i = R.id.status_view_icon_share;
                                                                        val statusViewIconShare =
                                                                            ViewBindings.findChildViewById<View>(root, R.id.status_view_icon_share) as ImageView?
                                                                        if (statusViewIconShare != null) {
                                                                            i = R.id.search_toolbar;
                                                                            // search_toolbar's visibility decides whether a back
                                                                            // click leaves search mode or finishes the activity.
                                                                            val searchToolbar =
                                                                                ViewBindings.findChildViewById<View>(root, R.id.search_toolbar) as ConstraintLayout?
                                                                            if (searchToolbar != null) {
                                                                                i = R.id.toolbar_default;
                                                                                // toolbar_default is shown again by SylaNoCallback
                                                                                // after a successful delete.
                                                                                val toolbarDefault =
                                                                                    ViewBindings.findChildViewById<View>(root, R.id.toolbar_default) as ConstraintLayout?
                                                                                if (toolbarDefault != null) {
                                                                                    i = R.id.toolbar;
                                                                                    val toolbar =
                                                                                        ViewBindings.findChildViewById<View>(root, R.id.toolbar) as Toolbar?
                                                                                    if (toolbar != null) {
                                                                                        i = R.id.toolbar_selection;
                                                                                        // toolbar_selection is hidden after a delete, and
                                                                                        // the send branch checks whether it is showing to
                                                                                        // leave selection mode.
                                                                                        val toolbarSelection =
                                                                                            ViewBindings.findChildViewById<View>(root, R.id.toolbar_selection) as ConstraintLayout?
                                                                                        if (toolbarSelection != null) {
                                                                                            // The root is cast to ConstraintLayout, which throws
                                                                                            // if the layout's top view is another type. The 18
                                                                                            // views must follow the binding constructor's
                                                                                            // parameter order, since arguments are passed by
                                                                                            // position.
                                                                                            return ActivityChatPreviewBinding((root as ConstraintLayout),
                                                                                                emptyText,
                                                                                                emptyView,
                                                                                                layoutCenter,
                                                                                                chatPreviewRecycleView,
                                                                                                emptyRecoveryMessageImage,
                                                                                                search,
                                                                                                etSendMessage,
                                                                                                statusProfile,
                                                                                                statusViewBackButton,
                                                                                                statusViewMoreIcon,
                                                                                                statusViewWasteBinIcon,
                                                                                                statusViewIconCopy,
                                                                                                ivSendMessage,
                                                                                                statusViewIconShare,
                                                                                                searchToolbar,
                                                                                                toolbarDefault,
                                                                                                toolbar,
                                                                                                toolbarSelection
                                                                                            )
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full package:id/name form. Example: if empty_text exists but
        // empty_view does not, i was set to R.id.empty_view just before that lookup, so the
        // message names empty_view and no later views are checked.
        throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(i)}")

    }
}
