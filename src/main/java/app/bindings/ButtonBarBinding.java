/*
 * Binds the button_bar dialog layout. inflate creates the views, checks in a fixed order that
 * eight children exist, and the constructor keeps the two buttons, the message text and the second
 * permission line beside the ConstraintLayout root. The first missing id ends the checks with a
 * NullPointerException carrying that id's resource name, so no partly filled binding is returned.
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
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import app.R;
import androidx.viewbinding.ViewBindings;

public final class ButtonBarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton positiveButton;

  @NonNull
  public final MaterialButton negativeButton;

  @NonNull
  public final AppCompatTextView messageText;

  /**
   * The second permission line under the message, which the permission dialogs fill.
   */
  @NonNull
  public final AppCompatTextView tvPermission2;

  public ButtonBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton positiveButton, @NonNull MaterialButton negativeButton,
      @NonNull AppCompatTextView messageText, @NonNull AppCompatTextView tvPermission2) {
    this.rootView = rootView;
    this.positiveButton = positiveButton;
    this.negativeButton = negativeButton;
    this.messageText = messageText;
    this.tvPermission2 = tvPermission2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * parent may be null only while attachToParent is false; with attachToParent true, addView is
   * called on it.
   */
  @NonNull
  public static ButtonBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets it create layout params for the root, while the
    // returned view stays the layout root; the attach step is done separately.
    View root = inflater.inflate(R.layout.button_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    missingId: {
      id = R.id.positiveButton;
      MaterialButton positiveButton = (MaterialButton) ViewBindings.findChildViewById(root, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.negativeButton;
      MaterialButton negativeButton = (MaterialButton) ViewBindings.findChildViewById(root, id);
      if (negativeButton == null) {
        break missingId;
      }

      // leftImage, rightImage, centerImage and dialogTitle must each be found before the binding
      // is built, although none of them becomes a field.
      id = R.id.leftImage;
      AppCompatImageView leftImage = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
      if (leftImage == null) {
        break missingId;
      }

      id = R.id.rightImage;
      AppCompatImageView rightImage = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
      if (rightImage == null) {
        break missingId;
      }

      id = R.id.centerImage;
      // centerImage is cast to plain ImageView, so any ImageView subclass under that id passes the
      // check.
      ImageView centerImage = (ImageView) ViewBindings.findChildViewById(root, id);
      if (centerImage == null) {
        break missingId;
      }

      id = R.id.dialogTitle;
      AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.messageText;
      AppCompatTextView messageText = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.tvPermission2;
      AppCompatTextView tvPermission2 = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
      if (tvPermission2 == null) {
        break missingId;
      }

      // The root cast assumes button_bar's top view is a ConstraintLayout; another type throws
      // ClassCastException here.
      return new ButtonBarBinding((ConstraintLayout) root, positiveButton, negativeButton,
          messageText, tvPermission2);
    }
    // id still holds the first lookup that failed, so the message names exactly that child, in
    // full package:type/entry form.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
