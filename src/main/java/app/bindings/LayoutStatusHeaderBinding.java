/*
 * Wraps the header above the media lists, whose only required child is the business button;
 * inflate creates the view unattached and passes it to bind, which throws naming
 * R.id.businessButton if that button is absent.
 */
package app.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.syneza.statussaver.R;

/**
 * Binding for layout/layout_status_header, the header above the media lists.
 */
public final class LayoutStatusHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton businessButton;

  public LayoutStatusHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton businessButton) {
    this.rootView = rootView;
    this.businessButton = businessButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStatusHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is inflated unattached and added by hand only when attachToParent is true, which then
   * needs a non-null parent.
   */
  @NonNull
  public static LayoutStatusHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_status_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStatusHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is written like a generated view binding: a missing view
    // is reported by its resource name.
    int id;
    // With one lookup, the missing-ID path can only report businessButton.
    missingId: {
      id = R.id.businessButton;
      MaterialButton businessButton = ViewBindings.findChildViewById(rootView, id);
      if (businessButton == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a header layout with any other root type throws
      // ClassCastException here.
      return new LayoutStatusHeaderBinding((ConstraintLayout) rootView, businessButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
