/*
 * Either inflate method builds the item_recovery_document_content layout and passes its root to
 * bind. bind finds eight child views by id and throws naming the first missing one; otherwise it
 * passes them to the constructor. The constructor also fills four alias fields with objects it
 * already holds, so the row's views are reachable under two sets of names.
 */
package app.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.syneza.statussaver.R;

/**
 * Binding for layout/item_recovery_document_content: the thumbnail part of a recovered document row.
 */
public final class ContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView thumbnail;

  @NonNull
  public final ImageView overlayIcon;

  @NonNull
  public final ImageView checkIcon;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final AppCompatTextView sizeText;

  @NonNull
  public final AppCompatTextView durationText;

  @NonNull
  public final View divider;

  @NonNull
  public final View topSpace;

  /**
   * The views under the names the document holder uses.
   */
  @NonNull
  public final ShapeableImageView ivFileType;

  @NonNull
  public final ImageView ivFilterType;

  @NonNull
  public final ImageView selectionView;

  /**
   * Same object as durationText, both from R.id.tvDuration; text set through dateText replaces
   * what durationText shows, and the reverse.
   */
  @NonNull
  public final AppCompatTextView dateText;

  /**
   * Several parameters share a type (two ImageViews, three AppCompatTextViews, two Views), so
   * swapping same-typed arguments compiles and crosses fields without any error.
   */
  public ContentBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeableImageView thumbnail, @NonNull ImageView overlayIcon, @NonNull ImageView checkIcon, @NonNull AppCompatTextView nameText, @NonNull AppCompatTextView sizeText, @NonNull AppCompatTextView durationText, @NonNull View divider, @NonNull View topSpace) {
    this.rootView = rootView;
    this.thumbnail = thumbnail;
    this.overlayIcon = overlayIcon;
    this.checkIcon = checkIcon;
    this.nameText = nameText;
    this.sizeText = sizeText;
    this.durationText = durationText;
    this.divider = divider;
    this.topSpace = topSpace;
    // Aliases copy the parameters: ivFileType is thumbnail, ivFilterType is overlayIcon and
    // selectionView is checkIcon, not extra views.
    this.ivFileType = thumbnail;
    this.ivFilterType = overlayIcon;
    this.selectionView = checkIcon;
    this.dateText = durationText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToParent false so the layout's own root comes back for bind; attaching,
    // when asked, is done by addView on a parent that must be non-null.
    View root = inflater.inflate(R.layout.item_recovery_document_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentBinding bind(@NonNull View rootView) {
    // The body of this method is written like a generated view binding: a missing view
    // is reported by its resource name.
    int id;
    // id records each lookup before it runs, so a break leaves the missing id in it; when several
    // views are absent, order decides which one is named.
    missingId: {
      id = R.id.ivThumbnail;
      ShapeableImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.ivOverlay;
      ImageView overlayIcon = ViewBindings.findChildViewById(rootView, id);
      if (overlayIcon == null) {
        break missingId;
      }

      id = R.id.ivCheck;
      ImageView checkIcon = ViewBindings.findChildViewById(rootView, id);
      if (checkIcon == null) {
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
      AppCompatTextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      // Looked up as R.id.viewDivider, and the next as R.id.viewTopSpace; an absent one is
      // reported under those names.
      id = R.id.viewDivider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.viewTopSpace;
      View topSpace = ViewBindings.findChildViewById(rootView, id);
      if (topSpace == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ContentBinding((ConstraintLayout) rootView, thumbnail, overlayIcon, checkIcon, nameText, sizeText, durationText, divider, topSpace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
