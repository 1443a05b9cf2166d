/*
 * Wraps the folder-access prompt: a description text and an allow button under a ConstraintLayout
 * root. bind requires both children, throwing with the resource name of the first absent one, and
 * hands the button in twice so firstView and tvAllow are one view.
 */
package app.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.syneza.statussaver.R;

/**
 * Binding for layout/layout_no_permission, the folder-access prompt of the media tabs.
 */
public final class LayoutNoPermissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same MaterialButton as tvAllow, typed only as View; a click listener set through one name
   * replaces one set through the other.
   */
  @NonNull
  public final View firstView;

  @NonNull
  public final TextView tvNoPermissionDescription;

  @NonNull
  public final MaterialButton tvAllow;

  /**
   * Nothing here ties firstView to tvAllow; the two fields are equal only because bind passes the
   * same button for both.
   */
  public LayoutNoPermissionBinding(@NonNull ConstraintLayout rootView, @NonNull View firstView, @NonNull TextView tvNoPermissionDescription, @NonNull MaterialButton tvAllow) {
    this.rootView = rootView;
    this.firstView = firstView;
    this.tvNoPermissionDescription = tvNoPermissionDescription;
    this.tvAllow = tvAllow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is inflated unattached and added by hand only when attachToParent is true, which then
   * needs a non-null parent.
   */
  @NonNull
  public static LayoutNoPermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_no_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoPermissionBinding bind(@NonNull View rootView) {
    // The body of this method is written like a generated view binding: a missing view
    // is reported by its resource name.
    int id;
    // The description is looked up first, so a layout missing both children is reported as missing
    // tvNoPermissionDescription.
    missingId: {
      id = R.id.tvNoPermissionDescription;
      TextView tvNoPermissionDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvNoPermissionDescription == null) {
        break missingId;
      }

      id = R.id.tvAllow;
      MaterialButton tvAllow = ViewBindings.findChildViewById(rootView, id);
      if (tvAllow == null) {
        break missingId;
      }

      // The pages set their "open" listener on firstView: it is the button.
      return new LayoutNoPermissionBinding((ConstraintLayout) rootView, tvAllow, tvNoPermissionDescription, tvAllow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
