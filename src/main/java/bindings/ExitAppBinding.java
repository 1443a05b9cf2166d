/*
 * Holds the exit sheet's root and its two views so callers reach them as fields instead of
 * searching. inflate builds sheet_exit_app and passes the root to bind. bind looks up both views
 * in turn, builds the binding only when both are found, and otherwise throws a
 * NullPointerException naming the first one that is absent.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.syneza.statussaver.R;

/**
 * Binding for layout/sheet_exit_app: the exit sheet with its native ad holder and close button.
 */
public final class ExitAppBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout actionButton;

  @NonNull
  public final MaterialButton closeButton;

  public ExitAppBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout actionButton, @NonNull MaterialButton closeButton) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.closeButton = closeButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExitAppBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExitAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with false keeps root as the layout itself rather than the parent, so bind gets
    // the right view; attaching is then done by hand.
    View root = inflater.inflate(R.layout.sheet_exit_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExitAppBinding bind(@NonNull View rootView) {
    // The body of this method is written like a generated view binding: a missing view
    // is reported by its resource name.
    int id;
    missingId: {
      // id is set before each lookup so that, once the block is left, it still holds the id of the
      // view that was not found.
      id = R.id.actionButton;
      FrameLayout actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.closeButton;
      MaterialButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      return new ExitAppBinding((ConstraintLayout) rootView, actionButton, closeButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
