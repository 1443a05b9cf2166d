package app.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

import app.R;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for row_item. Three constructors fill the same fields from three different layouts,
 * so each field has the widest type the variants share. Callers check variant before casting a
 * field to a concrete widget.
 */
public final class RowItemBinding implements ViewBinding {
  // Which of the three layouts sharing this class was bound (0, 1 or 2).
  public final int variant;

  public final LinearLayout rootView;

  /**
   * A text view in variants 0 and 1, and a LottieAnimationView in variant 2.
   */
  public final View labelText;

  public final ImageView thumbnail;

  /**
   * An ImageView in variant 0, a CardView in variant 1 and a LottieAnimationView in variant 2.
   */
  public final View badge;

  public final ImageView arrow;

  /**
   * A TextView in variants 0 and 2, and a SeekBar in variant 1.
   */
  public final View subtitle;

  public final TextView detail;

  public final View caption;

  public final TextView footnote;

  public final View divider;

  public final View spacer;

  public final View underline;

  /**
   * Variant 0 is the only one inflate builds. Parameter order differs between the three
   * constructors, so a positional call must match the intended overload exactly.
   */
  public RowItemBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView labelText,
      @NonNull ImageView thumbnail, @NonNull ImageView badge, @NonNull ImageView arrow,
      @NonNull TextView subtitle, @NonNull TextView detail, @NonNull AppCompatTextView caption,
      @NonNull TextView footnote, @NonNull View divider, @NonNull View spacer,
      @NonNull View underline) {
    this.variant = 0;
    this.rootView = rootView;
    this.labelText = labelText;
    this.thumbnail = thumbnail;
    this.badge = badge;
    this.arrow = arrow;
    this.subtitle = subtitle;
    this.detail = detail;
    this.caption = caption;
    this.footnote = footnote;
    this.divider = divider;
    this.spacer = spacer;
    this.underline = underline;
  }

  public RowItemBinding(@NonNull LinearLayout rootView, @NonNull CardView badge,
      @NonNull AppCompatTextView labelText, @NonNull ImageView thumbnail,
      @NonNull AppCompatImageView arrow, @NonNull SeekBar subtitle,
      @NonNull AppCompatTextView caption, @NonNull AppCompatTextView detail,
      @NonNull AppCompatTextView footnote, @NonNull AppCompatTextView underline,
      @NonNull View divider, @NonNull View spacer) {
    this.variant = 1;
    this.rootView = rootView;
    this.badge = badge;
    this.labelText = labelText;
    this.thumbnail = thumbnail;
    this.arrow = arrow;
    this.subtitle = subtitle;
    this.caption = caption;
    this.detail = detail;
    this.footnote = footnote;
    this.underline = underline;
    this.divider = divider;
    this.spacer = spacer;
  }

  public RowItemBinding(@NonNull LinearLayout rootView, @NonNull LottieAnimationView labelText,
      @NonNull LottieAnimationView caption, @NonNull LottieAnimationView thumbnail,
      @NonNull LottieAnimationView badge, @NonNull AppCompatImageView arrow,
      @NonNull AppCompatImageView divider, @NonNull AppCompatImageView spacer,
      @NonNull AppCompatImageView underline, @NonNull TextView subtitle,
      @NonNull TextView detail, @NonNull TextView footnote) {
    this.variant = 2;
    this.rootView = rootView;
    this.labelText = labelText;
    this.caption = caption;
    this.thumbnail = thumbnail;
    this.badge = badge;
    this.arrow = arrow;
    this.divider = divider;
    this.spacer = spacer;
    this.underline = underline;
    this.subtitle = subtitle;
    this.detail = detail;
    this.footnote = footnote;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root has no layout params from a container until it is added
   * to one. Throws NullPointerException naming a required ID that is absent, or ClassCastException
   * if a view has another type than the cast expects.
   */
  @NonNull
  public static RowItemBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.row_item, null, false);
    int id;
    // id is set before each lookup, so on break it still holds the ID that failed. Lookups run in
    // order and stop at the first miss, so only one missing view is ever reported.
    missingId: {
      id = R.id.title;
      AppCompatTextView labelText = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      ImageView thumbnail = (ImageView) ViewBindings.findChildViewById(root, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.badge;
      ImageView badge = (ImageView) ViewBindings.findChildViewById(root, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.arrow;
      ImageView arrow = (ImageView) ViewBindings.findChildViewById(root, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.optionGroup;
      ConstraintLayout info = (ConstraintLayout) ViewBindings.findChildViewById(root, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = (TextView) ViewBindings.findChildViewById(root, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.detail;
      TextView detail = (TextView) ViewBindings.findChildViewById(root, id);
      if (detail == null) {
        break missingId;
      }

      id = R.id.caption;
      AppCompatTextView caption = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
      if (caption == null) {
        break missingId;
      }

      id = R.id.footnote;
      TextView footnote = (TextView) ViewBindings.findChildViewById(root, id);
      if (footnote == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(root, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id._spacer;
      View spacer = ViewBindings.findChildViewById(root, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.underline;
      View underline = ViewBindings.findChildViewById(root, id);
      if (underline == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout or this cast throws.
      return new RowItemBinding((LinearLayout) root, labelText, thumbnail, badge, arrow, subtitle,
          detail, caption, footnote, divider, spacer, underline);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
