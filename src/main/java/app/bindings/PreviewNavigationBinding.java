/*
 * Binds the five child views of the preview navigation layout, two icons and three labels, into
 * final fields. Both inflate overloads create the tree from R.layout.layout_preview_navigation and
 * pass its root to bind. bind also accepts a tree inflated by other means, such as an included
 * layout. bind checks ids in a fixed order and stops at the first one it cannot find, throwing
 * with that view's resource name, so a binding is only ever built with every field set.
 */
package app.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syneza.statussaver.R;

/**
 * Binding for layout/layout_preview_navigation, the bottom bar of the recovered media preview with its state and actions.
 */
public final class PreviewNavigationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView txtSavedFile;

  @NonNull
  public final TextView txtSeeGallery;

  @NonNull
  public final ImageView rightIcon;

  /**
   * Stores the references as given without checking them, so a caller that skips bind must supply
   * views from one tree itself.
   */
  public PreviewNavigationBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon, @NonNull TextView text, @NonNull TextView txtSavedFile, @NonNull TextView txtSeeGallery, @NonNull ImageView rightIcon) {
    this.rootView = rootView;
    this.icon = icon;
    this.text = text;
    this.txtSavedFile = txtSavedFile;
    this.txtSeeGallery = txtSeeGallery;
    this.rightIcon = rightIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreviewNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no container layout params; false keeps addView from being
    // called on null.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreviewNavigationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here so the returned view is the layout root that bind expects;
    // attaching is done by addView afterwards, and then the parent must be non-null.
    View root = inflater.inflate(R.layout.layout_preview_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreviewNavigationBinding bind(@NonNull View rootView) {
    // The body of this method is written like a generated view binding: a missing view
    // is reported by its resource name.
    int id;
    // Lookup order is icon, text, txtSavedFile, txtSeeGallery, rightIcon. If both txtSavedFile and
    // rightIcon are absent, only txtSavedFile is reported, because the block exits on the first
    // null.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.txtSavedFile;
      TextView txtSavedFile = ViewBindings.findChildViewById(rootView, id);
      if (txtSavedFile == null) {
        break missingId;
      }

      id = R.id.txtSeeGallery;
      TextView txtSeeGallery = ViewBindings.findChildViewById(rootView, id);
      if (txtSeeGallery == null) {
        break missingId;
      }

      id = R.id.rightIcon;
      ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; another root class throws ClassCastException here
      // rather than the missing-view error.
      return new PreviewNavigationBinding((ConstraintLayout) rootView, icon, text, txtSavedFile, txtSeeGallery, rightIcon);
    }
    // id still holds the id whose lookup failed, so the message names that exact view, for example
    // the package's id/txtSeeGallery.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
