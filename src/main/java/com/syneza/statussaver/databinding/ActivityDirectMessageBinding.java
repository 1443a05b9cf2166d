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

  @NonNull
  public final Button firstButton;

  @NonNull
  public final Button secondButton;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button skipButton;

  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final MaterialButton secondaryButton;

  @NonNull
  public final MaterialButton tertiaryButton;

  @NonNull
  public final MaterialButton continueButton;

  @NonNull
  public final View layoutActions;

  @NonNull
  public final FrameLayout container;

  /**
   * The ad frame under the name the native ad callback uses.
   */
  @NonNull
  public final FrameLayout adContainer;

  public ActivityDirectMessageBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBarLayout, @NonNull AppCompatImageView backImage, @NonNull ImageView logoImage, @NonNull LottieAnimationView animationView, @NonNull AppCompatImageView btnPremium, @NonNull CountryCodePicker countryPicker, @NonNull AppCompatEditText codeInput, @NonNull AppCompatEditText phoneInput, @NonNull AppCompatEditText messageText, @NonNull LinearLayout formatOptions, @NonNull Button btnFontBold, @NonNull Button btnFontItalic, @NonNull Button btnFontStrike, @NonNull MaterialButton btnWhatsapp, @NonNull MaterialButton btnBusinessWhatsapp, @NonNull MaterialButton btnGbWhatsapp, @NonNull MaterialButton btnShareLink, @NonNull Button firstButton, @NonNull Button secondButton, @NonNull Button cancelButton, @NonNull Button skipButton, @NonNull MaterialButton primaryButton, @NonNull MaterialButton secondaryButton, @NonNull MaterialButton tertiaryButton, @NonNull MaterialButton continueButton, @NonNull View layoutActions, @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.backImage = backImage;
    this.logoImage = logoImage;
    this.animationView = animationView;
    this.btnPremium = btnPremium;
    this.countryPicker = countryPicker;
    this.codeInput = codeInput;
    this.phoneInput = phoneInput;
    this.messageText = messageText;
    this.formatOptions = formatOptions;
    this.btnFontBold = btnFontBold;
    this.btnFontItalic = btnFontItalic;
    this.btnFontStrike = btnFontStrike;
    this.btnWhatsapp = btnWhatsapp;
    this.btnBusinessWhatsapp = btnBusinessWhatsapp;
    this.btnGbWhatsapp = btnGbWhatsapp;
    this.btnShareLink = btnShareLink;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.cancelButton = cancelButton;
    this.skipButton = skipButton;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.tertiaryButton = tertiaryButton;
    this.continueButton = continueButton;
    this.layoutActions = layoutActions;
    this.container = container;
    this.adContainer = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDirectMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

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

      id = R.id.phoneInput;
      AppCompatEditText phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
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

      id = R.id.firstButton;
      Button firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.secondButton;
      Button secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.skipButton;
      Button skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      id = R.id.primaryButton;
      MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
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

      id = R.id.continueButton;
      MaterialButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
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

      return new ActivityDirectMessageBinding((ConstraintLayout) rootView, appBarLayout, backImage, logoImage, animationView, btnPremium, countryPicker, codeInput, phoneInput, messageText, formatOptions, btnFontBold, btnFontItalic, btnFontStrike, btnWhatsapp, btnBusinessWhatsapp, btnGbWhatsapp, btnShareLink, firstButton, secondButton, cancelButton, skipButton, primaryButton, secondaryButton, tertiaryButton, continueButton, layoutActions, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * The last value given to setFlag; null until the first call.
   */
  @Nullable
  public Boolean flag;

  /**
   * Shows the text-format buttons for true and hides them for false or null, so the format row opens
   * and closes with the toggle FormatOptionClickListener sends.
   */
  public void setFlag(@Nullable Boolean flag) {
    this.flag = flag;
    formatOptions.setVisibility(Boolean.TRUE.equals(flag) ? View.VISIBLE : View.GONE);
  }
}
