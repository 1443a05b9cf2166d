/*
 * Gives code typed references to the views of the activity_remove_ads layout. Either inflate
 * method builds the layout and passes its root to bind. bind looks up every required view by id in
 * a fixed order and throws naming the first id it cannot find; otherwise it hands the found views
 * to the constructor. Seventeen of the views bind looks up are only checked for presence and then
 * dropped. The constructor adds two fields that reuse views it already holds, so the binding
 * offers more names than it keeps distinct views.
 */
package app.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syneza.statussaver.R;

/**
 * Binding for layout/activity_remove_ads.
 */
public final class ActivityRemoveAdsBinding implements ViewBinding {
  /**
   * The layout's top view, handed back by getRoot. bind fills it by casting the view it was given
   * to ConstraintLayout, so binding a layout whose root is another type fails with
   * ClassCastException after all child lookups succeed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as a ConstraintLayout, like the three plan rows, so only View and ViewGroup methods are
   * reachable on it without a cast.
   */
  @NonNull
  public final ConstraintLayout btnPurchase;

  @NonNull
  public final ImageView imgPremium;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView imgCheckLifetime;

  @NonNull
  public final ImageView imgCheckMonthly;

  @NonNull
  public final ImageView imgCheckYearly;

  /**
   * The plan rows carry an ll prefix but are ConstraintLayouts; casting this field, llPlanMonthly
   * or llPlanYearly to LinearLayout would throw ClassCastException.
   */
  @NonNull
  public final ConstraintLayout llPlanLifetime;

  @NonNull
  public final ConstraintLayout llPlanMonthly;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvLifetimePricing;

  @NonNull
  public final TextView tvTrialLabel;

  @NonNull
  public final TextView tvMonthlyPrice;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvSubscriptionInfo;

  @NonNull
  public final TextView tvSavePercent;

  @NonNull
  public final TextView tvTerms;

  @NonNull
  public final TextView tvYearlyTrialLabel;

  @NonNull
  public final TextView tvYearlyPrice;

  @NonNull
  public final ConstraintLayout llPlanYearly;

  /**
   * The line under the title, which the screen highlights as its call to purchase.
   */
  @NonNull
  public final TextView tvPurchaseNow;

  /**
   * The subscription note, whose text direction the screen checks.
   */
  @NonNull
  public final TextView tvCancelAnytime;

  /**
   * Takes the root followed by twenty views in the exact order bind passes them. Many neighbouring
   * parameters share a type, so swapping two TextView arguments, say tvTrialLabel and
   * tvMonthlyPrice, still compiles and binds each field to the other view.
   */
  public ActivityRemoveAdsBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout btnPurchase, @NonNull ImageView imgPremium, @NonNull ImageView btnClose, @NonNull ImageView imgCheckLifetime, @NonNull ImageView imgCheckMonthly, @NonNull ImageView imgCheckYearly, @NonNull ConstraintLayout llPlanLifetime, @NonNull ConstraintLayout llPlanMonthly, @NonNull TextView tvTitle, @NonNull TextView tvLifetimePricing, @NonNull TextView tvTrialLabel, @NonNull TextView tvMonthlyPrice, @NonNull TextView tvPrivacy, @NonNull TextView tvSubtitle, @NonNull TextView tvSubscriptionInfo, @NonNull TextView tvSavePercent, @NonNull TextView tvTerms, @NonNull TextView tvYearlyTrialLabel, @NonNull TextView tvYearlyPrice, @NonNull ConstraintLayout llPlanYearly) {
    this.rootView = rootView;
    this.btnPurchase = btnPurchase;
    this.imgPremium = imgPremium;
    this.btnClose = btnClose;
    this.imgCheckLifetime = imgCheckLifetime;
    this.imgCheckMonthly = imgCheckMonthly;
    this.imgCheckYearly = imgCheckYearly;
    this.llPlanLifetime = llPlanLifetime;
    this.llPlanMonthly = llPlanMonthly;
    this.tvTitle = tvTitle;
    this.tvLifetimePricing = tvLifetimePricing;
    this.tvTrialLabel = tvTrialLabel;
    this.tvMonthlyPrice = tvMonthlyPrice;
    this.tvPrivacy = tvPrivacy;
    this.tvSubtitle = tvSubtitle;
    this.tvSubscriptionInfo = tvSubscriptionInfo;
    this.tvSavePercent = tvSavePercent;
    this.tvTerms = tvTerms;
    this.tvYearlyTrialLabel = tvYearlyTrialLabel;
    this.tvYearlyPrice = tvYearlyPrice;
    this.llPlanYearly = llPlanYearly;
    // The two aliases are taken from the parameters, so tvPurchaseNow is the very object stored in
    // tvSubtitle and tvCancelAnytime the one in tvSubscriptionInfo; text or listeners set through
    // either name act on the same view.
    this.tvPurchaseNow = tvSubtitle;
    this.tvCancelAnytime = tvSubscriptionInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRemoveAdsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given layout params from
    // a parent; the caller adds it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRemoveAdsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflates with attachToParent false so the returned view is the layout's own root,
    // which bind needs; with true the inflater would return the parent instead. Passing the parent
    // still lets the root's layout params be generated from it.
    View root = inflater.inflate(R.layout.activity_remove_ads, parent, false);
    // Attaching happens by hand afterwards; when attachToParent is true, parent must be non-null
    // or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRemoveAdsBinding bind(@NonNull View rootView) {
    // The body of this method is written like a generated view binding: a missing view
    // is reported by its resource name.
    int id;
    // Each lookup first writes its id into id, so breaking out of this labeled block leaves id
    // naming the view that was absent; the return at the end of the block is reached only when
    // every lookup succeeds.
    missingId: {
      // Lookups run in this order and stop at the first failure: if btnPurchase and clPlans were
      // both absent, only btnPurchase would be named in the exception.
      id = R.id.btnPurchase;
      // findChildViewById casts what it finds to the local's type, so a view of the wrong class
      // under this id throws ClassCastException instead of taking the break.
      ConstraintLayout btnPurchase = ViewBindings.findChildViewById(rootView, id);
      if (btnPurchase == null) {
        break missingId;
      }

      // clPlans is the first of seventeen views that are required here but never passed on. The
      // rest are scrollContent, the four guidelines, imgBackground, the feature images and texts,
      // llFeatures, llTerms and the two terms dots. Removing any of them from the layout still
      // makes bind fail.
      id = R.id.clPlans;
      ConstraintLayout clPlans = ViewBindings.findChildViewById(rootView, id);
      if (clPlans == null) {
        break missingId;
      }

      id = R.id.scrollContent;
      ScrollView scrollContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollContent == null) {
        break missingId;
      }

      id = R.id.guidelineTop;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.guidelineBottom;
      Guideline guidelineBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBottom == null) {
        break missingId;
      }

      id = R.id.guidelinePlanStart;
      Guideline guidelinePlanStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelinePlanStart == null) {
        break missingId;
      }

      id = R.id.guidelinePlanEnd;
      Guideline guidelinePlanEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelinePlanEnd == null) {
        break missingId;
      }

      id = R.id.imgBackground;
      ImageView imgBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgBackground == null) {
        break missingId;
      }

      id = R.id.imgPremium;
      ImageView imgPremium = ViewBindings.findChildViewById(rootView, id);
      if (imgPremium == null) {
        break missingId;
      }

      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.imgFeature1;
      ImageView imgFeature1 = ViewBindings.findChildViewById(rootView, id);
      if (imgFeature1 == null) {
        break missingId;
      }

      id = R.id.imgCheckLifetime;
      ImageView imgCheckLifetime = ViewBindings.findChildViewById(rootView, id);
      if (imgCheckLifetime == null) {
        break missingId;
      }

      id = R.id.imgCheckMonthly;
      ImageView imgCheckMonthly = ViewBindings.findChildViewById(rootView, id);
      if (imgCheckMonthly == null) {
        break missingId;
      }

      id = R.id.imgFeature2;
      ImageView imgFeature2 = ViewBindings.findChildViewById(rootView, id);
      if (imgFeature2 == null) {
        break missingId;
      }

      id = R.id.imgFeature3;
      ImageView imgFeature3 = ViewBindings.findChildViewById(rootView, id);
      if (imgFeature3 == null) {
        break missingId;
      }

      id = R.id.imgCheckYearly;
      ImageView imgCheckYearly = ViewBindings.findChildViewById(rootView, id);
      if (imgCheckYearly == null) {
        break missingId;
      }

      id = R.id.llPlanLifetime;
      ConstraintLayout llPlanLifetime = ViewBindings.findChildViewById(rootView, id);
      if (llPlanLifetime == null) {
        break missingId;
      }

      id = R.id.llFeatures;
      LinearLayout llFeatures = ViewBindings.findChildViewById(rootView, id);
      if (llFeatures == null) {
        break missingId;
      }

      id = R.id.llPlanMonthly;
      ConstraintLayout llPlanMonthly = ViewBindings.findChildViewById(rootView, id);
      if (llPlanMonthly == null) {
        break missingId;
      }

      id = R.id.tvFeature1;
      TextView tvFeature1 = ViewBindings.findChildViewById(rootView, id);
      if (tvFeature1 == null) {
        break missingId;
      }

      id = R.id.tvFeature2;
      TextView tvFeature2 = ViewBindings.findChildViewById(rootView, id);
      if (tvFeature2 == null) {
        break missingId;
      }

      id = R.id.llTerms;
      LinearLayout llTerms = ViewBindings.findChildViewById(rootView, id);
      if (llTerms == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvFeature3;
      TextView tvFeature3 = ViewBindings.findChildViewById(rootView, id);
      if (tvFeature3 == null) {
        break missingId;
      }

      id = R.id.tvLifetimePricing;
      TextView tvLifetimePricing = ViewBindings.findChildViewById(rootView, id);
      if (tvLifetimePricing == null) {
        break missingId;
      }

      id = R.id.tvTrialLabel;
      TextView tvTrialLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTrialLabel == null) {
        break missingId;
      }

      id = R.id.tvMonthlyPrice;
      TextView tvMonthlyPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthlyPrice == null) {
        break missingId;
      }

      id = R.id.tvPrivacy;
      TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvSubscriptionInfo;
      TextView tvSubscriptionInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscriptionInfo == null) {
        break missingId;
      }

      id = R.id.ivTermsDot1;
      ImageView ivTermsDot1 = ViewBindings.findChildViewById(rootView, id);
      if (ivTermsDot1 == null) {
        break missingId;
      }

      id = R.id.ivTermsDot2;
      ImageView ivTermsDot2 = ViewBindings.findChildViewById(rootView, id);
      if (ivTermsDot2 == null) {
        break missingId;
      }

      id = R.id.tvSavePercent;
      TextView tvSavePercent = ViewBindings.findChildViewById(rootView, id);
      if (tvSavePercent == null) {
        break missingId;
      }

      id = R.id.tvTerms;
      TextView tvTerms = ViewBindings.findChildViewById(rootView, id);
      if (tvTerms == null) {
        break missingId;
      }

      id = R.id.tvYearlyTrialLabel;
      TextView tvYearlyTrialLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvYearlyTrialLabel == null) {
        break missingId;
      }

      id = R.id.tvYearlyPrice;
      TextView tvYearlyPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvYearlyPrice == null) {
        break missingId;
      }

      id = R.id.llPlanYearly;
      ConstraintLayout llPlanYearly = ViewBindings.findChildViewById(rootView, id);
      if (llPlanYearly == null) {
        break missingId;
      }

      // The argument order mirrors the constructor's parameter list; the two alias fields are
      // derived inside the constructor and need no argument here.
      return new ActivityRemoveAdsBinding((ConstraintLayout) rootView, btnPurchase, imgPremium, btnClose, imgCheckLifetime, imgCheckMonthly, imgCheckYearly, llPlanLifetime, llPlanMonthly, tvTitle, tvLifetimePricing, tvTrialLabel, tvMonthlyPrice, tvPrivacy, tvSubtitle, tvSubscriptionInfo, tvSavePercent, tvTerms, tvYearlyTrialLabel, tvYearlyPrice, llPlanYearly);
    }
    // getResourceName turns the failing id into its package:type/entry form; for example, a
    // missing tvTerms gives a name ending in id/tvTerms.
    String missingId = rootView.getResources().getResourceName(id);
    // Absence is reported as NullPointerException rather than a dedicated type, so callers that
    // want to catch it must catch that class.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
