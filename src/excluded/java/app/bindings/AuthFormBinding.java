/*
 * Declares the abstract binding for an authentication form: it hands the root to BindingBase and
 * keeps fifteen child views in final fields, plus a nullable Boolean flag that a subclass sets
 * through setFlag. The views arrive already found, so this binding does no lookups of its own.
 * AuthFormBindingImpl is the concrete subclass that supplies setFlag.
 */
package app.bindings;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;

import app.databinding.BindingBase;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.hbb20.CountryCodePicker;

public abstract class AuthFormBinding extends BindingBase {

  /**
   * A blank final, so the static initializer below must assign it exactly once; it is set to 0
   * there rather than at the declaration.
   */
  public static final int NO_VALUE;

  /**
   * Mutable and nullable, so it has three states: null, true and false.
   * AuthFormBindingImpl.setFlag writes it just before marking the binding dirty.
   */
  public Boolean flag;

  @NonNull
  public final AppCompatImageView backImage;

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
  public final Button firstButton;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final MaterialButton continueButton;

  @NonNull
  public final Button extraButton;

  @NonNull
  public final com.hbb20.CountryCodePicker countryPicker;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final AppCompatEditText firstInput;

  @NonNull
  public final AppCompatEditText secondInput;

  static {
    NO_VALUE = 0;
  }

  /**
   * Stores each view as given, with no lookup or null check here. root goes to BindingBase first,
   * because Java requires the super call before any field assignment.
   */
  public AuthFormBinding(@NonNull View root, @NonNull AppCompatImageView backImage, @NonNull Button cancelButton,
      @NonNull Button skipButton, @NonNull MaterialButton primaryButton, @NonNull MaterialButton secondaryButton,
      @NonNull MaterialButton tertiaryButton, @NonNull Button firstButton, @NonNull LottieAnimationView animationView,
      @NonNull MaterialButton continueButton, @NonNull Button extraButton, @NonNull CountryCodePicker countryPicker,
      @NonNull FrameLayout container, @NonNull ImageView logoImage, @NonNull AppCompatEditText firstInput,
      @NonNull AppCompatEditText secondInput) {
    super(root);
    this.backImage = backImage;
    this.cancelButton = cancelButton;
    this.skipButton = skipButton;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.tertiaryButton = tertiaryButton;
    this.firstButton = firstButton;
    this.animationView = animationView;
    this.continueButton = continueButton;
    this.extraButton = extraButton;
    this.countryPicker = countryPicker;
    this.container = container;
    this.logoImage = logoImage;
    this.firstInput = firstInput;
    this.secondInput = secondInput;
  }

  /**
   * AuthFormBindingImpl stores the value, marks it dirty and then requests a rebind.
   */
  public abstract void setFlag(@Nullable Boolean flag);
}
