/*
 * Binds the language screen layout. inflate creates the tree, and bind requires eight ids under
 * the root, throwing with the first missing one's name. The constructor stores the views callers
 * use. The app bar, both guidelines and the top bar are only checked for, not kept, and the done
 * image is exposed under a second name.
 */
package com.syneza.statussaver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.syneza.statussaver.R;

/**
 * Binding for layout/fragment_languages.
 */
public final class FragmentLanguagesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under R.id.backBtn, not under an id matching this field's name.
   */
  @NonNull
  public final AppCompatImageView backImage;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final ImageView imgDone;

  /**
   * Found under R.id.languageRecyclerView.
   */
  @NonNull
  public final RecyclerView rvLanguages;

  /**
   * The done image doubles as the continue button.
   */
  @NonNull
  public final ImageView btnContinueLang;

  public FragmentLanguagesBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView backImage, @NonNull FrameLayout adContainer, @NonNull ImageView imgDone, @NonNull RecyclerView rvLanguages) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.adContainer = adContainer;
    this.imgDone = imgDone;
    this.rvLanguages = rvLanguages;
    // Both names hold one view, and a View keeps a single click listener, so a listener set on
    // btnContinueLang replaces one set on imgDone.
    this.btnContinueLang = imgDone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLanguagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLanguagesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches. The root is added to parent only when attachToParent is true,
    // so parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_languages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLanguagesBinding bind(@NonNull View rootView) {
    // The body of this method is written like a generated view binding: a missing view
    // is reported by its resource name.
    int id;
    // Each lookup records its id first, so the exception names the first view missing in this
    // order. For example, a layout without backBtn fails with that id even if later views are also
    // absent.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.backBtn;
      AppCompatImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.adContainer;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.guidelineLeft;
      Guideline guidelineLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeft == null) {
        break missingId;
      }

      id = R.id.guidelineRight;
      Guideline guidelineRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineRight == null) {
        break missingId;
      }

      id = R.id.imgDone;
      ImageView imgDone = ViewBindings.findChildViewById(rootView, id);
      if (imgDone == null) {
        break missingId;
      }

      id = R.id.languageRecyclerView;
      RecyclerView rvLanguages = ViewBindings.findChildViewById(rootView, id);
      if (rvLanguages == null) {
        break missingId;
      }

      id = R.id.topBar;
      ConstraintLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // Four of the found views are passed on; the rest were only required to exist. The root must
      // be a ConstraintLayout or the cast throws.
      return new FragmentLanguagesBinding((ConstraintLayout) rootView, backImage, adContainer, imgDone, rvLanguages);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
