/*
 * Binds the selection bar layout: the two select-all icons and the label showing the selected
 * count. ToolbarBinding calls bind on two separate container views. Since each lookup searches
 * only under the view passed in, the same ids in both copies resolve to different views. Direct
 * use inflates R.layout.layout_selection_bar. Either path ends in bind, which throws naming the
 * first view it cannot find.
 */
package app.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syneza.statussaver.R;

/**
 * Binding for layout/layout_selection_bar: the select-all icons and the selected count of the home toolbar.
 */
public final class SelectionBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivSelectAll;

  @NonNull
  public final AppCompatImageView ivCheckAll;

  @NonNull
  public final TextView tvSelectedCount;

  /**
   * Keeps the references as passed; a caller that bypasses bind must make sure they come from one
   * tree.
   */
  public SelectionBarBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivSelectAll, @NonNull AppCompatImageView ivCheckAll, @NonNull TextView tvSelectedCount) {
    this.rootView = rootView;
    this.ivSelectAll = ivSelectAll;
    this.ivCheckAll = ivCheckAll;
    this.tvSelectedCount = tvSelectedCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectionBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectionBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so bind receives the layout's own root; attaching later by addView
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_selection_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectionBarBinding bind(@NonNull View rootView) {
    // The body of this method is written like a generated view binding: a missing view
    // is reported by its resource name.
    int id;
    // Order is ivSelectAll, ivCheckAll, tvSelectedCount, and id keeps the first absent one for the
    // error below.
    missingId: {
      id = R.id.ivSelectAll;
      AppCompatImageView ivSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectAll == null) {
        break missingId;
      }

      id = R.id.ivCheckAll;
      AppCompatImageView ivCheckAll = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckAll == null) {
        break missingId;
      }

      id = R.id.tvSelectedCount;
      TextView tvSelectedCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedCount == null) {
        break missingId;
      }

      // The passed root must itself be a ConstraintLayout. When ToolbarBinding passes a container
      // that is another class, the cast throws ClassCastException.
      return new SelectionBarBinding((ConstraintLayout) rootView, ivSelectAll, ivCheckAll, tvSelectedCount);
    }
    // The message carries the full package:type/entry resource name of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
