package app.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import app.R;
import androidx.viewbinding.ViewBindings;

/**
 * Binding shared by four layouts (variant 3 is the other-documents part of a recovered document
 * row). contentView and actionView are typed Object because variant 1
 * holds nested bindings there, variant 0 text views, and variant 2 a ScrollView and a
 * MaterialButton. Callers cast according to variant.
 */
public final class ContentBinding2 implements ViewBinding {
  // Which of the three layouts sharing this class was bound (0, 1 or 2).
  public final int variant;

  @NonNull
  public final ViewGroup rootView;

  @NonNull
  public final View icon;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final Object contentView;

  @NonNull
  public final Object actionView;

  /**
   * The root under the name the preview dialogs set as content.
   */
  @NonNull
  public final ViewGroup container;

  /**
   * actionView when it is a view (variants 0 and 2), under the name the delete listener uses.
   */
  public final View deleteBtn;

  /**
   * Variant 1: content and action are a header binding and a body binding, not views.
   */
  public ContentBinding2(@NonNull LinearLayout rootView, @NonNull CardView icon,
      @NonNull CardHeaderBinding contentView, @NonNull CardBodyBinding actionView,
      @NonNull AppCompatTextView titleText) {
    this.variant = 1;
    this.rootView = rootView;
    this.icon = icon;
    this.contentView = contentView;
    this.actionView = actionView;
    this.container = rootView;
    this.deleteBtn = this.actionView instanceof View ? (View) this.actionView : null;
    this.imgAudio = null;
    this.nameText = null;
    this.sizeText = null;
    this.dateText = null;
    this.ivFilterType = null;
    this.selectionView = null;
    this.titleText = titleText;
  }

  /**
   * Variant 0, the one inflate builds.
   */
  public ContentBinding2(@NonNull ConstraintLayout rootView, @NonNull TextView icon,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView contentView,
      @NonNull AppCompatTextView actionView) {
    this.variant = 0;
    this.rootView = rootView;
    this.icon = icon;
    this.titleText = titleText;
    this.contentView = contentView;
    this.actionView = actionView;
    this.container = rootView;
    this.deleteBtn = this.actionView instanceof View ? (View) this.actionView : null;
    this.imgAudio = null;
    this.nameText = null;
    this.sizeText = null;
    this.dateText = null;
    this.ivFilterType = null;
    this.selectionView = null;
  }

  /**
   * Variant 2. A caller may pass the same ScrollView as both rootView and contentView.
   */
  public ContentBinding2(@NonNull ScrollView rootView, @NonNull AppCompatImageView icon,
      @NonNull ScrollView contentView, @NonNull AppCompatTextView titleText,
      @NonNull MaterialButton actionView) {
    this.variant = 2;
    this.rootView = rootView;
    this.icon = icon;
    this.contentView = contentView;
    this.titleText = titleText;
    this.actionView = actionView;
    this.container = rootView;
    this.deleteBtn = this.actionView instanceof View ? (View) this.actionView : null;
    this.imgAudio = null;
    this.nameText = null;
    this.sizeText = null;
    this.dateText = null;
    this.ivFilterType = null;
    this.selectionView = null;
  }

  /**
   * Variant 3, the other-documents part of a recovered document row, which MediaRecoveryAdapter
   * builds. icon is the type icon, titleText the name, contentView the size and actionView the
   * date text; divider and bottomSpace are only checked.
   */
  public ContentBinding2(@NonNull ConstraintLayout rootView, @NonNull ImageView typeIcon,
      @NonNull ImageView checkIcon, @NonNull AppCompatTextView nameText,
      @NonNull AppCompatTextView sizeText, @NonNull AppCompatTextView dateText,
      @NonNull View divider, @NonNull View bottomSpace) {
    this.variant = 3;
    this.rootView = rootView;
    this.icon = typeIcon;
    this.titleText = nameText;
    this.contentView = sizeText;
    this.actionView = dateText;
    this.container = rootView;
    this.deleteBtn = dateText;
    this.imgAudio = typeIcon;
    this.nameText = nameText;
    this.sizeText = sizeText;
    this.dateText = dateText;
    this.ivFilterType = checkIcon;
    this.selectionView = checkIcon;
  }

  // Variant 3 under the names the document holder uses; null in the other variants.
  public final ImageView imgAudio;

  public final AppCompatTextView nameText;

  public final AppCompatTextView sizeText;

  public final AppCompatTextView dateText;

  public final ImageView ivFilterType;

  public final ImageView selectionView;

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Builds variant 0 with no parent, and the root must be a ConstraintLayout. All seven IDs must
   * be found, or it throws naming the first missing one in lookup order.
   */
  @NonNull
  public static ContentBinding2 inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.content, null, false);
    int id;
    missingId: {
      id = R.id.icon;
      TextView icon = (TextView) ViewBindings.findChildViewById(root, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = (ConstraintLayout) ViewBindings.findChildViewById(root, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.titleText;
      AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.centerImage;
      ImageView underline = (ImageView) ViewBindings.findChildViewById(root, id);
      if (underline == null) {
        break missingId;
      }

      id = R.id.contentView;
      AppCompatTextView contentView = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.actionView;
      AppCompatTextView actionView = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
      if (actionView == null) {
        break missingId;
      }

      id = R.id.supportingText;
      AppCompatTextView supportingText = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
      if (supportingText == null) {
        break missingId;
      }

      return new ContentBinding2((ConstraintLayout) root, icon, titleText, contentView, actionView);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
