/*
 * Wraps the inflated direct message layout in one object with a typed reference to each required
 * view, so callers need no findViewById calls of their own. inflate builds the view tree and hands
 * it to bind. bind looks up each id under the root and throws naming the first missing one;
 * otherwise it passes the views to the constructor. The constructor also fills extra fields that
 * point at views already held under another name. setFlag stores a nullable flag, getFlag returns
 * it, and setFlag sets the visibility of every child of the format row from it.
 */
package com.syneza.statussaver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.hbb20.CountryCodePicker;
import com.syneza.statussaver.R;

/**
 * Binding for layout/activity_direct_message, the direct message screen.
 */
public final class ActivityDirectMessageBinding implements ViewBinding {
  /**
   * The top view of the layout: bind casts the root it was given to this type, so this is the same
   * object the caller passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AppCompatImageView backImage;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final AppCompatImageView btnPremium;

  @NonNull
  public final CountryCodePicker countryPicker;

  @NonNull
  public final AppCompatEditText codeInput;

  /**
   * Not a separate view: the constructor assigns it the same object as messageText, so text, hints
   * or listeners set through either name act on one field.
   */
  @NonNull
  public final AppCompatEditText phoneInput;

  @NonNull
  public final AppCompatEditText messageText;

  @NonNull
  public final LinearLayout formatOptions;

  @NonNull
  public final Button btnFontBold;

  @NonNull
  public final Button btnFontItalic;

  @NonNull
  public final Button btnFontStrike;

  @NonNull
  public final MaterialButton btnWhatsapp;

  @NonNull
  public final MaterialButton btnBusinessWhatsapp;

  @NonNull
  public final MaterialButton btnGbWhatsapp;

  @NonNull
  public final MaterialButton btnShareLink;

  /**
   * Same object as btnBusinessWhatsapp. A View keeps a single click listener, so a listener set
   * through this name replaces one set through btnBusinessWhatsapp, and the reverse.
   */
  @NonNull
  public final Button firstButton;

  /**
   * Same object as btnFontBold, so listeners and visibility set through either name are shared.
   */
  @NonNull
  public final Button secondButton;

  /**
   * Same object as btnWhatsapp; listeners on the two names replace each other as described for
   * firstButton.
   */
  @NonNull
  public final Button cancelButton;

  /**
   * Same object as btnGbWhatsapp.
   */
  @NonNull
  public final Button skipButton;

  /**
   * Same object as btnFontItalic.
   */
  @NonNull
  public final Button primaryButton;

  @NonNull
  public final MaterialButton secondaryButton;

  @NonNull
  public final MaterialButton tertiaryButton;

  /**
   * Same object as btnShareLink.
   */
  @NonNull
  public final MaterialButton continueButton;

  /**
   * Typed only as View, so bind accepts any view class under this id.
   */
  @NonNull
  public final View layoutActions;

  /**
   * Same object as adContainer; adding or clearing views through either name changes one frame.
   */
  @NonNull
  public final FrameLayout container;

  /**
   * The ad frame under the name the native ad callback uses.
   */
  @NonNull
  public final FrameLayout adContainer;

  /**
   * Takes one argument for each id bind finds, in bind's lookup order; the alias fields have no
   * parameter and are filled from these. Six parameters are MaterialButton and three are Button,
   * so swapping two of them in a call still compiles and quietly binds the wrong view.
   */
  public ActivityDirectMessageBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBarLayout, @NonNull AppCompatImageView backImage, @NonNull ImageView logoImage, @NonNull LottieAnimationView animationView, @NonNull AppCompatImageView btnPremium, @NonNull CountryCodePicker countryPicker, @NonNull AppCompatEditText codeInput, @NonNull AppCompatEditText messageText, @NonNull LinearLayout formatOptions, @NonNull Button btnFontBold, @NonNull Button btnFontItalic, @NonNull Button btnFontStrike, @NonNull MaterialButton btnWhatsapp, @NonNull MaterialButton btnBusinessWhatsapp, @NonNull MaterialButton btnGbWhatsapp, @NonNull MaterialButton btnShareLink, @NonNull MaterialButton secondaryButton, @NonNull MaterialButton tertiaryButton, @NonNull View layoutActions, @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.backImage = backImage;
    this.logoImage = logoImage;
    this.animationView = animationView;
    this.btnPremium = btnPremium;
    this.countryPicker = countryPicker;
    this.codeInput = codeInput;
    // The message field under the name DirectMessageActivity gives its hint listener.
    this.phoneInput = messageText;
    this.messageText = messageText;
    this.formatOptions = formatOptions;
    this.btnFontBold = btnFontBold;
    this.btnFontItalic = btnFontItalic;
    this.btnFontStrike = btnFontStrike;
    this.btnWhatsapp = btnWhatsapp;
    this.btnBusinessWhatsapp = btnBusinessWhatsapp;
    this.btnGbWhatsapp = btnGbWhatsapp;
    this.btnShareLink = btnShareLink;
    this.secondaryButton = secondaryButton;
    this.tertiaryButton = tertiaryButton;
    // The labelled buttons under the names DirectMessageActivity binds its handlers to.
    this.cancelButton = btnWhatsapp;
    this.skipButton = btnGbWhatsapp;
    this.continueButton = btnShareLink;
    this.firstButton = btnBusinessWhatsapp;
    this.secondButton = btnFontBold;
    this.primaryButton = btnFontItalic;
    this.layoutActions = layoutActions;
    this.container = container;
    this.adContainer = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater does not turn the root's layout_ attributes into layout params
   * until the view is added somewhere.
   */
  @NonNull
  public static ActivityDirectMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent so the root gets layout params, but never lets the inflater attach.
   * The root is added by hand only when attachToParent is true, and parent must then be non-null
   * or addView fails. Either way bind runs on the same root.
   */
  @NonNull
  public static ActivityDirectMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_direct_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDirectMessageBinding bind(@NonNull View rootView) {
    // The body of this method is written like a generated view binding: a missing view
    // is reported by its resource name.
    int id;
    // Each lookup stores its id before searching, so when a search returns null and breaks out, id
    // holds that first missing view. Example: if appBarLayout and backImage are found but
    // logoImage is not, the exception names R.id.logoImage and later views are never searched.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.backImage;
      AppCompatImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.logoImage;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.btnPremium;
      AppCompatImageView btnPremium = ViewBindings.findChildViewById(rootView, id);
      if (btnPremium == null) {
        break missingId;
      }

      id = R.id.countryPicker;
      CountryCodePicker countryPicker = ViewBindings.findChildViewById(rootView, id);
      if (countryPicker == null) {
        break missingId;
      }

      id = R.id.codeInput;
      AppCompatEditText codeInput = ViewBindings.findChildViewById(rootView, id);
      if (codeInput == null) {
        break missingId;
      }

      id = R.id.messageText;
      AppCompatEditText messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.formatOptions;
      LinearLayout formatOptions = ViewBindings.findChildViewById(rootView, id);
      if (formatOptions == null) {
        break missingId;
      }

      id = R.id.btnFontBold;
      Button btnFontBold = ViewBindings.findChildViewById(rootView, id);
      if (btnFontBold == null) {
        break missingId;
      }

      id = R.id.btnFontItalic;
      Button btnFontItalic = ViewBindings.findChildViewById(rootView, id);
      if (btnFontItalic == null) {
        break missingId;
      }

      id = R.id.btnFontStrike;
      Button btnFontStrike = ViewBindings.findChildViewById(rootView, id);
      if (btnFontStrike == null) {
        break missingId;
      }

      id = R.id.btnWhatsapp;
      MaterialButton btnWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (btnWhatsapp == null) {
        break missingId;
      }

      id = R.id.btnBusinessWhatsapp;
      MaterialButton btnBusinessWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (btnBusinessWhatsapp == null) {
        break missingId;
      }

      id = R.id.btnGbWhatsapp;
      MaterialButton btnGbWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (btnGbWhatsapp == null) {
        break missingId;
      }

      id = R.id.btnShareLink;
      MaterialButton btnShareLink = ViewBindings.findChildViewById(rootView, id);
      if (btnShareLink == null) {
        break missingId;
      }

      id = R.id.secondaryButton;
      MaterialButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.tertiaryButton;
      MaterialButton tertiaryButton = ViewBindings.findChildViewById(rootView, id);
      if (tertiaryButton == null) {
        break missingId;
      }

      id = R.id.layoutActions;
      View layoutActions = ViewBindings.findChildViewById(rootView, id);
      if (layoutActions == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast throws ClassCastException if the root
      // is not a ConstraintLayout, and the argument order must match the constructor's.
      return new ActivityDirectMessageBinding((ConstraintLayout) rootView, appBarLayout, backImage, logoImage, animationView, btnPremium, countryPicker, codeInput, messageText, formatOptions, btnFontBold, btnFontItalic, btnFontStrike, btnWhatsapp, btnBusinessWhatsapp, btnGbWhatsapp, btnShareLink, secondaryButton, tertiaryButton, layoutActions, container);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * The last value given to setFlag; null until the first call. Kept behind getFlag and setFlag as
   * data binding generates it, so `flag = false` in Kotlin goes through the setter.
   */
  @Nullable
  protected Boolean mFlag;

  @Nullable
  public Boolean getFlag() {
    return mFlag;
  }

  /**
   * Shows the text-format buttons for true and hides them for false or null, each button on its own
   * as a data-binding expression on its visibility does, so the format row opens and closes with the
   * toggle FormatOptionClickListener sends (it reads the bold button's visibility).
   */
  public void setFlag(@Nullable Boolean flag) {
    // The flag is stored before the loop, so getFlag returns the last value passed even when the
    // row has no children.
    this.mFlag = flag;
    // Only an exact TRUE shows the buttons. False and null both give GONE, which also removes
    // their space from the row's layout.
    int visibility = Boolean.TRUE.equals(flag) ? View.VISIBLE : View.GONE;
    // Acts on each direct child, not on formatOptions itself, which keeps its own visibility.
    for (int i = 0; i < formatOptions.getChildCount(); i++) {
      formatOptions.getChildAt(i).setVisibility(visibility);
    }
  }
}
