/*
 * Binds the toolbar layout used while items are selected: a Toolbar, a back arrow, a count label,
 * a select-all icon and four action icons (share, delete, download, repost). Both inflate
 * overloads build R.layout.layout_selection_toolbar and pass the root to bind. ToolbarBinding
 * calls bind on two separate containers and keeps both results. bind checks all eight ids in order
 * and throws at the first absent one, so every field of a built binding is set.
 */
package app.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syneza.statussaver.R;

/**
 * Binding for layout/layout_selection_toolbar: the toolbar the home screen shows while items are selected.
 */
public final class SelectionToolbarBinding implements ViewBinding {
  /**
   * The outer layout; getRoot returns it, and it is separate from the Toolbar child below.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Toolbar found as a child of the root, not the root itself.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatImageView backArrow;

  @NonNull
  public final TextView tvSelectedCount;

  @NonNull
  public final AppCompatImageView ivSelectAll;

  @NonNull
  public final AppCompatImageView icShare;

  @NonNull
  public final AppCompatImageView icDelete;

  @NonNull
  public final AppCompatImageView icDownload;

  @NonNull
  public final AppCompatImageView icRepost;

  /**
   * Stores the nine references unchecked; only bind guarantees they come from the same tree.
   */
  public SelectionToolbarBinding(@NonNull ConstraintLayout rootView, @NonNull Toolbar toolbar, @NonNull AppCompatImageView backArrow, @NonNull TextView tvSelectedCount, @NonNull AppCompatImageView ivSelectAll, @NonNull AppCompatImageView icShare, @NonNull AppCompatImageView icDelete, @NonNull AppCompatImageView icDownload, @NonNull AppCompatImageView icRepost) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.backArrow = backArrow;
    this.tvSelectedCount = tvSelectedCount;
    this.ivSelectAll = ivSelectAll;
    this.icShare = icShare;
    this.icDelete = icDelete;
    this.icDownload = icDownload;
    this.icRepost = icRepost;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectionToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectionToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root that bind expects; a true
    // attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_selection_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectionToolbarBinding bind(@NonNull View rootView) {
    // The body of this method is written like a generated view binding: a missing view
    // is reported by its resource name.
    int id;
    // Order is toolbar, backArrow, tvSelectedCount, ivSelectAll, icShare, icDelete, icDownload,
    // icRepost. The block breaks on the first null, so with both icDelete and icRepost absent only
    // icDelete is reported.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.backArrow;
      AppCompatImageView backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.tvSelectedCount;
      TextView tvSelectedCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedCount == null) {
        break missingId;
      }

      id = R.id.ivSelectAll;
      AppCompatImageView ivSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectAll == null) {
        break missingId;
      }

      id = R.id.icShare;
      AppCompatImageView icShare = ViewBindings.findChildViewById(rootView, id);
      if (icShare == null) {
        break missingId;
      }

      id = R.id.icDelete;
      AppCompatImageView icDelete = ViewBindings.findChildViewById(rootView, id);
      if (icDelete == null) {
        break missingId;
      }

      id = R.id.icDownload;
      AppCompatImageView icDownload = ViewBindings.findChildViewById(rootView, id);
      if (icDownload == null) {
        break missingId;
      }

      id = R.id.icRepost;
      AppCompatImageView icRepost = ViewBindings.findChildViewById(rootView, id);
      if (icRepost == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, including a container handed over by ToolbarBinding;
      // another class throws ClassCastException here.
      return new SelectionToolbarBinding((ConstraintLayout) rootView, toolbar, backArrow, tvSelectedCount, ivSelectAll, icShare, icDelete, icDownload, icRepost);
    }
    // Reached only through a break, so id holds the failed lookup, and the message reads the
    // prefix plus that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // When this bind is called from ToolbarBinding.bind, this exception leaves that method
    // directly, naming the inner view rather than the container.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
