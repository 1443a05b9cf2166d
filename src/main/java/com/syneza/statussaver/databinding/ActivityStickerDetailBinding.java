/*
 * Holds typed references to the sticker detail layout's views. inflate builds the tree, and bind
 * checks that every required id exists under the root, throwing with the first missing id's name.
 * The constructor then stores the views callers use. bind also requires several views it does not
 * keep, such as the app bar, the three guidelines and the name container, so removing any of them
 * from the layout makes binding fail.
 */
package com.syneza.statussaver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.syneza.statussaver.R;

/**
 * Binding for layout/activity_sticker_detail.
 */
public final class ActivityStickerDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircularProgressIndicator anim;

  /**
   * Found under R.id.deleteIcon, not under an id matching this field's name; renaming that id in
   * the layout must be mirrored in bind.
   */
  @NonNull
  public final AppCompatTextView layoutAddWhatsapp;

  @NonNull
  public final AppCompatImageView imageView;

  /**
   * Found under R.id.imgBack.
   */
  @NonNull
  public final AppCompatImageView btnBackImage;

  @NonNull
  public final LinearLayout parentLayout;

  /**
   * Found under R.id.recyclerView.
   */
  @NonNull
  public final RecyclerView rvCompressedThumb;

  /**
   * Found under R.id.titleText.
   */
  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Receives only the kept views, in the order bind passes them. imageView and btnBackImage share
   * a type, as do layoutAddWhatsapp and tvTitle, so a swapped argument compiles but binds the
   * wrong view.
   */
  public ActivityStickerDetailBinding(@NonNull ConstraintLayout rootView, @NonNull CircularProgressIndicator anim, @NonNull AppCompatTextView layoutAddWhatsapp, @NonNull AppCompatImageView imageView, @NonNull AppCompatImageView btnBackImage, @NonNull LinearLayout parentLayout, @NonNull RecyclerView rvCompressedThumb, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.anim = anim;
    this.layoutAddWhatsapp = layoutAddWhatsapp;
    this.imageView = imageView;
    this.btnBackImage = btnBackImage;
    this.parentLayout = parentLayout;
    this.rvCompressedThumb = rvCompressedThumb;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStickerDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStickerDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches. The root is added to parent only when attachToParent is true,
    // and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_sticker_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStickerDetailBinding bind(@NonNull View rootView) {
    // The body of this method is written like a generated view binding: a missing view
    // is reported by its resource name.
    int id;
    // Each lookup sets id before searching, so a break leaves id on the first missing view and
    // later ids are never searched.
    missingId: {
      id = R.id.anim;
      CircularProgressIndicator anim = ViewBindings.findChildViewById(rootView, id);
      if (anim == null) {
        break missingId;
      }

      // Looked up only to require that it exists; the result is not passed on.
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.deleteIcon;
      AppCompatTextView layoutAddWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddWhatsapp == null) {
        break missingId;
      }

      // The three guidelines are required in the same way and then dropped.
      id = R.id.guideLine1;
      Guideline guideLine1 = ViewBindings.findChildViewById(rootView, id);
      if (guideLine1 == null) {
        break missingId;
      }

      id = R.id.guideLine2;
      Guideline guideLine2 = ViewBindings.findChildViewById(rootView, id);
      if (guideLine2 == null) {
        break missingId;
      }

      id = R.id.guideLine3;
      Guideline guideLine3 = ViewBindings.findChildViewById(rootView, id);
      if (guideLine3 == null) {
        break missingId;
      }

      id = R.id.imageView;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imgBack;
      AppCompatImageView btnBackImage = ViewBindings.findChildViewById(rootView, id);
      if (btnBackImage == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.parentLayout;
      LinearLayout parentLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView rvCompressedThumb = ViewBindings.findChildViewById(rootView, id);
      if (rvCompressedThumb == null) {
        break missingId;
      }

      id = R.id.stickerPackNameContainer;
      ConstraintLayout stickerPackNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (stickerPackNameContainer == null) {
        break missingId;
      }

      id = R.id.titleText;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new ActivityStickerDetailBinding((ConstraintLayout) rootView, anim, layoutAddWhatsapp, imageView, btnBackImage, parentLayout, rvCompressedThumb, tvTitle);
    }
    // Turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
