/*
 * Wraps the media tabs' empty state: an inner layout with icon and title, several action views and
 * three buttons under a ConstraintLayout root. bind looks up nine children in a fixed order, stops
 * at the first absent one and throws with its resource name, then passes each found view unchanged
 * to the constructor; no view is stored under a second name.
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

import com.google.android.material.button.MaterialButton;
import com.syneza.statussaver.R;

/**
 * Binding for layout/layout_save_empty, the empty state of the media tabs with its action buttons.
 */
public final class LayoutSaveEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout emptyLayout;

  /**
   * icon, savedEmpty, actionView and actionView2 are typed as plain View, so bind accepts any
   * widget under those IDs and callers need a cast for type-specific calls.
   */
  @NonNull
  public final View icon;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final View savedEmpty;

  @NonNull
  public final View actionView;

  @NonNull
  public final View actionView2;

  /**
   * The three buttons are typed MaterialButton; the generic lookup casts on assignment, so a view
   * with a matching ID but another type makes bind throw ClassCastException instead of the
   * missing-view exception.
   */
  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final MaterialButton btnLogin;

  @NonNull
  public final MaterialButton understand;

  public LayoutSaveEmptyBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout emptyLayout, @NonNull View icon, @NonNull AppCompatTextView titleText, @NonNull View savedEmpty, @NonNull View actionView, @NonNull View actionView2, @NonNull MaterialButton actionButton, @NonNull MaterialButton btnLogin, @NonNull MaterialButton understand) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.icon = icon;
    this.titleText = titleText;
    this.savedEmpty = savedEmpty;
    this.actionView = actionView;
    this.actionView2 = actionView2;
    this.actionButton = actionButton;
    this.btnLogin = btnLogin;
    this.understand = understand;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSaveEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is inflated unattached and added by hand only when attachToParent is true, which then
   * needs a non-null parent or addView fails.
   */
  @NonNull
  public static LayoutSaveEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_save_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSaveEmptyBinding bind(@NonNull View rootView) {
    // The body of this method is written like a generated view binding: a missing view
    // is reported by its resource name.
    int id;
    // If understand is missing, all eight earlier lookups succeed, the block breaks with id =
    // R.id.understand, and the message names that ID.
    missingId: {
      id = R.id.emptyLayout;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.icon;
      View icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.titleText;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.savedEmpty;
      View savedEmpty = ViewBindings.findChildViewById(rootView, id);
      if (savedEmpty == null) {
        break missingId;
      }

      id = R.id.actionView;
      View actionView = ViewBindings.findChildViewById(rootView, id);
      if (actionView == null) {
        break missingId;
      }

      id = R.id.actionView2;
      View actionView2 = ViewBindings.findChildViewById(rootView, id);
      if (actionView2 == null) {
        break missingId;
      }

      id = R.id.actionButton;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.btnLogin;
      MaterialButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.understand;
      MaterialButton understand = ViewBindings.findChildViewById(rootView, id);
      if (understand == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, which is also the lookup order; the root must be
      // a ConstraintLayout or the cast throws ClassCastException.
      return new LayoutSaveEmptyBinding((ConstraintLayout) rootView, emptyLayout, icon, titleText, savedEmpty, actionView, actionView2, actionButton, btnLogin, understand);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
