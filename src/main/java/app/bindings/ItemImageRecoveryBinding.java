/*
 * Binds one row of the recovered media list: a date card, thumbnail, play icon, check icon, name,
 * size and duration texts and a divider. bind looks up nine children in order and throws with the
 * first missing ID; the constructor then copies some of them into extra fields, so tvDate is
 * dateText and selectionView and ivFilterType are both checkIcon.
 */
package app.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.syneza.statussaver.R;

/**
 * Binding for layout/item_recovery_media, a recovered image or video row.
 */
public final class ItemImageRecoveryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvDate;

  @NonNull
  public final ShapeableImageView thumbnail;

  @NonNull
  public final ImageView checkIcon;

  @NonNull
  public final AppCompatImageView ivPlay;

  @NonNull
  public final AppCompatTextView dateText;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final AppCompatTextView sizeText;

  /**
   * Bound from R.id.tvDuration.
   */
  @NonNull
  public final AppCompatTextView timeText;

  @NonNull
  public final View divider;

  /**
   * The date under the name the row holder uses.
   */
  @NonNull
  public final AppCompatTextView tvDate;

  /**
   * The check icon, which the holder marks selected through its background and fills with the file-type icon.
   */
  @NonNull
  public final ImageView selectionView;

  /**
   * A third name for checkIcon; with one ImageView behind all three, a change made through
   * ivFilterType overwrites one made through checkIcon or selectionView on the same property.
   */
  @NonNull
  public final ImageView ivFilterType;

  /**
   * Ten views come in as parameters; the three alias fields are derived from dateText and
   * checkIcon rather than passed separately.
   */
  public ItemImageRecoveryBinding(@NonNull LinearLayout rootView, @NonNull CardView cvDate, @NonNull ShapeableImageView thumbnail, @NonNull ImageView checkIcon, @NonNull AppCompatImageView ivPlay, @NonNull AppCompatTextView dateText, @NonNull AppCompatTextView nameText, @NonNull AppCompatTextView sizeText, @NonNull AppCompatTextView timeText, @NonNull View divider) {
    this.rootView = rootView;
    this.cvDate = cvDate;
    this.thumbnail = thumbnail;
    this.checkIcon = checkIcon;
    this.ivPlay = ivPlay;
    this.dateText = dateText;
    this.nameText = nameText;
    this.sizeText = sizeText;
    this.timeText = timeText;
    this.divider = divider;
    this.tvDate = dateText;
    this.selectionView = checkIcon;
    this.ivFilterType = checkIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageRecoveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is inflated unattached and added by hand only when attachToParent is true, which then
   * needs a non-null parent or addView fails.
   */
  @NonNull
  public static ItemImageRecoveryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_recovery_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageRecoveryBinding bind(@NonNull View rootView) {
    // The body of this method is written like a generated view binding: a missing view
    // is reported by its resource name.
    int id;
    // If the row has no tvDuration, the first seven lookups pass, the eighth breaks with id =
    // R.id.tvDuration, and the exception names that ID.
    missingId: {
      id = R.id.cvDate;
      CardView cvDate = ViewBindings.findChildViewById(rootView, id);
      if (cvDate == null) {
        break missingId;
      }

      // Field names differ from IDs here and below: thumbnail comes from ivThumbnail, checkIcon
      // from ivCheck, nameText from tvName, sizeText from tvSize and divider from viewDivider.
      id = R.id.ivThumbnail;
      ShapeableImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.ivCheck;
      ImageView checkIcon = ViewBindings.findChildViewById(rootView, id);
      if (checkIcon == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      AppCompatImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.tvDate;
      AppCompatTextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tvSize;
      AppCompatTextView sizeText = ViewBindings.findChildViewById(rootView, id);
      if (sizeText == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      AppCompatTextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ItemImageRecoveryBinding((LinearLayout) rootView, cvDate, thumbnail, checkIcon, ivPlay, dateText, nameText, sizeText, timeText, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
