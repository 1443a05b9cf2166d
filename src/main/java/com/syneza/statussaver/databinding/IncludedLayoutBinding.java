/*
 * Binds the permission prompt layout: its container and allow button, plus the root returned by
 * getRoot. It can be inflated on its own. It can also be bound through bind to the included view
 * that the media-recovery binding finds, which then keeps it in permissionLayout. bind checks the
 * two children in order and throws naming the first absent one.
 */
package com.syneza.statussaver.databinding;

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
 * Binding for layout/layout_permission.
 */
public final class IncludedLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout permissionContainer;

  @NonNull
  public final MaterialButton allowButton;

  public IncludedLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout permissionContainer, @NonNull MaterialButton allowButton) {
    this.rootView = rootView;
    this.permissionContainer = permissionContainer;
    this.allowButton = allowButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludedLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludedLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludedLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is written like a generated view binding: a missing view
    // is reported by its resource name.
    int id;
    // The id left in id when the block is broken is the one reported, so a missing allowButton is
    // named even though permissionContainer was found.
    missingId: {
      id = R.id.permissionContainer;
      ConstraintLayout permissionContainer = ViewBindings.findChildViewById(rootView, id);
      if (permissionContainer == null) {
        break missingId;
      }

      id = R.id.allowButton;
      MaterialButton allowButton = ViewBindings.findChildViewById(rootView, id);
      if (allowButton == null) {
        break missingId;
      }

      // When called from FragmentMediaRecoveryFragmentBinding with the included view, that view
      // must itself be a ConstraintLayout for this cast to hold.
      return new IncludedLayoutBinding((ConstraintLayout) rootView, permissionContainer, allowButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
