/*
 * Gives code typed access to the views of the activity_setting layout. Either inflate method
 * builds the layout and passes its root to bind. bind looks up every required view by id in a
 * fixed order and either constructs the binding or throws naming the first id it could not find.
 * Fifteen views are looked up only to require their presence and are not kept. The constructor
 * stores twenty views and then fills ten more fields that reuse some of them, so several rows
 * answer to two names and the new-status switch to three.
 */
package app.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textview.MaterialTextView;
import com.syneza.statussaver.R;

/**
 * Binding for layout/activity_setting.
 */
public final class ActivitySettingBinding implements ViewBinding {
  /**
   * The layout root returned by getRoot; bind casts the view it receives to ConstraintLayout, so a
   * root of another type throws ClassCastException once the lookups succeed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under R.id.backBtn, so if it is absent the exception names backBtn, not backButton.
   */
  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  /**
   * premiumOption, feedbackOption and aboutOption get no menu-prefixed alias in the constructor
   * and are reachable only under these names.
   */
  @NonNull
  public final MaterialTextView premiumOption;

  @NonNull
  public final MaterialTextView languageOption;

  /**
   * themeOption, privacyOption and helpOption are ConstraintLayout rows, while the other options
   * are single MaterialTextViews; their aliases keep the same types.
   */
  @NonNull
  public final ConstraintLayout themeOption;

  @NonNull
  public final MaterialTextView rateOption;

  @NonNull
  public final MaterialTextView shareOption;

  @NonNull
  public final MaterialTextView feedbackOption;

  @NonNull
  public final ConstraintLayout privacyOption;

  @NonNull
  public final MaterialTextView termsOption;

  @NonNull
  public final MaterialTextView aboutOption;

  @NonNull
  public final ConstraintLayout helpOption;

  /**
   * Also exposed as menuAutoSaveStatus. Both names refer to one Switch, and a Switch holds a
   * single checked-change listener, so setting one through either name replaces whatever was set
   * through the other.
   */
  @NonNull
  public final Switch autoSaveSwitch;

  /**
   * The same Switch is also stored in menuNewNotification and newNotificationSwitch, three fields
   * for one view.
   */
  @NonNull
  public final Switch newStatusSwitch;

  @NonNull
  public final MaterialTextView languageText;

  @NonNull
  public final MaterialTextView themeText;

  @NonNull
  public final TextView versionText;

  /**
   * Filled from R.id.viewDivider, and divider4 from R.id.viewDividerEnd; a missing divider is
   * reported under those id names, not the field names.
   */
  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  /**
   * The rows under the names the settings listeners use.
   */
  @NonNull
  public final ConstraintLayout menuTheme;

  @NonNull
  public final MaterialTextView menuLanguage;

  @NonNull
  public final MaterialTextView menuRateUs;

  @NonNull
  public final MaterialTextView menuShareApp;

  @NonNull
  public final ConstraintLayout menuPrivacyPolicy;

  @NonNull
  public final MaterialTextView menuTermsCondition;

  /**
   * Refers to helpOption's ConstraintLayout row; it is not a separate view.
   */
  @NonNull
  public final ConstraintLayout menuRestartService;

  @NonNull
  public final Switch menuAutoSaveStatus;

  @NonNull
  public final Switch menuNewNotification;

  /**
   * The new-status switch under the name SwitchToggleClickListener uses.
   */
  @NonNull
  public final Switch newNotificationSwitch;

  /**
   * Takes the root and twenty views in bind's order. Nine parameters are MaterialTextViews, three
   * are ConstraintLayouts and four are plain Views. Exchanging two of the same type at a call site
   * compiles and binds rows to the wrong fields without any error.
   */
  public ActivitySettingBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView backButton, @NonNull View divider1, @NonNull View divider2, @NonNull MaterialTextView premiumOption, @NonNull MaterialTextView languageOption, @NonNull ConstraintLayout themeOption, @NonNull MaterialTextView rateOption, @NonNull MaterialTextView shareOption, @NonNull MaterialTextView feedbackOption, @NonNull ConstraintLayout privacyOption, @NonNull MaterialTextView termsOption, @NonNull MaterialTextView aboutOption, @NonNull ConstraintLayout helpOption, @NonNull Switch autoSaveSwitch, @NonNull Switch newStatusSwitch, @NonNull MaterialTextView languageText, @NonNull MaterialTextView themeText, @NonNull TextView versionText, @NonNull View divider3, @NonNull View divider4) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.premiumOption = premiumOption;
    this.languageOption = languageOption;
    this.themeOption = themeOption;
    this.rateOption = rateOption;
    this.shareOption = shareOption;
    this.feedbackOption = feedbackOption;
    this.privacyOption = privacyOption;
    this.termsOption = termsOption;
    this.aboutOption = aboutOption;
    this.helpOption = helpOption;
    this.autoSaveSwitch = autoSaveSwitch;
    this.newStatusSwitch = newStatusSwitch;
    this.languageText = languageText;
    this.themeText = themeText;
    this.versionText = versionText;
    this.divider3 = divider3;
    this.divider4 = divider4;
    // The ten aliases below are copied from the parameters after the primary fields, so each
    // points at an object already stored above; none stands for a view that bind did not find.
    this.menuTheme = themeOption;
    this.menuLanguage = languageOption;
    this.menuRateUs = rateOption;
    this.menuShareApp = shareOption;
    this.menuPrivacyPolicy = privacyOption;
    this.menuTermsCondition = termsOption;
    this.menuRestartService = helpOption;
    this.menuAutoSaveStatus = autoSaveSwitch;
    this.menuNewNotification = newStatusSwitch;
    // Duplicates menuNewNotification exactly; both names and newStatusSwitch stay in step because
    // there is only one object.
    this.newNotificationSwitch = newStatusSwitch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the caller must add getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflates with attachToParent false so the inflater returns the layout's own root,
    // which bind expects; the parent is passed only so the root's layout params are created from
    // it.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    // With attachToParent true, parent must be non-null, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // The body of this method is written like a generated view binding: a missing view
    // is reported by its resource name.
    int id;
    // Every lookup stores its id before searching, so a break out of this labeled block leaves id
    // holding the one that failed; only a full pass reaches the return.
    missingId: {
      // appBarLayout is the first of fifteen views that must exist but are not given to the
      // constructor. The others are the arrows, settingsGroup, topBar, tvAbout, tvHelp and the
      // label texts. Deleting one from the layout still makes bind throw.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // Order decides the message: with both appBarLayout and backBtn absent, only appBarLayout is
      // named.
      id = R.id.backBtn;
      AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.ivPremiumArrow;
      ImageView ivPremiumArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivPremiumArrow == null) {
        break missingId;
      }

      id = R.id.ivLanguageArrow;
      ImageView ivLanguageArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivLanguageArrow == null) {
        break missingId;
      }

      id = R.id.ivThemeArrow;
      ImageView ivThemeArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivThemeArrow == null) {
        break missingId;
      }

      id = R.id.ivHelpArrow;
      ImageView ivHelpArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivHelpArrow == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.premiumOption;
      MaterialTextView premiumOption = ViewBindings.findChildViewById(rootView, id);
      if (premiumOption == null) {
        break missingId;
      }

      id = R.id.languageOption;
      MaterialTextView languageOption = ViewBindings.findChildViewById(rootView, id);
      if (languageOption == null) {
        break missingId;
      }

      id = R.id.themeOption;
      ConstraintLayout themeOption = ViewBindings.findChildViewById(rootView, id);
      if (themeOption == null) {
        break missingId;
      }

      id = R.id.rateOption;
      MaterialTextView rateOption = ViewBindings.findChildViewById(rootView, id);
      if (rateOption == null) {
        break missingId;
      }

      id = R.id.shareOption;
      MaterialTextView shareOption = ViewBindings.findChildViewById(rootView, id);
      if (shareOption == null) {
        break missingId;
      }

      id = R.id.feedbackOption;
      MaterialTextView feedbackOption = ViewBindings.findChildViewById(rootView, id);
      if (feedbackOption == null) {
        break missingId;
      }

      id = R.id.privacyOption;
      ConstraintLayout privacyOption = ViewBindings.findChildViewById(rootView, id);
      if (privacyOption == null) {
        break missingId;
      }

      id = R.id.termsOption;
      MaterialTextView termsOption = ViewBindings.findChildViewById(rootView, id);
      if (termsOption == null) {
        break missingId;
      }

      id = R.id.settingsGroup;
      ConstraintLayout settingsGroup = ViewBindings.findChildViewById(rootView, id);
      if (settingsGroup == null) {
        break missingId;
      }

      id = R.id.aboutOption;
      MaterialTextView aboutOption = ViewBindings.findChildViewById(rootView, id);
      if (aboutOption == null) {
        break missingId;
      }

      id = R.id.helpOption;
      ConstraintLayout helpOption = ViewBindings.findChildViewById(rootView, id);
      if (helpOption == null) {
        break missingId;
      }

      id = R.id.autoSaveSwitch;
      // findChildViewById casts the found view to android.widget.Switch here; a view under this id
      // that is not a Switch throws ClassCastException instead of reaching the break.
      Switch autoSaveSwitch = ViewBindings.findChildViewById(rootView, id);
      if (autoSaveSwitch == null) {
        break missingId;
      }

      id = R.id.newStatusSwitch;
      Switch newStatusSwitch = ViewBindings.findChildViewById(rootView, id);
      if (newStatusSwitch == null) {
        break missingId;
      }

      id = R.id.topBar;
      ConstraintLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tvAbout;
      MaterialTextView tvAbout = ViewBindings.findChildViewById(rootView, id);
      if (tvAbout == null) {
        break missingId;
      }

      id = R.id.tvHelp;
      MaterialTextView tvHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvHelp == null) {
        break missingId;
      }

      id = R.id.languageText;
      MaterialTextView languageText = ViewBindings.findChildViewById(rootView, id);
      if (languageText == null) {
        break missingId;
      }

      id = R.id.tvPrivacyLabel;
      MaterialTextView tvPrivacyLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyLabel == null) {
        break missingId;
      }

      id = R.id.tvRateLabel;
      MaterialTextView tvRateLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRateLabel == null) {
        break missingId;
      }

      id = R.id.tvShareLabel;
      MaterialTextView tvShareLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvShareLabel == null) {
        break missingId;
      }

      id = R.id.tvTermsLabel;
      MaterialTextView tvTermsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsLabel == null) {
        break missingId;
      }

      id = R.id.tvFeedbackLabel;
      MaterialTextView tvFeedbackLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackLabel == null) {
        break missingId;
      }

      id = R.id.tvThemeLabel;
      MaterialTextView tvThemeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvThemeLabel == null) {
        break missingId;
      }

      id = R.id.themeText;
      MaterialTextView themeText = ViewBindings.findChildViewById(rootView, id);
      if (themeText == null) {
        break missingId;
      }

      id = R.id.versionText;
      TextView versionText = ViewBindings.findChildViewById(rootView, id);
      if (versionText == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.viewDividerEnd;
      View divider4 = ViewBindings.findChildViewById(rootView, id);
      if (divider4 == null) {
        break missingId;
      }

      // Argument order matches the constructor's parameters; the alias fields need no argument
      // because the constructor derives them.
      return new ActivitySettingBinding((ConstraintLayout) rootView, backButton, divider1, divider2, premiumOption, languageOption, themeOption, rateOption, shareOption, feedbackOption, privacyOption, termsOption, aboutOption, helpOption, autoSaveSwitch, newStatusSwitch, languageText, themeText, versionText, divider3, divider4);
    }
    // getResourceName gives the failing id in package:type/entry form, so a missing divider4
    // appears as a name ending in id/viewDividerEnd.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as NullPointerException, not a dedicated exception type, so that is the class a
    // caller must catch.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
