/*
 * Binds the splash layout and keeps its ad label and a divider view. bind requires five child
 * views, but the logo image, the container and the progress indicator are only checked for
 * presence and then dropped. tvAds is set to the same object as adLabel, so both names refer to
 * one label.
 */
package app.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.syneza.statussaver.R;

/**
 * Binding for layout/fragment_splash.
 */
public final class SplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under R.id.adLabel.
   */
  @NonNull
  public final AppCompatTextView adLabel;

  /**
   * Holds the view found under R.id.viewDivider, typed as plain View so any view class with that
   * id is accepted.
   */
  @NonNull
  public final View viewWifi;

  /**
   * The ad label under the name SplashFragment reads.
   */
  @NonNull
  public final AppCompatTextView tvAds;

  /**
   * Takes only the two kept views; tvAds is derived from adLabel rather than passed.
   */
  public SplashBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView adLabel, @NonNull View viewWifi) {
    this.rootView = rootView;
    this.adLabel = adLabel;
    this.viewWifi = viewWifi;
    // A reference copy: text or visibility set through tvAds changes the same label as adLabel.
    this.tvAds = adLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the returned root, not the parent, reaches bind; attaching by
    // addView requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashBinding bind(@NonNull View rootView) {
    // The body of this method is written like a generated view binding: a missing view
    // is reported by its resource name.
    int id;
    missingId: {
      // The logo is looked up under R.id.ivThumbnail; it, llContainer and progressIndicator must
      // exist but are not kept once the block ends.
      id = R.id.ivThumbnail;
      ShapeableImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.llContainer;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.progressIndicator;
      LinearProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      // Checked fourth, so if both the container and this label are absent the error names
      // llContainer.
      id = R.id.adLabel;
      AppCompatTextView adLabel = ViewBindings.findChildViewById(rootView, id);
      if (adLabel == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewWifi = ViewBindings.findChildViewById(rootView, id);
      if (viewWifi == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new SplashBinding((ConstraintLayout) rootView, adLabel, viewWifi);
    }
    // Reports the first absent view by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
