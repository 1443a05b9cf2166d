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
import app.support.ViewFinder
import com.airbnb.lottie.LottieAnimationView
import com.syneza.statussaver.R
import com.syneza.statussaver.databinding.ActivityChatPreviewBinding
import de.hdodenhof.circleimageview.CircleImageView

object ChatPreviewInflater : Function1<LayoutInflater,ActivityChatPreviewBinding>{
    override fun invoke(p1: LayoutInflater): ActivityChatPreviewBinding {
        // With a null parent and attachToRoot false, the root's own layout params from the XML are
        // not applied.
        val root = p1.inflate(R.layout.activity_chat_preview, null, false)
        // Before each lookup, i is set to the id about to be checked. The exception below then
        // names the first missing view in this order.
        var i = R.id.empty_text;
        val emptyText =
            ViewFinder.findChildViewById(R.id.empty_text, root) as AppCompatTextView?
        if (emptyText != null) {
            i = R.id.empty_view;
            val emptyView = ViewFinder.findChildViewById(R.id.empty_view, root) as LottieAnimationView?
            if (emptyView != null) {
                i = R.id.icon_flow;
                val iconFlow = ViewFinder.findChildViewById(R.id.icon_flow, root) as Barrier?
                if (iconFlow != null) {
                    i = R.id.layout_center;
                    val layoutCenter =
                        ViewFinder.findChildViewById(R.id.layout_center, root) as CardView?
                    if (layoutCenter != null) {
                        i = R.id.chat_preview_recycle_view;
                        val chatPreviewRecycleView =
                            ViewFinder.findChildViewById(R.id.chat_preview_recycle_view, root) as RecyclerView?
                        if (chatPreviewRecycleView != null) {
                            i = R.id.ic_variant;
                            val icVariant =
                                ViewFinder.findChildViewById(R.id.ic_variant, root) as ImageView?
                            if (icVariant != null) {
                                i = R.id.empty_recovery_message_image;
                                val emptyRecoveryMessageImage =
                                    ViewFinder.findChildViewById(R.id.empty_recovery_message_image, root) as ConstraintLayout?
                                if (emptyRecoveryMessageImage != null) {
                                    i = R.id.month;
                                    val month =
                                        ViewFinder.findChildViewById(R.id.month, root) as TextView?
                                    if (month != null) {
                                        i = R.id.search;
                                        val search =
                                            ViewFinder.findChildViewById(R.id.search, root) as EditText?
                                        if (search != null) {
                                            i = R.id.et_send_message;
                                            val etSendMessage =
                                                ViewFinder.findChildViewById(R.id.et_send_message, root) as AppCompatEditText?
                                            if (etSendMessage != null) {
                                                i = R.id.status_profile;
                                                val statusProfile =
                                                    ViewFinder.findChildViewById(R.id.status_profile, root) as CircleImageView?
                                                if (statusProfile != null) {
                                                    i = R.id.status_view_back_button;
                                                    val statusViewBackButton =
                                                        ViewFinder.findChildViewById(R.id.status_view_back_button, root) as ImageView?
                                                    if (statusViewBackButton != null) {
                                                        i = R.id.status_view_more_icon;
                                                        val statusViewMoreIcon =
                                                            ViewFinder.findChildViewById(R.id.status_view_more_icon, root) as AppCompatImageView?
                                                        if (statusViewMoreIcon != null) {
                                                            i = R.id.status_view_waste_bin_icon;
                                                            val statusViewWasteBinIcon =
                                                                ViewFinder.findChildViewById(R.id.status_view_waste_bin_icon, root) as AppCompatImageView?
                                                            if (statusViewWasteBinIcon != null) {
                                                                i = R.id.status_view_icon_copy;
                                                                val statusViewIconCopy =
                                                                    ViewFinder.findChildViewById(R.id.status_view_icon_copy, root) as ImageView?
                                                                if (statusViewIconCopy != null) {
                                                                    i = R.id.iv_send_message;
                                                                    val ivSendMessage =
                                                                        ViewFinder.findChildViewById(R.id.iv_send_message, root) as ImageView?
                                                                    if (ivSendMessage != null) {
                                                                        i = R.id.status_view_icon_share;
                                                                        val statusViewIconShare =
                                                                            ViewFinder.findChildViewById(R.id.status_view_icon_share, root) as ImageView?
                                                                        if (statusViewIconShare != null) {
                                                                            i = R.id.search_toolbar;
                                                                            val searchToolbar =
                                                                                ViewFinder.findChildViewById(R.id.search_toolbar, root) as ConstraintLayout?
                                                                            if (searchToolbar != null) {
                                                                                i = R.id.toolbar_default;
                                                                                val toolbarDefault =
                                                                                    ViewFinder.findChildViewById(R.id.toolbar_default, root) as ConstraintLayout?
                                                                                if (toolbarDefault != null) {
                                                                                    i = R.id.toolbar;
                                                                                    val toolbar =
                                                                                        ViewFinder.findChildViewById(R.id.toolbar, root) as Toolbar?
                                                                                    if (toolbar != null) {
                                                                                        i = R.id.toolbar_selection;
                                                                                        val toolbarSelection =
                                                                                            ViewFinder.findChildViewById(R.id.toolbar_selection, root) as ConstraintLayout?
                                                                                        if (toolbarSelection != null) {
                                                                                            // The layout's root must be a ConstraintLayout; any
                                                                                            // other type throws ClassCastException here.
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
        // Reached when any required view is absent. Only the first missing id is reported, even if
        // later ones are missing too.
        throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(i)}")

    }
}
