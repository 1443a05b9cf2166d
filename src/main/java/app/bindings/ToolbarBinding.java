/*
 * Binds the home toolbar layout: sixteen direct child views and four nested selection layouts.
 * bind looks up the sixteen views by id. For each nested layout it then finds the container by id
 * and passes it to SelectionBarBinding.bind or SelectionToolbarBinding.bind, which build child
 * bindings whose lookups stay under that container. The toolbar root and the four nested roots
 * belong to one view tree, and the child bindings are held in final fields. A missing direct view
 * or container throws from this method; a view missing inside a nested layout throws from the
 * nested bind with that inner view's name.
 */
package app.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.syneza.statussaver.R;

/**
 * Binding for layout/layout_home_toolbar: the home screen toolbar with its selection bars.
 */
public final class ToolbarBinding implements ViewBinding {
  /**
   * The outer layout returned by getRoot; the four nested bindings have their own roots inside it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView drawerMenu;

  @NonNull
  public final TextView whatsappText;

  @NonNull
  public final TextView tvRecoveryCount;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final AppCompatImageView btnPremium;

  @NonNull
  public final AppCompatImageView directMessage;

  @NonNull
  public final AppCompatImageView toWhatsapp;

  @NonNull
  public final AppCompatImageView ivFilter;

  @NonNull
  public final AppCompatImageView checkSelection;

  @NonNull
  public final AppCompatImageView checkMediaSelection;

  @NonNull
  public final AppCompatImageView ivDeleteRecovery;

  @NonNull
  public final AppCompatImageView ivDeleteRecoveryMedia;

  @NonNull
  public final AppCompatImageView ivDownloadRecoveryMedia;

  @NonNull
  public final AppCompatImageView ivShareRecoveryMedia;

  /**
   * Bound from the view with id selectionBar. Its ivSelectAll and tvSelectedCount differ from
   * those of secondarySelectionBar, because each nested lookup searches only under its own
   * container.
   */
  @NonNull
  public final SelectionBarBinding selectionBar;

  /**
   * Same binding class as selectionBar but bound from the secondarySelectionBar container, so it
   * holds a separate set of views.
   */
  @NonNull
  public final SelectionBarBinding secondarySelectionBar;

  /**
   * Bound from the toolbarSelection container; its icons are separate from those of
   * toolbarLanguageSelection for the same scoping reason.
   */
  @NonNull
  public final SelectionToolbarBinding toolbarSelection;

  /**
   * Second SelectionToolbarBinding, bound from the toolbarLanguageSelection container.
   */
  @NonNull
  public final SelectionToolbarBinding toolbarLanguageSelection;

  /**
   * Takes the root, sixteen views and four child bindings, and stores them unchecked; only bind
   * guarantees they all come from one tree.
   */
  public ToolbarBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView icon, @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView drawerMenu, @NonNull TextView whatsappText, @NonNull TextView tvRecoveryCount, @NonNull LottieAnimationView animationView, @NonNull AppCompatImageView btnPremium, @NonNull AppCompatImageView directMessage, @NonNull AppCompatImageView toWhatsapp, @NonNull AppCompatImageView ivFilter, @NonNull AppCompatImageView checkSelection, @NonNull AppCompatImageView checkMediaSelection, @NonNull AppCompatImageView ivDeleteRecovery, @NonNull AppCompatImageView ivDeleteRecoveryMedia, @NonNull AppCompatImageView ivDownloadRecoveryMedia, @NonNull AppCompatImageView ivShareRecoveryMedia, @NonNull SelectionBarBinding selectionBar, @NonNull SelectionBarBinding secondarySelectionBar, @NonNull SelectionToolbarBinding toolbarSelection, @NonNull SelectionToolbarBinding toolbarLanguageSelection) {
    this.rootView = rootView;
    this.icon = icon;
    this.ivBack = ivBack;
    this.drawerMenu = drawerMenu;
    this.whatsappText = whatsappText;
    this.tvRecoveryCount = tvRecoveryCount;
    this.animationView = animationView;
    this.btnPremium = btnPremium;
    this.directMessage = directMessage;
    this.toWhatsapp = toWhatsapp;
    this.ivFilter = ivFilter;
    this.checkSelection = checkSelection;
    this.checkMediaSelection = checkMediaSelection;
    this.ivDeleteRecovery = ivDeleteRecovery;
    this.ivDeleteRecoveryMedia = ivDeleteRecoveryMedia;
    this.ivDownloadRecoveryMedia = ivDownloadRecoveryMedia;
    this.ivShareRecoveryMedia = ivShareRecoveryMedia;
    this.selectionBar = selectionBar;
    this.secondarySelectionBar = secondarySelectionBar;
    this.toolbarSelection = toolbarSelection;
    this.toolbarLanguageSelection = toolbarLanguageSelection;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false returns the toolbar root that bind needs; when attachToParent is true the
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.layout_home_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarBinding bind(@NonNull View rootView) {
    // The body of this method is written like a generated view binding: a missing view
    // is reported by its resource name.
    int id;
    // The sixteen direct views are checked from icon through ivShareRecoveryMedia, then the four
    // containers. id always holds the latest lookup, so a break reports the earliest absent one.
    missingId: {
      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.drawerMenu;
      AppCompatImageView drawerMenu = ViewBindings.findChildViewById(rootView, id);
      if (drawerMenu == null) {
        break missingId;
      }

      id = R.id.whatsappText;
      // Typed TextView here, although most neighbouring views are AppCompatImageView; the generic
      // lookup returns whatever class the layout declares under this id.
      TextView whatsappText = ViewBindings.findChildViewById(rootView, id);
      if (whatsappText == null) {
        break missingId;
      }

      id = R.id.tvRecoveryCount;
      TextView tvRecoveryCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRecoveryCount == null) {
        break missingId;
      }

      id = R.id.animationView;
      // A LottieAnimationView, so the layout must declare a Lottie view under animationView.
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.btnPremium;
      AppCompatImageView btnPremium = ViewBindings.findChildViewById(rootView, id);
      if (btnPremium == null) {
        break missingId;
      }

      id = R.id.directMessage;
      AppCompatImageView directMessage = ViewBindings.findChildViewById(rootView, id);
      if (directMessage == null) {
        break missingId;
      }

      id = R.id.toWhatsapp;
      AppCompatImageView toWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (toWhatsapp == null) {
        break missingId;
      }

      id = R.id.ivFilter;
      AppCompatImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.checkSelection;
      AppCompatImageView checkSelection = ViewBindings.findChildViewById(rootView, id);
      if (checkSelection == null) {
        break missingId;
      }

      id = R.id.checkMediaSelection;
      AppCompatImageView checkMediaSelection = ViewBindings.findChildViewById(rootView, id);
      if (checkMediaSelection == null) {
        break missingId;
      }

      id = R.id.ivDeleteRecovery;
      AppCompatImageView ivDeleteRecovery = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteRecovery == null) {
        break missingId;
      }

      id = R.id.ivDeleteRecoveryMedia;
      AppCompatImageView ivDeleteRecoveryMedia = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteRecoveryMedia == null) {
        break missingId;
      }

      id = R.id.ivDownloadRecoveryMedia;
      AppCompatImageView ivDownloadRecoveryMedia = ViewBindings.findChildViewById(rootView, id);
      if (ivDownloadRecoveryMedia == null) {
        break missingId;
      }

      id = R.id.ivShareRecoveryMedia;
      AppCompatImageView ivShareRecoveryMedia = ViewBindings.findChildViewById(rootView, id);
      if (ivShareRecoveryMedia == null) {
        break missingId;
      }

      // The container is found first so that a missing container is reported here under
      // selectionBar; the nested bind runs only once it exists.
      id = R.id.selectionBar;
      View selectionBarView = ViewBindings.findChildViewById(rootView, id);
      if (selectionBarView == null) {
        break missingId;
      }
      // If an inner view is missing, the nested bind throws its own NullPointerException. That
      // exception leaves this method directly, skipping the handler below. The nested bind also
      // requires the container to be a ConstraintLayout.
      SelectionBarBinding selectionBar = SelectionBarBinding.bind(selectionBarView);

      id = R.id.secondarySelectionBar;
      View secondarySelectionBarView = ViewBindings.findChildViewById(rootView, id);
      if (secondarySelectionBarView == null) {
        break missingId;
      }
      // Same steps as selectionBar, on a different container, so the two SelectionBarBinding
      // objects never share views.
      SelectionBarBinding secondarySelectionBar = SelectionBarBinding.bind(secondarySelectionBarView);

      id = R.id.toolbarSelection;
      View toolbarSelectionView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSelectionView == null) {
        break missingId;
      }
      // SelectionToolbarBinding.bind needs all eight of its inner views under this container, or
      // it throws with the first absent inner name.
      SelectionToolbarBinding toolbarSelection = SelectionToolbarBinding.bind(toolbarSelectionView);

      id = R.id.toolbarLanguageSelection;
      View toolbarLanguageSelectionView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLanguageSelectionView == null) {
        break missingId;
      }
      // Second selection toolbar, bound from its own container under the same rules as
      // toolbarSelection.
      SelectionToolbarBinding toolbarLanguageSelection = SelectionToolbarBinding.bind(toolbarLanguageSelectionView);

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after all
      // twenty lookups have passed.
      return new ToolbarBinding((ConstraintLayout) rootView, icon, ivBack, drawerMenu, whatsappText, tvRecoveryCount, animationView, btnPremium, directMessage, toWhatsapp, ivFilter, checkSelection, checkMediaSelection, ivDeleteRecovery, ivDeleteRecoveryMedia, ivDownloadRecoveryMedia, ivShareRecoveryMedia, selectionBar, secondarySelectionBar, toolbarSelection, toolbarLanguageSelection);
    }
    // Reached only by a break inside the block, so id is a direct child or container id, never an
    // inner id of a nested layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
