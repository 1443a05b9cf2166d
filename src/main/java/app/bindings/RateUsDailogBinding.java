/*
 * Binds the rating dialog layout and exposes its animation, close icon, rate button, thumbnail and
 * rating bar. bind requires thirteen child views to be present, among them a guideline, three star
 * images, a logo and three text views, but it keeps only five. Removing any of the unkept views
 * from the layout therefore still makes bind throw. The constructor also sets cancelButton,
 * rateButton and ratingBar to the same objects as imageView, button and simpleRatingBar, so the
 * two names of each pair always refer to one view.
 */
package app.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.syneza.statussaver.R;
import com.willy.ratingbar.ScaleRatingBar;

/**
 * Binding for layout/rate_us_dailog, the rating dialog.
 */
public final class RateUsDailogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView anim;

  /**
   * Found under R.id.ivClose, not under an id matching this field name.
   */
  @NonNull
  public final ImageView imageView;

  /**
   * Found under R.id.rateButton.
   */
  @NonNull
  public final MaterialButton button;

  /**
   * Found under R.id.ivThumbnail.
   */
  @NonNull
  public final AppCompatImageView appCompatImageView;

  /**
   * Found under R.id.simpleRatingBar.
   */
  @NonNull
  public final ScaleRatingBar simpleRatingBar;

  /**
   * The views under the names RateUsDialog uses.
   */
  @NonNull
  public final ImageView cancelButton;

  /**
   * Same object as button, so a listener set through either name lands on the one view.
   */
  @NonNull
  public final MaterialButton rateButton;

  /**
   * Same object as simpleRatingBar; a rating read through either name is the same value.
   */
  @NonNull
  public final ScaleRatingBar ratingBar;

  /**
   * Takes only the five kept views; the three alias fields are filled from them below rather than
   * passed in.
   */
  public RateUsDailogBinding(@NonNull ConstraintLayout rootView, @NonNull LottieAnimationView anim, @NonNull ImageView imageView, @NonNull MaterialButton button, @NonNull AppCompatImageView appCompatImageView, @NonNull ScaleRatingBar simpleRatingBar) {
    this.rootView = rootView;
    this.anim = anim;
    this.imageView = imageView;
    this.button = button;
    this.appCompatImageView = appCompatImageView;
    this.simpleRatingBar = simpleRatingBar;
    // These lines copy references, not views, so the aliases need no lookup of their own. Because
    // every field is final, an alias can never diverge from its original.
    this.cancelButton = imageView;
    this.rateButton = button;
    this.ratingBar = simpleRatingBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RateUsDailogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RateUsDailogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the inflated dialog root, not the parent, reaches bind; when
    // attachToParent is true the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.rate_us_dailog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RateUsDailogBinding bind(@NonNull View rootView) {
    // The body of this method is written like a generated view binding: a missing view
    // is reported by its resource name.
    int id;
    // Lookups run in the order below and the block exits at the first null, so id names the
    // earliest missing view, for example ivClose before rateButton.
    missingId: {
      id = R.id.anim;
      LottieAnimationView anim = ViewBindings.findChildViewById(rootView, id);
      if (anim == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.rateButton;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // The guideline is looked up only to prove it exists; its reference is dropped when the
      // block ends.
      id = R.id.guidelineRate;
      Guideline guidelineRate = ViewBindings.findChildViewById(rootView, id);
      if (guidelineRate == null) {
        break missingId;
      }

      id = R.id.ivThumbnail;
      AppCompatImageView appCompatImageView = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView == null) {
        break missingId;
      }

      // The three stars, the logo and the three text views that follow are likewise required but
      // not stored. A layout missing ivStar2, for example, fails with that name even though no
      // field uses it.
      id = R.id.ivStar1;
      AppCompatImageView ivStar1 = ViewBindings.findChildViewById(rootView, id);
      if (ivStar1 == null) {
        break missingId;
      }

      id = R.id.ivStar2;
      AppCompatImageView ivStar2 = ViewBindings.findChildViewById(rootView, id);
      if (ivStar2 == null) {
        break missingId;
      }

      id = R.id.ivStar3;
      AppCompatImageView ivStar3 = ViewBindings.findChildViewById(rootView, id);
      if (ivStar3 == null) {
        break missingId;
      }

      id = R.id.ivRateLogo;
      ImageView ivRateLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivRateLogo == null) {
        break missingId;
      }

      id = R.id.simpleRatingBar;
      ScaleRatingBar simpleRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (simpleRatingBar == null) {
        break missingId;
      }

      id = R.id.tvRateTitle;
      MaterialTextView tvRateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRateTitle == null) {
        break missingId;
      }

      id = R.id.tvRateSubtitle;
      AppCompatTextView tvRateSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRateSubtitle == null) {
        break missingId;
      }

      id = R.id.tvRateMessage;
      AppCompatTextView tvRateMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvRateMessage == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root class throws ClassCastException here.
      return new RateUsDailogBinding((ConstraintLayout) rootView, anim, imageView, button, appCompatImageView, simpleRatingBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException carrying its full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
