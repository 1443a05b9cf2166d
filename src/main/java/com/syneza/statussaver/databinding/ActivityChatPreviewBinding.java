/*
 * Gives typed access to the views of the activity_chat_preview layout. inflate builds the layout
 * and passes its root to bind, which requires thirty views in a fixed order and throws a
 * NullPointerException naming the first one absent. The constructor stores eighteen of them as
 * passed, finds nine more again under the root, and copies six into second names, so two fields
 * can refer to one view. Three views bind requires are only checked for presence and kept in no
 * field.
 */
package com.syneza.statussaver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.syneza.statussaver.R;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binding for layout/activity_chat_preview, the recovered chat screen (SylaNoActivity).
 */
public final class ActivityChatPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView emptyText;

  @NonNull
  public final LottieAnimationView emptyView;

  @NonNull
  public final CardView layoutCenter;

  /**
   * Same RecyclerView object as recyclerView, so an adapter or scroll set through either name
   * shows in both.
   */
  @NonNull
  public final RecyclerView chatPreviewRecycleView;

  @NonNull
  public final ConstraintLayout emptyRecoveryMessageImage;

  @NonNull
  public final EditText search;

  /**
   * The message box that ivSendMessage sits beside; it is a separate view from search and
   * etSearchText.
   */
  @NonNull
  public final AppCompatEditText etSendMessage;

  @NonNull
  public final CircleImageView statusProfile;

  @NonNull
  public final ImageView statusViewBackButton;

  @NonNull
  public final AppCompatImageView statusViewMoreIcon;

  @NonNull
  public final AppCompatImageView statusViewWasteBinIcon;

  @NonNull
  public final ImageView statusViewIconCopy;

  @NonNull
  public final ImageView ivSendMessage;

  @NonNull
  public final ImageView statusViewIconShare;

  @NonNull
  public final ConstraintLayout searchToolbar;

  @NonNull
  public final ConstraintLayout toolbarDefault;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ConstraintLayout toolbarSelection;

  // The views below are not passed to the constructor; it finds them under the root.

  @NonNull
  public final TextView ChatHeaderText;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView imgSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final ImageView ivChatBackground;

  @NonNull
  public final Toolbar toolbarSelectionTitle;

  @NonNull
  public final FrameLayout loadingView;

  @NonNull
  public final LottieAnimationView loadingAnimation;

  /**
   * The views under the names SylaNoActivity and its handlers use.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Same CardView as layoutCenter (layout_center); changing one changes the other.
   */
  @NonNull
  public final CardView cardViewRoot;

  /**
   * Same EditText as search, so text typed there is read through either field.
   */
  @NonNull
  public final EditText etSearchText;

  /**
   * Same CircleImageView as statusProfile.
   */
  @NonNull
  public final CircleImageView imgProfile;

  /**
   * Same ConstraintLayout as toolbarSelection, despite the bar name; it is not the Toolbar called
   * toolbarSelectionTitle.
   */
  @NonNull
  public final ConstraintLayout selectionBar;

  /** The chat toolbar, which the selection toolbar replaces while messages are selected. */
  @NonNull
  public final Toolbar searchBar;

  /**
   * Takes the eighteen views bind passes; the remaining nine fields are looked up again under
   * rootView rather than passed in, and the six second names are assigned from parameters, so they
   * need no lookup.
   */
  public ActivityChatPreviewBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView emptyText, @NonNull LottieAnimationView emptyView, @NonNull CardView layoutCenter, @NonNull RecyclerView chatPreviewRecycleView, @NonNull ConstraintLayout emptyRecoveryMessageImage, @NonNull EditText search, @NonNull AppCompatEditText etSendMessage, @NonNull CircleImageView statusProfile, @NonNull ImageView statusViewBackButton, @NonNull AppCompatImageView statusViewMoreIcon, @NonNull AppCompatImageView statusViewWasteBinIcon, @NonNull ImageView statusViewIconCopy, @NonNull ImageView ivSendMessage, @NonNull ImageView statusViewIconShare, @NonNull ConstraintLayout searchToolbar, @NonNull ConstraintLayout toolbarDefault, @NonNull Toolbar toolbar, @NonNull ConstraintLayout toolbarSelection) {
    this.rootView = rootView;
    this.emptyText = emptyText;
    this.emptyView = emptyView;
    this.layoutCenter = layoutCenter;
    this.chatPreviewRecycleView = chatPreviewRecycleView;
    this.emptyRecoveryMessageImage = emptyRecoveryMessageImage;
    this.search = search;
    this.etSendMessage = etSendMessage;
    this.statusProfile = statusProfile;
    this.statusViewBackButton = statusViewBackButton;
    this.statusViewMoreIcon = statusViewMoreIcon;
    this.statusViewWasteBinIcon = statusViewWasteBinIcon;
    this.statusViewIconCopy = statusViewIconCopy;
    this.ivSendMessage = ivSendMessage;
    this.statusViewIconShare = statusViewIconShare;
    this.searchToolbar = searchToolbar;
    this.toolbarDefault = toolbarDefault;
    this.toolbar = toolbar;
    this.toolbarSelection = toolbarSelection;
    // findViewById searches rootView and its descendants; when the binding comes from bind, each
    // of these nine ids was already required there, so none comes back null. The capitalised field
    // ChatHeaderText reads R.id.chatHeaderText.
    this.ChatHeaderText = rootView.findViewById(R.id.chatHeaderText);
    this.ivSearch = rootView.findViewById(R.id.ivSearch);
    this.imgSearch = rootView.findViewById(R.id.imgSearch);
    this.ivBack = rootView.findViewById(R.id.ivBack);
    this.ivMenu = rootView.findViewById(R.id.ivMenu);
    this.ivChatBackground = rootView.findViewById(R.id.ivChatBackground);
    this.toolbarSelectionTitle = rootView.findViewById(R.id.toolbarSelectionTitle);
    this.loadingView = rootView.findViewById(R.id.loadingView);
    this.loadingAnimation = rootView.findViewById(R.id.loadingAnimation);
    // These six lines share references, not copies: recyclerView and chatPreviewRecycleView are
    // one RecyclerView, searchBar and toolbar one Toolbar, and so on.
    this.recyclerView = chatPreviewRecycleView;
    this.cardViewRoot = layoutCenter;
    this.etSearchText = search;
    this.imgProfile = statusProfile;
    this.selectionBar = toolbarSelection;
    this.searchBar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a container and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with false returns the ConstraintLayout root itself rather than the parent, so
    // bind searches the right tree; the addView below attaches it when asked.
    View root = inflater.inflate(R.layout.activity_chat_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatPreviewBinding bind(@NonNull View rootView) {
    // The body of this method is written like a generated view binding: a missing view
    // is reported by its resource name.
    int id;
    missingId: {
      // id is set before every lookup so that, when a break leaves the block, it still holds the
      // id of the view that was missing; only the first missing view is reported.
      id = R.id.empty_text;
      AppCompatTextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.empty_view;
      LottieAnimationView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      // icon_flow must exist for binding to succeed, though its Barrier is kept in no field; a
      // layout without it fails here.
      id = R.id.icon_flow;
      Barrier iconFlow = ViewBindings.findChildViewById(rootView, id);
      if (iconFlow == null) {
        break missingId;
      }

      id = R.id.layout_center;
      CardView layoutCenter = ViewBindings.findChildViewById(rootView, id);
      if (layoutCenter == null) {
        break missingId;
      }

      id = R.id.chat_preview_recycle_view;
      RecyclerView chatPreviewRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (chatPreviewRecycleView == null) {
        break missingId;
      }

      // ic_variant, like icon_flow and month, is required only as a presence check; its ImageView
      // is dropped after this line.
      id = R.id.ic_variant;
      ImageView icVariant = ViewBindings.findChildViewById(rootView, id);
      if (icVariant == null) {
        break missingId;
      }

      id = R.id.empty_recovery_message_image;
      ConstraintLayout emptyRecoveryMessageImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyRecoveryMessageImage == null) {
        break missingId;
      }

      // The month TextView must also exist, and is likewise not passed on to the constructor.
      id = R.id.month;
      TextView month = ViewBindings.findChildViewById(rootView, id);
      if (month == null) {
        break missingId;
      }

      id = R.id.search;
      EditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.et_send_message;
      AppCompatEditText etSendMessage = ViewBindings.findChildViewById(rootView, id);
      if (etSendMessage == null) {
        break missingId;
      }

      id = R.id.status_profile;
      CircleImageView statusProfile = ViewBindings.findChildViewById(rootView, id);
      if (statusProfile == null) {
        break missingId;
      }

      id = R.id.status_view_back_button;
      ImageView statusViewBackButton = ViewBindings.findChildViewById(rootView, id);
      if (statusViewBackButton == null) {
        break missingId;
      }

      id = R.id.status_view_more_icon;
      AppCompatImageView statusViewMoreIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusViewMoreIcon == null) {
        break missingId;
      }

      id = R.id.status_view_waste_bin_icon;
      AppCompatImageView statusViewWasteBinIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusViewWasteBinIcon == null) {
        break missingId;
      }

      id = R.id.status_view_icon_copy;
      ImageView statusViewIconCopy = ViewBindings.findChildViewById(rootView, id);
      if (statusViewIconCopy == null) {
        break missingId;
      }

      id = R.id.iv_send_message;
      ImageView ivSendMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivSendMessage == null) {
        break missingId;
      }

      id = R.id.status_view_icon_share;
      ImageView statusViewIconShare = ViewBindings.findChildViewById(rootView, id);
      if (statusViewIconShare == null) {
        break missingId;
      }

      id = R.id.search_toolbar;
      ConstraintLayout searchToolbar = ViewBindings.findChildViewById(rootView, id);
      if (searchToolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_default;
      ConstraintLayout toolbarDefault = ViewBindings.findChildViewById(rootView, id);
      if (toolbarDefault == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_selection;
      ConstraintLayout toolbarSelection = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSelection == null) {
        break missingId;
      }

      // From here on, the nine views the constructor later finds again with findViewById are
      // required, which is what keeps those constructor lookups from returning null for a binding
      // built here.
      id = R.id.chatHeaderText;
      TextView ChatHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (ChatHeaderText == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.imgSearch;
      ImageView imgSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgSearch == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivMenu;
      ImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.ivChatBackground;
      ImageView ivChatBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivChatBackground == null) {
        break missingId;
      }

      id = R.id.toolbarSelectionTitle;
      Toolbar toolbarSelectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSelectionTitle == null) {
        break missingId;
      }

      id = R.id.loadingView;
      FrameLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.loadingAnimation;
      LottieAnimationView loadingAnimation = ViewBindings.findChildViewById(rootView, id);
      if (loadingAnimation == null) {
        break missingId;
      }

      // Passes the eighteen kept views in constructor order; the cast throws ClassCastException if
      // the layout's root is not a ConstraintLayout.
      return new ActivityChatPreviewBinding((ConstraintLayout) rootView, emptyText, emptyView, layoutCenter, chatPreviewRecycleView, emptyRecoveryMessageImage, search, etSendMessage, statusProfile, statusViewBackButton, statusViewMoreIcon, statusViewWasteBinIcon, statusViewIconCopy, ivSendMessage, statusViewIconShare, searchToolbar, toolbarDefault, toolbar, toolbarSelection);
    }
    // getResourceName gives the full name in the form package:id/entry, e.g. one ending in
    // id/loadingView when that view is the first missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
